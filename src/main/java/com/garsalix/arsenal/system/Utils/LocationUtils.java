package com.garsalix.arsenal.system.Utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The device's address: the newest last known location of Android's location service, turned
 * into an address line by the Geocoder. An unknown place gives an empty address.
 */
public class LocationUtils {

    private static LocationUtils instance;

    public interface LocationResultListener {
        void onSure(String address);
    }

    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    public void getLocations(Context context, final LocationResultListener listener) {
        final Context appContext = context.getApplicationContext();
        LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            newest = null;
        }
        if (newest == null) {
            listener.onSure("");
            return;
        }
        final Location location = newest;
        // The Geocoder may go to the network, so it runs off the caller's thread; callers post the
        // answer to their own UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = "";
                try {
                    List<Address> addresses = new Geocoder(appContext, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                        address = addresses.get(0).getAddressLine(0);
                    }
                } catch (IOException | IllegalArgumentException e) {
                    address = "";
                }
                listener.onSure(address);
            }
        }).start();
    }
}
