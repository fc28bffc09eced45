package com.galnovex.uap.um.location;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.util.SimpleCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Base of the location processors: keeps the context, the current request and its listener, and
 * turns fixes into records that are pushed into the request's args.
 */
public abstract class LocationProcessor {

    private static final String TAG = "LocationProcessor";

    protected WeakReference<Context> mCtx;
    protected LocationInfo info;
    protected SimpleCallback listener;

    public LocationProcessor(Context ctx) {
        mCtx = new WeakReference<Context>(ctx);
    }

    /**
     * Keeps the request and its listener; subclasses start locating after calling this.
     */
    public void location(LocationInfo info, SimpleCallback listener) {
        this.info = info;
        this.listener = listener;
    }

    public LocationInfo getLocationInfo(UMEventArgs args) {
        return new LocationInfo(args);
    }

    /**
     * A record of a fix: latitude, longitude, accuracy, altitude, speed, bearing, time and provider.
     * Empty for null.
     */
    public JSONObject getDataObject(Location location) {
        JSONObject rs = new JSONObject();
        if (location == null) {
            return rs;
        }
        try {
            rs.put("latitude", location.getLatitude());
            rs.put("longitude", location.getLongitude());
            rs.put("accuracy", (double) location.getAccuracy());
            rs.put("altitude", location.getAltitude());
            rs.put("speed", (double) location.getSpeed());
            rs.put("bearing", (double) location.getBearing());
            rs.put("time", location.getTime());
            rs.put("provider", location.getProvider());
        } catch (JSONException e) {
            // Only a NaN or infinite value is refused; the fields put before it stay.
            Log.e(TAG, "bad location value: " + e.getMessage());
        }
        return rs;
    }

    /**
     * Copies each key of the record into the args of the current request. Does nothing without a
     * request.
     */
    public void push(JSONObject record) {
        if (record == null || info == null) {
            return;
        }
        UMEventArgs args = info.getArgs();
        Iterator<String> keys = record.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            args.put(key, record.opt(key));
        }
    }

    /** Stops locating; a second call does nothing. */
    public abstract void destroy();
}
