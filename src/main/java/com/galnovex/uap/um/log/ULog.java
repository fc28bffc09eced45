package com.galnovex.uap.um.log;

import android.app.Activity;

import com.galnovex.uap.um.base.UMEventArgs;

public class ULog {

	/** A window's lifecycle event. */
	public static void logLC(String event, Activity activity) {
		Log.d("ULog", activity.getClass().getSimpleName() + "." + event);
	}

	/** A service call and its args. */
	public static void logService(String text, UMEventArgs args) {
		Log.d("ULog", text + " " + args.keySet());
	}
}
