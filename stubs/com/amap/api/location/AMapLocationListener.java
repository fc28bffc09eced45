/*
 * Stand-in for the AMap location SDK (the served SDK no longer has LocationManagerProxy). It hands
 * on to Android's LocationManager.
 */
package com.amap.api.location;

import android.location.LocationListener;

/**
 * Receives the fixes that {@link LocationManagerProxy} asked for. The plain Location callback of
 * LocationListener is not called by the stand-in; each fix comes as an AMapLocation.
 */
public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
