// Controller of the HomePage window: its functions are the window's actions and the
// services' callbacks. activity, args and viewid are in scope.
var Toast = Packages.android.widget.Toast;
var UMEventArgs = Packages.com.galnovex.uap.um.base.UMEventArgs;

function view(name) {
	return activity.findViewById(activity.idmap.get(name));
}

// The tabs and the flipper's pages stand in the same order.
function tabchange() {
	view("flipperdefine0").setDisplayedChild(args.getInt("index"));
}

function selectTab() {
	view("tabbar0").getChildAt(view("flipperdefine0").getDisplayedChild()).setChecked(true);
}

function flipNext() {
	selectTab();
}

function flipPrevious() {
	selectTab();
}

function initViewIndex() {
	selectTab();
}

function imgaeLoad() {
	var banners = [];
	["sj01", "sj02", "sj03"].forEach(function (name) {
		banners.push({ src: name + ".png", title: name, description: "" });
	});
	var values = new UMEventArgs(activity);
	values.put("expr", "imagedetails");
	values.put("valueDataType", "JSONArray");
	values.put("value", JSON.stringify(banners));
	RTHelper.runService("UMCtx.setValue", values);
}

function setVersion() {
	view("label7").setText(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
}

// The list shows the groups at "source" of the data tree.
function bindList() {
	RTHelper.runService("UMCtx.dataBind", new UMEventArgs(activity));
}

function listviewdefine0_onload() {
	bindList();
}

function listDown() {
	bindList();
}

function listUp() {
	bindList();
}

function panelInit() {
	bindList();
}

function quit() {
	activity.finish();
}

function quitApp() {
	activity.finish();
}

// Parts of the larger program that this app does not hold: a toast names the part.
function absentPart(name) {
	var control = viewid == null ? null : activity.findViewById(parseInt(viewid));
	var text = control instanceof Packages.android.widget.TextView ? String(control.getText()) : "";
	if (!text && args.containkey("row")) {
		text = String(args.get("row").optString("class"));
	}
	Toast.makeText(activity, (text || name) + " 不在本应用中", Toast.LENGTH_SHORT).show();
}

function enterNc() { absentPart("NC审批"); }
function toOaDb() { absentPart("OA审批"); }
function toHr() { absentPart("HR审批"); }
function oaclick() { absentPart("OA平台"); }
function Call() { absentPart("发起寻呼"); }
function toProject() { absentPart("项目信息"); }
function toPersonInfo() { absentPart("人员信息"); }
function toToutiao() { absentPart("公司文件"); }
function toSalary() { absentPart("我的工资"); }
function toGuestureSet() { absentPart("手势密码"); }
function sendMsg() { absentPart("意见反馈"); }
function updateApp() { absentPart("检查更新"); }
function rowclick() { absentPart("消息"); }
function label0_onclick() { absentPart("通讯录"); }

// Parts of the larger program whose start this app leaves out: logged.
function absentStart(name) {
	Packages.android.util.Log.i("HomePageController", name + ": not part of this app");
}

function initunLock() { absentStart("initunLock"); }
function initName() { absentStart("initName"); }
function setBackFirm() { absentStart("setBackFirm"); }
function panel5_onload() { absentStart("panel5_onload"); }
function webview0_onload() { absentStart("webview0_onload"); }
