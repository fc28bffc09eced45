/*
 * Builds a settings screen entirely in code and hands its events to a script-side controller.
 * onCreate calls onInit, which records each control name against its ID in the inherited idmap,
 * then calls getCurrentWindow to build the control tree and sets the result as the content view.
 * Each get...View method creates one container from a flat key/value array, fills a field with it,
 * and nests its children by calling the next builder down. onAfterInit calls onLoad, which runs
 * the panel0 load action. Each action... method adds the same two event entries, runs the action,
 * then asks the container to evaluate a script call on the controller.
 */
package com.galnovex.sijianxt;

import android.os.Bundle;
import android.view.View;

import com.galnovex.uap.um.application.ApplicationContext;
import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.binder.IBinderGroup;
import com.galnovex.uap.um.control.UMButton;
import com.galnovex.uap.um.control.UMLabel;
import com.galnovex.uap.um.control.UMSwitch;
import com.galnovex.uap.um.control.UMTextbox;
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

public abstract class LoginSettingActivity extends UMWindowActivity
{	
	/**
	 * Each ID_ constant is registered for the same name in registerControl and passed to
	 * createControl for that control.
	 */
	protected static final int ID_BUTTON0 = 1451140753;
	protected static final int ID_BUTTON1 = 1137907787;
	protected static final int ID_BUTTON2 = 1752161015;
	protected static final int ID_LABEL0 = 1963721666;
	protected static final int ID_LABEL1 = 127082269;
	/**
	 * This is the ID of the root window, which getCurrentWindow creates.
	 */
	protected static final int ID_LOGINSETTING = 1634765960;
	protected static final int ID_NAVIGATORBAR0 = 214155317;
	protected static final int ID_PANEL0 = 1009325621;
	protected static final int ID_PANEL1 = 537840234;
	protected static final int ID_PANEL2 = 597280710;
	protected static final int ID_PANEL3 = 763300091;
	protected static final int ID_SWITCH0 = 870905155;
	protected static final int ID_TEXTBOX0 = 861523126;
	protected static final int ID_TEXTBOX1 = 441791270;
	protected static final int ID_TEXTBOX2 = 256046222;
	protected static final int ID_VIEWPAGE0 = 1000753692;

	/**
	 * Each control field stays null until its builder runs inside getCurrentWindow, and every
	 * rebuild replaces it with the new instance; code that reads these fields before onInit sees
	 * null.
	 */
	protected UMWindow LoginSetting = null;
	protected XVerticalLayout viewPage0 = null;
	protected XHorizontalLayout navigatorbar0 = null;
	protected UMButton button0 = null;
	protected UMLabel label0 = null;
	protected UMButton button1 = null;
	protected XVerticalLayout panel0 = null;
	protected XHorizontalLayout panel1 = null;
	protected UMTextbox textbox0 = null;
	protected UMTextbox textbox1 = null;
	protected XHorizontalLayout panel2 = null;
	protected UMLabel label1 = null;
	protected UMSwitch switch0 = null;
	protected UMTextbox textbox2 = null;
	protected XHorizontalLayout panel3 = null;
	protected UMButton button2 = null;

	/**
	 * This name must match the "controller" entry in getCurrentWindow's arguments, since both
	 * describe the same controller.
	 */
	@Override  
	public String getControllerName() {
		return "LoginSettingController";
	}

	@Override
	public String getContextName() {
		return "";
	}

	/**
	 * This value must match the "namespace" entry that getCurrentWindow passes to the root window.
	 */
	@Override  
	public String getNameSpace() {   
		return "com.galnovex.sijianxt";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
		ULog.logLC("onCreate", this);
		// super.onCreate has to run before onInit, because onInit builds views against this
		// activity and calls setContentView.
		super.onCreate(savedInstanceState);
		onInit(savedInstanceState);
	}
	
	@Override
	protected void onStart() {
		ULog.logLC("onStart", this);
		super.onStart();
	}
	
