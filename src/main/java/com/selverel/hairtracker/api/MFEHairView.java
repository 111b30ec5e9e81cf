/*
 * A GLSurfaceView that connects a frame source, a hair-tracking thread and an MFERenderer. Frames
 * from a still-image or camera producer arrive in onReceivedFrame and go to the tracking thread.
 * Each tracking result is handed to the renderer, followed by a render request, because the view
 * draws only on demand. Capture and recording work is queued with postOnDrawEnd so it runs after a
 * draw, and each finished texture can be re-rendered into an active video recorder. init must run
 * first because it creates mRenderer, and onPause blocks its caller until the last draw ends or
 * the surface is destroyed.
 */
package com.selverel.hairtracker.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import com.selverel.hairtracker.SurfaceRenderer;
import com.selverel.hairtracker.async.AssetUtils;
import com.selverel.hairtracker.async.FpsCounter;
import com.selverel.hairtracker.video.VideoRecorder;
import com.selverel.hairtracker.ml.MFERenderer;
import com.selverel.hairtracker.ml.tracking.HairTrackingData;
import com.selverel.hairtracker.ml.tracking.HairTrackingThread;
import com.selverel.hairtracker.ml.frame.CameraFrameProducer;
import com.selverel.hairtracker.ml.frame.FrameConsumer;
import com.selverel.hairtracker.ml.frame.FrameProducer;
import com.selverel.hairtracker.ml.frame.StillImageFrameProducer;

import java.io.File;
import java.util.Collection;

/**
 * 美发视图
 */
public class MFEHairView extends GLSurfaceView implements HairTrackingThread.TrackingListener, MFERenderer.RenderCallback, FrameConsumer {
    private static final String TAG = "MFEHair";

    static {
        // Runs once when the class is initialised, so the native code behind registerNatives and
        // jniInit is loaded before any constructor calls it.
        System.loadLibrary("MFETFHairTracking");
        registerNatives();
    }

    /**
     * Null until init runs. Its monitor is also the lock taken around the look, smoothing and
     * recoloring setters below.
     */
    MFERenderer mRenderer;
    private HairViewPrepareCallback mPrepareCallback;
    /**
     * Created lazily in onRenderThreadStart and set back to null by close. It stays null until the
     * render thread has started.
     */
    HairTrackingThread mHairTrackingThread;
    FrameProducer mFrameProducer;
    /**
     * Both fields take the region given to init. serverRegion is assigned before the null check,
     * while mRegion is assigned after it and is the value given to the tracking thread.
     */
    private Region mRegion;
    public Region serverRegion;
    private final FpsCounter fpsTracker = new FpsCounter();
    private VideoRecorder mVideoRecorder;
    /**
     * Holds the framebuffer width at index 0 and the height at index 1. It is filled when
     * recording starts and read for every frame sent to the recorder.
     */
    private int[] videoFrameBufferDimension;

    /**
     * Handshake flag between onPause, which waits on mWaitForLastDrawToFinish, and either the
     * queued draw-end task or surfaceDestroyed, both of which set it and notify.
     */
    volatile boolean mLastDrawAlreadyFinished;
    final Object mWaitForLastDrawToFinish = new Object();

    public MFEHairView(Context context) {
        super(context);
        jniInit(context.getAssets());
    }

