/*
 * Logs the window's class and the action id, then stores the id in args under actionid so the
 * script can tell which action is running.
 */
package com.galnovex.uap.um.core;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.log.Log;

/**
 * Prepares an action's args before its script runs.
 */
public class ActionProcessor {

	public static void exec(UMActivity activity, String actionid, UMEventArgs args) {
		Log.d("ActionProcessor", activity.getClass().getSimpleName() + " " + actionid);
		args.put("actionid", actionid);
	}
}