	@Override
	protected void onRestart() {
		ULog.logLC("onRestart", this);
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		ULog.logLC("onResume", this);
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		ULog.logLC("onPause", this);
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		ULog.logLC("onStop", this);
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		ULog.logLC("onDestroy", this);
		super.onDestroy();
	}
		
	@Override  
	public void onInit(Bundle savedInstanceState) {
		ULog.logLC("onInit", this);
		// The name-to-ID entries are added before the tree is built, so idmap is already filled
		// while each control is created.
		registerControl();
		// The return value is ignored; the call is made only for whatever the container lookup
		// does when first reached, and it happens before any action can call getContainer().exec.
		getContainer();
		String sys_debug = ApplicationContext.getCurrent(this).getValue("sys_debug");
		// The null check comes first, so a missing sys_debug value skips the debug wait. Matching
		// ignores case, so "TRUE" and "True" also block here until UMPDebugClient.waitForDebug
		// returns, and that is before the window is built.
		if (sys_debug != null && sys_debug.equalsIgnoreCase("true")) {
			UMPDebugClient.waitForDebug();
		}
		// currentPage is an inherited field; it holds the root UMWindow that onLoad later forwards
		// its load call to.
		currentPage = getCurrentWindow(this, this);
		super.setContentView(currentPage);
	}
	
	/**
	 * Every name here must be spelled exactly like its field, and each must map to the ID constant
	 * passed to createControl for that control. A name added without an entry here gets no ID
	 * lookup.
	 */
	private void registerControl() {
		idmap.put("LoginSetting", ID_LOGINSETTING);
		idmap.put("viewPage0", ID_VIEWPAGE0);
		idmap.put("navigatorbar0", ID_NAVIGATORBAR0);
		idmap.put("button0", ID_BUTTON0);
		idmap.put("label0", ID_LABEL0);
		idmap.put("button1", ID_BUTTON1);
		idmap.put("panel0", ID_PANEL0);
		idmap.put("panel1", ID_PANEL1);
		idmap.put("textbox0", ID_TEXTBOX0);
		idmap.put("textbox1", ID_TEXTBOX1);
		idmap.put("panel2", ID_PANEL2);
		idmap.put("label1", ID_LABEL1);
		idmap.put("switch0", ID_SWITCH0);
		idmap.put("textbox2", ID_TEXTBOX2);
		idmap.put("panel3", ID_PANEL3);
		idmap.put("button2", ID_BUTTON2);
	}
	
	@Override  
	public void onLoad() {
		ULog.logLC("onLoad", this);
		// Guards against onLoad running before onInit has set currentPage, in which case only the
		// panel0 action below runs.
		if(currentPage != null) {
			currentPage.onLoad();
		}
		UMEventArgs viewArgs = new UMEventArgs(this);
		// The panel0 field is passed as the source view, so this step depends on getPanel0View
		// having run already through getCurrentWindow.
		actionPanel0_onload(this.panel0, viewArgs);
	}
	
	@Override  
	public void onDatabinding() {
		ULog.logLC("onDatabinding", this);
		super.onDatabinding();
	}
		
	@Override
	public void onReturn(String actionId, Object exeResult) {
		
	}
	
	@Override  
	public void onAfterInit() {
		// onAfterInit reaches onLoad only through this call, so the page load and the panel0 load
		// action run after init finishes.
		ULog.logLC("onAfterInit", this);
		onLoad();
	}
	
	@Override  
	public Map<String, String> getPlugout(String plugid) {
		// The result of getUMContext is discarded; it is called only to be reached before the
		// superclass builds the plug-out map.
		getUMContext();
		return super.getPlugout(plugid);
	}
	
