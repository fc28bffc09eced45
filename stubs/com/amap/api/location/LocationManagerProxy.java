/*
 * Stand-in for the AMap location SDK (the served SDK no longer has LocationManagerProxy). It hands
 * on to Android's LocationManager: "gps" asks for GPS fixes, any other provider for network ones.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests fixes from Android's LocationManager and hands each one, wrapped into an AMapLocation,
 * to the AMapLocationListener that asked. Fixes arrive on the main looper.
 */
public class LocationManagerProxy {

    private static LocationManagerProxy instance;

    private final Context appCtx;
    private final LocationManager manager;
    /** The Android listener that forwards to each AMap listener. */
    private final Map<AMapLocationListener, LocationListener> forwarders =
            new HashMap<AMapLocationListener, LocationListener>();

    private LocationManagerProxy(Context appCtx) {
        this.appCtx = appCtx;
        this.manager = (LocationManager) appCtx.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * One proxy per application; a destroyed proxy, or one of another application, is replaced by
     * a new one.
     */
    public static synchronized LocationManagerProxy getInstance(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (instance == null || instance.appCtx != app) {
            instance = new LocationManagerProxy(app);
        }
        return instance;
    }

    /**
     * Asks for fixes: "gps" (any case) from GPS, anything else from the network. A minTime of -1
     * asks for one fix; otherwise fixes come at most every minTime ms and minDistance metres.
     * A listener asking again replaces its earlier request.
     */
    @SuppressWarnings("deprecation")
    public void requestLocationData(String provider, long minTime, float minDistance,
                                    AMapLocationListener listener) {
        // Any name but gps, AMap's own network provider name included, goes to Android's network
        // provider rather than AMap's network positioning.
        String androidProvider = "gps".equalsIgnoreCase(provider)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        LocationListener forwarder = forwarders.get(listener);
        if (forwarder == null) {
            forwarder = new Forwarder(listener);
            forwarders.put(listener, forwarder);
        } else {
            manager.removeUpdates(forwarder);
        }
        if (minTime == -1) {
            manager.requestSingleUpdate(androidProvider, forwarder, Looper.getMainLooper());
        } else {
            manager.requestLocationUpdates(androidProvider, minTime, minDistance, forwarder,
                                           Looper.getMainLooper());
        }
    }

    /** Stops the fixes of this listener. */
    public void removeUpdates(AMapLocationListener listener) {
        LocationListener forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            manager.removeUpdates(forwarder);
        }
    }

    /** Stops every request left and forgets this proxy; getInstance then makes a new one. */
    public void destroy() {
        for (AMapLocationListener listener : new ArrayList<AMapLocationListener>(forwarders.keySet())) {
            removeUpdates(listener);
        }
        synchronized (LocationManagerProxy.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private static class Forwarder implements LocationListener {
        private final AMapLocationListener target;

        Forwarder(AMapLocationListener target) {
            this.target = target;
        }

        @Override
        public void onLocationChanged(Location location) {
            target.onLocationChanged(new AMapLocation(location));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onStatusChanged(String provider, int status, Bundle extras) {
            target.onStatusChanged(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            target.onProviderEnabled(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            target.onProviderDisabled(provider);
        }
    }
}
