/*
 * Camera backend that treats the device as having at most one camera, facing back. Count and
 * presence checks come from the package manager's camera feature flag, opening uses the
 * no-argument Camera.open, and camera info is fixed rather than queried.
 */
package com.selverel.hairtracker.ml.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

public class LegacyCameraBackend implements CameraProvider.CameraBackend {

    private final Context context;

    public LegacyCameraBackend(Context context) {
        this.context = context;
    }

    @Override
    public int getCameraCount() {
        // Returns 1 when the device declares FEATURE_CAMERA, otherwise 0.
        return hasCameraFeature() ? 1 : 0;
    }

    @Override
    public Camera openCamera(int cameraId) {
        // TODO: does this ensure the camera is available?
        return Camera.open();
    }

    @Override
    public Camera openCamera() {
        // TODO: does this ensure the camera is available?
        return Camera.open();
    }

    @Override
    public boolean hasCamera(int facing) {
        if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            return hasCameraFeature();
        } else {
            return false;
        }
    }

    @Override
    public Camera openCameraByFacing(int facing) {
        // Only the back facing can be opened; any other facing returns null without opening a
        // camera.
        if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            return Camera.open();
        } else {
            return null;
        }
    }

    @Override
    public void fillCameraInfo(int cameraId, CameraProvider.CameraInfoHolder cameraInfo) {
        // Fixed values: every id reports a back camera at 90 degrees.
        cameraInfo.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        cameraInfo.orientation = 90;
    }

    @Override
    public int getSensorOrientation(int cameraId) {
        // Returns 0 for every id.
        return 0;
    }

    private boolean hasCameraFeature() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
