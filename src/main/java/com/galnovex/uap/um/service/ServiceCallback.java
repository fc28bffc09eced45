package com.galnovex.uap.um.service;

import org.json.JSONObject;

public interface ServiceCallback {
	void execute(JSONObject result);

	void error(String code, String message);
}
