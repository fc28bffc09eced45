package com.galnovex.uap.um.location;

import com.galnovex.uap.um.base.UMEventArgs;

/**
 * What a location request asks for, read from the args of a service call: "provider" ("gps", or
 * anything else for a network fix), "single" (one fix only) and "getaddress" (reverse-geocode each
 * fix). The args are kept: the records of the request are pushed back into them.
 */
public class LocationInfo {

    /**
     * Provider of a request that names none. AMapLocProcessor sends anything other than "gps" to
     * "lbs" (network), so a missing provider takes that path too.
     */
    private static final String DEFAULT_PROVIDER = "lbs";

    private final UMEventArgs args;
    private final String provider;
    private final boolean single;
    private final boolean getAddress;

    public LocationInfo(UMEventArgs args) {
        this.args = args;
        String p = args.getString("provider");
        this.provider = p.length() == 0 ? DEFAULT_PROVIDER : p;
        this.single = args.getBoolean("single", false);
        this.getAddress = args.getBoolean("getaddress", false);
    }

    /** The args this info was read from. */
    public UMEventArgs getArgs() {
        return args;
    }

    /** Never null: DEFAULT_PROVIDER when the args name none. */
    public String getProvider() {
        return provider;
    }

    public boolean isSingle() {
        return single;
    }

    public boolean isGetAddress() {
        return getAddress;
    }
}
