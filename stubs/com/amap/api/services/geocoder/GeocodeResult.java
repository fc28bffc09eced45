/*
 * Stand-in for the AMap search SDK (the served one needs AMap's servers and a key). It hands on to
 * Android's Geocoder, which the stand-in uses for reverse geocoding only: no GeocodeResult is made.
 */
package com.amap.api.services.geocoder;

/**
 * The result of a forward geocoding search; the stand-in never makes one.
 */
public class GeocodeResult {
}
