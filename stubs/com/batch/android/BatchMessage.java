// Stand-in for the Batch SDK's in-app message (com.batch.android, not served on Maven Central).
package com.batch.android;

public final class BatchMessage {
}
