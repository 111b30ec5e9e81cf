// Stand-in for Google Analytics v4's hit field names (play-services-analytics).
package com.google.android.gms.analytics;

public final class Fields {
    public static final String CLIENT_ID = "&cid";
    public static final String TRACKING_ID = "&tid";
    public static final String SCREEN_NAME = "&cd";

    private Fields() {
    }
}
