/*
 * Stand-in for the AMap search SDK (the served one needs AMap's servers and a key). It hands on to
 * Android's Geocoder.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * A reverse-geocoding query: the point to name. Android's Geocoder takes no search radius and no
 * coordinate type ("gps", "autonavi"), so those two are accepted and not used: the point is looked
 * up as it is.
 */
public class RegeocodeQuery {

    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        // AMap converts a point typed as gps into its own coordinates before the lookup.
        this.point = point;
    }
}
