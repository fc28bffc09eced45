package com.galnovex.uap.um.service;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.core.UMActivity;
import com.galnovex.uap.um.log.Log;
import com.galnovex.uap.um.runtime.RTHelper;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * The default callback of a download: the result goes into the args and on to the script callback,
 * a failure ("code", "msg") to the controller function the args name as "error".
 */
public class UMFileDownloadService implements ServiceCallback {

	private final UMActivity activity;
	private final UMEventArgs args;

	public UMFileDownloadService(UMActivity activity, UMEventArgs args) {
		this.activity = activity;
		this.args = args;
	}

	@Override
	public void execute(JSONObject result) {
		for (Iterator<String> keys = result.keys(); keys.hasNext();) {
			String key = keys.next();
			args.put(key, result.opt(key));
		}
		RTHelper.execCallBack(args);
	}

	@Override
	public void error(String code, String message) {
		args.put("code", code);
		args.put("msg", message);
		String error = args.getString("error");
		if (error.length() > 0) {
			activity.run(error, args);
		} else {
			Log.e("UMFileDownloadService", code + " " + message);
		}
	}
}
