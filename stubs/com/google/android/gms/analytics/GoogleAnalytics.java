// Stand-in for Google Analytics v4 (play-services-analytics, whose -impl artifacts Maven Central lacks):
// hands out trackers and sends no hit anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.UUID;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    /**
     * New for each process, unlike Google Analytics, which keeps the client id across launches.
     */
    private final String clientId = UUID.randomUUID().toString();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker();
        tracker.set(Fields.TRACKING_ID, trackingId);
        tracker.set(Fields.CLIENT_ID, clientId);
        return tracker;
    }
}
