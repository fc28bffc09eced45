/*
 * Drives the UMCtx, RTHelper and UMNetwork services the way a controller script does. call builds
 * event args, runs RTHelper.runService inside the HomePage window's script container, stores the
 * return under result, and drains the main looper so that posted callbacks and binding run. State
 * is shared through the window's UMContext data tree, read back with value, and through controls
 * tied to it by the bindfield entry of their tag map. The tests cover cursors over arrays, row
 * status marks, filtered copying, application values, results, binding and collecting, callback
 * dispatch and network reporting.
 */
package com.galnovex.uap.um.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovex.sijianxt.HomePage;
import com.galnovex.sijianxt.LoginSetting;
import com.galnovex.uap.um.application.ApplicationContext;
import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.core.UMActivity;
import com.galnovex.uap.um.service.ServiceCallback;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The services as a controller script calls them, through a window's container. */
@RunWith(RobolectricTestRunner.class)
public class UMCtxTest {

	/**
	 * Each test instance builds its own HomePage, so every test starts with an empty data tree.
	 */
	private final HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();

	/** Runs RTHelper.runService(service, args) from a script, args made of name, value pairs. */
	private UMEventArgs call(String service, String... pairs) {
		UMEventArgs args = new UMEventArgs(home);
		// Strings are taken in name and value pairs, and an odd count throws at pairs[i + 1].
		for (int i = 0; i < pairs.length; i += 2) {
			args.put(pairs[i], pairs[i + 1]);
		}
		// The script sees this Java object as args. Storing the return under result lets callers
		// read it from the same args.
		args.put("result", home.getContainer().exec("t", "return RTHelper.runService('" + service + "', args)", null, args));
		shadowOf(Looper.getMainLooper()).idle();
		return args;
	}

	private Object value(String path) throws Exception {
		// Paths use dots and indexes, for example list[1].name.
		return home.getUMContext().getValue(path);
	}

	/** The window's control of that name, given a bindfield. */
	@SuppressWarnings("unchecked")
	private static <T extends View> T bound(UMActivity window, String name, String field) {
		// idmap turns a control name into its view id. The tag is expected to be the control's
		// attribute map; a tag of any other type throws ClassCastException. Putting bindfield
		// there ties the view to a data path.
		T view = window.findViewById(window.idmap.get(name));
		((Map<String, String>) view.getTag()).put("bindfield", field);
		return view;
	}

	@Test
	public void aCursorMovesOverItsArrayAndBinds() throws Exception {
		// The label is bound through the alias cr, so its text follows whichever row the cursor is
		// on.
		TextView label = bound(home, "label1", "cr.name");
		// Unquoted keys and single quotes are used, which org.json's lenient parser accepts.
		call("UMCtx.setValue", "expr", "items", "valueDataType", "JSONArray", "value", "[{name:'a'},{name:'b'},{name:'c'}]");
		call("UMCtx.createCursor", "alias", "cr", "arrayPath", "items");
		// The function is defined on the container's this so that the callback name "bound" can
		// find it.
		home.getContainer().exec("t", "this.bound = function(a){ activity.setTitle('bound'); }", null, null);
		call("UMCtx.moveFirst", "cursor", "cr", "callback", "bound");
		assertEquals("a", label.getText().toString());
		assertEquals("bound", home.getTitle());
		call("UMCtx.moveNext", "cursor", "cr");
		assertEquals("b", label.getText().toString());
		// From index 1, the first moveNext reaches index 2 and the second stays there. The path is
		// therefore items[2] and the label still shows c: moving past the end neither wraps nor
		// goes beyond.
		call("UMCtx.moveNext", "cursor", "cr");
		call("UMCtx.moveNext", "cursor", "cr");
		assertEquals("items[2]", home.getCursor("cr").getPath());
		assertEquals("c", label.getText().toString());
		call("UMCtx.movePrev", "cursor", "cr");
		assertEquals("b", label.getText().toString());
		call("UMCtx.moveLast", "cursor", "cr");
		assertEquals("c", label.getText().toString());
	}

	@Test
	public void rowsAreMarkedAddedModifiedAndDeleted() throws Exception {
		// addRow on an empty node creates an object marked AddNew.
		call("UMCtx.addRow", "node", "list[0]");
		assertEquals("AddNew", ((JSONObject) value("list[0]")).getString("status"));
		call("UMCtx.setValue", "expr", "list[1]", "valueDataType", "JSONObject", "value", "{name:'x'}");
		call("UMCtx.editRow", "node", "list[1]");
		assertEquals("Modified", ((JSONObject) value("list[1]")).getString("status"));
		// editRow on a node that did not exist marks it AddNew, not Modified.
		call("UMCtx.editRow", "node", "other");
		assertEquals("AddNew", ((JSONObject) value("other")).getString("status"));
		// deleteRow only sets the status to Deleted; the row and its fields stay, as the name
		// check shows.
		call("UMCtx.deleteRow", "node", "list[1]");
		assertEquals("Deleted", ((JSONObject) value("list[1]")).getString("status"));
		assertEquals("x", value("list[1].name"));
	}