	/**
	 * Every builder here takes an array whose even slots hold attribute names and whose odd slots
	 * hold the values, so its length must be twice the number of pairs. Here that is 12 pairs and
	 * 24 slots. Adding a pair without enlarging the array throws ArrayIndexOutOfBoundsException.
	 * The container parameter goes unused in this builder.
	 */
	public View getNavigatorbar0View(UMActivity context,  IBinderGroup container) { 
		String[] viewArgs = new String[24];
		viewArgs[0] = "color";
		viewArgs[1] = "#323232";
		viewArgs[2] = "padding-left";
		viewArgs[3] = "8";
		viewArgs[4] = "font-size";
		viewArgs[5] = "17";
		viewArgs[6] = "valign";
		viewArgs[7] = "center";
		viewArgs[8] = "title";
		viewArgs[9] = "连接设置";
		viewArgs[10] = "width";
		viewArgs[11] = "fill";
		viewArgs[12] = "font-family";
		viewArgs[13] = "default";
		viewArgs[14] = "background-image";
		viewArgs[15] = "navbar_login.png";
		viewArgs[16] = "layout-type";
		viewArgs[17] = "vbox";
		viewArgs[18] = "halign";
		viewArgs[19] = "LEFT";
		viewArgs[20] = "padding-right";
		viewArgs[21] = "8";
		viewArgs[22] = "height";
		viewArgs[23] = "44.0";
		// The bar must exist before its children, because each addView below attaches to it in
		// order: back button on the left, label in the middle, then button1.
		navigatorbar0 = (XHorizontalLayout) ThirdControl.createControl(new XHorizontalLayout(context), ID_NAVIGATORBAR0, viewArgs);
		String[] button0Args = new String[28];
		button0Args[0] = "font-pressed-color";
		button0Args[1] = "#f2adb2";
		button0Args[2] = "color";
		button0Args[3] = "#e50011";
		button0Args[4] = "onclick";
		// The action name after "action:" matches the back-call string that actionButton0_onclick
		// passes on, so the two must be renamed together.
		button0Args[5] = "action:button0_onclick";
		button0Args[6] = "padding-left";
		button0Args[7] = "20";
		button0Args[8] = "font-size";
		button0Args[9] = "20";
		button0Args[10] = "valign";
		button0Args[11] = "center";
		button0Args[12] = "width";
		button0Args[13] = "88";
		button0Args[14] = "font-family";
		button0Args[15] = "default";
		button0Args[16] = "background-image";
		button0Args[17] = "btn_back";
		button0Args[18] = "layout-type";
		button0Args[19] = "hbox";
		button0Args[20] = "halign";
		button0Args[21] = "left";
		button0Args[22] = "value";
		button0Args[23] = "返回";
		button0Args[24] = "height";
		button0Args[25] = "44";
		button0Args[26] = "pressed-image";
		button0Args[27] = "btn_back_touch";
		button0 = (UMButton) ThirdControl.createControl(new UMButton(context), ID_BUTTON0, button0Args);
		navigatorbar0.addView(button0);
		// With width 0 and weight 1, the label is sized by weight, not by a fixed width, between
		// the two fixed or wrapped buttons.
		String[] label0Args = new String[18];
		label0Args[0] = "color";
		label0Args[1] = "#000000";
		label0Args[2] = "width";
		label0Args[3] = "0";
		label0Args[4] = "weight";
		label0Args[5] = "1";
		label0Args[6] = "font-size";
		label0Args[7] = "14";
		label0Args[8] = "valign";
		label0Args[9] = "center";
		label0Args[10] = "font-family";
		label0Args[11] = "default";
		label0Args[12] = "layout-type";
		label0Args[13] = "hbox";
		label0Args[14] = "halign";
		label0Args[15] = "center";
		label0Args[16] = "height";
		label0Args[17] = "fill";
		label0 = (UMLabel) ThirdControl.createControl(new UMLabel(context), ID_LABEL0, label0Args);
		navigatorbar0.addView(label0);
		// button1 has no onclick entry and no value, so it shows no text and starts no action; it
		// fills the right side of the bar.
		String[] button1Args = new String[20];
		button1Args[0] = "font-pressed-color";
		button1Args[1] = "#f2adb2";
		button1Args[2] = "color";
		button1Args[3] = "#e50011";
		button1Args[4] = "width";
		button1Args[5] = "wrap";
		button1Args[6] = "font-size";
		button1Args[7] = "20";
		button1Args[8] = "font-family";
		button1Args[9] = "default";
		button1Args[10] = "valign";
		button1Args[11] = "center";
		button1Args[12] = "layout-type";
		button1Args[13] = "hbox";
		button1Args[14] = "halign";
		button1Args[15] = "right";
		button1Args[16] = "widthwrap";
		button1Args[17] = "44.0";
		button1Args[18] = "height";
		button1Args[19] = "44";
		button1 = (UMButton) ThirdControl.createControl(new UMButton(context), ID_BUTTON1, button1Args);
		navigatorbar0.addView(button1);
		return navigatorbar0;
	} 
	
	
	/**
	 * Builds the row with the two address fields. Both have width 0 and weight 1, so they split
	 * the row by weight. The entries name a maxlength of 256 and pre-filled values for each field.
	 */
	public View getPanel1View(UMActivity context,  IBinderGroup container) { 
		String[] viewArgs = new String[12];
		viewArgs[0] = "width";
		viewArgs[1] = "fill";
		viewArgs[2] = "valign";
		viewArgs[3] = "top";
		viewArgs[4] = "margin-top";
		viewArgs[5] = "10";
		viewArgs[6] = "layout-type";
		viewArgs[7] = "vbox";
		viewArgs[8] = "halign";
		viewArgs[9] = "LEFT";
		viewArgs[10] = "height";
		viewArgs[11] = "60.0";
		// panel1 is stored in its field before its two textboxes are added, so the field points to
		// the finished row by the time getPanel0View attaches it.
		panel1 = (XHorizontalLayout) ThirdControl.createControl(new XHorizontalLayout(context), ID_PANEL1, viewArgs);
		String[] textbox0Args = new String[28];
		textbox0Args[0] = "color";
		textbox0Args[1] = "#167ef8";
		textbox0Args[2] = "maxlength";
		textbox0Args[3] = "256";
		textbox0Args[4] = "padding-left";
		textbox0Args[5] = "4";
		textbox0Args[6] = "font-size";
		textbox0Args[7] = "17";
		textbox0Args[8] = "weight";
		textbox0Args[9] = "1";
		textbox0Args[10] = "margin-left";
		textbox0Args[11] = "4";
		textbox0Args[12] = "width";
		textbox0Args[13] = "0";
		textbox0Args[14] = "font-family";
		textbox0Args[15] = "default";
		textbox0Args[16] = "placeholder";
		textbox0Args[17] = "IP:203.0.113.10";
		textbox0Args[18] = "background-image";
		textbox0Args[19] = "setting_ip.png";
		textbox0Args[20] = "layout-type";
		textbox0Args[21] = "hbox";
		textbox0Args[22] = "halign";
		textbox0Args[23] = "LEFT";
		textbox0Args[24] = "value";
		textbox0Args[25] = "app.example";
		textbox0Args[26] = "height";
		textbox0Args[27] = "44";
		textbox0 = (UMTextbox) ThirdControl.createControl(new UMTextbox(context), ID_TEXTBOX0, textbox0Args);
		panel1.addView(textbox0);
		String[] textbox1Args = new String[28];
		textbox1Args[0] = "color";
		textbox1Args[1] = "#167ef8";
		textbox1Args[2] = "maxlength";
		textbox1Args[3] = "256";
		textbox1Args[4] = "padding-left";
		textbox1Args[5] = "4";
		textbox1Args[6] = "weight";
		textbox1Args[7] = "1";
		textbox1Args[8] = "font-size";
		textbox1Args[9] = "17";
		textbox1Args[10] = "margin-left";
		textbox1Args[11] = "4";
		textbox1Args[12] = "width";
		textbox1Args[13] = "0";
		textbox1Args[14] = "font-family";
		textbox1Args[15] = "default";
		textbox1Args[16] = "placeholder";
		textbox1Args[17] = "PORT:80";
		textbox1Args[18] = "background-image";
		textbox1Args[19] = "setting_port.png";
		textbox1Args[20] = "layout-type";
		textbox1Args[21] = "hbox";
		textbox1Args[22] = "halign";
		textbox1Args[23] = "LEFT";
		textbox1Args[24] = "value";
		textbox1Args[25] = "80";
		textbox1Args[26] = "height";
		textbox1Args[27] = "44";
		textbox1 = (UMTextbox) ThirdControl.createControl(new UMTextbox(context), ID_TEXTBOX1, textbox1Args);
		panel1.addView(textbox1);
		return panel1;
	} 
	
	
	/**
	 * Builds the row with the encryption label ("加密") and the switch. The switch starts with the
	 * value "on".
	 */
	public View getPanel2View(UMActivity context,  IBinderGroup container) { 
		String[] viewArgs = new String[10];
		viewArgs[0] = "width";
		viewArgs[1] = "fill";
		viewArgs[2] = "valign";
		viewArgs[3] = "center";
		viewArgs[4] = "layout-type";
		viewArgs[5] = "vbox";
		viewArgs[6] = "halign";
		viewArgs[7] = "LEFT";
		viewArgs[8] = "height";
		viewArgs[9] = "60.0";
		panel2 = (XHorizontalLayout) ThirdControl.createControl(new XHorizontalLayout(context), ID_PANEL2, viewArgs);
		String[] label1Args = new String[20];
		label1Args[0] = "color";
		label1Args[1] = "#565656";
		label1Args[2] = "width";
		label1Args[3] = "300.0";
		label1Args[4] = "font-size";
		label1Args[5] = "17";
		label1Args[6] = "valign";
		label1Args[7] = "center";
		label1Args[8] = "font-family";
		label1Args[9] = "default";
		label1Args[10] = "layout-type";
		label1Args[11] = "hbox";
		label1Args[12] = "halign";
		label1Args[13] = "right";
		label1Args[14] = "content";
		label1Args[15] = "加密";
		label1Args[16] = "margin-right";
		label1Args[17] = "10";
		label1Args[18] = "height";
		label1Args[19] = "32";
		label1 = (UMLabel) ThirdControl.createControl(new UMLabel(context), ID_LABEL1, label1Args);
		panel2.addView(label1);
		// The switch array has 6 pairs and so 12 slots; it holds size, background and the initial
		// value only.
		String[] switch0Args = new String[12];
		switch0Args[0] = "background-image-dis";
		switch0Args[1] = "slideswitch";
		switch0Args[2] = "background";
		switch0Args[3] = "#ff0000";
		switch0Args[4] = "width";
		switch0Args[5] = "51";
		switch0Args[6] = "layout-type";
		switch0Args[7] = "hbox";
		switch0Args[8] = "value";
		switch0Args[9] = "on";
		switch0Args[10] = "height";
		switch0Args[11] = "32";
		switch0 = (UMSwitch) ThirdControl.createControl(new UMSwitch(context), ID_SWITCH0, switch0Args);
		panel2.addView(switch0);
		return panel2;
	} 
	
	
	/**
	 * Builds the bottom row holding the save button ("保存"); its weight 1 and width 0 let the
	 * button span the padded row.
	 */
	public View getPanel3View(UMActivity context,  IBinderGroup container) { 
		String[] viewArgs = new String[16];
		viewArgs[0] = "padding-left";
		viewArgs[1] = "10";
		viewArgs[2] = "width";
		viewArgs[3] = "fill";
		viewArgs[4] = "valign";
		viewArgs[5] = "center";
		viewArgs[6] = "margin-top";
		viewArgs[7] = "5";
		viewArgs[8] = "layout-type";
		viewArgs[9] = "vbox";
		viewArgs[10] = "halign";
		viewArgs[11] = "LEFT";
		viewArgs[12] = "height";
		viewArgs[13] = "60.0";
		viewArgs[14] = "padding-right";
		viewArgs[15] = "10";
		panel3 = (XHorizontalLayout) ThirdControl.createControl(new XHorizontalLayout(context), ID_PANEL3, viewArgs);
		String[] button2Args = new String[28];
		button2Args[0] = "font-pressed-color";
		button2Args[1] = "#f2adb2";
		button2Args[2] = "color";
		button2Args[3] = "#ffffff";
		button2Args[4] = "onclick";
		// This action name matches the back-call string in actionButton2_onclick, which runs
		// this.onSave().
		button2Args[5] = "action:button2_onclick";
		button2Args[6] = "font-size";
		button2Args[7] = "20";
		button2Args[8] = "weight";
		button2Args[9] = "1";
		button2Args[10] = "valign";
		button2Args[11] = "center";
		button2Args[12] = "border-radius";
		button2Args[13] = "5";
		button2Args[14] = "background";
		button2Args[15] = "#ff0000";
		button2Args[16] = "width";
		button2Args[17] = "0";
		button2Args[18] = "font-family";
		button2Args[19] = "default";
		button2Args[20] = "layout-type";
		button2Args[21] = "hbox";
		button2Args[22] = "halign";
		button2Args[23] = "center";
		button2Args[24] = "value";
		button2Args[25] = "保存";
		button2Args[26] = "height";
		button2Args[27] = "44";
		button2 = (UMButton) ThirdControl.createControl(new UMButton(context), ID_BUTTON2, button2Args);
		panel3.addView(button2);
		return panel3;
	} 
	
	
	/**
	 * Builds the central panel. Its children go in as panel1, panel2, textbox2 and panel3, and
	 * that order sets their top-to-bottom order. Each nested builder runs right before its
	 * addView, so the child fields are set in the same order.
	 */
	public View getPanel0View(UMActivity context,  IBinderGroup container) { 
		String[] viewArgs = new String[12];
		viewArgs[0] = "width";
		viewArgs[1] = "fill";
		viewArgs[2] = "valign";
		viewArgs[3] = "CENTER";
		viewArgs[4] = "layout-type";
		viewArgs[5] = "vbox";
		viewArgs[6] = "halign";
		viewArgs[7] = "left";
		viewArgs[8] = "onload";
		// The "onload" entry names panel0_onload, the same back-call name that actionPanel0_onload
		// uses, and onLoad calls that method directly.
		viewArgs[9] = "action:panel0_onload";
		viewArgs[10] = "height";
		viewArgs[11] = "300.0";
		panel0 = (XVerticalLayout) ThirdControl.createControl(new XVerticalLayout(context), ID_PANEL0, viewArgs);
		View panel1View = getPanel1View(context, container);
		panel0.addView(panel1View);
		View panel2View = getPanel2View(context, container);
		panel0.addView(panel2View);
		// textbox2 is built inline, not by its own builder, and is added between panel2 and
		// panel3. Its array has 12 pairs and 24 slots, with height "0".
		String[] textbox2Args = new String[24];
		textbox2Args[0] = "color";
		textbox2Args[1] = "#167ef8";
		textbox2Args[2] = "maxlength";
		textbox2Args[3] = "256";
		textbox2Args[4] = "padding-left";
		textbox2Args[5] = "4";
		textbox2Args[6] = "weight";
		textbox2Args[7] = "1";
		textbox2Args[8] = "font-size";
		textbox2Args[9] = "17";
		textbox2Args[10] = "width";
		textbox2Args[11] = "0.0";
		textbox2Args[12] = "font-family";
		textbox2Args[13] = "default";
		textbox2Args[14] = "placeholder";
		textbox2Args[15] = "ncPORT:6330";
		textbox2Args[16] = "background-image";
		textbox2Args[17] = "setting_port.png";
		textbox2Args[18] = "layout-type";
		textbox2Args[19] = "vbox";
		textbox2Args[20] = "halign";
		textbox2Args[21] = "LEFT";
		textbox2Args[22] = "height";
		textbox2Args[23] = "0";
		textbox2 = (UMTextbox) ThirdControl.createControl(new UMTextbox(context), ID_TEXTBOX2, textbox2Args);
		panel0.addView(textbox2);
		View panel3View = getPanel3View(context, container);
		panel0.addView(panel3View);
		return panel0;
	} 
	
	
	/**
	 * Builds the page body: the navigation bar first, so it sits on top, then panel0 below it on
	 * the light background.
	 */
	public View getViewPage0View(UMActivity context,  IBinderGroup container) { 
		String[] viewArgs = new String[12];
		viewArgs[0] = "background";
		viewArgs[1] = "#F7F8F8";
		viewArgs[2] = "width";
		viewArgs[3] = "fill";
		viewArgs[4] = "valign";
		viewArgs[5] = "TOP";
		viewArgs[6] = "layout-type";
		viewArgs[7] = "vbox";
		viewArgs[8] = "halign";
		viewArgs[9] = "center";
		viewArgs[10] = "height";
		viewArgs[11] = "fill";
		viewPage0 = (XVerticalLayout) ThirdControl.createControl(new XVerticalLayout(context), ID_VIEWPAGE0, viewArgs);
		View navigatorbar0View = getNavigatorbar0View(context, container);
		viewPage0.addView(navigatorbar0View);
		View panel0View = getPanel0View(context, container);
		viewPage0.addView(panel0View);
		return viewPage0;
	} 
	
	
	/**
	 * Builds the root window and then the whole tree under it, so one call sets every control
	 * field in the class. onInit stores the returned window as currentPage and shows it.
	 */
	public UMWindow getCurrentWindow(UMActivity context,  IBinderGroup container) { 
		String[] viewArgs = new String[16];
		viewArgs[0] = "layout";
		viewArgs[1] = "vbox";
		viewArgs[2] = "controller";
		viewArgs[3] = "LoginSettingController";
		viewArgs[4] = "namespace";
		viewArgs[5] = "com.galnovex.sijianxt";
		viewArgs[6] = "width";
		viewArgs[7] = "fill";
		viewArgs[8] = "valign";
		viewArgs[9] = "TOP";
		viewArgs[10] = "layout-type";
		viewArgs[11] = "linear";
		viewArgs[12] = "halign";
		viewArgs[13] = "center";
		viewArgs[14] = "height";
		viewArgs[15] = "fill";
		// The root is created and stored in LoginSetting before its subtree is built, so
		// LoginSetting refers to the finished window once the call returns.
		LoginSetting = (UMWindow) ThirdControl.createControl(new UMWindow(context), ID_LOGINSETTING, viewArgs);
		View viewPage0View = getViewPage0View(context, container);
		LoginSetting.addView(viewPage0View);
		return LoginSetting;
	} 
	
