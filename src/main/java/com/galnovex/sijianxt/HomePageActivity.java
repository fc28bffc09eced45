/*
 * Builds one home screen entirely in code and routes its control events to named script actions.
 * onCreate calls onInit, which records each control's name and id in idmap, optionally waits for a
 * debug client, and then has getCurrentWindow build the control tree top-down through the
 * getXxxView methods. Each getter creates one control with ThirdControl.createControl, stores it
 * in its field and appends its children, so all fields stay null until that build has run. Every
 * actionXxx method follows one pattern: it tags the event args, runs ActionProcessor.exec under an
 * action id, then asks the container to run a script call. onAfterInit triggers onLoad, which
 * fires eight onload actions in a fixed order, while onStart fires the viewPage0 onstart action
 * each time the activity starts.
 */
package com.galnovex.sijianxt;

import android.os.Bundle;
import android.view.View;

import com.galnovex.uap.um.application.ApplicationContext;
import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.binder.IBinderGroup;
import com.galnovex.uap.um.control.UMButton;
import com.galnovex.uap.um.control.UMFloatingExpandListView;
import com.galnovex.uap.um.control.UMImage;
import com.galnovex.uap.um.control.UMImageButton;
import com.galnovex.uap.um.control.UMImageFlipper;
import com.galnovex.uap.um.control.UMImageFlipperItem;
import com.galnovex.uap.um.control.UMLabel;
import com.galnovex.uap.um.control.UMViewFlipper;
import com.galnovex.uap.um.control.UMWebView;
import com.galnovex.uap.um.control.UMXTabBar;
import com.galnovex.uap.um.control.UMXTabBarItem;
import com.galnovex.uap.um.control.XHorizontalLayout;
import com.galnovex.uap.um.control.XVerticalLayout;
import com.galnovex.uap.um.core.ActionProcessor;
import com.galnovex.uap.um.core.UMActivity;
import com.galnovex.uap.um.core.UMPDebugClient;
import com.galnovex.uap.um.core.UMWindow;
import com.galnovex.uap.um.core.UMWindowActivity;
import com.galnovex.uap.um.log.ULog;
import com.galnovex.uap.um.third.ThirdControl;

import java.util.Map;

/**
 * Declared abstract, so it cannot be instantiated directly. Every control handle and every event
 * method it declares is protected or public, so other classes can reach them.
 */
public abstract class HomePageActivity extends UMWindowActivity {

	/**
	 * Integer ids, one per control. Each is passed to createControl for its control and stored in
	 * idmap under the control's name by registerControl. Two constants sharing a value would give
	 * two controls the same id.
	 */
	final protected static int ID_HOMEPAGE = 1621682905;
	final protected static int ID_VIEWPAGE0 = 956078736;
	final protected static int ID_NAVIGATORBAR0 = 374565387;
	final protected static int ID_BUTTON0 = 340983224;
	final protected static int ID_LABEL1 = 1309342298;
	final protected static int ID_PANEL0 = 2082692348;
	final protected static int ID_LABEL2 = 961301059;
	final protected static int ID_LISTVIEWDEFINE0 = 552536181;
	final protected static int ID_PANEL4 = 751937692;
	final protected static int ID_LABEL5 = 707213025;
	final protected static int ID_PANEL5 = 1563569890;
	final protected static int ID_IMAGE0 = 562342961;
	final protected static int ID_LABEL6 = 129089892;
	final protected static int ID_LABEL9 = 1195226697;
	final protected static int ID_PANEL1 = 1444514092;
	final protected static int ID_PANEL11 = 242014989;
	final protected static int ID_IMAGEFLIPPER0 = 1306500116;
	final protected static int ID_IMAGEFLIPPER0_0 = 362926192;
	final protected static int ID_IMAGEFLIPPER0_1 = 1720365656;
	final protected static int ID_IMAGEFLIPPER0_2 = 1953519588;
	final protected static int ID_PANEL6 = 1820569899;
	final protected static int ID_PANEL7 = 1914286635;
	final protected static int ID_IMAGEBUTTON0 = 237713403;
	final protected static int ID_IMAGEBUTTON7 = 540736484;
	final protected static int ID_IMAGEBUTTON1 = 33683280;
	final protected static int ID_PANEL8 = 814308412;
	final protected static int ID_IMAGEBUTTON2 = 514103282;
	final protected static int ID_IMAGEBUTTON5 = 1160626164;
	final protected static int ID_IMAGEBUTTON3 = 1639631995;
	final protected static int ID_PANEL9 = 981128700;
	final protected static int ID_IMAGEBUTTON4 = 98588293;
	final protected static int ID_IMAGEBUTTON6 = 361078545;
	final protected static int ID_IMAGEBUTTON8 = 1137281436;
	final protected static int ID_PANEL2 = 1588506139;
	final protected static int ID_WEBVIEW0 = 1838381910;
	final protected static int ID_PANEL3 = 345877793;
	final protected static int ID_LABEL0 = 1531326683;
	final protected static int ID_BUTTON1 = 1991734685;
	final protected static int ID_PANEL10 = 700004483;
	final protected static int ID_PANEL12 = 691141873;
	final protected static int ID_PANEL14 = 1714453828;
	final protected static int ID_LABEL4 = 1293005131;
	final protected static int ID_IMAGEBUTTON11 = 1720543480;
	final protected static int ID_IMAGEBUTTON9 = 1769640948;
	final protected static int ID_PANEL13 = 1245247815;
	final protected static int ID_LABEL3 = 175932226;
	final protected static int ID_LABEL7 = 813658754;
	final protected static int ID_PANEL15 = 420208007;
	final protected static int ID_LABEL8 = 574672344;
	final protected static int ID_IMAGEBUTTON10 = 393701995;
	final protected static int ID_BUTTON2 = 128152147;
	final protected static int ID_TABBAR0 = 1420146874;
	final protected static int ID_TABBARITEM2 = 498239358;
	final protected static int ID_TABBARITEM1 = 739163159;
	final protected static int ID_TABBARITEM0 = 188535762;
	final protected static int ID_TABBARITEM3 = 1448002492;
	final protected static int ID_FLIPPERDEFINE0 = 1637150281;
	/**
	 * Control handles. Each stays null until the getter that creates it runs, and a new call to
	 * that getter replaces it with a fresh control. Some handlers below receive these fields as
	 * their control argument.
	 */
	protected UMWindow HomePage = null;
	protected XVerticalLayout viewPage0 = null;
	protected XHorizontalLayout navigatorbar0 = null;
	protected UMButton button0 = null;
	protected UMLabel label1 = null;
	protected UMLabel label0 = null;
	protected UMButton button1 = null;
	protected UMViewFlipper flipperdefine0 = null;
	protected XVerticalLayout panel0 = null;
	protected UMLabel label2 = null;
	protected UMFloatingExpandListView listviewdefine0 = null;
	protected XHorizontalLayout panel4 = null;
	protected UMLabel label5 = null;
	protected XHorizontalLayout panel5 = null;
	protected UMImage image0 = null;
	protected UMLabel label6 = null;
	protected UMLabel label9 = null;
	protected XVerticalLayout panel1 = null;
	protected XHorizontalLayout panel11 = null;
	protected UMImageFlipper imageflipper0 = null;
	protected UMImageFlipperItem imageflipper0_0 = null;
	protected UMImageFlipperItem imageflipper0_1 = null;
	protected UMImageFlipperItem imageflipper0_2 = null;
	protected XVerticalLayout panel6 = null;
	protected XHorizontalLayout panel7 = null;
	protected UMImageButton imagebutton0 = null;
	protected UMImageButton imagebutton7 = null;
	protected UMImageButton imagebutton1 = null;
	protected XHorizontalLayout panel8 = null;
	protected UMImageButton imagebutton2 = null;
	protected UMImageButton imagebutton5 = null;
	protected UMImageButton imagebutton3 = null;
	protected XHorizontalLayout panel9 = null;
	protected UMImageButton imagebutton4 = null;
	protected UMImageButton imagebutton6 = null;
	protected UMImageButton imagebutton8 = null;
	protected XVerticalLayout panel2 = null;
	protected UMWebView webview0 = null;
	protected XVerticalLayout panel3 = null;
	protected XVerticalLayout panel10 = null;
	protected XHorizontalLayout panel12 = null;
	protected XHorizontalLayout panel14 = null;
	protected UMLabel label4 = null;
	protected UMImageButton imagebutton11 = null;
	protected UMImageButton imagebutton9 = null;
	protected XHorizontalLayout panel13 = null;
	protected UMLabel label3 = null;
	protected UMLabel label7 = null;
	protected XHorizontalLayout panel15 = null;
	protected UMLabel label8 = null;
	protected UMImageButton imagebutton10 = null;
	protected UMButton button2 = null;
	protected UMXTabBar tabbar0 = null;
	protected UMXTabBarItem tabbaritem2 = null;
	protected UMXTabBarItem tabbaritem0 = null;
	protected UMXTabBarItem tabbaritem1 = null;
	protected UMXTabBarItem tabbaritem3 = null;

