/*
 * Each window keeps a data tree, cursor aliases and a map from event names to actions. bind walks
 * the view tree from currentPage down, reads each control's bindfield through getBindPath and
 * pushes the tree's value into it; dataCollect walks the same tree the other way and writes inputs
 * back. Scripts run in a UMContainer made on first use and are posted to the UI thread. Subclasses
 * supply the controller and namespace names, and onAfterInit runs after onCreate and onStart.
 */
package com.galnovex.uap.um.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.binder.IBinderGroup;
import com.galnovex.uap.um.control.UMFloatingExpandListView;
import com.galnovex.uap.um.control.UMImageFlipper;
import com.galnovex.uap.um.third.ThirdControl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A window: its controls by name, its data tree and cursors, its events and its script
 * container.
 */
public abstract class UMActivity extends Activity implements IBinderGroup {

	public final Map<String, Integer> idmap = new HashMap<String, Integer>();
	/**
	 * The root that bindingAll and dataCollect walk from.
	 */
	protected UMWindow currentPage = null;

	private UMContainer container;
	private XJSON context = new XJSON();
	/**
	 * Keyed by alias; getBindPath looks here only when no base is given.
	 */
	private final Map<String, ICursor> cursors = new HashMap<String, ICursor>();
	private final Map<String, String> events = new HashMap<String, String>();
	private final Map<String, Object> extraTags = new HashMap<String, Object>();
	/**
	 * Set by setmBindCallBack and used by the next bindingAll only.
	 */
	private String mBindCallBack;
	private OnUMActivityResultListener resultListener;

	public abstract String getControllerName();

	public abstract String getNameSpace();

	public abstract void onAfterInit();

