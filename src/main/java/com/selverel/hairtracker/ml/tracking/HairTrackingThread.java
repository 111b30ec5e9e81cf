/*
 * Runs hair tracking on a GL thread and reports each result to a weakly held listener as a
 * HairTrackingData. trackFrame validates the frame, downscales it to the texture limit when its
 * mask buffers must be rebuilt, and calls processFrame. Under a lock, processFrame runs
 * recognition, root preprocessing and histogram building only when no histogram is cached or a
 * reset is requested, and it uploads the frame as a texture through runAsync. The tracker is
 * created asynchronously, and frames are dropped until it exists, as well as after pause or close.
 */
package com.selverel.hairtracker.ml.tracking;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;

import com.selverel.hairtracker.MFEHairTrackerNCNN;
import com.selverel.hairtracker.api.MFEHairColorHistogram;
import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.hairtracker.async.GLThread;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class HairTrackingThread extends GLThread {

  private static final String LOG_TAG = "MFEHair";

  private static final boolean ENABLE_LOGS = true;

  private MFEHairTrackerNCNN tracker;

  private Bitmap mask = null;
  /**
   * Reused across frames. When the cached histogram is kept, the previous points are sent again.
   */
  private MFEHairTrackerNCNN.HairPoints trackerOutput = new MFEHairTrackerNCNN.HairPoints();
  private HairTrackingData.RecoloringInput rootData = new HairTrackingData.RecoloringInput();

  private boolean recognized = false;

  private WeakReference<TrackingListener> listenerRef;

  private int uploadedTextureId;
  private MFEHairColorHistogram histogram;

  private volatile boolean closed = false;
  /**
   * Guards the tracker, histogram and recognition state, as well as the listener call.
   */
  private final Object lock = new Object();

  private int maxTextureSize = -1;
  private float resizeFactor = 1.0f;

  public interface TrackingListener {
    void onTrackerReady();

    void onHairTrackingDone(
        HairTrackingThread tracker, HairTrackingData data, long processingTimeMillis);
  }

  public HairTrackingThread(
      Context context,
      MFEHairView.Region region,
      EGLContext eglContext,
      TrackingListener listener) {
    super("MFEHairTracker Thread", eglContext, false);
    listenerRef = new WeakReference<>(listener);
    // Reads the limit from the GL context current on the constructing thread, before the tracking
    // thread does any work.
    int[] maxs = new int[1];
    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxs, 0);
    Log.d(LOG_TAG, "GL_MAX_TEXTURE_SIZE: " + maxs[0]);
    maxTextureSize = maxs[0];
    getHandler()
        .post(
            () -> {
              // The tracker is built on the tracking thread, and onTrackerReady goes to the
              // listener argument directly, not through the weak reference.
              Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
              tracker = new MFEHairTrackerNCNN(context, region);
              listener.onTrackerReady();
            });
  }

  @Override
  public void close() {
    runAsync(
        () -> {
          // Setting the flag and closing the tracker inside the lock means a processFrame holding
          // the lock finishes first, and any later call returns early.
          synchronized (lock) {
            closed = true;
            if (tracker != null) {
              tracker.close();
            }
            tracker = null;
          }
        });
    super.close();
  }

  public void pause() {
    // Keeps the tracker alive, but processFrame returns early until resume clears the flag.
    runAsync(() -> closed = true);
  }

  public void resume() {
    runAsync(() -> {
      if (closed) {
        closed = false;
      }
    });
  }

  // Scale factor that fits the larger frame side within the maximum texture size
  private float computeScale(int width, int height, int tileWidth) {
    // Returns 1 when no limit was read (0 or less) or both sides already fit. Otherwise it returns
    // the limit over the longer side, so 2048 / 4096 gives 0.5.
    if (tileWidth <= 0 || (tileWidth >= width && tileWidth >= height)) {
      return 1.f;
    }
    float scale = (float) tileWidth / (float) Math.max(width, height);
    return scale < 1.f ? scale : 1.f;
  }

  private void processFrame(
          Bitmap frameData,
          Bitmap mask,
          HairTrackingData.RecoloringInput recoloringInput,
          boolean resetHistogramCache,
          boolean useRecognition) {
    long startMillis = SystemClock.uptimeMillis();
    FutureTask<Integer> uploadTextureTask = null;
    synchronized (lock) {
      if(closed || tracker == null) return;

    // When the cache is kept, nothing is recognized or uploaded, and the listener gets this frame
    // with the previous points, recognized flag, texture id and histogram.
    if (histogram == null || resetHistogramCache) {
      // The upload starts before recognition and is awaited only after the lock is released.
      uploadTextureTask =
          new FutureTask<Integer>(
              () -> tracker.jniUploadTexture(frameData));
      runAsync(uploadTextureTask);

      recognized =
          tracker.recognizeImage(
              frameData,
              mask,
              recoloringInput != null
                  ? recoloringInput.sourceMask
                  : null,
              trackerOutput,
              useRecognition);
      // A recognized frame with recoloring input gets root preprocessing and a histogram that uses
      // the target color. Without input, it gets a frame-and-mask histogram. An unrecognized frame
      // gets an empty histogram, which is still reused next call unless a reset is requested.
      if (recognized && recoloringInput != null) {
          tracker.preprocessForRootRecoloring(
              frameData,
              mask, trackerOutput, recoloringInput);
        histogram =
          new MFEHairColorHistogram(
              frameData, mask,
              recoloringInput.targetMask,
              recoloringInput.colorHue,
              recoloringInput.colorSaturation,
              recoloringInput.colorValue,
              recoloringInput.colorAlpha,
              recoloringInput.colorStrength);
      } else if (recognized) {
          histogram =
                  new MFEHairColorHistogram(
                          frameData,
                          mask);
      } else {
          histogram = new MFEHairColorHistogram();
      }
    }
    }
    // get waits for the upload to finish. On failure, the trace is printed and the previous
    // uploadedTextureId is sent.
    if (uploadTextureTask != null) {
      try {
          uploadedTextureId = uploadTextureTask.get();
      } catch (ExecutionException e) {
          e.printStackTrace();
      } catch (InterruptedException e) {
          e.printStackTrace();
      }
    }

    synchronized (lock) {
      TrackingListener listener = listenerRef.get();
      if (listener != null) {
        // Calling the listener under the lock keeps close from releasing the tracker meanwhile.
        // The mask and recoloring input are passed by reference and reused by later frames of the
        // same size.
        listener.onHairTrackingDone(
            this,
            new HairTrackingData(
                frameData,
                mask,
                trackerOutput.firstPoint,
                trackerOutput.secondPoint,
                trackerOutput.thirdPoint,
                uploadedTextureId,
                histogram.getNativeState(),
                useRecognition,
                recoloringInput,
                recognized),
            SystemClock.uptimeMillis() - startMillis);
      }
    }
  }

  public void trackFrame(
      Bitmap frameData,
      boolean resetHistogramCache,
      boolean useRecognition
  ) {
    // These checks are gated by the ENABLE_LOGS constant, which is true, so a null, immutable or
    // non-ARGB_8888 frame throws before any tracking starts.
    if (ENABLE_LOGS) {
      Objects.requireNonNull(frameData, "frameData must not be null");
      if (!frameData.isMutable()) {
        throw new RuntimeException("Bitmap must be mutable");
      }
      if (frameData.getConfig() != Bitmap.Config.ARGB_8888) {
        throw new RuntimeException(
            "Expected Bitmap format: "
                + Bitmap.Config.ARGB_8888
                + " Actual Bitmap format: "
                + frameData.getConfig());
      }
    }
    int w = frameData.getWidth();
    int h = frameData.getHeight();

    Bitmap msk = mask;
    HairTrackingData.RecoloringInput roData = rootData;
    // Buffers are rebuilt when no mask exists or its size or config no longer matches. Only then
    // is the frame scaled down, so a frame already matching the mask is passed as is.
    if (msk == null
        || msk.getWidth() != w
        || msk.getHeight() != h
            || msk.getConfig() != Bitmap.Config.ALPHA_8) {

      resizeFactor = computeScale(w, h, maxTextureSize);
      if (resizeFactor < 1.0f && resizeFactor > 0.f) {
        Log.d(LOG_TAG, "max texture size: " + maxTextureSize);
        Log.d(LOG_TAG, "frame width: " + w
                + " frame height: " + h);
        Log.d(LOG_TAG, "resize factor: " + resizeFactor);
        // The compound assignment truncates to int. With factor 0.5, a 4096x2048 frame and every
        // mask become 2048x1024.
        w *= resizeFactor;
        h *= resizeFactor;
        frameData = Bitmap.createScaledBitmap(frameData, w, h, true);
      }

      msk = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
      mask = msk;
      // A fresh RecoloringInput with three alpha-only masks at the working size replaces rootData.
      roData = new HairTrackingData.RecoloringInput();
      roData.sourceMask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
      roData.targetMask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
      roData.rootMask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
      this.rootData = roData;
    }

    processFrame(frameData, msk, roData, resetHistogramCache, useRecognition);
  }

  @Override
  public void finalize() {
    close();
    super.finalize();
  }
}