	/**
	 * Must stay equal to the "controller" attribute given to the HomePage window in
	 * getCurrentWindow, or the two would name different controllers.
	 */
	@Override
	public String getControllerName() {
		return "HomePageController";
	}

	@Override
	public String getContextName() {
		return "";
	}

	@Override
	public String getNameSpace() {
		// Same string as this file's package and as the "namespace" attribute of the HomePage
		// window.
		return "com.galnovex.sijianxt";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run before onInit, because onInit calls setContentView and that
		// needs the activity already created.
		ULog.logLC("onCreate", this);
		super.onCreate(savedInstanceState);
		this.onInit(savedInstanceState);
		// Registers the same two window actions that the HomePage window also lists as attributes.
		// Of the two, only the onload action has a matching actionHomepage_onload method, and
		// onLoad below does not call it directly.
		super.setEvent("onkeydown", "action:homepage_onkeydown");
		super.setEvent("onload", "action:homepage_onload");

	}

	// Activity 生命周期 onStart *******************************************************
	@Override
	protected void onStart() {
		// Runs on every start, including the one after onRestart, unlike the onload actions.
		// viewPage0 is only non-null because onCreate has already built the tree.
		ULog.logLC("onStart", this);
		UMEventArgs args = new UMEventArgs(this);
		// The onstart action runs before super.onStart, so its script sees the activity before the
		// superclass start work is done.
		this.actionViewpage0_onstart(viewPage0, args);
		super.onStart();
	}

	// Activity 生命周期 onRestart *******************************************************
	@Override
	protected void onRestart() {
		// Only logs, then delegates. The same holds for onResume, onPause, onStop and onDestroy
		// below.
		ULog.logLC("onRestart", this);
		super.onRestart();
	}

	// Activity生命周期 *******************************************************
	@Override
	protected void onResume() {
		ULog.logLC("onResume", this);
		super.onResume();
	}

	// Activity生命周期 onPause*******************************************************
	@Override
	protected void onPause() {
		ULog.logLC("onPause", this);
		super.onPause();
	}

	// Activity生命周期 onStop*******************************************************
	@Override
	protected void onStop() {
		ULog.logLC("onStop", this);
		super.onStop();
	}

	// Activity生命周期 onDestroy*******************************************************
	@Override
	protected void onDestroy() {
		ULog.logLC("onDestroy", this);
		super.onDestroy();
	}

	@Override
	public void onInit(Bundle savedInstanceState) {
		// Order matters here. The name-to-id map is filled first, the container is obtained next,
		// and only then is the UI built and shown.
		ULog.logLC("onInit", this);
		// 注册控件id到UMActivity
		registerControl();
		// 注册容器
		this.getContainer();

		// 调试框架
		String sys_debug = ApplicationContext.getCurrent(this)
				.getValue("sys_debug");
		// The null check covers an absent sys_debug value. Any casing of "true" passes, for
		// example "TRUE" or "True", and any other value skips the wait.
		if (sys_debug != null && sys_debug.equalsIgnoreCase("true")) {
			UMPDebugClient.waitForDebug();
		}

		// Builds the whole control tree and fills every control field. The result is kept in
		// currentPage so that onLoad can forward to it.
		this.currentPage = this.getCurrentWindow(this, this);
		super.setContentView(this.currentPage);

	}

	private void registerControl() {
		// 注册id 与控件的映射
		idmap.put("HomePage", ID_HOMEPAGE);
		// Each key is the same string as the control's field name, and the window itself is stored
		// under "HomePage". Any code that looks up a control by name depends on these exact
		// spellings.
		idmap.put("viewPage0", ID_VIEWPAGE0);
		idmap.put("navigatorbar0", ID_NAVIGATORBAR0);
		idmap.put("button0", ID_BUTTON0);
		idmap.put("label1", ID_LABEL1);
		idmap.put("label0", ID_LABEL0);
		idmap.put("button1", ID_BUTTON1);
		idmap.put("flipperdefine0", ID_FLIPPERDEFINE0);
		idmap.put("panel0", ID_PANEL0);
		idmap.put("label2", ID_LABEL2);
		idmap.put("listviewdefine0", ID_LISTVIEWDEFINE0);
		idmap.put("panel4", ID_PANEL4);
		idmap.put("label5", ID_LABEL5);
		idmap.put("panel5", ID_PANEL5);
		idmap.put("image0", ID_IMAGE0);
		idmap.put("label6", ID_LABEL6);
		idmap.put("label9", ID_LABEL9);
		idmap.put("panel1", ID_PANEL1);
		idmap.put("panel11", ID_PANEL11);
		idmap.put("imageflipper0", ID_IMAGEFLIPPER0);
		idmap.put("imageflipper0_0", ID_IMAGEFLIPPER0_0);
		idmap.put("imageflipper0_1", ID_IMAGEFLIPPER0_1);
		idmap.put("imageflipper0_2", ID_IMAGEFLIPPER0_2);
		idmap.put("panel6", ID_PANEL6);
		idmap.put("panel7", ID_PANEL7);
		idmap.put("imagebutton0", ID_IMAGEBUTTON0);
		idmap.put("imagebutton7", ID_IMAGEBUTTON7);
		idmap.put("imagebutton1", ID_IMAGEBUTTON1);
		idmap.put("panel8", ID_PANEL8);
		idmap.put("imagebutton2", ID_IMAGEBUTTON2);
		idmap.put("imagebutton5", ID_IMAGEBUTTON5);
		idmap.put("imagebutton3", ID_IMAGEBUTTON3);
		idmap.put("panel9", ID_PANEL9);
		idmap.put("imagebutton4", ID_IMAGEBUTTON4);
		idmap.put("imagebutton6", ID_IMAGEBUTTON6);
		idmap.put("imagebutton8", ID_IMAGEBUTTON8);
		idmap.put("panel2", ID_PANEL2);
		idmap.put("webview0", ID_WEBVIEW0);
		idmap.put("panel3", ID_PANEL3);
		idmap.put("panel10", ID_PANEL10);
		idmap.put("panel12", ID_PANEL12);
		idmap.put("panel14", ID_PANEL14);
		idmap.put("label4", ID_LABEL4);
		idmap.put("imagebutton11", ID_IMAGEBUTTON11);
		idmap.put("imagebutton9", ID_IMAGEBUTTON9);
		idmap.put("panel13", ID_PANEL13);
		idmap.put("label3", ID_LABEL3);
		idmap.put("label7", ID_LABEL7);
		idmap.put("panel15", ID_PANEL15);
		idmap.put("label8", ID_LABEL8);
		idmap.put("imagebutton10", ID_IMAGEBUTTON10);
		idmap.put("button2", ID_BUTTON2);
		idmap.put("tabbar0", ID_TABBAR0);
		idmap.put("tabbaritem2", ID_TABBARITEM2);
		idmap.put("tabbaritem0", ID_TABBARITEM0);
		idmap.put("tabbaritem1", ID_TABBARITEM1);
		idmap.put("tabbaritem3", ID_TABBARITEM3);
	}

