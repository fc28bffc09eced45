package com.galnovex.uap.um.download;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.service.ServiceCallback;
import com.galnovex.uap.um.util.SimpleCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hears how one download ends: callback(1, path) hands {"path": path} to the ServiceCallback,
 * any other what hands the message to its error(what, message).
 */
public class SimpleListener implements SimpleCallback {

	private final ServiceCallback cb;

	/** args are the download's own; the ServiceCallback already holds what it needs of them. */
	public SimpleListener(UMEventArgs args, ServiceCallback cb) {
		this.cb = cb;
	}

	@Override
	public void callback(int what, Object value) {
		if (what != 1) {
			cb.error(String.valueOf(what), String.valueOf(value));
			return;
		}
		try {
			JSONObject result = new JSONObject();
			result.put("path", value);
			cb.execute(result);
		} catch (JSONException e) {
			cb.error(String.valueOf(what), e.getMessage());
		}
	}
}
