package com.galnovex.uap.um.log;

public class Log {

	public static void d(String tag, String text) {
		android.util.Log.d(tag, text);
	}

	public static void e(String tag, String text) {
		android.util.Log.e(tag, text);
	}
}