	@Override
	public void onLoad() {
		// Forwards to the window first, then fires the control onload actions. The controls are
		// fired in this order: viewPage0, navigatorbar0, flipperdefine0, listviewdefine0, panel5,
		// imageflipper0, webview0, panel13.
		ULog.logLC("onLoad", this);
		// currentPage is null if onInit has not run. In that case the window step is skipped, but
		// the control actions below still run with whatever the fields hold.
		if (currentPage != null) {
			currentPage.onLoad();
		}

		// 控件viewpage0的onload
		UMEventArgs args_viewPage0_onload = new UMEventArgs(this);
		// Each action gets its own new UMEventArgs, so the "containerName" and "language" entries
		// written by one handler never carry into the next.
		actionViewpage0_onload(viewPage0, args_viewPage0_onload);

		// 控件navigatorbar0的onload
		UMEventArgs args_navigatorbar0_onload = new UMEventArgs(this);
		actionNavigatorbar0_onload(navigatorbar0, args_navigatorbar0_onload);

		// 控件flipperdefine0的onload
		UMEventArgs args_flipperdefine0_onload = new UMEventArgs(this);
		actionFlipperdefine0_onload(flipperdefine0, args_flipperdefine0_onload);

		// 控件listviewdefine0的onload
		UMEventArgs args_listviewdefine0_onload = new UMEventArgs(this);
		actionListviewdefine0_onload(listviewdefine0,
				args_listviewdefine0_onload);

		// 控件panel5的onload
		UMEventArgs args_panel5_onload = new UMEventArgs(this);
		// panel5 is set only when getPanel5View runs, and no code in this class calls it directly.
		// It is handed to the list view by name, so this field may still be null at this point.
		actionPanel5_onload(panel5, args_panel5_onload);

		// 控件imageflipper0的onload
		UMEventArgs args_imageflipper0_onload = new UMEventArgs(this);
		actionImageflipper0_onload(imageflipper0, args_imageflipper0_onload);

		// 控件webview0的onload
		UMEventArgs args_webview0_onload = new UMEventArgs(this);
		actionWebview0_onload(webview0, args_webview0_onload);

		// 控件panel13的onload
		UMEventArgs args_panel13_onload = new UMEventArgs(this);
		actionPanel13_onload(panel13, args_panel13_onload);

	}

	@Override
	public void onDatabinding() {
		// No per-control binding work is done here. Everything is left to the superclass.
		ULog.logLC("onDatabinding", this);
		// databinding 原子控件需要自解析databind,此处省略
		super.onDatabinding();
	}

	@Override
	public void onReturn(String returnName, Object returnData) {
	}

	// 框架核心方法**************************************************************************************************
	@Override
	public void onAfterInit() {
		ULog.logLC("onAfterInit", this);
		// Ties initialisation to loading: whenever the framework signals that init is done, every
		// onload action in onLoad fires.
		this.onLoad();
	}

	@Override
	public Map<String, String> getPlugout(String source) {
		// The value returned by getUMContext is not used. Only the call itself happens before the
		// superclass builds the map for source.
		this.getUMContext();
		return super.getPlugout(source);
	}

	/**
	 * Top bar, 44 high, titled with a fixed Chinese platform name over a background image. Its
	 * children are added in this order: button0, label1, label0, button1.
	 */
	public View getNavigatorbar0View(UMActivity context,
			IBinderGroup binderGroup) {
		// Each attribute array is a flat list of key/value pairs, so its length must be even.
		// Dropping one entry would shift every later key onto a value.
		this.navigatorbar0 = (XHorizontalLayout) ThirdControl.createControl(
				new XHorizontalLayout(context), ID_NAVIGATORBAR0,
				new String[] { "color", "#323232", "padding-left", "8",
						"font-size", "17", "valign", "center", "title",
						"四建信息协同平台", "onload", "action:navigatorbar0_onload",
						"width", "fill", "font-family", "default",
						"background-image", "navbar_login.png", "layout-type",
						"vbox", "halign", "LEFT", "padding-right", "8",
						"height", "44.0" });
		this.button0 = (UMButton) ThirdControl.createControl(new UMButton(
				context), ID_BUTTON0, new String[] { "font-pressed-color",
				"#f2adb2", "color", "#e50011", "padding-left", "20", "width",
				"25.0", "font-size", "20", "font-family", "default", "valign",
				"center", "background-image", "tab_contact", "layout-type",
				"hbox", "halign", "left", "height", "25" });
		this.navigatorbar0.addView(this.button0);

		this.label1 = (UMLabel) ThirdControl.createControl(new UMLabel(context),
				ID_LABEL1, new String[] { "color", "#000000", "heightwrap",
						"20.0", "width", "wrap", "font-size", "14", "valign",
						"center", "font-family", "default", "layout-type",
						"hbox", "halign", "center", "widthwrap", "30.0",
						"height", "wrap" });
		this.navigatorbar0.addView(this.label1);

		// Only label0 in this bar has an onclick. "action:label0_onclick" matches the id used in
		// actionLabel0_onclick.
		this.label0 = (UMLabel) ThirdControl.createControl(new UMLabel(context),
				ID_LABEL0, new String[] { "color", "#000000", "onclick",
						"action:label0_onclick", "width", "270.0", "font-size",
						"14", "valign", "center", "font-family", "default",
						"layout-type", "hbox", "halign", "center", "height",
						"fill" });
		this.navigatorbar0.addView(this.label0);

		// Unlike button0, button1 sizes to its content ("wrap", with a widthwrap of 44.0) and sits
		// at the right.
		this.button1 = (UMButton) ThirdControl.createControl(new UMButton(
				context), ID_BUTTON1, new String[] { "font-pressed-color",
				"#f2adb2", "color", "#e50011", "width", "wrap", "font-size",
				"20", "font-family", "default", "valign", "center",
				"layout-type", "hbox", "halign", "right", "widthwrap", "44.0",
				"height", "44" });
		this.navigatorbar0.addView(this.button1);

		return this.navigatorbar0;
	}

	/**
	 * Header row template for the list, 30 high with a bottom border. Nothing here calls it; it is
	 * registered with the list view by its name string in getListviewdefine0View, so renaming this
	 * method breaks that link.
	 */
	public View getPanel4View(UMActivity context, IBinderGroup binderGroup) {
		this.panel4 = (XHorizontalLayout) ThirdControl.createControl(
				new XHorizontalLayout(context), ID_PANEL4,
				new String[] { "border-bottom-color", "#C7C7C7", "background",
						"#f7f7f7", "border-bottom-width", "1", "width",
						"fill", "valign", "center", "layout-type", "vbox",
						"halign", "LEFT", "height", "30" });
		// Bound to the "group" field of each list entry through bindfield, so its text comes from
		// data rather than from a content attribute.
		this.label5 = (UMLabel) ThirdControl.createControl(new UMLabel(context),
				ID_LABEL5, new String[] { "bindfield", "group", "color",
						"#000000", "heightwrap", "20.0", "width", "wrap",
						"font-size", "14", "valign", "center", "font-family",
						"default", "layout-type", "hbox", "halign", "center",
						"widthwrap", "34.0", "height", "wrap" });
		this.panel4.addView(this.label5);

		return this.panel4;
	}

