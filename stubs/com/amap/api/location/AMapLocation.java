/*
 * Stand-in for the AMap location SDK (the served SDK no longer has LocationManagerProxy). It hands
 * on to Android's LocationManager: an AMapLocation is an Android fix, copied as it is.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix handed to {@link AMapLocationListener#onLocationChanged(AMapLocation)}.
 */
public class AMapLocation extends Location {

    /** Copies every field of an Android fix. */
    public AMapLocation(Location location) {
        super(location);
    }
}
