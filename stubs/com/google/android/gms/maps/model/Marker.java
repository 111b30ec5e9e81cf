// Stand-in for the Google Maps SDK (Play services is not here): a marker shown as a view on the map
// stand-in; remove() takes it off.
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final View view;

    public Marker(MarkerOptions options, View view) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.view = view;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void remove() {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
