/*
 * Runtime helpers shared by the services. execCallBack routes a finished service call back to its
 * caller, the enter and exit methods log service boundaries, and runService dispatches a
 * "Class.method" string by reflection to a method of a class in this package.
 */
package com.galnovex.uap.um.runtime;

import android.text.TextUtils;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.core.UMActivity;
import com.galnovex.uap.um.log.Log;
import com.galnovex.uap.um.log.ULog;
import com.galnovex.uap.um.service.ServiceCallback;

import java.lang.reflect.Method;

public class RTHelper {

    /**
     * A ServiceCallback stored under "callback_object" takes precedence over any script callback.
     * Status "error" goes to error() together with the "statuscode" value; any other status goes
     * to execute() with the whole args as JSON, and the script callback is then skipped. Without
     * such an object, the named "callback" runs on the activity unless "SummerExposedJs" is
     * "true".
     */
    public static void execCallBack(UMEventArgs args) {
        if (args.containkey("callback_object")) {
            Object tmp = args.get("callback_object");
            if (tmp instanceof ServiceCallback) {
                ServiceCallback scb = (ServiceCallback) tmp;
                if (args.getString("status").equals("error")) {
                    scb.error("code", args.getString("statuscode", ""));
                } else {
                    scb.execute(args.toJSONObject());
                }
                args.remove("status");
                return;
            }
        }

        String callback = args.getString("callback", "");
        String summerExposedJs = args.getString("SummerExposedJs", "false");
        if (!TextUtils.isEmpty(callback) && !summerExposedJs.equals("true")) {
            // SummerExposedJs is stripped from args before they reach the script callback.
            args.remove("SummerExposedJs");
            UMActivity ctx = args.getUMActivity();
            if (ctx == null) {
                Log.e("RThelper", "ctx is null");
                return;
            }

            ctx.run(callback, args);
        }

    }

    @SuppressWarnings("rawtypes")
    public static void enterService(Class serviceCls, String method,
                                    UMEventArgs args) {
        ULog.logService(
                "[start]" + serviceCls.getName() + "." + method, args);
    }

    @SuppressWarnings({"rawtypes", "unused"})
    public static void exitService(Class serviceCls, String method,
                                   UMEventArgs args) {
        ULog.logService(
        		"[end]"+ serviceCls.getName()+"."+method, args);
    }

    /**
     * Example: "UMCtx.getValue" loads com.galnovex.uap.um.runtime.UMCtx and calls its public
     * getValue(UMEventArgs). Void methods, null results and any lookup or invocation failure all
     * return "VOID". Other results come back through toString(), so a boolean arrives as "true" or
     * "false".
     */
    public static String runService(String method, UMEventArgs args) {
        ULog.logService(
				method, args);
        // method has the form "ClassName.methodName"
        int p = method.indexOf('.');
        String cls = method.substring(0, p);
        String methodStr = method.substring(p + 1);

        Class clazz;
        try {
            clazz = Class
                    .forName("com.galnovex.uap.um.runtime" + "." + cls);
            Method m1 = clazz.getMethod(methodStr,
                                        UMEventArgs.class);

            // The class object is passed as the receiver, which Method.invoke ignores for static
            // methods. A non-static target fails instead, and the call ends in "VOID".
            Object result = m1.invoke(clazz, args);

            if (result != null)
                return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "VOID";
    }

}
