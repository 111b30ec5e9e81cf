// Stand-in for Google Play services location (the host app is not here): the "fused" location is
// Android's own LocationManager, from every enabled provider, starting with the latest known fix.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class LocationServices {
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }

    public static final class FusedLocationProviderApi {
        /**
         * Only the interval is read. Priority and fastest interval are ignored, and the client
         * need not be connected, whereas Play services throws if it is not.
         */
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            LocationManager locationManager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            android.location.LocationListener updates = listener::onLocationChanged;
            Location latest = null;
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, updates, Looper.getMainLooper());
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (latest == null || known.getTime() > latest.getTime())) latest = known;
            }
            client.keepLocationListener(updates);
            if (latest != null) {
                Location first = latest;
                new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(first));
            }
        }
    }
}
