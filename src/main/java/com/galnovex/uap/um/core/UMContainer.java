/*
 * The constructor runs the controller once in a fresh scope that holds activity and RTHelper. exec
 * then wraps each script in an anonymous function and calls it with the scope as this, so the
 * controller's top-level functions can be reached as this.name. args and viewid are set for each
 * call and put back afterwards.
 */
package com.galnovex.uap.um.core;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.log.Log;
import com.galnovex.uap.um.runtime.RTHelper;
import com.galnovex.uap.um.util.FileHelper;

import java.io.IOException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJavaClass;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * A window's script container: the controller assets/<namespace>/<controller>.js, loaded once,
 * whose functions the window's actions and the services' callbacks run.
 */
public class UMContainer {

	private final ScriptableObject scope;

	public UMContainer(UMActivity activity) {
		String file = activity.getNameSpace() + "/" + activity.getControllerName() + ".js";
		Context cx = enter();
		try {
			scope = cx.initStandardObjects();
			ScriptableObject.putProperty(scope, "activity", Context.javaToJS(activity, scope));
			ScriptableObject.putProperty(scope, "RTHelper", new NativeJavaClass(scope, RTHelper.class));
			// Running the asset as UTF-8 defines the controller's functions in scope. A script
			// error here is not caught, unlike in exec.
			cx.evaluateString(scope, new String(FileHelper.read(activity.getAssets().open(file)), "UTF-8"), file, 1, null);
		} catch (IOException e) {
			throw new Error("controller not found - " + file, e);
		} finally {
			// exit pairs with enter on every path, including failure.
			Context.exit();
		}
	}

	private static Context enter() {
		Context cx = Context.enter();
		// Level -1 makes Rhino interpret scripts instead of generating JVM bytecode, which
		// Android's runtime cannot load.
		cx.setOptimizationLevel(-1);
		return cx;
	}

	/**
	 * Runs script with this the controller, and args and viewid in scope; a script error is
	 * logged with the action id.
	 */
	public Object exec(String actionid, String script, String viewId, UMEventArgs args) {
		Context cx = enter();
		// Saved so that an exec started while another is running leaves the outer call's args and
		// viewid in place when it ends.
		Object savedArgs = ScriptableObject.getProperty(scope, "args");
		Object savedViewId = ScriptableObject.getProperty(scope, "viewid");
		try {
			ScriptableObject.putProperty(scope, "args", Context.javaToJS(args, scope));
			ScriptableObject.putProperty(scope, "viewid", viewId);
			Function f = cx.compileFunction(scope, "function(){" + script + "}", actionid, 1, null);
			// The script's return value is converted to a Java object; after a script error, exec
			// logs it and returns null.
			return Context.jsToJava(f.call(cx, scope, scope, new Object[0]), Object.class);
		} catch (RhinoException e) {
			Log.e("UMContainer", actionid + ": " + e.getMessage());
			return null;
		} finally {
			// NOT_FOUND means the name was never set, so it is put back as null.
			ScriptableObject.putProperty(scope, "args", savedArgs == Scriptable.NOT_FOUND ? null : savedArgs);
			ScriptableObject.putProperty(scope, "viewid", savedViewId == Scriptable.NOT_FOUND ? null : savedViewId);
			Context.exit();
		}
	}
}