	@Test
	public void multiRefDataMappingCopiesTheMatchingItems() throws Exception {
		String from = "[{type:'1', n:'a'}, {type:'2', n:'b'}, {type:'1', n:'c'}]";
		// "type = 1", with spaces, matches the string '1', so a and c are copied in their order.
		call("UMCtx.multiRefDataMapping", "object", "picked", "from", from, "filter", "type = 1");
		assertEquals("[{\"type\":\"1\",\"n\":\"a\"},{\"type\":\"1\",\"n\":\"c\"}]", value("picked").toString());
		// Appending is the default, so type=2 adds b, giving three items.
		call("UMCtx.multiRefDataMapping", "object", "picked", "from", from, "filter", "type=2");
		assertEquals(3, home.getUMContext().getJSONArray("picked").length());
		// With append false and no filter, the array is replaced by all three source items, and a
		// is first again.
		call("UMCtx.multiRefDataMapping", "object", "picked", "from", from, "append", "false");
		assertEquals(3, home.getUMContext().getJSONArray("picked").length());
		assertEquals("a", value("picked[0].n"));
		// Called directly, a filter without '=' is refused with an Error whose message names the
		// xxx=yyy form.
		UMEventArgs args = new UMEventArgs(home);
		args.put("object", "picked");
		args.put("filter", "type");
		try {
			UMCtx.multiRefDataMapping(args);
			fail();
		} catch (Error e) {
			assertTrue(e.getMessage().contains("xxx=yyy"));
		}
	}

	@Test
	public void appValuesResultsAndTheDataTree() throws Exception {
		call("UMCtx.setAppValue", "host", "server.test");
		assertEquals("server.test", ApplicationContext.getCurrent(home).getValue("host"));
		// Before any setResult, getResult gives VOID. A method name UMCtx lacks also returns VOID
		// rather than throwing, as dataBind does here.
		assertEquals("VOID", call("UMCtx.getResult").get("result"));
		call("UMCtx.setResult", "result", "done");
		assertEquals("done", call("UMCtx.getResult").get("result"));
		assertEquals("VOID", call("UMCtx.nothing").get("result"));
		assertEquals("VOID", call("UMCtx.dataBind").get("result"));

		TextView label = bound(home, "label2", "title");
		// setUMContext replaces the whole tree. The earlier title becomes after, keys absent from
		// the new context read null, and the bound label refreshes.
		home.setValue("title", "before");
		call("UMCtx.setUMContext", "context", "{title:'after', imagedetails:[{src:'sj03', title:'only'}]}");
		assertNull(value("source"));
		assertEquals("after", label.getText().toString());
		// imagedetails feeds imageflipper0: one item gives one child, whose content description is
		// that item's title.
		assertEquals("only", ((ViewGroup) home.findViewById(home.idmap.get("imageflipper0"))).getChildAt(0).getContentDescription());

		LoginSetting setting = Robolectric.buildActivity(LoginSetting.class).setup().get();
		// dataCollect runs the other way from binding: text typed into a bound control is written
		// to its bindfield path, and then the named callback runs.
		TextView host = bound(setting, "textbox0", "server.host");
		host.setText("typed.test");
		setting.getContainer().exec("t", "this.collected = function(a){ activity.setTitle('collected'); }", null, null);
		UMEventArgs args = new UMEventArgs(setting);
		args.put("callback", "collected");
		setting.getContainer().exec("t", "RTHelper.runService('UMCtx.dataCollect', args)", null, args);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("typed.test", setting.getUMContext().getValue("server.host"));
		assertEquals("collected", setting.getTitle());
	}

	@Test
	public void execCallBackRunsAServiceCallbackOrTheScriptFunction() {
		// A one-element array lets the anonymous callback hand back what it saw.
		final String[] seen = new String[1];
		UMEventArgs args = new UMEventArgs(home);
		args.put("callback_object", new ServiceCallback() {
			public void execute(JSONObject result) {
				seen[0] = "execute " + result.optString("k");
			}

			public void error(String code, String message) {
				seen[0] = "error " + message;
			}
		});
		args.put("k", "v");
		// With callback_object present, execCallBack calls execute with the args as JSON, so k
		// comes through as v.
		RTHelper.execCallBack(args);
		assertEquals("execute v", seen[0]);
		// With status set to error, error is called with statuscode as its message, and the status
		// entry is removed from the args afterwards.
		args.put("status", "error");
		args.put("statuscode", "500");
		RTHelper.execCallBack(args);
		assertEquals("error 500", seen[0]);
		assertTrue(!args.containkey("status"));

		home.getContainer().exec("t", "this.named = function(a){ a.put('ran', 'yes'); }", null, null);
		UMEventArgs named = new UMEventArgs(home);
		named.put("callback", "named");
		// Without callback_object, the name is looked up as a script function and run through the
		// main looper, which is why it is idled before the check.
		RTHelper.execCallBack(named);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("yes", named.getString("ran"));
	}

	@Test
	public void networkInfoTellsOfflineMobileAndWifi() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the result is the string false.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("false", call("UMNetwork.getNetworkInfo").get("result"));
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		NetworkInfo wifiOff = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setActiveNetworkInfo(mobile);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiOff);
		assertEquals("{\"Type\":\"Mobile\"}", call("UMNetwork.getNetworkInfo").get("result"));
		// Mobile is reported both when wifi is disconnected and when the device has no wifi entry
		// at all.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null); // no wifi on the device
		assertEquals("{\"Type\":\"Mobile\"}", call("UMNetwork.getNetworkInfo").get("result"));
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		WifiManager wm = (WifiManager) home.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wm).setConnectionInfo(null);
		JSONObject info = new JSONObject(call("UMNetwork.getNetworkInfo").getString("result"));
		assertEquals("Wifi", info.getString("Type"));
		assertTrue(info.has("name"));
		assertEquals("0.0.0.0", info.getString("ip"));
	}
}
