/*
 * Services callable from scripts that edit the activity's JSON data context and drive cursors and
 * data binding. addRow, editRow and deleteRow mark records with a "status" of AddNew, Modified or
 * Deleted. New rows also get a random "recid" and a "versionno" of -1, and each of these services
 * writes the context back with setUMContext. Cursor moves change the index of a named cursor and
 * then call dataBind, which rebinds the whole page. Most setters finish with RTHelper.execCallBack
 * so the caller's callback runs.
 */
package com.galnovex.uap.um.runtime;

import com.galnovex.uap.um.application.ApplicationContext;
import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.common.Common;
import com.galnovex.uap.um.core.ICursor;
import com.galnovex.uap.um.core.UMActivity;
import com.galnovex.uap.um.core.XJSON;
import com.galnovex.uap.um.log.Log;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UMCtx {

    /**
     * These names are the field keys used in row objects inside the data context.
     */
    private static final String IDField = "recid";
    private static final String VERSION = "versionno";
    private static final String STATUS = "status";
    static Random random = new Random();

    /**
     * Places a fresh row at the "node" path of the context. Any exception is rethrown as an Error,
     * which passes through ordinary catch (Exception) handlers.
     */
    public static void addRow(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "addRow", args);
        args.check("node");

        UMActivity ctx = args.getUMActivity();
        String path = args.getString("node");
        XJSON json = ctx.getUMContext();

        try {
            JSONObject row = new JSONObject();
            row.put(IDField, generateId());
            row.put(VERSION, -1);
            row.put(STATUS, "AddNew");
            json.setValue(path, row);
        } catch (Exception e) {
            throw new Error(e);
        }

        ctx.setUMContext(json);
    }

    public static String getValue(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "getValue", args);

        // getString with a default supplies "default", and then the empty string, as fallbacks
        // when "expr" is absent. rawValue is used only for the log line.
        String value = args.getString("expr", args.getString("default", ""));
        Object rawValue = args.getValue("expr");

        Log.d("UMCtx.getValue", (rawValue == null ? ""
                                                  : rawValue.toString())
                                        + "--->"
                                        + value);
        return value;
    }

    /**
     * Returns a random long made non-negative and added to the current time in milliseconds; a
     * random -5, for example, becomes 5 plus the clock value. Uniqueness depends on chance and is
     * not checked against existing rows.
     */
    static long generateId() {
        long newKey = random.nextLong();
        if (newKey < 0)
            newKey = 0L - newKey;
        return newKey + System.currentTimeMillis();
    }

    public static void deleteRow(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "deleteRow", args);

        args.check("node");
        UMActivity ctx = args.getUMActivity();
        XJSON json = ctx.getUMContext();
        try {
            // The cast expects the node to hold a JSONObject. A missing node yields a null row,
            // and the resulting exception surfaces as an Error.
            JSONObject row = ((JSONObject) json.getValue(args.getString("node")));
            row.put(STATUS, "Deleted");
        } catch (Exception e) {
            throw new Error(e);
        }
        ctx.setUMContext(json);
    }

    public static void editRow(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "editRow", args);
        args.check("node");
        UMActivity ctx = args.getUMActivity();
        XJSON json = ctx.getUMContext();

        try {
            JSONObject row = (JSONObject) json.getValue(args.getString("node"));
            // When the node is missing, addRow fetches and writes the context itself, so the row
            // is created as AddNew rather than Modified.
            if (row == null) {
                // 节点不存在，增加新增节点
                addRow(args);
            } else {
                row.put(STATUS, "Modified");
            }
        } catch (Exception e) {
            throw new Error(e);
        }
        ctx.setUMContext(json);
    }

    public static void moveFirst(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "moveFirst", args);
        args.check("cursor");

        UMActivity ctx = args.getUMActivity();
        String crName = args.getString("cursor");
        ICursor cr = ctx.getCursor(crName);
        cr.setCurrentIndex(0);
        dataBind(args);
    }

    public static void movePrev(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "movePrev", args);
        args.check("cursor");

        UMActivity ctx = args.getUMActivity();
        String crName = args.getString("cursor");
        ICursor cr = ctx.getCursor(crName);
        cr.prev();
        dataBind(args);
    }

    public static void moveLast(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "moveLast", args);
        args.check("cursor");

        UMActivity ctx = args.getUMActivity();
        String crName = args.getString("cursor");
        ICursor cr = ctx.getCursor(crName);

        try {
            // For an array of 5 rows the index becomes 4; an empty array gives -1. A JSONException
            // while reading the path becomes an Error naming that path.
            JSONArray array = (JSONArray) ctx.getUMContext().getValue(
                    cr.getArrayPath());
            cr.setCurrentIndex(array.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new Error("无效的数据路径 - " + cr.getArrayPath());
        }
        dataBind(args);
    }


    public static void moveNext(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "moveNext", args);
        args.check("cursor");

        UMActivity ctx = args.getUMActivity();
        String crName = args.getString("cursor");
        ICursor cr = ctx.getCursor(crName);
        cr.next();
        // past the end: fall back to the last row
        try {
            // The row at the cursor's new path is read back. A missing row, or any failure reading
            // it, sends the cursor to the last row through moveLast.
            JSONObject row = (JSONObject) ctx.getUMContext().getValue(
                    cr.getPath());
            if (row == null) {
                throw new Exception("null");
            }
        } catch (Exception e) {
            moveLast(args);
        }
        // On the fallback path moveLast has already called dataBind, so binding runs twice.
        dataBind(args);
    }

    public static void dataBind(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "dataBind", args);
        UMActivity ac = args.getUMActivity();
        // The "callback" name is stored on the activity instead of being run here; this service
        // never calls execCallBack itself.
        ac.setmBindCallBack(args.getString("callback"));
        ac.bindingAll();
    }

    public static void dataCollect(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "dataCollect", args);
        args.getUMActivity().dataCollect();
        RTHelper.execCallBack(args);
    }

    public static String getResult(UMEventArgs args) {
        UMActivity ctx = args.getUMActivity();
        // getResult and setResult share the activity's "result" extra tag as a plain string.
        return ctx.getExtraTagString("result");
    }

    public static void setResult(UMEventArgs args) {
        UMActivity ctx = args.getUMActivity();
        ctx.setExtraTag("result", args.getString("result"));
    }

    public static void setUMContext(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "setUMContext", args);
        try {
            // isDataBinding defaults to true. A JSONException from setUMContext is only printed,
            // and the callback is skipped.
            args.getUMActivity().setUMContext(args.getString("context"), args.getBoolean("isDataBinding", true));
            RTHelper.execCallBack(args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setValue(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "setValue", args);
        args.check("expr");
        args.check("value");

        UMActivity ctx = args.getUMActivity();

        // valueDataType chooses the stored type. "JSONObject" or "JSONArray" (any case) parse the
        // value and fall back to an empty object or array when it does not parse; value "abc" with
        // type JSONObject stores {}. Any other type stores the raw string.
        String type = args.getString("valueDataType", "String");
        Object data = args.getString("value", "");

        if (type.equalsIgnoreCase("JSONObject")) {
            try {
                data = new JSONObject(data.toString());
            } catch (Exception e) {
                data = new JSONObject();
            }
        } else {
            if (type.equalsIgnoreCase("JSONArray")) {
                try {
                    data = new JSONArray(data.toString());
                } catch (Exception e) {
                    data = new JSONArray();
                }
            }
        }

        ctx.getUMContext().setValue(args.getString("expr"), data);

        // By default the whole page is rebound after each value write, and only then does the
        // callback run.
        if (args.getBoolean("isDataBinding", true)) {
            ctx.dataBinding();
        }

        RTHelper.execCallBack(args);
    }

    public static void setAppValue(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "setAppValue", args);

        ApplicationContext ctx = ApplicationContext
                .getCurrent(args.getUMActivity());
        // Every argument except "containername" (any case) is copied into the application context
        // as a string, so control keys present in args are copied as well.
        for (String key : args.keySet()) {

            if (key.equalsIgnoreCase("containername"))
                continue;
            ctx.setValue(key, args.getString(key));
        }

        RTHelper.execCallBack(args);
        RTHelper.exitService(UMCtx.class, "setAppValue", args);
    }

    public static void createCursor(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "createCursor", args);
        args.check("alias");
        args.check("arrayPath");

        UMActivity ctx = args.getUMActivity();

        ICursor cr = ctx.createCursor(args.getString("arrayPath"));
        // Registering the cursor under "alias" lets the move services find it by that name through
        // their "cursor" argument.
        ctx.putCursor(args.getString("alias"), cr);
    }

    public static void multiRefDataMapping(UMEventArgs args) {
        RTHelper.enterService(UMCtx.class, "multiRefDataMapping", args);

        // Copies objects from the JSON array in "from" into the context array at "object",
        // optionally keeping only items whose field equals a given value. For example, filter
        // "type = A" keeps items whose optString("type") is "A".
        String objectKey = args.getString("object");
        String filter = args.getString("filter", "none");
        boolean append = args.getBoolean("append", true);
        String pair1 = "", pair2 = "";
        if (!filter.equals("none")) {
            int eq = filter.indexOf("=");
            // The check eq < 1 rejects both a missing "=" and an empty left side such as "=A".
            if (eq < 1) {
                throw new Error("不正确的表示达，应该是xxx=yyy");
            }
            pair1 = filter.substring(0, eq).trim();
            pair2 = filter.substring(eq + 1).trim();
        }

        JSONArray ar0 = null;

        try {
            ar0 = new JSONArray(args.getString("from"));
        } catch (JSONException e) {
            // An unparsable "from" returns without binding or calling back.
            return;
        }

        JSONArray ar = args.getUMActivity().getUMContext().getJSONArray(objectKey);
        // When append is false or no array exists yet, copying starts from an empty array, and the
        // existing entries are replaced when it is stored.
        if (ar == null || !append)
            ar = new JSONArray();

        for (int i = 0; i < ar0.length(); i++) {
            try {
                JSONObject item = ar0.getJSONObject(i);

                // With no filter, pair1 is empty and every object is kept. Entries that are not
                // objects throw from getJSONObject and are skipped after the stack trace is
                // printed.
                if (Common.isEmpty(pair1)
                    || item.optString(pair1).equals(pair2))
                    ar.put(ar.length(), item);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        args.getUMActivity().setValue(objectKey, ar);
        args.getUMActivity().dataBinding();
        RTHelper.execCallBack(args);
    }

}
