/*
 * Stand-in for the AMap search SDK (the served one needs AMap's servers and a key). It hands on to
 * Android's Geocoder: getFromLocationAsyn runs Geocoder.getFromLocation on a background thread and
 * reports on the main looper.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Reverse geocoding through Android's Geocoder. The code passed to
 * {@link OnGeocodeSearchListener#onRegeocodeSearched} is 1000 with a result; with a null result it
 * is 1001 (no address for the point) or 1002 (the geocoder failed: an IOException or a point out of
 * range).
 */
public class GeocodeSearch {

    private static final int CODE_OK = 1000;
    private static final int CODE_NO_ADDRESS = 1001;
    private static final int CODE_FAILED = 1002;

    /**
     * One Geocoder for the application serves every search (it keeps no state of a search); it is
     * made anew for another application.
     */
    private static Geocoder geocoder;
    private static Context geocoderCtx;

    private final Geocoder mGeocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGeocodeSearchListener listener;

    public GeocodeSearch(Context ctx) {
        mGeocoder = geocoderFor(ctx);
    }

    private static synchronized Geocoder geocoderFor(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (geocoder == null || geocoderCtx != app) {
            geocoder = new Geocoder(app);
            geocoderCtx = app;
        }
        return geocoder;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the query's point on a background thread and hands the result, or null with a
     * failure code, to the listener on the main looper.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            @SuppressWarnings("deprecation")
            public void run() {
                RegeocodeResult result = null;
                int code;
                try {
                    // The lookup goes to the device's Geocoder, not AMap's servers, so it uses the
                    // default locale and may fail or find nothing where the device has no
                    // geocoding backend.
                    List<Address> found = mGeocoder.getFromLocation(
                            query.point.getLatitude(), query.point.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        result = new RegeocodeResult(new RegeocodeAddress(joinLines(found.get(0))));
                        code = CODE_OK;
                    } else {
                        code = CODE_NO_ADDRESS;
                    }
                } catch (IOException e) {
                    code = CODE_FAILED;
                } catch (IllegalArgumentException e) {
                    code = CODE_FAILED;
                }
                final RegeocodeResult r = result;
                final int c = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnGeocodeSearchListener l = listener;
                        if (l != null) {
                            l.onRegeocodeSearched(r, c);
                        }
                    }
                });
            }
        }, "GeocodeSearch").start();
    }

    private static String joinLines(Address address) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(address.getAddressLine(i));
        }
        return sb.toString();
    }

    /**
     * onGeocodeSearched is never called here, since this class has no forward search like AMap's
     * getFromLocationNameAsyn.
     */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
