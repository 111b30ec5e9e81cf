/*
 * Turns camera preview frames into oriented bitmaps for a FrameConsumer. onPreviewFrame converts
 * each YUV buffer to an RGBA bitmap with a RenderScript intrinsic and offers it to a one-slot
 * queue, sending any displaced frame back to the pool. A worker started in newFramesFifo takes
 * frames, has native code write each into an oriented-size bitmap and hands that to the consumer.
 * Camera start spans threads: onCameraStarted builds a CameraGLThread on the render thread, then
 * starts preview on the camera thread. stop closes the queue, releases the camera and tears down
 * the GL thread.
 */
package com.selverel.hairtracker.ml.frame;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.selverel.hairtracker.async.AsyncWorker;
import com.selverel.hairtracker.async.FrameQueue;
import com.selverel.hairtracker.ml.MFERenderer;
import com.selverel.hairtracker.ml.camera.AndroidCameraUtils;
import com.selverel.hairtracker.ml.camera.CameraController;
import com.selverel.hairtracker.ml.camera.CameraGLThread;
import com.selverel.hairtracker.ml.camera.CameraOrientation;

public class CameraFrameProducer extends FrameProducer
    implements Camera.ErrorCallback, CameraController.CameraOpenListener,
        CameraController.CameraLifecycleListener, Camera.PreviewCallback
{
    private final static String TAG = "MFEHair";

    static {
        // The native library must load before registerNatives runs, and both happen before any
        // jniOrient call.
        System.loadLibrary("MFETFHairTracking");
        registerNatives();
    }

    /**
     * Guards mCameraGLThread, which the render thread, the camera thread and the caller of stop
     * all read or change.
     */
    private final Object mCameraGLThreadLock = new Object();

    private final boolean mFrontFacing;
    private final CameraController mCamera;
    private final Context mContext;
    private final MFERenderer mRenderer;
    private CameraGLThread mCameraGLThread = null;

    /**
     * Serializes the lazy RenderScript setup and reallocation in processCameraFrame.
     */
    private final Object mInitializationLock = new Object();

    private RenderScript rs = null;
    private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic = null;
    private Type.Builder yuvType = null;
    private Allocation yuvin = null;
    private Type.Builder rgbType = null;
    private Allocation rgbout = null;

    /**
     * Holds at most one pending frame, so a slow worker only ever sees the newest one;
     * newFramesFifo and stop replace it.
     */
    private FrameQueue<PendingFrame> mFramesFifo = new FrameQueue<PendingFrame>(1);
    private AsyncWorker mProcessThread = new AsyncWorker("Camera subthread");
    private int mActualFrameWidth = 0;
    private int mActualFrameHeight = 0;

    /**
     * Shared by the preview callback, which takes raw RGBA frames, and the worker, which takes
     * oriented ones and returns both.
     */
    private BitmapPool mBitmapPool = new BitmapPool(5);

    private static int frontCam = 0;
    private static int backCam = 1;
    private static int upsideDownBackCam = 2;

    /**
     * Raw RGBA frame at camera size, paired with the oriented width and height and the orientation
     * index the worker needs.
     */
    static class PendingFrame {
        Bitmap bitmap;
        int width, height, orientation;

        PendingFrame(Bitmap frame, int width, int height, int orientation) {
            this.bitmap = frame;
            this.width = width;
            this.height = height;
            this.orientation = orientation;
        }
    }

    public static native void registerNatives();

    public CameraFrameProducer(boolean front, FrameConsumer handler,
                               Context ctx, MFERenderer renderer)
    {
        super(handler);
        mFrontFacing = front;
        mCamera = new CameraController();
        mContext = ctx;
        mRenderer = renderer;
    }

    /**
     * The worker keeps its own reference to the new queue, so it drains that queue even after
     * mFramesFifo is reassigned.
     */
    private void newFramesFifo(final Camera camera) {
        synchronized (mFramesFifo) {

            mFramesFifo.close();
            final FrameQueue<PendingFrame> queue = (mFramesFifo = new FrameQueue<>(1));

            mProcessThread.runAsync(new Runnable()  {
                @Override
                public void run() {
                    while (true) {
                        PendingFrame frame = queue.take();
                        // A null from take ends this worker's loop.
                        if (frame == null) break;

                        // The target uses the oriented size, e.g. 480x640 for a 640x480 preview
                        // whose orientation swaps dimensions.
                        Bitmap orientedBm = mBitmapPool.acquire(frame.bitmap.getConfig(), frame.width, frame.height);


                        CameraFrameProducer.this.jniOrient(frame.bitmap, orientedBm, frame.orientation);

                        // Every camera frame is passed with dirty=true and
                        // orientedCorrectly=false.
                        mFrameConsumer.onReceivedFrame(orientedBm, true, false);

                        // Both bitmaps return to the pool once onReceivedFrame returns, so the
                        // consumer must not keep them past that call.
                        mBitmapPool.release(frame.bitmap);
                        mBitmapPool.release(orientedBm);
                    }
                }
            });
        }
    }

    @Override
    public void start(int width, int height) {
        // Without CAMERA permission nothing opens and no listener is called.
        if (!hasCameraPermission()) {
            return;
        }

        // This object serves as the error callback and as the open and lifecycle listener.
        mCamera.open(mContext, mFrontFacing, false,
                this, this, this, width, height);
    }

    @Override
    public void onError(int error, Camera camera) {
        Log.e(TAG, "camera error: " + error);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        processCameraFrame(data, camera);
        // Hands the buffer back so the camera can fill it with a later frame; this comes after
        // processing because data is read during the call.
        camera.addCallbackBuffer(data);
    }

    private void processCameraFrame(byte[] data, Camera camera) {
        final Camera.Size size = camera.getParameters().getPreviewSize();

        CameraOrientation orientation = AndroidCameraUtils.getCameraOrientation(
                mContext, mFrontFacing);
        // Falls back to ROTATE270_FLIP when the orientation cannot be determined.
        if (orientation == null) {
            orientation = CameraOrientation.ROTATE270_FLIP;
        }

        // When swapsDimensions() is true, width and height swap to give the oriented size of the frame.
        final int width = orientation.swapsDimensions() ? size.height : size.width;
        final int height = orientation.swapsDimensions() ? size.width : size.height;

        synchronized (mInitializationLock) {

            if (rs == null) {
                rs = RenderScript.create(mContext);
            }
            if (yuvToRgbIntrinsic == null) {
                yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
            }
            // Allocations are rebuilt when the oriented size differs from the last frame's;
            // mActualFrameWidth and mActualFrameHeight still hold the previous values here, since
            // they update only after conversion. The input holds data.length raw bytes.
            if (yuvType == null || width != mActualFrameWidth || height != mActualFrameHeight) {
                yuvType = new Type.Builder(rs, Element.U8(rs)).setX(data.length);
                yuvin = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);
            }
            if (rgbType == null || width != mActualFrameWidth || height != mActualFrameHeight) {
                // Output stays at the raw preview size; orientation happens later, on the worker.
                rgbType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(size.width).setY(size.height);
                rgbout = Allocation.createTyped(rs, rgbType.create(), Allocation.USAGE_SCRIPT);
            }
        }

        // Conversion runs outside the lock, using the yuvin and rgbout set up above.
        yuvin.copyFrom(data);
        yuvToRgbIntrinsic.setInput(yuvin);
        yuvToRgbIntrinsic.forEach(rgbout);

        // Requested at raw size in ARGB_8888 to match rgbout's RGBA layout for copyTo.
        Bitmap rgbframe = mBitmapPool.acquire(Bitmap.Config.ARGB_8888, size.width, size.height);

        rgbout.copyTo(rgbframe);

        mActualFrameWidth = width;
        mActualFrameHeight = height;

        // The orientation goes to the worker as its integer index for the native call.
        PendingFrame pendFrame = new PendingFrame(rgbframe, mActualFrameWidth, mActualFrameHeight, AndroidCameraUtils.getOrientationIndex(orientation));

        // Offering under the queue lock keeps stop or newFramesFifo from swapping the queue
        // mid-offer.
        synchronized (mFramesFifo) {
            // frames pushed out of the queue go back to the pool
            for (PendingFrame frame : mFramesFifo.offer(pendFrame)) {
                mBitmapPool.release(frame.bitmap);
            }
        }
    }

    @Override
    public void onCameraFailedToOpen(Exception e) {
        Log.e(TAG, "camera failed to open");
        e.printStackTrace();
    }

    @Override
    public void onCameraStarted(final Camera camera) {
        // A fresh queue and worker exist before preview starts, so frames from this camera land in
        // a queue that is being drained.
        newFramesFifo(camera);

        mRenderer.postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                synchronized (mCameraGLThreadLock) {
                    // Created only when absent, so one GL thread is reused across restarts until
                    // stop clears it.
                    if (mCameraGLThread == null) {
                        // relies on the render thread having an egl context already
                        EGLContext egl = EGL14.eglGetCurrentContext();
                        // make new camera gl thread
                        mCameraGLThread = new CameraGLThread(egl);
                    }
                }
                // Preview setup is posted to the camera thread only after the GL thread exists;
                // the null check covers stop clearing it in between.
                mCamera.runOnCameraThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (mCameraGLThreadLock) {
                            if (mCameraGLThread != null) {
                                try {
                                    Log.i(TAG, "camera starting preview");
                                    camera.setPreviewTexture(mCameraGLThread.getSurfaceTexture());
                                    camera.setPreviewCallbackWithBuffer(CameraFrameProducer.this);
                                    // Failures here are only printed; no listener is told.
                                    camera.startPreview();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }
        });

        // Called as soon as the tasks are posted, not when preview actually begins.
        mFrameConsumer.onFrameProducerStarted();
    }

    @Override
    public void stop() {
        // Closing and replacing the queue ends the worker and leaves a fresh queue for any late
        // preview callbacks.
        synchronized (mFramesFifo) {
            mFramesFifo.close();
            mFramesFifo = new FrameQueue<PendingFrame>(1);
        }
        mCamera.release();

        // The surface texture is torn down on the render thread at draw end.
        mRenderer.postOnDrawEnd(new Runnable() {
            @Override
            public void run() {
                synchronized (mCameraGLThreadLock) {
                    if (mCameraGLThread != null) {
                        mCameraGLThread.destroySurfaceTexture();
                    }
                }
            }
        });

        // When the render thread has not started, the GL thread is closed directly on the caller's
        // thread instead of being posted.
        if (mRenderer.hasRenderThreadStarted()) {
            mRenderer.postOnDrawEnd(new Runnable() {
                @Override
                public void run() {
                    synchronized (mCameraGLThreadLock) {
                        if (mCameraGLThread != null) {
                            mCameraGLThread.close();
                            mCameraGLThread = null;
                        }
                    }

                }
            });
        } else {
            synchronized (mCameraGLThreadLock) {
                if (mCameraGLThread != null) {
                    mCameraGLThread.close();
                    mCameraGLThread = null;
                }
            }
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Receives the raw frame, the oriented-size bitmap and the index from getOrientationIndex.
     */
    private native void jniOrient(Bitmap pixelSource, Bitmap cameraSource, int orientation);
}
