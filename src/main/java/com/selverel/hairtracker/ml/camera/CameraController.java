/*
 * Runs all camera work on one lazily created HandlerThread. open posts a task that releases any
 * previous camera, picks the first camera facing the requested way, configures it and queues
 * preview buffers, then calls the lifecycle listener on that thread. release posts the teardown
 * and ends the thread, so the next open starts a fresh one. The synchronized methods guard the
 * thread and handler, and the camera itself is only touched on the camera thread.
 */
package com.selverel.hairtracker.ml.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

/**
 * Opens the front or back legacy camera on its own thread, sets an NV21 preview near the display's
 * shape and queues the preview buffers; the listener then sets the preview target and starts it.
 */
public class CameraController {
    private static final String TAG = "MFEHair";
    private static final int PREVIEW_BUFFERS = 3;

    public interface CameraOpenListener {
        void onCameraFailedToOpen(Exception e);
    }

    public interface CameraLifecycleListener {
        void onCameraStarted(Camera camera);
    }

    private HandlerThread thread;
    private Handler handler;
    private Camera camera;

    public synchronized void open(final Context context, final boolean frontFacing, final boolean recordingHint,
                                  final Camera.ErrorCallback errorCallback, final CameraOpenListener openListener,
                                  final CameraLifecycleListener lifecycleListener, int width, int height) {
        if (thread == null) {
            thread = new HandlerThread("MFECamera");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(() -> {
            try {
                // Closing the previous camera first lets open be called again, for example to
                // switch facing.
                releaseCamera();
                int facing = frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                int id = -1;
                Camera.CameraInfo info = new Camera.CameraInfo();
                // The id < 0 condition stops the search at the first match.
                for (int i = 0; i < Camera.getNumberOfCameras() && id < 0; i++) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing == facing) id = i;
                }
                if (id < 0) throw new RuntimeException("no " + (frontFacing ? "front" : "back") + " camera");
                camera = Camera.open(id);
                camera.setErrorCallback(errorCallback);

                Camera.Parameters params = camera.getParameters();
                Camera.Size size = AndroidCameraUtils.getOptimalPreviewSize(context, params,
                        AndroidCameraUtils.getCameraOrientation(context, frontFacing), width, height);
                // A null size keeps the camera's default preview size.
                if (size != null) params.setPreviewSize(size.width, size.height);
                params.setPreviewFormat(ImageFormat.NV21);
                params.setRecordingHint(recordingHint);
                camera.setParameters(params);

                // Read back after setParameters, so the buffers match the size the camera actually
                // uses.
                Camera.Size preview = camera.getParameters().getPreviewSize();
                // NV21 has 12 bits per pixel, so 1280x720 needs 1280 * 720 * 12 / 8 = 1,382,400
                // bytes.
                int bufferSize = preview.width * preview.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
                for (int i = 0; i < PREVIEW_BUFFERS; i++) camera.addCallbackBuffer(new byte[bufferSize]);

                lifecycleListener.onCameraStarted(camera);
            } catch (Exception e) {
                Log.e(TAG, "camera open failed", e);
                // Frees a camera that opened but failed to configure, before the listener hears of
                // the failure.
                releaseCamera();
                openListener.onCameraFailedToOpen(e);
            }
        });
    }

    public synchronized void runOnCameraThread(Runnable task) {
        if (handler != null) handler.post(task);
    }

    /** Stops the preview and frees the camera, then ends the camera thread. */
    public synchronized void release() {
        if (thread == null) return;
        // Posted before quitSafely, so the teardown runs after the tasks already queued and before
        // the thread stops.
        handler.post(this::releaseCamera);
        thread.quitSafely();
        // With the handler cleared, runOnCameraThread drops tasks until open creates a new thread.
        thread = null;
        handler = null;
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
            camera.release();
            // Clearing the field makes a second call a no-op.
            camera = null;
        }
    }
}