	/**
	 * Runs when the save button is tapped. Both later calls receive the same eventArgs, which now
	 * hold an empty containerName and "javascript" as language.
	 */
	public void actionButton2_onclick(View view, UMEventArgs eventArgs) {
		eventArgs.put("containerName", "");
		eventArgs.put("language", "javascript");
		String backCall = "button2_onclick";
		// ActionProcessor.exec runs before the container evaluates the script, so anything it sets
		// on eventArgs is seen by the script call.
		ActionProcessor.exec(this, backCall, eventArgs);
		// The view's ID, looked up through UMActivity.getViewId, is passed along with the
		// back-call name, so the script side can tell which control fired.
		getContainer().exec(backCall, "this.onSave()", UMActivity.getViewId(view), eventArgs);
	} 
	

	/**
	 * Called from onLoad with panel0 as the view; it asks the controller to run this.initIp().
	 */
	public void actionPanel0_onload(View view, UMEventArgs eventArgs) {
		eventArgs.put("containerName", "");
		eventArgs.put("language", "javascript");
		String backCall = "panel0_onload";
		ActionProcessor.exec(this, backCall, eventArgs);
		getContainer().exec(backCall, "this.initIp()", UMActivity.getViewId(view), eventArgs);
	} 
	

	/**
	 * Runs when the back button in the bar is tapped; it follows the same two-step sequence as the
	 * save handler but evaluates this.returnLogin().
	 */
	public void actionButton0_onclick(View view, UMEventArgs eventArgs) {
		eventArgs.put("containerName", "");
		eventArgs.put("language", "javascript");
		String backCall = "button0_onclick";
		ActionProcessor.exec(this, backCall, eventArgs);
		// If backCall here and "action:button0_onclick" in getNavigatorbar0View drift apart, the
		// two names no longer match.
		getContainer().exec(backCall, "this.returnLogin()", UMActivity.getViewId(view), eventArgs);
	} 
	
}