	/**
	 * Item row template for the list, 68 high with 3 above and 3 below. Tapping anywhere on the
	 * row fires panel5_onclick, which runs the rowclick script. Like panel4, it is reached only
	 * through the name string given to the list view.
	 */
	public View getPanel5View(UMActivity context, IBinderGroup binderGroup) {
		this.panel5 = (XHorizontalLayout) ThirdControl.createControl(
				new XHorizontalLayout(context), ID_PANEL5,
				new String[] { "border-bottom-color", "#C7C7C7", "onclick",
						"action:panel5_onclick", "valign", "center", "onload",
						"action:panel5_onload", "background", "#FFFFFF",
						"border-bottom-width", "1", "width", "fill",
						"margin-top", "3", "layout-type", "vbox", "halign",
						"LEFT", "margin-bottom", "3", "height", "68.0" });
		this.image0 = (UMImage) ThirdControl.createControl(
				new UMImage(context), ID_IMAGE0, new String[] { "margin-left",
						"5", "src", "hrmsg.png", "width", "25", "scaletype",
						"fitcenter", "layout-type", "hbox", "height", "25" });
		this.panel5.addView(this.image0);

		// Has width 0 with weight 1, so it takes all width left after the 25-wide icon and the
		// 16-wide badge. Its text comes from the "class" field.
		this.label6 = (UMLabel) ThirdControl.createControl(new UMLabel(context),
				ID_LABEL6, new String[] { "color", "#000000", "font-size", "14",
						"weight", "1", "valign", "center", "margin-left", "8",
						"bindfield", "class", "heightwrap", "20.0", "width",
						"0", "font-family", "default", "layout-type", "hbox",
						"halign", "left", "height", "wrap" });
		this.panel5.addView(this.label6);

		// A 16x16 white-on-red badge with border radius 9, showing the "num" field.
		this.label9 = (UMLabel) ThirdControl.createControl(new UMLabel(context),
				ID_LABEL9, new String[] { "color", "#ffffff", "font-size",
						"14", "valign", "center", "margin-right", "8",
						"border-radius", "9", "bindfield", "num", "background",
						"#ff3737", "width", "16", "font-family", "default",
						"layout-type", "hbox", "halign", "center", "height",
						"16" });
		this.panel5.addView(this.label9);

		return this.panel5;
	}

	/**
	 * Grouped list with pull events. ondownrefersh runs listDown and onuprefersh runs listUp. The
	 * attribute names are spelled exactly as the action ids and method names below, so any
	 * correction must change all three together.
	 */
	public View getListviewdefine0View(UMActivity context,
			IBinderGroup binderGroup) {
		// Height 0 with weight 1 makes the list take the space under label2 in panel0. bindfield
		// "source,row" names the data it binds.
		this.listviewdefine0 = (UMFloatingExpandListView) ThirdControl
				.createControl(new UMFloatingExpandListView(context),
						ID_LISTVIEWDEFINE0, new String[] { "list-type",
								"group", "ondownrefersh",
								"action:listviewdefine0_ondownrefersh",
								"weight", "1", "valign", "TOP", "scrollto",
								"start", "onload",
								"action:listviewdefine0_onload", "layout",
								"vbox", "isshrinklist", "true", "bindfield",
								"source,row", "onuprefersh",
								"action:listviewdefine0_onuprefersh", "width",
								"fill", "adaptiveheight", "true"
								, "layout-type", "vbox", "halign", "center",
								"height", "0" });
		// Templates are registered by method name, panel4 first and panel5 second. Each string
		// must match a public getter in this class exactly.
		this.listviewdefine0.addListItemView("getPanel4View");
		this.listviewdefine0.addListItemView("getPanel5View");

		return this.listviewdefine0;
	}

	/**
	 * First page of the flipper: a 17-size heading label followed by the list.
	 */
	public View getPanel0View(UMActivity context, IBinderGroup binderGroup) {
		this.panel0 = (XVerticalLayout) ThirdControl.createControl(
				new XVerticalLayout(context), ID_PANEL0, new String[] {
						"width", "fill", "valign", "TOP", "layout-type",
						"vbox", "halign", "center", "height", "fill" });
		this.label2 = (UMLabel) ThirdControl.createControl(new UMLabel(context),
				ID_LABEL2, new String[] { "color", "#000000", "heightwrap",
						"25.0", "width", "wrap", "font-size", "17", "valign",
						"center", "font-family", "default", "layout-type",
						"vbox", "halign", "center", "widthwrap", "36.0",
						"height", "wrap" });
		this.panel0.addView(this.label2);

		// The local variable shadows the field of the same name. The getter has already assigned
		// the field, so both refer to the same list view.
		View listviewdefine0 = this.getListviewdefine0View(context,
				binderGroup);
		this.panel0.addView(listviewdefine0);

		return this.panel0;
	}

	/**
	 * Banner, 160 high, that flips on its own with interval 4000, loops, and hides its flip
	 * buttons. Its title and description heights are 0, and its images are bound through the
	 * "imagedetails" field.
	 */
	public View getImageflipper0View(UMActivity context,
			IBinderGroup binderGroup) {
		this.imageflipper0 = (UMImageFlipper) ThirdControl.createControl(
				new UMImageFlipper(context), ID_IMAGEFLIPPER0, new String[] {
						"descheight", "0", "onload",
						"action:imageflipper0_onload", "titleheight", "0",
						"bindfield", "imagedetails", "flipperbtnvisible",
						"false", "autoflip", "true", "width", "fill",
						"isloop", "true", "interval", "4000", "scaletype",
						"fitxy", "layout-type", "hbox", "height", "160" });
		// The three items are created without image, title or description values. The flipper's
		// onload action runs the imgaeLoad script, spelled exactly that way.
		this.imageflipper0_0 = (UMImageFlipperItem) ThirdControl.createControl(
				new UMImageFlipperItem(context), ID_IMAGEFLIPPER0_0,
				new String[] { "src", "", "description", "", "layout-type",
						"hbox", "title", "" });
		this.imageflipper0.addView(this.imageflipper0_0);

		this.imageflipper0_1 = (UMImageFlipperItem) ThirdControl
				.createControl(new UMImageFlipperItem(context),
						ID_IMAGEFLIPPER0_1, new String[] { "src", "",
								"description", "", "layout-type", "hbox",
								"title", "" });
		this.imageflipper0.addView(this.imageflipper0_1);

		this.imageflipper0_2 = (UMImageFlipperItem) ThirdControl
				.createControl(new UMImageFlipperItem(context),
						ID_IMAGEFLIPPER0_2, new String[] { "src", "",
								"description", "", "layout-type", "hbox",
								"title", "" });
		this.imageflipper0.addView(this.imageflipper0_2);

		return this.imageflipper0;
	}

	/**
	 * Holds only the banner. Its height of 160.0 equals the banner's own height of 160.
	 */
	public View getPanel11View(UMActivity context, IBinderGroup binderGroup) {
		this.panel11 = (XHorizontalLayout) ThirdControl.createControl(
				new XHorizontalLayout(context), ID_PANEL11, new String[] {
						"width", "fill", "valign", "center", "layout-type",
						"vbox", "halign", "LEFT", "height", "160.0" });

		View imageflipper0 = this.getImageflipper0View(context, binderGroup);
		this.panel11.addView(imageflipper0);

		return this.panel11;
	}

