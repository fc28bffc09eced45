package com.galnovex.uap.um.util;

/**
 * One result of a background job: what is 1 for success, -1 for failure.
 */
public interface SimpleCallback {
	void callback(int what, Object value);
}
