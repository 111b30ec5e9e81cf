/*
 * Serves one fixed bitmap as frames. start creates a HandlerThread, reports the producer started
 * and posts one delivery; deliverFrame sends the same bitmap again on the caller's thread. Only
 * the first delivery after construction or stop has dirty=true, and orientedCorrectly is always
 * true.
 */
package com.selverel.hairtracker.ml.frame;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

public class StillImageFrameProducer extends FrameProducer {
    private final static String TAG = "MFEHair";

    private final AtomicBoolean stopped = new AtomicBoolean(false);
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Locked as well as atomic so reading and clearing happen together, and two concurrent
     * deliveries cannot both send dirty=true.
     */
    private final AtomicBoolean firstFrame = new AtomicBoolean(true);
    private Bitmap bitmap;
    private int width;
    private int height;

    /**
     *
     * @param bitmap Bitmap to display.
     */
    public StillImageFrameProducer(FrameConsumer handler, Bitmap bitmap) {
        super(handler);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
        this.firstFrame.set(true);
    }

    @Override
    public void start(int w, int h) {
        // The requested w and h are ignored.
        if (bitmap == null)
            return;

        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        stopped.set(false);
        mFrameConsumer.onFrameProducerStarted();

        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (firstFrame) {
                    // Only send initializing flag for first
                    mFrameConsumer.onReceivedFrame(bitmap, firstFrame.get(), true);
                    firstFrame.set(false);
                }
            }
        });
    }

    public void deliverFrame() {
        synchronized (firstFrame) {
            mFrameConsumer.onReceivedFrame(bitmap, firstFrame.get(), true);
            firstFrame.set(false);
        }
    }

    @Override
    public void stop() {
        stopped.set(true);
        // Reset so the first delivery after the next start is dirty again.
        firstFrame.set(true);
        if (handlerThread != null) {
            // quitSafely still runs messages already due, so the posted first frame can arrive
            // after stop.
            handlerThread.quitSafely();
            handlerThread = null;
        }
    }
}