	/** onPostCreate follows onCreate and onStart once per window. */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		onAfterInit();
	}

	public UMContainer getContainer() {
		// Built on first use, so the controller script is loaded and run once per window, and only
		// when something first needs it.
		if (container == null) {
			container = new UMContainer(this);
		}
		return container;
	}

	public static String getViewId(View view) {
		return view == null ? null : String.valueOf(view.getId());
	}

	/** Names the action ("action:<id>") that a window event such as onload or onkeydown runs. */
	public void setEvent(String name, String action) {
		events.put(name, action);
	}

	/** Runs the action of a window event once; false where the window has none. */
	public boolean fireEvent(String name) {
		return ThirdControl.runAction(this, events.get(name), currentPage, new UMEventArgs(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key goes to onkeydown, and only when the window has set that event; super
		// is not called in that case.
		if (keyCode == KeyEvent.KEYCODE_BACK && events.containsKey("onkeydown")) {
			return fireEvent("onkeydown");
		}
		return super.onKeyDown(keyCode, event);
	}

	public XJSON getUMContext() {
		return context;
	}

	public void setUMContext(XJSON context) {
		this.context = context;
	}

	public void setUMContext(String json, boolean bind) throws JSONException {
		// The new tree is parsed before the old one is replaced, so bad JSON throws and leaves the
		// current tree in place.
		context = new XJSON(new JSONObject(json));
		if (bind) {
			dataBinding();
		}
	}

	public void setValue(String path, Object value) {
		context.setValue(path, value);
	}

	public void dataBinding() {
		onDatabinding();
	}

	/**
	 * dataBinding goes through here, so a subclass can override this to change what binding does.
	 */
	public void onDatabinding() {
		bindingAll();
	}

	/** Shows the data tree in every bound control, then runs the pending bind callback once. */
	public void bindingAll() {
		bind(currentPage, null);
		// Cleared before it runs, so a callback that binds again does not trigger itself a second
		// time.
		String callback = mBindCallBack;
		mBindCallBack = null;
		if (callback != null && callback.length() > 0) {
			run(callback, new UMEventArgs(this));
		}
	}

	public void setmBindCallBack(String callback) {
		mBindCallBack = callback;
	}

	/**
	 * The data-tree path of a bindfield: under base, or where its first name is a cursor's
	 * alias, under that cursor's current row.
	 */
	public String getBindPath(String base, String field) {
		// With a base, the field is appended, e.g. "list[2]" and "name" give "list[2].name".
		// Without one, if cursor "c" is at orders index 3, "c.name" gives "orders[3].name" and "c"
		// gives "orders[3]". A field with no matching cursor comes back unchanged.
		if (base != null) {
			return base + "." + field;
		}
		int dot = field.indexOf('.');
		ICursor cursor = cursors.get(dot < 0 ? field : field.substring(0, dot));
		return cursor == null ? field : cursor.getPath() + (dot < 0 ? "" : field.substring(dot));
	}

	/** Shows the data tree in view and the controls inside it, their bindfields under base. */
	public void bind(View view, String base) {
		String field = ThirdControl.getAttribute(view, "bindfield");
		if (field != null) {
			// The expandable list binds itself and the items its adapter builds, so the walk stops
			// here.
			if (view instanceof UMFloatingExpandListView) {
				((UMFloatingExpandListView) view).bind(base, field);
				return;
			}
			String path = getBindPath(base, field);
			Object value = null;
			try {
				value = context.getValue(path);
			} catch (JSONException e) {
				// shown as empty
			}
			if (view instanceof UMImageFlipper) {
				((UMImageFlipper) view).bind(context.getJSONArray(path));
			} else if (view instanceof CompoundButton) {
				((CompoundButton) view).setChecked("on".equals(value) || "true".equals(String.valueOf(value)));
			} else if (view instanceof TextView) {
				((TextView) view).setText(value == null ? "" : value.toString());
			}
		}
		// AdapterView children are skipped because their adapters build and bind them. Children
		// keep the same base as their parent.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				bind(((ViewGroup) view).getChildAt(i), base);
			}
		}
	}

	/** Writes what the inputs that have a bindfield hold back into the data tree. */
	public void dataCollect() {
		collect(currentPage);
	}

	private void collect(View view) {
		String field = ThirdControl.getAttribute(view, "bindfield");
		// CompoundButton is tested before EditText and stores "on" or "off". Paths are resolved
		// with no base, so only cursor aliases apply, and inputs inside list items are not
		// collected.
		if (field != null && view instanceof CompoundButton) {
			setValue(getBindPath(null, field), ((CompoundButton) view).isChecked() ? "on" : "off");
		} else if (field != null && view instanceof EditText) {
			setValue(getBindPath(null, field), ((EditText) view).getText().toString());
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	public ICursor createCursor(String arrayPath) {
		// The cursor is not registered; putCursor must be called before getBindPath can see it.
		return new ICursor(arrayPath);
	}

	public void putCursor(String alias, ICursor cursor) {
		cursors.put(alias, cursor);
	}

	public ICursor getCursor(String alias) {
		return cursors.get(alias);
	}

	public String getExtraTagString(String key) {
		Object value = extraTags.get(key);
		return value == null ? null : value.toString();
	}

	public void setExtraTag(String key, Object value) {
		extraTags.put(key, value);
	}

	/** Runs the controller function callback with args, on the window's thread. */
	public void run(final String callback, final UMEventArgs args) {
		// Callers on background threads, such as download callbacks, need this; on the UI thread,
		// runOnUiThread runs the action at once.
		runOnUiThread(new Runnable() {
			public void run() {
				// callback is both the action id in logs and the function name; the script calls
				// this.callback(args), with args being the scope variable that exec sets.
				getContainer().exec(callback, "this." + callback + "(args)", null, args);
			}
		});
	}

	public void setOnUMActivityResultListener(OnUMActivityResultListener listener) {
		resultListener = listener;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only one listener is kept; a later call to setOnUMActivityResultListener replaces it.
		if (resultListener != null) {
			resultListener.onUMActivityResult(this, requestCode, resultCode, data);
		}
	}

	/** The values at the top of the data tree, as text. */
	public Map<String, String> getPlugout(String id) {
		Map<String, String> map = new HashMap<String, String>();
		for (Iterator<String> keys = context.getRoot().keys(); keys.hasNext();) {
			String key = keys.next();
			// Nested objects and arrays become their JSON text, and JSONObject.NULL becomes
			// "null".
			map.put(key, context.getRoot().opt(key).toString());
		}
		return map;
	}
}
