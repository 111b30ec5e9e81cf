// Stand-in for the Batch push and in-app messaging SDK (com.batch.android, not served on Maven Central):
// takes the calls the app makes and sends nothing anywhere.
package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

public final class Batch {
    private Batch() {
    }

    /**
     * The Config and its API key are dropped, so nothing starts. In the Batch SDK this config must
     * be set before onStart for the SDK to run at all.
     */
    public static void setConfig(Config config) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static final class Push {
        public static void setGCMSenderId(String senderId) {
        }

        public static void setSmallIconResourceId(int resourceId) {
        }

        public static void setNotificationsColor(int color) {
        }
    }

    public static final class Messaging {
        public static void setDoNotDisturbEnabled(boolean enabled) {
        }

        public static void setTypefaceOverride(Typeface normal, Typeface bold) {
        }

        /** No message ever arrives from a server here. */
        public static BatchMessage popPendingMessage() {
            return null;
        }

        public static void show(Context context, BatchMessage message) {
        }
    }

    public static final class User {
        public static Editor editor() {
            return new Editor();
        }

        public static void trackEvent(String event) {
        }

        public static void trackEvent(String event, String label) {
        }

        /** Takes the user's data changes; this stand-in keeps none of them. */
        public static final class Editor {
            public Editor setLanguage(String language) {
                return this;
            }

            public Editor setRegion(String region) {
                return this;
            }

            public Editor setAttribute(String key, String value) {
                return this;
            }

            public Editor setAttribute(String key, boolean value) {
                return this;
            }

            public Editor setAttribute(String key, int value) {
                return this;
            }

            public Editor removeAttribute(String key) {
                return this;
            }

            public Editor addTag(String collection, String tag) {
                return this;
            }

            public Editor removeTag(String collection, String tag) {
                return this;
            }

            public Editor clearTagCollection(String collection) {
                return this;
            }

            public void save() {
            }
        }
    }
}
