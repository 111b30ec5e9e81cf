// Stand-in for the Batch SDK's configuration (com.batch.android, not served on Maven Central).
package com.batch.android;

public final class Config {
    public Config(String apiKey) {
    }
}
