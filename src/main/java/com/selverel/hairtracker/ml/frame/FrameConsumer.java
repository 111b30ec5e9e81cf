/*
 * Receives frames and the start notice from a FrameProducer.
 */
package com.selverel.hairtracker.ml.frame;

import android.graphics.Bitmap;

public interface FrameConsumer {
    void onReceivedFrame(Bitmap bitmap, boolean dirty, boolean orientedCorrectly);
    void onFrameProducerStarted();
}
