/*
 * Holds named values with typed readers that fall back to a default when a key is missing or
 * cannot be parsed. check fails hard on a missing key, and toJSONObject exports everything. The
 * window's run hands one of these to its script container, which exposes it to the script as args.
 */
package com.galnovex.uap.um.base;

import com.galnovex.uap.um.core.UMActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The values of one event or service call, by name, and the window they belong to.
 */
public class UMEventArgs {

	private final UMActivity activity;
	/**
	 * LinkedHashMap keeps insertion order, so keySet and toJSONObject list keys in the order they
	 * were put.
	 */
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public UMEventArgs(UMActivity activity) {
		this.activity = activity;
	}

	public UMActivity getUMActivity() {
		return activity;
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public Object get(String key) {
		return values.get(key);
	}

	public Object getValue(String key) {
		return values.get(key);
	}

	/** The value as text, "" when there is none. */
	public String getString(String key) {
		return getString(key, "");
	}

	public String getString(String key, String def) {
		Object value = values.get(key);
		return value == null ? def : value.toString();
	}

	public int getInt(String key) {
		return getInt(key, 0);
	}

	public int getInt(String key, int def) {
		Object value = values.get(key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		try {
			// Text is parsed as a double and then truncated: "3.9" gives 3 and " 12 " gives 12.
			// Anything that does not parse gives def. Number values also truncate through
			// intValue.
			return value == null ? def : (int) Double.parseDouble(value.toString().trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public boolean getBoolean(String key, boolean def) {
		Object value = values.get(key);
		// Only text equal to true, ignoring case, gives true. Any other non-null value, such as
		// "1" or "on", gives false.
		return value == null ? def : Boolean.parseBoolean(value.toString().trim());
	}

	public boolean containkey(String key) {
		return values.containsKey(key);
	}

	public Object remove(String key) {
		return values.remove(key);
	}

	public String popString(String key, String def) {
		// Returns def when the key is missing, and removes the key in either case.
		String value = getString(key, def);
		values.remove(key);
		return value;
	}

	public Set<String> keySet() {
		return values.keySet();
	}

	/** Throws an Error naming the key when the args do not hold it. */
	public void check(String key) {
		if (!values.containsKey(key)) {
			throw new Error("缺少参数 " + key);
		}
	}

	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			try {
				// wrap converts maps, collections and arrays into JSON types before they are put.
				json.put(e.getKey(), JSONObject.wrap(e.getValue()));
			} catch (JSONException ex) {
				// a value JSON cannot hold is left out
			}
		}
		return json;
	}
}