    public MFEHairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        jniInit(context.getAssets());
    }

    /**
     * Draws the finished texture a second time into the recorder's surface, at framebuffer size
     * and with the recorder's timestamp. It does nothing when no recording is active.
     */
    @Override
    public void onRenderingDone(int textureID) {
        if (mVideoRecorder != null) {
            SurfaceRenderer renderer = mVideoRecorder.getSurfaceRenderer();
            renderer.render(videoFrameBufferDimension[0], videoFrameBufferDimension[1], textureID, mVideoRecorder.getTimestamp());
        }
    }

    /**
     * The tracking thread is built once with the render thread's EGL context. On later starts the
     * existing thread is given the new context through onResume before it is resumed.
     */
    @Override
    public void onRenderThreadStart(EGLContext eglContext) {
        if (mHairTrackingThread == null)
            mHairTrackingThread = new HairTrackingThread(getContext(), mRegion, eglContext, this);

        mHairTrackingThread.onResume(eglContext);
        mHairTrackingThread.resume();
    }

    /**
     * Undoes onRenderThreadStart in reverse order: tracking is paused first, then the thread's
     * onPause runs.
     */
    @Override
    public void onRenderThreadStop() {
        if (mHairTrackingThread != null) {
            mHairTrackingThread.pause();
            mHairTrackingThread.onPause();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);

        // Setting the flag and notifying here releases an onPause that is blocked waiting, even if
        // the queued draw-end task never gets to run after the surface is gone.
        synchronized (mWaitForLastDrawToFinish) {
            mLastDrawAlreadyFinished = true;
            mWaitForLastDrawToFinish.notify();
            mRenderer.onSurfaceViewDestroyed();
            if (mHairTrackingThread != null) mHairTrackingThread.onPause();
        }
    }

    /**
     * Passes a received frame on to the tracking thread.
     */
    @Override
    public void onReceivedFrame(final Bitmap bitmap, final boolean dirty, boolean orientedCorrectly) {
        // Fails before the render thread has started and after close, because the tracking thread
        // is null in both cases.
        if (mHairTrackingThread == null) throw new AssertionError("RenderThread is not ready.");
        mHairTrackingThread.trackFrame(bitmap, dirty, orientedCorrectly);
    }

    @Override
    public void onTrackerReady() {
        mPrepareCallback.onHairViewReady();
    }

    /**
     * Renders only happen on request, so each tracking result is pushed to the renderer, counted
     * once for FPS and followed by a render request.
     */
    @Override
    public void onHairTrackingDone(HairTrackingThread thread, HairTrackingData data, long frameID) {
        mRenderer.updateHairTrackingData(data);
        fpsTracker.tick();
        requestRender();
    }

    @Override
    public void onFrameProducerStarted() {
        // doesn't hurt to call this even if it is already called
        requestRender();
    }

    public boolean hasRenderThreadStarted() {
        return mRenderer.hasRenderThreadStarted();
    }

    public void pauseTrack() {
        if (mHairTrackingThread != null) mHairTrackingThread.pause();
    }

    public void resumeTrack() {
        if (mHairTrackingThread != null) mHairTrackingThread.resume();
    }

    /**
     * Can succeed only once per view, because GLSurfaceView allows setRenderer to be called a
     * single time.
     */
    public void init(Region region, HairViewPrepareCallback prepareCallback) {
        serverRegion = region;

        if (region == null) {
            throw new IllegalArgumentException("region must not be null");
        }
        mRegion = region;

        mPrepareCallback = prepareCallback;

        // Must come before setRenderer so that the render thread creates an OpenGL ES 2 context.
        setEGLContextClientVersion(2);
        mRenderer = new MFERenderer(getContext(), region, this);
        setRenderer(mRenderer);
        // With RENDERMODE_WHEN_DIRTY nothing is drawn until requestRender is called, which is why
        // each state change below ends with a request.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Releases the tracking thread. A later onRenderThreadStart builds a fresh one.
     */
    public void close() {
        if (mHairTrackingThread != null)
            mHairTrackingThread.close();
        mHairTrackingThread = null;
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * Must run on the main thread. It replaces whatever producer was running with one that feeds
     * the given photo.
     */
    public void startRunningWithPhoto(Bitmap bitmap) {
        if (!AssetUtils.isMainThread()) {
            throw new IllegalStateException("must call startRunningWithPhoto() of MFEMakeupEngine in UI thread");
        }

        // An immutable bitmap, or one in another config, is replaced by a mutable ARGB_8888 copy.
        if (bitmap != null && (!bitmap.isMutable() || bitmap.getConfig() != Bitmap.Config.ARGB_8888)) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        // The check comes after the copy because Bitmap.copy returns null when it cannot make the
        // copy, and that case is rejected here too.
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0
                || bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Invalid bitmap to apply makeup on");
        }

        // The previous producer, photo or camera, is stopped before it is replaced.
        if (mFrameProducer != null) mFrameProducer.stop();
        mFrameProducer = new StillImageFrameProducer(this, bitmap);

        // The producer is sized to the renderer's output. For example, with an output of 720x1280
        // the producer receives start(720, 1280).
        mFrameProducer.start(
                mRenderer.getOutputWidth(), mRenderer.getOutputHeight());

        // Only the photo path resets the FPS counter. The camera path leaves it running.
        fpsTracker.reset();
    }

    public void startRunningWithCamera(Context context, MFEAndroidCameraParameters params) {

        // check if called from main thread
        if (!AssetUtils.isMainThread()) {
            throw new IllegalStateException("must call startRunningWithCamera() of MFEMakeupEngine in UI thread");
        }
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null when calling startRunningWithCamera() in MFEMakeupEngine");
        }

        if (mFrameProducer != null) mFrameProducer.stop();
        // The renderer is passed to the camera producer as well as to the view.
        mFrameProducer = new CameraFrameProducer(params.isFrontCamera, this, context, mRenderer);

        mFrameProducer.start(
                mRenderer.getOutputWidth(), mRenderer.getOutputHeight());
    }

    /**
     * 设置染发的颜色
     */
    public void setLooks(Collection<HairColoringLook> looks) {
        // A null collection leaves an empty array, which is then handed to the renderer. Each
        // non-null entry is replaced by its clone(), and a null entry throws NullPointerException.
        HairColoringLook[] lookArray = new HairColoringLook[0];
        if (looks != null) {
            HairColoringLook[] sourceLooks = looks.toArray(new HairColoringLook[0]);
            int n = sourceLooks.length;
            lookArray = new HairColoringLook[n];
            for (int i = 0; i < n; i++) {
                lookArray[i] = sourceLooks[i].clone();
            }
        }

        // The array is installed while holding the renderer's monitor, the same lock used by the
        // other setters here.
        synchronized (mRenderer) {
            mRenderer.setLooks(lookArray);
        }
        requestRender();
    }

    public void setSkinSmoothingAmount(float amount) {
        synchronized (mRenderer) {
            mRenderer.setSkinSmoothingAmount(amount);
        }
        requestRender();
    }

    public void setEnableRootRecoloring(boolean enable) {
        synchronized (mRenderer) {
            mRenderer.setEnableRootRecoloring(enable);
        }
        requestRender();
    }

    /**
     * 开始录制视频到文件
     */
    public void startRecordingOutputToVideoFile(File file, boolean startWithAudio) {
        // Runs after the next draw ends, so EGL14.eglGetCurrentContext returns the context that
        // was current at that point, and the recorder shares it. Any recorder already running is
        // stopped and its native renderer released before it is replaced.
        mRenderer.postOnDrawEnd(() -> {
            if (mVideoRecorder != null) {
                mVideoRecorder.stopRecording();
                mVideoRecorder.getSurfaceRenderer().releaseNative();
                mVideoRecorder = null;
            }

            final EGLContext eglContext = EGL14.eglGetCurrentContext();

            mVideoRecorder = new VideoRecorder(eglContext, file, startWithAudio);

            videoFrameBufferDimension = new int[]{0, 0};

            mRenderer.jniGetFramebufferWidthHeight(videoFrameBufferDimension);

            Log.d(TAG, "height: " + videoFrameBufferDimension[1] + " width: " + videoFrameBufferDimension[0]);

            // Recording starts only when the framebuffer reports a positive width. For example,
            // {0, 0} creates the recorder but never calls startRecording.
            if (videoFrameBufferDimension[0] > 0) {
                mVideoRecorder.startRecording(videoFrameBufferDimension[0], videoFrameBufferDimension[1]);
            }
        });

    }

    /**
     * 停止录制视频
     */
    public void stopRecording(RecordVideoOutputCompletionHandler handler) {
        // Runs after a draw ends. The handler is called from that task, not posted to the main
        // thread.
        mRenderer.postOnDrawEnd(() -> {
            if (mVideoRecorder != null) {
                mVideoRecorder.stopRecording();
                mVideoRecorder.getSurfaceRenderer().releaseNative();

                // These values are read before the field is cleared, because the reference is set
                // to null right after.
                final File videoFile = mVideoRecorder.outputFile;
                final boolean success = mVideoRecorder.hasContent;
                final long startTime = mVideoRecorder.startTime;
                final long endTime = mVideoRecorder.endTime;
                mVideoRecorder = null;

                if (handler != null) {
                    handler.onVideoRecorded(videoFile, success, startTime, endTime);
                }
            } else {
                Log.e(TAG, "video recorder null");
                if (handler != null) {
                    // With no active recorder the handler still gets a result: null file, false, 0
                    // and 0.
                    handler.onVideoRecorded(null, false, 0, 0);
                }
            }
        });
    }

    /**
     * 不再以给定目标染发
     */
    public void clearTargetColor() {
        mRenderer.clearTargetColor();

        // With a still-image producer the same frame is delivered again, so the change is tracked
        // and drawn.
        if (mFrameProducer instanceof StillImageFrameProducer) {
            ((StillImageFrameProducer) mFrameProducer).deliverFrame();
        }
    }

    /**
     * 设置素材展示的比例
     * 从左到右，比例不断变大，素材展示也更多
     */
    @Deprecated
    public void updateCompareRatio(float compareRatio) {
        // Does the same as setCompareRatio.
        mRenderer.updateSplitRatio(compareRatio);


        if (mFrameProducer instanceof StillImageFrameProducer) {
            ((StillImageFrameProducer) mFrameProducer).deliverFrame();
        }
    }

    public void setCompareRatio(float compareRatio) {
        mRenderer.updateSplitRatio(compareRatio);


        if (mFrameProducer instanceof StillImageFrameProducer) {
            ((StillImageFrameProducer) mFrameProducer).deliverFrame();
        }
    }

    /**
     * GET THE ORIGINAL HAIR COLOR; THE CALLBACK IS DELIVERED ON THE MAIN THREAD
     */
    public void getOriginalHairColor(OriginalHairColorCallback callback) {
        mRenderer.getOriginalHairColor(new MFERenderer.OriginalHairColorCallback() {
            @Override
            public void onOriginalHairColorDetected(final int[] rgb) {
                // The detected color is re-posted to the main looper before it reaches the
                // caller's callback.
                new Handler(Looper.getMainLooper()).post(() -> callback.onOriginalHairColorDetected(rgb));
            }
        });
    }

    public void captureFrame(MFERenderer.FrameCaptureCallback callback) {
        // Capture is switched on before the frame is redelivered, so the draw that follows can
        // take part in the capture.
        mRenderer.enableCapture();

        if (mFrameProducer instanceof StillImageFrameProducer) {
            ((StillImageFrameProducer) mFrameProducer).deliverFrame();
        }

        // The capture is read once that draw has ended, and handed to the callback on the main
        // thread.
        final Handler main = new Handler(Looper.getMainLooper());
        // Both results and errors are posted to the main thread through the handler created above.
        mRenderer.postOnDrawEnd(() -> mRenderer.capture(new MFERenderer.FrameCaptureCallback() {
            @Override
            public void onFrameCaptured(Bitmap input, Bitmap output, int width, int height) {
                main.post(() -> callback.onFrameCaptured(input, output, width, height));
            }

            @Override
            public void onError(Exception e) {
                main.post(() -> callback.onError(e));
            }
        }));
        // Forces a draw so that the queued draw-end task gets to run.
        requestRender();
    }

    /**
     * Captures a frame and center-crops the results to the renderer's output size.
     */
    public void captureFrameMaintainAspect(MFERenderer.FrameCaptureCallback callback) {
        // The inner callback is reached on the main thread, so the cropping runs there too. The
        // width and height given by the capture are replaced by the renderer's output size.
        captureFrame(new MFERenderer.FrameCaptureCallback() {
            @Override
            public void onFrameCaptured(Bitmap firstBitmap, Bitmap secondBitmap, int width, int height) {
                int outputWidth = mRenderer.getOutputWidth();
                int outputHeight = mRenderer.getOutputHeight();
                Log.d(TAG, "MFEHairView width: " + outputWidth + ", height: " + outputHeight);
                // scaleCenterCrop takes the height before the width.
                Bitmap croppedFirst = scaleCenterCrop(firstBitmap, outputHeight, outputWidth);
                Bitmap croppedSecond = scaleCenterCrop(secondBitmap, outputHeight, outputWidth);
                callback.onFrameCaptured(croppedFirst, croppedSecond, outputWidth, outputHeight);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    private native void jniInit(AssetManager assets);

    public static native void registerNatives();

    /**
     * Pauses tracking and the producer, then waits for the last draw to finish.
     */
    @Override
    public void onPause() {
        // A still image is delivered once more after tracking is paused.
        if (mHairTrackingThread != null) {
            mHairTrackingThread.pause();

            if (mFrameProducer instanceof StillImageFrameProducer)
                ((StillImageFrameProducer) mFrameProducer).deliverFrame();
        }

        stopProducer();

        // The renderer is turned off before the final draw that is waited on below.
        mRenderer.setTurnOffRenderer(true);

        if (mRenderer.hasRenderThreadStarted()) {
            // The flag is cleared before the task is queued. Since the waiter checks it under the
            // same lock, a signal that fires before wait() is not lost.
            mLastDrawAlreadyFinished = false;

            mRenderer.postOnDrawEnd(() -> {
                synchronized (mWaitForLastDrawToFinish) {
                    mLastDrawAlreadyFinished = true;
                    mWaitForLastDrawToFinish.notify();
                }
            });

            // Ensures a draw happens so the draw-end task runs and releases the wait.
            requestRender();

            synchronized (mWaitForLastDrawToFinish) {
                try {
                    if (!mLastDrawAlreadyFinished) mWaitForLastDrawToFinish.wait();
                } catch (InterruptedException e) {
                    // On interruption the stack trace is printed and onPause returns without the
                    // draw having finished.
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onResume() {
        // Rendering is re-enabled before the first request so that the draw is not suppressed.
        mRenderer.setTurnOffRenderer(false);

        requestRender();

        if (mRenderer.hasRenderThreadStarted()) {
            // Tracking resumes only once the render thread exists. Before that,
            // onRenderThreadStart resumes it.
            if (mHairTrackingThread != null) mHairTrackingThread.resume();
        }

        // Only a camera producer is restarted. A still-image producer stopped in onPause stays
        // stopped.
        if (mFrameProducer instanceof CameraFrameProducer)
            startProducer();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestRender();
        }
    }

    /**
     * CHECK CAMERA PERMISSION
     */
    private boolean hasCameraPermission() {
        int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        return (permission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Starts the frame producer at the renderer's output size.
     */
    private void startProducer() {
        // Expects mFrameProducer to be non-null. The only caller here checks it with instanceof
        // first.
        mFrameProducer.start(
                mRenderer.getOutputWidth(), mRenderer.getOutputHeight());
    }

    private void stopProducer() {
        if (mFrameProducer != null)
            mFrameProducer.stop();
    }

    /**
     * 对图片按比例剪切
     */
    private static Bitmap scaleCenterCrop(Bitmap source, int targetHeight, int targetWidth) {
        // Scales the source to cover the target and crops whatever overflows, keeping the centre.
        // For example, a 1000x500 source to a 400x400 target gives xScale 0.4, yScale 0.8, scale
        // 0.8 and a scaled size of 800x400. That places it at left -200, top 0, so only the middle
        // 400 columns stay visible.
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        float xScale = (float) targetWidth / sourceWidth;
        float yScale = (float) targetHeight / sourceHeight;
        float scale = Math.max(xScale, yScale);

        // Now get the size of the source bitmap when scaled
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        float left = (targetWidth - scaledWidth) / 2;
        float top = (targetHeight - scaledHeight) / 2;

        // The target rectangle for the new, scaled version of the source bitmap
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        Bitmap dest = Bitmap.createBitmap(targetWidth, targetHeight, source.getConfig());
        Canvas canvas = new Canvas(dest);
        // A null source rectangle draws the whole bitmap stretched into targetRect. Whatever falls
        // outside dest is clipped.
        canvas.drawBitmap(source, null, targetRect, null);

        return dest;
    }

    public interface RecordVideoOutputCompletionHandler {

        /**
         * CALLED AFTER THE VIDEO HAS FINISHED WRITING
         *
         * @param videoFile  : output video file
         * @param hasContent : recorder's content flag
         * @param startTime  : start time of the recording
         * @param endTime    : end time of the recording
         */
        void onVideoRecorded(File videoFile, boolean hasContent, long startTime, long endTime);
    }

    /**
     * Narrows the renderer's callback type for the view's public API. getOriginalHairColor
     * delivers it on the main thread.
     */
    public interface OriginalHairColorCallback extends MFERenderer.OriginalHairColorCallback {
        /**
         * 返回当前图片的原始的发色
         *
         * @param rgb : the hair color
         */
        @Override
        void onOriginalHairColorDetected(final int[] rgb);
    }

    public interface HairViewPrepareCallback {

        /**
         * 美发引擎已经准备好
         */
        void onHairViewReady();
    }

    /**
     * Given to the renderer in init and to the tracking thread when it is created.
     */
    public enum Region {
        US,
        Europe,
        China
    }
}
