/*
 * Stand-in for the AMap search SDK (the served one needs AMap's servers and a key). It hands on to
 * Android's Geocoder: the format address is the found Address's lines joined.
 */
package com.amap.api.services.geocoder;

/**
 * The address found for a point.
 */
public class RegeocodeAddress {

    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    /** The address lines of Android's Address, joined with ", ". */
    public String getFormatAddress() {
        // AMap's address also gives province, city and district; here only this.
        return formatAddress;
    }
}
