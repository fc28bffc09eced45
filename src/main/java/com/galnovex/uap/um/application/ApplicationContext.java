/*
 * getCurrent makes a new wrapper on every call, each over the same private preferences file named
 * ApplicationContext. setValue's apply updates the in-memory copy at once and writes to disk in
 * the background.
 */
package com.galnovex.uap.um.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide values, kept in SharedPreferences so that saved settings survive a restart.
 */
public class ApplicationContext {

	private final SharedPreferences prefs;

	private ApplicationContext(Context context) {
		prefs = context.getSharedPreferences("ApplicationContext", Context.MODE_PRIVATE);
	}

	public static ApplicationContext getCurrent(Context context) {
		return new ApplicationContext(context);
	}

	/** The saved value, or null. */
	public String getValue(String key) {
		return prefs.getString(key, null);
	}

	public void setValue(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}
}
