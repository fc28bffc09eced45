/*
 * Gets device positions through the AMap location library and can also turn coordinates into a
 * formatted address by reverse geocoding; each result is pushed, then the stored callback is
 * signalled. location() removes any earlier listener and registers a new GaodeLocationListener,
 * which pushes the raw fix and then either reports code 1 or starts a reverse-geocode search.
 * uploadLocation() takes no fix at all: it geocodes the latitude and longitude carried in the
 * event arguments. Both paths end in MyGaodeSearchListener, which reads the inherited info and
 * listener fields, so those must be set before any search completes. destroy() releases the proxy
 * and its listener.
 */
package com.galnovex.uap.um.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.runtime.RTHelper;
import com.galnovex.uap.um.util.SimpleCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AMapLocProcessor extends LocationProcessor {

    private LocationManagerProxy proxy;
    private AMapLocationListener locationListener;

    /**
     * Throws an Error on a null context, after the superclass constructor has already received it.
     */
    public AMapLocProcessor(Context ctx) {
        super(ctx);
        if (ctx == null) {
            throw new Error("ctx is null");
        }
    }

    @Override
    public void location(LocationInfo info, SimpleCallback listener) {
        super.location(info, listener);

        // When no context is available nothing is requested, and the callback is never invoked.
        if (mCtx != null && mCtx.get() != null) {
            // Removing the previous listener first keeps only one update stream registered when
            // location() is called again.
            if (proxy != null) {
                proxy.removeUpdates(locationListener);
            }
            proxy = LocationManagerProxy.getInstance(
                    mCtx.get());
            String provider;
            // Any provider other than "gps" (checked case-insensitively), for example "network",
            // maps to the library's "lbs" provider.
            if (info.getProvider().equalsIgnoreCase("gps")) {
                provider = "gps";
            } else {
                provider = "lbs";
            }
            locationListener = new GaodeLocationListener();
            // Single requests pass -1 as the time interval; otherwise updates are requested every
            // 3000 ms, with 10 as the minimum distance.
            proxy.requestLocationData(provider, info.isSingle() ? -1 : 3000,
                                      10, locationListener);
        }
    }

    /**
     * Reverse-geocodes the coordinates passed as the strings "latitude" and "longitude" instead of
     * taking a fix. A missing or non-numeric value makes Double.parseDouble throw. Whatever code
     * the callback receives, it hands the same args back to the caller through
     * RTHelper.execCallBack.
     */
    public void uploadLocation(final UMEventArgs args) {
        info = getLocationInfo(args);
        listener = new SimpleCallback() {
            @Override
            public void callback(int what, Object value) {
                RTHelper.execCallBack(args);
            }
        };

        GeocodeSearch mkSearch = new GeocodeSearch(mCtx.get());
        mkSearch.setOnGeocodeSearchListener(new MyGaodeSearchListener());
        LatLonPoint pt = new LatLonPoint(Double.parseDouble(args.getString("latitude")), Double.parseDouble(args.getString("longitude")));
        // The query passes 200 as the search radius and "gps" as the coordinate type of the input
        // point.
        mkSearch.getFromLocationAsyn(new RegeocodeQuery(pt,
                                                        200, "gps"));
    }

    @Override
    public void destroy() {
        // Nulling both fields afterwards lets a repeated destroy() skip removeUpdates on the
        // released proxy, and the same holds for a later location().
        if (proxy != null) {
            proxy.removeUpdates(locationListener);
            proxy.destroy();
            proxy = null;
            locationListener = null;
        }
    }

    /**
     * Each listener owns a GeocodeSearch created from the context at construction, and address
     * lookups for its fixes go through that instance.
     */
    private class GaodeLocationListener implements AMapLocationListener {
        private GeocodeSearch mkSearch = null;

        public GaodeLocationListener() {
            mkSearch = new GeocodeSearch(mCtx.get());
            mkSearch.setOnGeocodeSearchListener(new MyGaodeSearchListener());
        }

        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }


        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null fix is ignored and no callback is made.
            if (location != null) {
                JSONObject rs = getDataObject(location);
                push(rs);
                // With getAddress set, the callback waits for onRegeocodeSearched. The caller
                // therefore sees two pushes: the raw fix now, and an address object later.
                if (info.isGetAddress()) {
                    LatLonPoint pt = new LatLonPoint(
                            location.getLatitude(), location.getLongitude());
                    mkSearch.getFromLocationAsyn(new RegeocodeQuery(pt,
                                                                    200,
                                                                    "autonavi"));
                } else {
                    listener.callback(1, null);
                }
            }
        }
    }

    public class MyGaodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            // A null result reports code -1. Otherwise the formatted address is added to a fresh
            // data object built from a null location, that object is pushed, and code 1 follows. A
            // JSONException is only printed, so no callback fires in that case.
            if (regeocodeResult == null) {
                listener.callback(-1, null);
            } else {
                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                try {
                    JSONObject rs = getDataObject(null);
                    rs.put("address", address);
                    push(rs);
                    listener.callback(1, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
