/*
 * Drives hair recoloring on a GLSurfaceView render thread by passing tracked frames to a native
 * renderer. Callers on any thread queue work into two locked queues. onDrawFrame lazily creates
 * the native state, drains the start queue, renders the latest valid HairTrackingData, reports the
 * output texture to a weakly held callback, and then drains the end queue. The setters defer their
 * native calls into the start queue, so those calls run on the render thread with its GL context
 * current, and they do nothing if no native state exists by then.
 */
package com.selverel.hairtracker.ml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.selverel.hairtracker.api.HairColoringLook;
import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.hairtracker.ml.tracking.HairTrackingData;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MFERenderer implements GLSurfaceView.Renderer {

  private static final String TAG = "MFEHair";
  private final WeakReference<Context> mContextRef;
  private final MFEHairView.Region mRegion;
  /**
   * Handle to the native renderer. A value of 0 means it has not been created yet or was released
   * by close, and every queued native call checks it first.
   */
  private long mNativeState;

  /**
   * Set from any thread and read on the render thread each frame. While it is true, each frame
   * tears down the native renderer and clears the screen instead of drawing.
   */
  private AtomicBoolean mTurnOffRenderer = new AtomicBoolean(false);

  private HairTrackingData mHairTrackingData;
  private WeakReference<RenderCallback> mCallbackRef;

  /**
   * Each queue is guarded by its own monitor, because other threads post to it while the render
   * thread drains it.
   */
  private final Queue<Runnable> mRunOnDrawStart = new LinkedList<Runnable>();
  private final Queue<Runnable> mRunOnDrawEnd = new LinkedList<Runnable>();

  private int mOutputWidth = 0;
  private int mOutputHeight = 0;

  private AtomicBoolean mHasRenderThreadStarted = new AtomicBoolean(false);

  static {
    // The library must be loaded before registerNatives, itself a native method of it, can be
    // called.
    System.loadLibrary("MFETFHairTracking");
    registerNatives();
  }

  public interface RenderCallback {
    public void onRenderThreadStart(EGLContext renderingContext);

    public void onRenderThreadStop();

    public void onRenderingDone(int
                                    outputTextureId // never 0
    );

  }

  private int mOutFrameTextureId = -1;

  /**
   * The context and callback are held only weakly, so the renderer does not keep them alive. The
   * context is needed only for its package name at native init.
   */
  public MFERenderer(Context context, MFEHairView.Region region, RenderCallback callback) {
    mContextRef = new WeakReference<>(context);
    mRegion = region;
    setCallback(callback);
  }

  /**
   * @param looks array of colors to be added to the renderer
   */
  public void setLooks(final HairColoringLook[] looks) {
    // If no native state exists when the frame runs, the looks are dropped rather than kept for
    // later.
    postOnDrawStart(new Runnable() {
      @Override
      public void run() {
        if (mNativeState != 0) jniSetLooks(looks);
      }
    });
  }

  public void setSkinSmoothingAmount(final float amount) {
    postOnDrawStart(new Runnable() {
      @Override
      public void run() {
        if (mNativeState != 0) jniSetSkinSmoothingIntensity(amount);
      }
    });
  }

  public void setEnableRootRecoloring(final boolean enable) {
        postOnDrawStart(new Runnable() {
          @Override
          public void run() {
            if (mNativeState != 0) {
              jniSetEnableRootRecoloring(enable);
            }
          }
        });
  }

  public void setCallback(RenderCallback callback) {
    mCallbackRef = new WeakReference<>(callback);
  }

  public void setTurnOffRenderer(boolean turnOff) {
    mTurnOffRenderer.set(turnOff);
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    mHasRenderThreadStarted.set(true);
  }

  @Override
  public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
    mHasRenderThreadStarted.set(true);
    // The callback is queued so that it runs inside onDrawFrame with the GL context current. This
    // add takes the mRunOnDrawStart lock through postOnDrawStart. It also calls get() without a
    // null check, so the callback must still be reachable when the frame runs.
    postOnDrawStart(
        new Runnable() {
          @Override
          public void run() {
            mCallbackRef.get().onRenderThreadStart(EGL14.eglGetCurrentContext());
          }
        });
    // The size is passed to every jniRenderFrame call as the output dimensions. Each surface
    // change also queues onRenderThreadStart again, so the callback may be told more than once.
    mOutputWidth = width;
    mOutputHeight = height;
  }

  public EGLContext getGLContext() {
    // Returns the EGL context current on the calling thread, so it yields the renderer's context
    // only when called on the render thread.
    return EGL14.eglGetCurrentContext();
  }

  public int getOutputWidth() {
    return mOutputWidth;
  }

  public int getOutputHeight() {
    return mOutputHeight;
  }

  private static float[] toPointArr(PointF pt) {
    return new float[] {pt.x, pt.y};
  }

  @Override
  public synchronized void onDrawFrame(GL10 gl) {

    // Init happens here because it must run on the render thread. If the context has been
    // collected, init is skipped, the state stays 0, and queued native calls do nothing.
    if (mNativeState == 0) {
      Context context = mContextRef.get();
      if (context != null) {
        mNativeState = jniInit(context.getPackageName(), mRegion);
      }
    }
    // This is called on the GL ES Thread.
    synchronized (mRunOnDrawStart) {
      // Init runs before this drain so that setters posted before the first frame find a nonzero
      // state. Runnables posted by these runnables are also run in this same drain, before
      // drawing.
      while (!mRunOnDrawStart.isEmpty()) {
        mRunOnDrawStart.poll().run();
      }
    }

    if (mNativeState != 0) {
      // mNativeState is not reset, so clearing the flag later does not repeat init.
      if (mTurnOffRenderer.get()) {
        jniDestroyRenderer();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
      } else if (mHairTrackingData != null && mHairTrackingData.isValid()) {
        // Defaults used without recoloring input are null histogram bitmaps, an all-zero HSVA
        // target, zero strength, and a zero box, anchor and offsets.
        double[] target_hsva = new double[4];
        int[] bbox = new int[4];
        float[] anchor = new float[2];

        Bitmap histogramSource = null;
        Bitmap histogramTarget = null;
        float colorStrength = 0.f;
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        float anchorX = 0;
        float anchorY = 0;
        float offsetX = 0;
        float offsetY = 0;

        // The box goes out as {rootX, rootY, rootX2, rootY2} and the anchor as {rootMinX,
        // rootMinY}. For example, rootX 10, rootY 20, rootX2 110 and rootY2 220 give bbox {10, 20,
        // 110, 220}.
        if (mHairTrackingData.recoloringInput != null) {
          HairTrackingData.RecoloringInput ri = mHairTrackingData.recoloringInput;
          histogramSource = ri.sourceMask;
          histogramTarget = ri.targetMask;
          target_hsva[0] = ri.colorHue;
          target_hsva[1] = ri.colorSaturation;
          target_hsva[2] = ri.colorValue;
          target_hsva[3] = ri.colorAlpha;
          colorStrength = ri.colorStrength;
          left = ri.rootX;
          top = ri.rootY;
          right = ri.rootX2;
          bottom = ri.rootY2;
          bbox[0] = left;
          bbox[1] = top;
          bbox[2] = right;
          bbox[3] = bottom;
          anchorX = ri.rootMinX;
          anchorY = ri.rootMinY;
          offsetX = ri.offsetX;
          offsetY = ri.offsetY;
          anchor[0] = anchorX;
          anchor[1] = anchorY;
        }

        // Renders the frame with its mask, three model points, uploaded texture and histogram
        // state into an output sized to the surface, and returns the output texture id.
        int outputTextureId =
            jniRenderFrame(
                mHairTrackingData.frame,
                mHairTrackingData.mask,
                toPointArr(mHairTrackingData.firstPoint),
                toPointArr(mHairTrackingData.secondPoint),
                toPointArr(mHairTrackingData.thirdPoint),
                mHairTrackingData.textureId,
                mHairTrackingData.nativeState,
                mOutputWidth,
                mOutputHeight,
                mHairTrackingData.useRecognition,
                mHairTrackingData.recognized,
                histogramSource,
                histogramTarget,
                target_hsva,
                colorStrength,
                bbox,
                anchor,
                offsetX,
                offsetY);
        RenderCallback cb = mCallbackRef.get();
        // A return of 0 means no texture was rendered, so the callback is only told about nonzero
        // results.
        if (cb != null && outputTextureId != 0) {
          cb.onRenderingDone(outputTextureId);
        }
      }
    }

    synchronized (mRunOnDrawEnd) {
      // Only the runnables queued before this drain starts are run; any they post wait for the
      // next frame.
      for (int i = mRunOnDrawEnd.size(); i > 0; i--) {
        mRunOnDrawEnd.poll().run();
      }
    }
  }

  public void onSurfaceViewDestroyed() {
    mHasRenderThreadStarted.set(false);
  }

  /**
   * @return true if render thread has started
   */
  public boolean hasRenderThreadStarted() {
    return mHasRenderThreadStarted.get();
  }

  /**
   * Swapping the data on the render thread keeps it from changing mid-frame. Data posted while no
   * native state exists is dropped. Of several updates posted between frames, only the last
   * remains.
   */
  public void updateHairTrackingData(final HairTrackingData data) {
    this.postOnDrawStart(
        new Runnable() {
          @Override
          public void run() {
            if (mNativeState != 0) {
              // Free mask from previous iteration
              if (mHairTrackingData != null
                  && mHairTrackingData.isValid()
              ) {
                mHairTrackingData.mask = null;
              }
              mHairTrackingData = data;
            }
          }
        });
  }

  /**
   * Clears target color without destructing renderer.
   */
  public void clearTargetColor() {
    this.postOnDrawStart(
        new Runnable() {
          @Override
          public void run() {
            if (mNativeState != 0) {
              jniClearTargetLook();
            }
          }
        });
  }

  public void updateSplitRatio(final float splitRatio) {
    this.postOnDrawStart(
        new Runnable() {
          @Override
          public void run() {
            if (mNativeState != 0) {
              jniSetSplitRatio(splitRatio);
            }
          }
        });
  }

  public interface OriginalHairColorCallback {
    /**
     * @param hsv int array of size 3 [h,s,v]
     */
    public void onOriginalHairColorDetected(int[] hsv);
  }

  public void getOriginalHairColor(final OriginalHairColorCallback originalHairColorCallback) {
    this.postOnDrawEnd(
            new Runnable() {
              @Override
              public void run() {
                if (mTurnOffRenderer.get()) {
                  // skip forever
                  return;
                }

                // The runnable reposts itself, so it is tried once per frame until native state
                // exists. If the renderer is turned off, the callback is never called.
                if (mNativeState == 0) {
                  // try again later
                  postOnDrawEnd(this);
                  return;
                }

                int[] hsv = new int[3];
                jniGetOriginalHairColor(hsv);
                originalHairColorCallback.onOriginalHairColorDetected(hsv);
              }
            });
  }

  public void enableCapture() {
    this.postOnDrawStart(
        new Runnable() {
          @Override
          public void run() {
            if (mNativeState != 0) {
              jniEnableCapture();
            }
          }
        });
  }

  public interface FrameCaptureCallback {
    public void onFrameCaptured(Bitmap input, Bitmap output, int maskWidth, int maskHeight);
    public void onError(Exception e);
  }

  private Bitmap mInputImage;
  private Bitmap mOutputImage;

  /**
   * Runs on the calling thread, not the render thread. jniRetrieveCapture fills dimensions with
   * width and height and returns the input and output pixel buffers. A null result is reported as
   * an error.
   */
  public void capture(FrameCaptureCallback captureCallback) {
    // retrieve latest capture, if capture enabled
    int[] dimensions = new int[2];

    try {
      ByteBuffer[] frames = jniRetrieveCapture(dimensions);
      if (frames == null) throw new Exception("Failed to capture frame");
      // Both bitmaps are reused while the capture size stays the same, so the callback gets the
      // same Bitmap objects each time and the next capture overwrites their pixels.
      if (mInputImage == null ||
          mInputImage.getWidth() != dimensions[0] ||
          mInputImage.getHeight() != dimensions[1]) {
        mInputImage = Bitmap.createBitmap(dimensions[0], dimensions[1], Bitmap.Config.ARGB_8888);
      }
      mInputImage.copyPixelsFromBuffer(frames[0]);

      if (mOutputImage == null ||
          mOutputImage.getWidth() != dimensions[0] ||
          mOutputImage.getHeight() != dimensions[1]) {
        mOutputImage = Bitmap.createBitmap(dimensions[0], dimensions[1], Bitmap.Config.ARGB_8888);
      }
      mOutputImage.copyPixelsFromBuffer(frames[1]);
      captureCallback.onFrameCaptured(mInputImage, mOutputImage, dimensions[0], dimensions[1]);
    } catch (Exception e) {
      // Any failure is logged with the dimensions read so far and passed to onError instead of
      // propagating.
      Log.e(TAG,
          "Exception while trying to create bitmaps for capture. Width: " + dimensions[0] + " Height: " + dimensions[1]);
      e.printStackTrace();
      captureCallback.onError(e);
    }
  }


  /**
   * The lock is the same one onDrawFrame holds while draining, so posting from another thread
   * waits until a running drain finishes.
   */
  public void postOnDrawStart(Runnable runnable) {
    synchronized (mRunOnDrawStart) {
      mRunOnDrawStart.add(runnable);
    }
  }

  public void postOnDrawEnd(Runnable runnable) {
    synchronized (mRunOnDrawEnd) {
      mRunOnDrawEnd.add(runnable);
    }
  }

  @Override
  public void finalize() throws Throwable {
    close();
    super.finalize();
  }

  /**
   * jniDestroy runs at most once per native state, because the handle is reset to 0. close runs on
   * whichever thread calls it, including the finalizer thread.
   */
  public void close() {
    if (mNativeState != 0) {
      jniDestroy();
      mNativeState = 0;
    }
  }


  public long getNativeState() {
    return mNativeState;
  }

  // ------------ NATIVE INTERFACE -----------------------------------------------------------------------------------

  private native long jniInit(String packageName, MFEHairView.Region region);

  private native void jniDestroy();

  private native void jniDestroyRenderer();

  private native void jniClearTargetLook();

  private native int jniRenderFrame(
      Bitmap originalFrame,
      Bitmap maybeHairMask,
      float[] modelPointOne,
      float[] modelPointTwo,
      float[] modelPointThree,
      int outFrameTextureId,
      long nativeBackendState,
      int outputWidth,
      int outputHeight,
      boolean useRecognition,
      boolean isRecognized,
      Bitmap histSource,
      Bitmap histTarget,
      double[] hsva,
      float hsvaStrength,
      int[] bbox,
      float[] anchor,
      float offsetx,
      float offsety);

  private native void jniSetSplitRatio(float splitRatio);

  private native void jniEnableCapture();

  private native ByteBuffer[] jniRetrieveCapture(int[] dimensions);

  private native void jniGetOriginalHairColor(int[] hairColor);

  private native void jniSetLooks(HairColoringLook[] looks);

  private native void jniSetSkinSmoothingIntensity(float intensity);

  private native void jniSetEnableRootRecoloring(boolean enable);

  public native void jniGetFramebufferWidthHeight(int[] fb);


  public static native void registerNatives();
}
