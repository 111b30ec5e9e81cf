package com.selverel.hairtracker.ml.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Provides access to the system camera services.
 */
public class CameraProvider {

    private final CameraBackend backend;

    public CameraProvider(Context context) {
        // Every SDK level from 9 upward uses LegacyCameraProvider; LegacyCameraBackend, which
        // reports at most one back camera, is used only below 9.
        if (Build.VERSION.SDK_INT >= 9) {
            backend = new LegacyCameraProvider();
        } else {
            backend = new LegacyCameraBackend(context);
        }
    }

    /**
     * Returns the number of physical cameras available on this device.
     *
     * @return the number of physical cameras available on this device
     */
    public int getCameraCount() {
        return backend.getCameraCount();
    }

    /**
     * Opens a particular hardware camera.
     *
     * @param cameraId the hardware camera to access
     * @return the opened Camera object
     */
    public Camera openCamera(int cameraId) {
        return backend.openCamera(cameraId);
    }

    /**
     * Opens the default hardware camera.
     *
     * @return the opened Camera object
     */
    public Camera openDefaultCamera() {
        return backend.openCamera();
    }
    /**
     * Opens the front-facing camera.
     *
     * @return the opened Camera object, or null if none is available
     */
    public Camera openFrontCamera() {
        return backend.openCameraByFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * Opens the back-facing camera.
     *
     * @return the opened Camera object, or null if none is available
     */
    public Camera openBackCamera() {
        return backend.openCameraByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Returns true if the device has a front-facing camera.
     *
     * @return true if the device has a front-facing camera.
     */
    public boolean hasFrontCamera() {
        return backend.hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * Returns true if the device has a back-facing camera.
     *
     * @return true if the device has a back-facing camera.
     */
    public boolean hasBackCamera() {
        return backend.hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Fills in the facing and orientation of a particular camera.
     *
     * @param cameraId the device camera index
     * @param cameraInfo the holder to fill in
     */
    public void fillCameraInfo(int cameraId, CameraInfoHolder cameraInfo) {
        backend.fillCameraInfo(cameraId, cameraInfo);
    }

    /**
     * Returns the sensor orientation from the given camera.
     *
     * @param cameraId the device camera index
     * @return the sensor orientation based on the camera hardware.
     */
    public int getSensorOrientation(int cameraId) {
        return backend.getSensorOrientation(cameraId);
    }

    /**
     * <p>Rotates the preview picture per calling Activity's requested orientation and per the
     * device's sensor orientation.</p>
     * @param cameraId the identifier for the camera
     * @param camera the {@link android.hardware.Camera} object
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        int result = computeDisplayOrientation(activity, cameraId);

        camera.setDisplayOrientation(result);
    }


    /**
     * <p>Computes the preview rotation for the calling Activity's orientation and the
     * device's sensor orientation.</p>
     * @param cameraId the identifier for the camera
     * @return the display orientation in degrees
     */
    public int computeDisplayOrientation(Activity activity, int cameraId) {
        int degrees;

        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;

            case Surface.ROTATION_90:
                degrees = 90;
                break;

            case Surface.ROTATION_180:
                degrees = 180;
                break;

            case Surface.ROTATION_270:
                degrees = 270;
                break;

            default:
                degrees = 0;
                break;
        }

        CameraInfoHolder info = new CameraInfoHolder();
        fillCameraInfo(cameraId, info);

        int result;
        // Front cameras are mirrored, so the display angle is added to the sensor angle; back
        // cameras subtract it. For example, a back sensor at 90 with the display at 90 gives 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // Adding 360 keeps the result non-negative before the modulo.
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }

    public static class CameraInfoHolder {
        public int facing;
        public int orientation;
    }

    public interface CameraBackend {

        int getCameraCount();

        Camera openCamera(int cameraId);

        Camera openCamera();

        Camera openCameraByFacing(int facing);

        boolean hasCamera(int facing);

        void fillCameraInfo(int cameraId, CameraInfoHolder cameraInfo);

        int getSensorOrientation(int cameraId);

    }
}
