// Stand-in for Google Analytics v4's tracker (play-services-analytics): keeps its fields, sends nothing.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    public void set(String key, String value) {
        // A null key is stored here, whereas Google Analytics' Tracker rejects it.
        fields.put(key, value);
    }

    public String get(String key) {
        return fields.get(key);
    }

    public String getScreenName() {
        return get(Fields.SCREEN_NAME);
    }

    public void setScreenName(String screenName) {
        set(Fields.SCREEN_NAME, screenName);
    }

    public void send(Map<String, String> hit) {
    }
}
