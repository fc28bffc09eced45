// Controller of the LoginSetting window: the server's host, port, NC port and https, kept as
// app values. activity, args and viewid are in scope.
var ApplicationContext = Packages.com.galnovex.uap.um.application.ApplicationContext;
var UMEventArgs = Packages.com.galnovex.uap.um.base.UMEventArgs;
var fields = { host: "textbox0", port: "textbox1", ncport: "textbox2" };

function view(name) {
	return activity.findViewById(activity.idmap.get(name));
}

// Fills the form from the saved values; where none is saved, the form keeps what it shows.
function initIp() {
	var app = ApplicationContext.getCurrent(activity);
	for (var key in fields) {
		var value = app.getValue(key);
		if (value != null) {
			view(fields[key]).setText(value);
		}
	}
	var https = app.getValue("https");
	if (https != null) {
		view("switch0").setChecked(https == "true");
	}
}

function onSave() {
	var values = new UMEventArgs(activity);
	for (var key in fields) {
		values.put(key, String(view(fields[key]).getText()));
	}
	values.put("https", String(view("switch0").isChecked()));
	RTHelper.runService("UMCtx.setAppValue", values);
	activity.finish();
}

function returnLogin() {
	activity.finish();
}
