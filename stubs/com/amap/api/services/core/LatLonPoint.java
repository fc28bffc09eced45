/*
 * Stand-in for the AMap search SDK (the served one needs AMap's servers and a key). It hands on to
 * Android's Geocoder; a LatLonPoint is the point a reverse-geocoding query asks about.
 */
package com.amap.api.services.core;

/**
 * A latitude and longitude in degrees.
 */
public class LatLonPoint {

    /**
     * Final, unlike AMap's LatLonPoint, which also offers setLatitude and setLongitude.
     */
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
