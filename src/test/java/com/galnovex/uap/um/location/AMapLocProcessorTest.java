/*
 * Exercises AMapLocProcessor against Robolectric's location manager. locate builds event args,
 * passes the processor's location info for them to location, and records each report's what code
 * together with the address the args held at that moment. Tests inspect the requests held by the
 * shadow manager, feed fixes with simulateLocation, and drain the main looper so the updates reach
 * the processor. Reverse geocoding finishes off the main looper, so those tests poll with
 * idleUntil. geocoderFinds has to run before the fix is simulated so that results are already in
 * place.
 */
package com.galnovex.uap.um.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.galnovex.sijianxt.LoginSetting;
import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.util.SimpleCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AMapLocProcessorTest {

    private static final String GPS = LocationManager.GPS_PROVIDER;
    private static final String NETWORK = LocationManager.NETWORK_PROVIDER;

    private LoginSetting activity;
    private ShadowLocationManager locations;
    private AMapLocProcessor processor;
    /** Each listener call: its "what" and the address the args held at that moment. */
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void setUp() {
        // A fresh window per test means the shadow location manager starts with no requests.
        activity = Robolectric.buildActivity(LoginSetting.class).setup().get();
        locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        processor = new AMapLocProcessor(activity);
    }

    /**
     * Pairs are name then value. An odd count throws ArrayIndexOutOfBoundsException at pairs[i +
     * 1], and a non-String name throws ClassCastException.
     */
    private UMEventArgs args(Object... pairs) {
        UMEventArgs args = new UMEventArgs(activity);
        for (int i = 0; i < pairs.length; i += 2) {
            args.put((String) pairs[i], pairs[i + 1]);
        }
        return args;
    }

    private UMEventArgs locate(Object... pairs) {
        final UMEventArgs args = args(pairs);
        // The callback reads the captured args when it is called. A fix reported without an
        // address therefore records "1:-".
        processor.location(processor.getLocationInfo(args), new SimpleCallback() {
            @Override
            public void callback(int what, Object value) {
                calls.add(what + ":" + args.getString("address", "-"));
            }
        });
        return args;
    }

    private static Location fix(String provider, double lat, double lon) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /** The stand-in's Geocoder for this application is fed the addresses it will find. */
    private void geocoderFinds(String... lines) throws Exception {
        // The geocoder field is static, read with get(null), and is only read after a
        // GeocodeSearch has been built with this context; its constructor is relied on to have
        // filled the field.
        new GeocodeSearch(activity);
        Field f = GeocodeSearch.class.getDeclaredField("geocoder");
        f.setAccessible(true);
        List<Address> found = new ArrayList<Address>();
        for (String line : lines) {
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, line);
            found.add(a);
        }
        // From here on, every reverse lookup on that Geocoder returns these addresses, whatever
        // coordinates it is asked for.
        shadowOf((Geocoder) f.get(null)).setFromLocation(found);
    }

    /** Runs the main looper until the condition holds, giving the geocoding thread time. */
    private void idleUntil(Callable<Boolean> done) throws Exception {
        // The loop runs at most 500 rounds of 10 ms, about five seconds, and does not fail on
        // timeout. The assertion that follows reports a miss, and the final idle delivers anything
        // posted during the last sleep.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gpsAsksForFixesEvery3sAnd10mAndEachFixIsPushedThenReported() {
        // The provider is given in capitals here and as "gps" in other tests, and both register on
        // the gps provider.
        UMEventArgs args = locate("provider", "GPS");

        List<LocationRequest> gps = locations.getLocationRequests(GPS);
        assertEquals(1, gps.size());
        assertEquals(3000, gps.get(0).getIntervalMillis());
        assertEquals(10f, gps.get(0).getMinUpdateDistanceMeters(), 0f);
        // A maximum of Integer.MAX_VALUE updates means updates keep coming rather than stopping
        // after one.
        assertEquals(Integer.MAX_VALUE, gps.get(0).getMaxUpdates());
        assertTrue(locations.getLocationRequests(NETWORK).isEmpty());

        locations.simulateLocation(fix(GPS, 31.23, 121.47));
        shadowOf(Looper.getMainLooper()).idle();

        // Coordinates are written into the args before the report. Code 1 with "-" means a fix was
        // reported and no address was asked for.
        assertEquals(31.23, (Double) args.get("latitude"), 1e-9);
        assertEquals(121.47, (Double) args.get("longitude"), 1e-9);
        assertEquals(Collections.singletonList("1:-"), calls);
    }

    @Test
    public void missingProviderAsksForOneNetworkFixWhenSingle() {
        // With no provider given, the network provider is used, and single limits the request to
        // one update.
        locate("single", "true");

        List<LocationRequest> network = locations.getLocationRequests(NETWORK);
        assertEquals(1, network.size());
        assertEquals(1, network.get(0).getMaxUpdates());
        assertTrue(locations.getLocationRequests(GPS).isEmpty());
    }

    @Test
    public void fixWithAddressAskedIsReverseGeocodedAndTheAddressPushedBeforeReporting()
            throws Exception {
        UMEventArgs args = locate("provider", "gps", "getaddress", "true");
        // The geocoder is fed after the request is made but before the fix arrives, which is all
        // the lookup needs.
        geocoderFinds("上海市黄浦区人民大道200号");

        locations.simulateLocation(fix(GPS, 31.23, 121.47));
        shadowOf(Looper.getMainLooper()).idle();
        // The coordinates are in place as soon as the main looper idles, while the report waits
        // for background geocoding; that is why polling follows.
        assertEquals(31.23, (Double) args.get("latitude"), 1e-9);
        idleUntil(() -> !calls.isEmpty());

        assertEquals(Collections.singletonList("1:上海市黄浦区人民大道200号"), calls);
    }

    @Test
    public void fixWithNoGeocodingResultReportsMinusOne() throws Exception {
        // getaddress is a Boolean here and a String "true" above, and both turn geocoding on. With
        // nothing found, the report code is -1, the coordinates are kept and no address key is
        // added.
        UMEventArgs args = locate("provider", "gps", "getaddress", true);

        locations.simulateLocation(fix(GPS, 31.23, 121.47));
        idleUntil(() -> !calls.isEmpty());

        assertEquals(Collections.singletonList("-1:-"), calls);
        assertTrue(args.containkey("latitude"));
        assertFalse(args.containkey("address"));
    }

    @Test
    public void uploadLocationReverseGeocodesThePointAndRunsTheScriptCallback() throws Exception {
        geocoderFinds("北京市东城区东长安街1号");
        // Latitude and longitude are given as strings. The window finishing is taken as the sign
        // that the named script callback ran after the address was filled in.
        UMEventArgs args = args("latitude", "39.9", "longitude", "116.39",
                                      "callback", "returnLogin");

        processor.uploadLocation(args);
        idleUntil(() -> args.containkey("address"));

        assertEquals("北京市东城区东长安街1号", args.get("address"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void askingAgainReplacesTheRequestDestroyStopsItOnceAndANullContextIsRefused() {
        locate("provider", "gps");
        // Locating twice on one processor replaces the gps request rather than adding a second
        // one.
        locate("provider", "gps");
        assertEquals(1, locations.getLocationRequests(GPS).size());

        processor.destroy();
        assertTrue(locations.getLocationRequests(GPS).isEmpty());
        // After destroy, a late fix produces no report, and a second destroy must not throw.
        locations.simulateLocation(fix(GPS, 31.23, 121.47));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
        processor.destroy();

        // A null context is refused with an Error rather than an exception.
        assertThrows(Error.class, () -> new AMapLocProcessor(null));
    }
}