	/**
	 * First grid row, 75 high. All three buttons have width 0 and weight 1, so they split the row
	 * equally. Their taps run enterNc, toOaDb and toHr.
	 */
	public View getPanel7View(UMActivity context, IBinderGroup binderGroup) {
		this.panel7 = (XHorizontalLayout) ThirdControl.createControl(
				new XHorizontalLayout(context), ID_PANEL7, new String[] {
						"width", "fill", "valign", "top", "layout-type",
						"vbox", "halign", "CENTER", "height", "75.0" });
		this.imagebutton0 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON0, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"border-bottom-color", "#c0c0c0", "border-top-width",
						"0.5dp", "border-left-color", "#c0c0c0", "font-size",
						"10", "checked", "false", "border-top-color",
						"#c0c0c0", "font-family", "default", "layout-type",
						"hbox", "halign", "center", "icon-width", "40",
						"value", "NC审批", "height", "fill",
						"border-right-width", "0.5dp", "onclick",
						"action:imagebutton0_onclick", "weight", "1",
						"icon-height", "40", "valign", "center",
						"border-right-color", "#c0c0c0", "icon-text-spacing",
						"3", "border-left-width", "0.5", "margin-right",
						"0.5", "imagebuttontype", "icontext",
						"icon-background-image", "ncsp.png", "istogglebutton",
						"false", "border-bottom-width", "0.5dp", "width", "0" });
		this.panel7.addView(this.imagebutton0);

		this.imagebutton7 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON7, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"border-bottom-color", "#c0c0c0", "border-top-width",
						"0.5", "font-size", "10", "checked", "false",
						"border-top-color", "#c0c0c0", "font-family",
						"default", "layout-type", "hbox", "halign", "center",
						"icon-width", "40", "value", "OA审批", "height", "fill",
						"border-right-width", "0.5", "onclick",
						"action:imagebutton7_onclick", "icon-height", "40",
						"weight", "1", "valign", "center",
						"border-right-color", "#c0c0c0", "icon-text-spacing",
						"3", "margin-right", "0.5", "imagebuttontype",
						"icontext", "icon-background-image", "oadb.png",
						"istogglebutton", "false", "width", "0",
						"border-bottom-width", "0.5" });
		this.panel7.addView(this.imagebutton7);

		this.imagebutton1 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON1, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"border-bottom-color", "#c0c0c0", "border-top-width",
						"0.5dp", "font-size", "10", "checked", "false",
						"border-top-color", "#c0c0c0", "font-family",
						"default", "layout-type", "hbox", "halign", "center",
						"icon-width", "40", "value", "HR审批", "height", "fill",
						"border-right-width", "0.5dp", "onclick",
						"action:imagebutton1_onclick", "weight", "1",
						"icon-height", "40", "valign", "center",
						"border-right-color", "#c0c0c0", "icon-text-spacing",
						"3", "margin-right", "0.5", "imagebuttontype",
						"icontext", "icon-background-image", "hrapprove3.png",
						"istogglebutton", "false", "border-bottom-width",
						"0.5dp", "width", "0" });
		this.panel7.addView(this.imagebutton1);

		return this.panel7;
	}

	public View getPanel8View(UMActivity context, IBinderGroup binderGroup) {
		this.panel8 = (XHorizontalLayout) ThirdControl.createControl(
				new XHorizontalLayout(context), ID_PANEL8, new String[] {
						"width", "fill", "valign", "top", "layout-type",
						"vbox", "halign", "CENTER", "height", "75.0" });
		// Second grid row. Its taps run oaclick for imagebutton2, Call for imagebutton5 and
		// toProject for imagebutton3.
		this.imagebutton2 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON2, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"border-bottom-color", "#c0c0c0",
						"border-right-width", "0.5", "onclick",
						"action:imagebutton2_onclick", "font-size", "10",
						"weight", "1", "icon-height", "40", "valign",
						"center", "border-right-color", "#c0c0c0",
						"icon-text-spacing", "3", "imagebuttontype",
						"icontext", "icon-background-image", "oa2.png",
						"istogglebutton", "false", "border-bottom-width",
						"0.5dp", "width", "0", "checked", "false",
						"font-family", "default", "layout-type", "hbox",
						"halign", "center", "icon-width", "40", "value", "OA平台",
						"height", "fill" });
		this.panel8.addView(this.imagebutton2);

		this.imagebutton5 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON5, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"border-bottom-color", "#c0c0c0",
						"border-right-width", "0.5", "onclick",
						"action:imagebutton5_onclick", "weight", "1",
						"icon-height", "40", "font-size", "10", "valign",
						"center", "border-right-color", "#c0c0c0",
						"icon-text-spacing", "3", "imagebuttontype",
						"icontext", "icon-background-image", "oamessage.png",
						"istogglebutton", "false", "border-bottom-width",
						"0.5dp", "width", "0", "checked", "false",
						"font-family", "default", "layout-type", "hbox",
						"halign", "center", "icon-width", "40", "value", "发起寻呼",
						"height", "fill" });
		this.panel8.addView(this.imagebutton5);

		this.imagebutton3 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON3, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"border-bottom-color", "#c0c0c0", "font-size", "10",
						"checked", "false", "font-family", "default",
						"layout-type", "hbox", "halign", "center",
						"icon-width", "40", "value", "项目信息", "height", "fill",
						"border-right-width", "0.5dp", "onclick",
						"action:imagebutton3_onclick", "weight", "1",
						"icon-height", "40", "valign", "center",
						"border-right-color", "#c0c0c0", "icon-text-spacing",
						"3", "margin-right", "0.5", "imagebuttontype",
						"icontext", "icon-background-image", "conspro.png",
						"istogglebutton", "false", "border-bottom-width",
						"0.5dp", "width", "0" });
		this.panel8.addView(this.imagebutton3);

		return this.panel8;
	}

	public View getPanel9View(UMActivity context, IBinderGroup binderGroup) {
		this.panel9 = (XHorizontalLayout) ThirdControl.createControl(
				new XHorizontalLayout(context), ID_PANEL9, new String[] {
						"width", "fill", "valign", "top", "layout-type",
						"vbox", "halign", "CENTER", "height", "75" });
		// Third grid row. Its taps run toPersonInfo for imagebutton4, toToutiao for imagebutton6
		// and toSalary for imagebutton8.
		this.imagebutton4 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON4, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"border-bottom-color", "#c0c0c0",
						"border-right-width", "0.5dp", "onclick",
						"action:imagebutton4_onclick", "font-size", "10",
						"weight", "1", "icon-height", "40", "valign",
						"center", "border-right-color", "#c0c0c0",
						"icon-text-spacing", "3", "imagebuttontype",
						"icontext", "icon-background-image", "psninfo.png",
						"istogglebutton", "false", "border-bottom-width",
						"0.5dp", "width", "0", "checked", "false",
						"font-family", "default", "layout-type", "hbox",
						"halign", "center", "icon-width", "40", "value",
						"人员信息", "height", "fill" });
		this.panel9.addView(this.imagebutton4);

		this.imagebutton6 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON6, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"border-bottom-color", "#c0c0c0",
						"border-right-width", "0.5", "onclick",
						"action:imagebutton6_onclick", "font-size", "10",
						"icon-height", "40", "weight", "1", "valign",
						"center", "border-right-color", "#c0c0c0",
						"icon-text-spacing", "3", "imagebuttontype",
						"icontext", "icon-background-image", "toutiao.png",
						"istogglebutton", "false", "width", "0",
						"border-bottom-width", "0.5", "checked", "false",
						"font-family", "default", "layout-type", "hbox",
						"halign", "center", "icon-width", "40", "value",
						"公司文件", "height", "fill" });
		this.panel9.addView(this.imagebutton6);

		this.imagebutton8 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON8, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"border-bottom-color", "#c0c0c0", "onclick",
						"action:imagebutton8_onclick", "icon-height", "40",
						"weight", "1", "font-size", "10", "valign", "center",
						"icon-text-spacing", "3", "imagebuttontype",
						"icontext", "icon-background-image", "salary.png",
						"istogglebutton", "false", "width", "0",
						"border-bottom-width", "0.5", "checked", "false",
						"font-family", "default", "layout-type", "hbox",
						"halign", "center", "icon-width", "40", "value",
						"我的工资", "height", "fill" });
		this.panel9.addView(this.imagebutton8);

		return this.panel9;
	}

	/**
	 * Stacks the three 75-high rows inside a 240-high panel with a top margin of 6. The rows total
	 * 3 x 75 = 225, which leaves 15 spare at the bottom.
	 */
	public View getPanel6View(UMActivity context, IBinderGroup binderGroup) {
		this.panel6 = (XVerticalLayout) ThirdControl.createControl(
				new XVerticalLayout(context), ID_PANEL6, new String[] {
						"width", "fill", "valign", "TOP", "margin-top", "6",
						"layout-type", "vbox", "halign", "center", "height",
						"240" });

		View panel7 = this.getPanel7View(context, binderGroup);
		this.panel6.addView(panel7);

		View panel8 = this.getPanel8View(context, binderGroup);
		this.panel6.addView(panel8);

		View panel9 = this.getPanel9View(context, binderGroup);
		this.panel6.addView(panel9);

		return this.panel6;
	}

	/**
	 * Second flipper page: the banner row above the button grid.
	 */
	public View getPanel1View(UMActivity context, IBinderGroup binderGroup) {
		this.panel1 = (XVerticalLayout) ThirdControl.createControl(
				new XVerticalLayout(context), ID_PANEL1, new String[] {
						"width", "fill", "valign", "TOP", "layout-type",
						"vbox", "halign", "center", "height", "fill" });

		View panel11 = this.getPanel11View(context, binderGroup);
		this.panel1.addView(panel11);

		View panel6 = this.getPanel6View(context, binderGroup);
		this.panel1.addView(panel6);

		return this.panel1;
	}

	/**
	 * Third flipper page. The web view has height 0 with weight 1 so that it fills the panel. Its
	 * onload action runs the webview0_onload script.
	 */
	public View getPanel2View(UMActivity context, IBinderGroup binderGroup) {
		this.panel2 = (XVerticalLayout) ThirdControl.createControl(
				new XVerticalLayout(context), ID_PANEL2, new String[] {
						"width", "fill", "valign", "TOP", "layout-type",
						"vbox", "halign", "center", "height", "fill" });
		this.webview0 = (UMWebView) ThirdControl.createControl(new UMWebView(
				context), ID_WEBVIEW0, new String[] { "layout", "vbox",
				"width", "fill", "weight", "1", "valign", "TOP", "layout-type",
				"vbox", "halign", "center", "onload",
				"action:webview0_onload", "height", "0" });
		this.panel2.addView(this.webview0);

		return this.panel2;
	}

	/**
	 * Settings row, 50 high. Only label4 has an onclick, which runs toGuestureSet, so the arrow
	 * button beside it fires no action of its own.
	 */
	public View getPanel14View(UMActivity context, IBinderGroup binderGroup) {
		this.panel14 = (XHorizontalLayout) ThirdControl.createControl(
				new XHorizontalLayout(context), ID_PANEL14, new String[] {
						"border-top-width", "0.5", "border-bottom-color",
						"#c0c0c0", "border-right-width", "0.5",
						"border-left-color", "#c0c0c0", "valign", "center",
						"border-right-color", "#c0c0c0", "border-left-width",
						"0.5", "width", "fill", "border-bottom-width", "0.5",
						"border-top-color", "#c0c0c0", "layout-type", "hbox",
						"halign", "LEFT", "height", "50.0" });
		this.label4 = (UMLabel) ThirdControl.createControl(new UMLabel(context),
				ID_LABEL4, new String[] { "color", "#000000", "onclick",
						"action:label4_onclick", "font-size", "14", "weight",
						"1", "valign", "center", "content", "手势密码",
						"margin-left", "10", "width", "0", "font-family",
						"default", "layout-type", "hbox", "halign", "left",
						"height", "25" });
		this.panel14.addView(this.label4);

		this.imagebutton11 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON11, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"icon-pressed-image", "icon_enter.png", "icon-height",
						"25", "font-size", "10", "valign", "center",
						"icon-text-spacing", "3", "icon-background-image",
						"icon_enter.png", "istogglebutton", "false", "width",
						"64", "checked", "false", "font-family", "default",
						"layout-type", "hbox", "halign", "center",
						"icon-width", "25", "height", "49" });
		this.panel14.addView(this.imagebutton11);

		return this.panel14;
	}

	public View getPanel12View(UMActivity context, IBinderGroup binderGroup) {
		// 60 high, holding the 50-high panel14 and imagebutton9. imagebutton9 has no onclick, so
		// no handler here runs when it is tapped.
		this.panel12 = (XHorizontalLayout) ThirdControl.createControl(
				new XHorizontalLayout(context), ID_PANEL12, new String[] {
						"width", "fill", "valign", "center", "layout-type",
						"vbox", "halign", "LEFT", "height", "60.0" });

		View panel14 = this.getPanel14View(context, binderGroup);
		this.panel12.addView(panel14);

		this.imagebutton9 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON9, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"border-top-width", "0.5", "border-bottom-color",
						"#c0c0c0", "font-size", "10", "checked", "false",
						"border-top-color", "#c0c0c0", "font-family",
						"default", "margin-top", "10", "layout-type", "hbox",
						"halign", "center", "icon-width", "25", "value",
						"图标名称", "height", "50", "icon-pressed-image",
						"icon_enter", "border-right-width", "0.5",
						"icon-height", "25", "valign", "center",
						"border-right-color", "#c0c0c0", "icon-text-spacing",
						"3", "margin-right", "10", "imagebuttontype", "icon",
						"icon-background-image", "icon_enter",
						"istogglebutton", "false", "width", "44",
						"border-bottom-width", "0.5" });
		this.panel12.addView(this.imagebutton9);

		return this.panel12;
	}

	public View getPanel13View(UMActivity context, IBinderGroup binderGroup) {
		// 50 high. Its onload action runs setVersion. label3 is 312 wide and runs updateApp when
		// tapped. label7 sizes to its content and is given no text here.
		this.panel13 = (XHorizontalLayout) ThirdControl.createControl(
				new XHorizontalLayout(context), ID_PANEL13, new String[] {
						"border-top-width", "0.5", "border-bottom-color",
						"#c0c0c0", "border-right-width", "0.5",
						"border-left-color", "#c0c0c0", "valign", "center",
						"border-right-color", "#c0c0c0", "border-left-width",
						"0.5", "onload", "action:panel13_onload", "width",
						"fill", "border-bottom-width", "0.5",
						"border-top-color", "#c0c0c0", "layout-type", "vbox",
						"halign", "LEFT", "height", "50.0" });
		this.label3 = (UMLabel) ThirdControl.createControl(new UMLabel(context),
				ID_LABEL3, new String[] { "margin-left", "10", "color",
						"#000000", "onclick", "action:label3_onclick",
						"width", "312.0", "font-size", "14", "valign",
						"center", "font-family", "default", "layout-type",
						"hbox", "halign", "left", "content", "检查更新",
						"height", "25" });
		this.panel13.addView(this.label3);

		this.label7 = (UMLabel) ThirdControl.createControl(new UMLabel(context),
				ID_LABEL7, new String[] { "color", "#000000", "heightwrap",
						"20.0", "width", "wrap", "font-size", "14", "valign",
						"center", "font-family", "default", "layout-type",
						"hbox", "halign", "center", "widthwrap", "32.0",
						"height", "wrap" });
		this.panel13.addView(this.label7);

		return this.panel13;
	}

	public View getPanel15View(UMActivity context, IBinderGroup binderGroup) {
		// The onclick is on the whole row, so a tap on label8 or on the arrow button both run
		// sendMsg. That holds unless the child controls consume the tap themselves.
		this.panel15 = (XHorizontalLayout) ThirdControl.createControl(
				new XHorizontalLayout(context), ID_PANEL15, new String[] {
						"border-bottom-color", "#c0c0c0",
						"border-right-width", "0.5", "onclick",
						"action:panel15_onclick", "border-left-color",
						"#c0c0c0", "valign", "center", "border-right-color",
						"#c0c0c0", "border-left-width", "0.5", "width",
						"fill", "border-bottom-width", "0.5",
						"border-top-color", "#c0c0c0", "layout-type", "vbox",
						"halign", "LEFT", "height", "50.0" });
		this.label8 = (UMLabel) ThirdControl.createControl(new UMLabel(context),
				ID_LABEL8, new String[] { "color", "#000000", "font-size", "14",
						"weight", "1", "valign", "center", "content", "意见反馈",
						"margin-left", "10", "heightwrap", "20.0", "width",
						"0", "font-family", "default", "layout-type", "hbox",
						"halign", "left", "height", "wrap" });
		this.panel15.addView(this.label8);

		this.imagebutton10 = (UMImageButton) ThirdControl.createControl(
				new UMImageButton(context), ID_IMAGEBUTTON10, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"icon-pressed-image", "icon_enter.png", "icon-height",
						"25", "font-size", "10", "valign", "center",
						"icon-text-spacing", "3", "imagebuttontype",
						"icontext", "icon-background-image", "icon_enter.png",
						"istogglebutton", "false", "width", "64", "checked",
						"false", "font-family", "default", "layout-type",
						"hbox", "halign", "center", "icon-width", "25",
						"height", "49" });
		this.panel15.addView(this.imagebutton10);

		return this.panel15;
	}

	/**
	 * 300 high, stacking rows of 60, 50 and 50 (160 in total), so 140 is left unused below them.
	 */
	public View getPanel10View(UMActivity context, IBinderGroup binderGroup) {
		this.panel10 = (XVerticalLayout) ThirdControl.createControl(
				new XVerticalLayout(context), ID_PANEL10, new String[] {
						"width", "fill", "valign", "TOP", "layout-type",
						"vbox", "halign", "center", "height", "300" });

		View panel12 = this.getPanel12View(context, binderGroup);
		this.panel10.addView(panel12);

		View panel13 = this.getPanel13View(context, binderGroup);
		this.panel10.addView(panel13);

		View panel15 = this.getPanel15View(context, binderGroup);
		this.panel10.addView(panel15);

		return this.panel10;
	}

	public View getPanel3View(UMActivity context, IBinderGroup binderGroup) {
		this.panel3 = (XVerticalLayout) ThirdControl.createControl(
				new XVerticalLayout(context), ID_PANEL3, new String[] {
						"width", "fill", "valign", "TOP", "layout-type",
						"vbox", "halign", "center", "height", "fill" });

		View panel10 = this.getPanel10View(context, binderGroup);
		this.panel3.addView(panel10);

		// Fixed at 300 wide and 40 high, white text on red, with border radius 4. A tap runs the
		// quit script.
		this.button2 = (UMButton) ThirdControl.createControl(
				new UMButton(context), ID_BUTTON2, new String[] {
						"font-pressed-color", "#e50011", "color", "#ffffff",
						"onclick", "action:button2_onclick", "font-size", "20",
						"valign", "center", "margin-right", "10",
						"margin-left", "10", "border-radius", "4",
						"background", "#ff0000", "width", "300",
						"font-family", "default", "layout-type", "vbox",
						"halign", "center", "value", "退出当前账号", "height",
						"40" });
		this.panel3.addView(this.button2);

		return this.panel3;
	}

	public View getFlipperdefine0View(UMActivity context,
			IBinderGroup binderGroup) {
		// Height 0 with weight 1 makes the flipper fill the space between the nav bar and the tab
		// bar. isscroll is "false" and viewindex is "1". Swipe-style events run flipNext and
		// flipPrevious, and onload runs initViewIndex.
		this.flipperdefine0 = (UMViewFlipper) ThirdControl.createControl(
				new UMViewFlipper(context), ID_FLIPPERDEFINE0, new String[] {
						"weight", "1", "viewindex", "1", "valign", "TOP",
						"onload", "action:flipperdefine0_onload", "layout",
						"vbox", "width", "fill", "isscroll", "false",
						"disabled", "disabled", "onpreviousflipper",
						"action:flipperdefine0_onpreviousflipper",
						"layout-type", "vbox", "onnextflipper",
						"action:flipperdefine0_onnextflipper", "halign",
						"center", "height", "0" });

		// The pages are added in order panel0, panel1, panel2, panel3, and that order fixes their
		// positions. viewindex, and any script that selects a page by position, depends on it.
		View panel0 = this.getPanel0View(context, binderGroup);
		this.flipperdefine0.addView(panel0);

		View panel1 = this.getPanel1View(context, binderGroup);
		this.flipperdefine0.addView(panel1);

		View panel2 = this.getPanel2View(context, binderGroup);
		this.flipperdefine0.addView(panel2);

		View panel3 = this.getPanel3View(context, binderGroup);
		this.flipperdefine0.addView(panel3);

		return this.flipperdefine0;
	}

	public View getTabbar0View(UMActivity context, IBinderGroup binderGroup) {
		// Four items of width 0 and weight 1, so each takes a quarter of the bar. Any change of
		// selection runs the tabchange script.
		this.tabbar0 = (UMXTabBar) ThirdControl.createControl(new UMXTabBar(
				context), ID_TABBAR0, new String[] { "layout", "hbox", "width",
				"fill", "onchange", "action:tabbar0_onchange", "valign", "top",
				"layout-type", "vbox", "halign", "CENTER", "height", "49" });
		// Items are added as tabbaritem2, tabbaritem0, tabbaritem1, tabbaritem3. The on-screen
		// order therefore does not follow the numbers in the names.
		this.tabbaritem2 = (UMXTabBarItem) ThirdControl.createControl(
				new UMXTabBarItem(context), ID_TABBARITEM2, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"icon-pressed-image", "tab_message_touch",
						"icon-height", "25", "font-size", "12", "weight", "1",
						"icon-text-spacing", "3", "tabbaritemtype", "icontext",
						"icon-background-image", "tab_message", "width", "0",
						"font-family", "default", "text", "消息",
						"layout-type", "hbox", "icon-width", "25", "height",
						"47.0" });
		this.tabbar0.addView(this.tabbaritem2);

		this.tabbaritem0 = (UMXTabBarItem) ThirdControl.createControl(
				new UMXTabBarItem(context), ID_TABBARITEM0, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"icon-pressed-image", "application_touch.png",
						"icon-height", "25", "font-size", "12", "weight", "1",
						"icon-text-spacing", "3", "tabbaritemtype", "icontext",
						"icon-background-image", "application.png", "width",
						"0", "checked", "false", "font-family", "default",
						"text", "工作台", "layout-type", "hbox", "icon-width",
						"25", "height", "47.0" });
		this.tabbar0.addView(this.tabbaritem0);

		this.tabbaritem1 = (UMXTabBarItem) ThirdControl.createControl(
				new UMXTabBarItem(context), ID_TABBARITEM1, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"icon-pressed-image", "tab_contact_touch",
						"icon-height", "25", "font-size", "12", "weight", "1",
						"icon-text-spacing", "3", "tabbaritemtype", "icontext",
						"icon-background-image", "tab_contact", "width", "0",
						"font-family", "default", "text", "联系人",
						"layout-type", "hbox", "icon-width", "25", "height",
						"47.0" });
		this.tabbar0.addView(this.tabbaritem1);

		this.tabbaritem3 = (UMXTabBarItem) ThirdControl.createControl(
				new UMXTabBarItem(context), ID_TABBARITEM3, new String[] {
						"font-pressed-color", "#e50011", "color", "#919191",
						"icon-pressed-image", "tab_setting_touch",
						"icon-height", "25", "font-size", "12", "weight", "1",
						"icon-text-spacing", "3", "tabbaritemtype", "icontext",
						"icon-background-image", "tab_setting", "width", "0",
						"font-family", "default", "text", "设置",
						"layout-type", "hbox", "icon-width", "25", "height",
						"47.0" });
		this.tabbar0.addView(this.tabbaritem3);

		return this.tabbar0;
	}

	public View getViewPage0View(UMActivity context, IBinderGroup binderGroup) {
		// Root page. Its children go top to bottom: navigator bar, flipper, tab bar. It carries
		// both the onstart action, fired from onStart, and an onload action, fired from onLoad.
		this.viewPage0 = (XVerticalLayout) ThirdControl.createControl(
				new XVerticalLayout(context), ID_VIEWPAGE0, new String[] {
						"onstart", "action:viewpage0_onstart", "background",
						"#F7F8F8", "width", "fill", "valign", "TOP",
						"layout-type", "vbox", "halign", "center", "onload",
						"action:viewpage0_onload", "height", "fill" });

		View navigatorbar0 = this.getNavigatorbar0View(context, binderGroup);
		this.viewPage0.addView(navigatorbar0);

		View flipperdefine0 = this.getFlipperdefine0View(context, binderGroup);
		this.viewPage0.addView(flipperdefine0);

		View tabbar0 = this.getTabbar0View(context, binderGroup);
		this.viewPage0.addView(tabbar0);

		return this.viewPage0;
	}

	public UMWindow getCurrentWindow(UMActivity context, IBinderGroup binderGroup) {
		// Called from onInit. Every call builds a new tree and overwrites all control fields, so
		// earlier handles no longer point at what is shown.
		this.HomePage = (UMWindow) ThirdControl.createControl(
				new UMWindow(context), ID_HOMEPAGE, new String[] { "layout",
						"vbox", "controller", "HomePageController",
						"namespace", "com.galnovex.sijianxt", "width", "fill",
						"valign", "TOP", "onkeydown",
						"action:homepage_onkeydown", "layout-type", "linear",
						"halign", "center", "onload", "action:homepage_onload",
						"height", "fill" });

		View viewPage0 = this.getViewPage0View(context, binderGroup);
		this.HomePage.addView(viewPage0);

		return this.HomePage;
	}

	// on开头，公开事件，可见
	public void actionViewpage0_onstart(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		// These two entries are added to the caller's args before anything runs. The same args
		// instance is then passed to ActionProcessor.exec and to the container.
		args.put("language", "javascript");
		// The action id is the text after "action:" in the viewPage0 onstart attribute. Every
		// handler below follows this same convention.
		String actionid = "viewpage0_onstart";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Runs only after ActionProcessor.exec has returned. The script is run for the control's
		// view id, so control must be a view the activity can resolve.
		this.getContainer().exec(actionid, "this.panelInit()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionLabel0_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "label0_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by taps on label0 in the top bar. It runs the script named after the event,
		// label0_onclick.
		this.getContainer().exec(actionid, "this.label0_onclick()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionLabel3_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "label3_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by taps on the 检查更新 row label, label3. It runs the updateApp script.
		this.getContainer().exec(actionid, "this.updateApp()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionButton2_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "button2_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by the logout button at the bottom of the fourth page. It runs the quit script.
		this.getContainer().exec(actionid, "this.quit()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionViewpage0_onload(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "viewpage0_onload";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired from onLoad, unlike the onstart action above, which fires on every start. It runs
		// the initunLock script.
		this.getContainer().exec(actionid, "this.initunLock()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionImagebutton0_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "imagebutton0_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by the first grid button, imagebutton0. It runs enterNc.
		this.getContainer().exec(actionid, "this.enterNc()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionListviewdefine0_onuprefersh(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "listviewdefine0_onuprefersh";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by the list's up-refresh event. It runs listUp, while the down-refresh event runs
		// listDown.
		this.getContainer().exec(actionid, "this.listUp()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionImagebutton8_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "imagebutton8_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by the last button of the third grid row, imagebutton8. It runs toSalary.
		this.getContainer().exec(actionid, "this.toSalary()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionImageflipper0_onload(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "imageflipper0_onload";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired from onLoad with the banner flipper. The script name imgaeLoad must stay spelled
		// as it is here.
		this.getContainer().exec(actionid, "this.imgaeLoad()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionLabel4_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "label4_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by the gesture-password label, label4. It runs toGuestureSet, spelled as shown.
		this.getContainer().exec(actionid, "this.toGuestureSet()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionTabbar0_onchange(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "tabbar0_onchange";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired when the tab bar selection changes. Which tab was chosen is not read here; the
		// script receives the same args.
		this.getContainer().exec(actionid, "this.tabchange()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionPanel5_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "panel5_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by a tap on any item row built by getPanel5View. Every row shares this one action.
		this.getContainer().exec(actionid, "this.rowclick()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionFlipperdefine0_onnextflipper(View control,
			UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "flipperdefine0_onnextflipper";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Paired with actionFlipperdefine0_onpreviousflipper further below. The two run flipNext
		// and flipPrevious.
		this.getContainer().exec(actionid, "this.flipNext()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionWebview0_onload(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "webview0_onload";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired from onLoad with the web view. The script has the same name as the event.
		this.getContainer().exec(actionid, "this.webview0_onload()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionImagebutton5_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "imagebutton5_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by imagebutton5 in the second grid row. It runs the script named Call, with a
		// capital C.
		this.getContainer().exec(actionid, "this.Call()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionImagebutton6_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "imagebutton6_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by imagebutton6 in the third grid row. It runs toToutiao.
		this.getContainer().exec(actionid, "this.toToutiao()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionHomepage_onkeydown(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "homepage_onkeydown";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Registered in onCreate and on the window. No key check is made in this method, so every
		// key-down event that reaches it runs quitApp.
		this.getContainer().exec(actionid, "this.quitApp()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionImagebutton2_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "imagebutton2_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by the first button of the second grid row, imagebutton2. It runs oaclick.
		this.getContainer().exec(actionid, "this.oaclick()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionFlipperdefine0_onpreviousflipper(View control,
			UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "flipperdefine0_onpreviousflipper";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired when the flipper moves back. It runs flipPrevious.
		this.getContainer().exec(actionid, "this.flipPrevious()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionPanel5_onload(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "panel5_onload";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Called from onLoad with the panel5 field. As noted there, that field may not have been
		// assigned yet.
		this.getContainer().exec(actionid, "this.panel5_onload()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionPanel15_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "panel15_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by a tap on the whole feedback row, panel15. It runs sendMsg.
		this.getContainer().exec(actionid, "this.sendMsg()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionImagebutton7_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "imagebutton7_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by the middle button of the first grid row, imagebutton7. It runs toOaDb.
		this.getContainer().exec(actionid, "this.toOaDb()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionImagebutton1_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "imagebutton1_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by the last button of the first grid row, imagebutton1. It runs toHr.
		this.getContainer().exec(actionid, "this.toHr()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionListviewdefine0_ondownrefersh(View control,
			UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "listviewdefine0_ondownrefersh";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by the list's down-refresh event. It runs listDown.
		this.getContainer().exec(actionid, "this.listDown()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionFlipperdefine0_onload(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "flipperdefine0_onload";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired from onLoad after the navigator bar action and before the list action. It runs
		// initViewIndex.
		this.getContainer().exec(actionid, "this.initViewIndex()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionPanel13_onload(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "panel13_onload";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired last in onLoad, with the panel13 row. It runs setVersion.
		this.getContainer().exec(actionid, "this.setVersion()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionImagebutton3_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "imagebutton3_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by the last button of the second grid row, imagebutton3. It runs toProject.
		this.getContainer().exec(actionid, "this.toProject()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionListviewdefine0_onload(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "listviewdefine0_onload";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired from onLoad right after the flipper's onload action. The script has the same name
		// as the event.
		this.getContainer().exec(actionid, "this.listviewdefine0_onload()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionNavigatorbar0_onload(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "navigatorbar0_onload";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired second in onLoad, right after viewPage0's onload action. It runs initName.
		this.getContainer().exec(actionid, "this.initName()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionHomepage_onload(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "homepage_onload";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Not called from onLoad. It is wired only through setEvent in onCreate and the window's
		// onload attribute. It runs setBackFirm.
		this.getContainer().exec(actionid, "this.setBackFirm()",
				UMActivity.getViewId(control), args);
	}

	// on开头，公开事件，可见
	public void actionImagebutton4_onclick(View control, UMEventArgs args) {
		// 容器名称
		args.put("containerName", "");
		args.put("language", "javascript");
		String actionid = "imagebutton4_onclick";

		// 根据actionid获取配置数据
		ActionProcessor.exec(this, actionid, args);
		// Fired by the first button of the third grid row, imagebutton4. It runs toPersonInfo.
		this.getContainer().exec(actionid, "this.toPersonInfo()",
				UMActivity.getViewId(control), args);
	}

}
