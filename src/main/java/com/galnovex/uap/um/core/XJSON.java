/*
 * Wraps one root JSONObject and walks it by path. steps splits a path into names and indexes;
 * getValue follows them read-only and gives null at the first mismatch, while setValue creates
 * missing containers along the way. Both use get and put, which choose object or array access by
 * the step's type.
 */
package com.galnovex.uap.um.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A window's data tree. Paths name its nodes as in a.b[0].c.
 */
public class XJSON {

	private final JSONObject root;

	public XJSON() {
		this(new JSONObject());
	}

	public XJSON(JSONObject root) {
		this.root = root;
	}

	public JSONObject getRoot() {
		return root;
	}

	/** The steps of a path: names as String, array positions as Integer. */
	private static List<Object> steps(String path) {
		List<Object> steps = new ArrayList<Object>();
		// For example, "a.b[0][2].c" gives "a", "b", 0, 2, "c"; empty names are skipped, so "[1]"
		// gives just 1.
		for (String part : path.split("\\.")) {
			int b = part.indexOf('[');
			String name = (b < 0 ? part : part.substring(0, b)).trim();
			if (name.length() > 0) {
				steps.add(name);
			}
			while (b >= 0) {
				int e = part.indexOf(']', b);
				steps.add(Integer.valueOf(part.substring(b + 1, e).trim()));
				b = part.indexOf('[', e);
			}
		}
		return steps;
	}

	/** The value at path, null where there is none. */
	public Object getValue(String path) throws JSONException {
		Object node = root;
		for (Object step : steps(path)) {
			// A name step needs an object and an index step needs an array; otherwise the result
			// is null, as with "a.x" when a is an array.
			if (step instanceof String ? !(node instanceof JSONObject) : !(node instanceof JSONArray)) {
				return null;
			}
			// opt gives null for a missing key or an out-of-range index, and the next step's type
			// test then returns null.
			node = get(node, step);
		}
		// JSON null is returned as Java null.
		return node == JSONObject.NULL ? null : node;
	}

	/** Sets the value at path, making the parents that are missing. */
	public void setValue(String path, Object value) {
		List<Object> steps = steps(path);
		Object node = root;
		try {
			for (int i = 0; i < steps.size() - 1; i++) {
				Object child = get(node, steps.get(i));
				// The next step's type decides what to create: "a.b[0]" on an empty tree makes a
				// an object and b an array, then puts the value at 0. An existing node of the
				// wrong type is replaced.
				boolean array = steps.get(i + 1) instanceof Integer;
				if (array ? !(child instanceof JSONArray) : !(child instanceof JSONObject)) {
					child = array ? new JSONArray() : new JSONObject();
					put(node, steps.get(i), child);
				}
				node = child;
			}
			// JSONArray.put pads with nulls up to an index past the end.
			put(node, steps.get(steps.size() - 1), value);
		} catch (JSONException e) {
			throw new Error("无效的数据路径 - " + path, e);
		}
	}

	private static Object get(Object node, Object step) {
		return step instanceof String ? ((JSONObject) node).opt((String) step) : ((JSONArray) node).opt((Integer) step);
	}

	private static void put(Object node, Object step, Object value) throws JSONException {
		if (step instanceof String) {
			((JSONObject) node).put((String) step, value);
		} else {
			((JSONArray) node).put((Integer) step, value);
		}
	}

	/** The array at path, null where there is none or it is not an array. */
	public JSONArray getJSONArray(String path) {
		try {
			Object value = getValue(path);
			return value instanceof JSONArray ? (JSONArray) value : null;
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return root.toString();
	}
}
