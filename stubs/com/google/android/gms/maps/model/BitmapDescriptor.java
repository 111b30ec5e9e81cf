// Stand-in for the Google Maps SDK (Play services is not here): a marker icon, a drawable resource here.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
