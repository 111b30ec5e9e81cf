package com.selverel.hairtracker.ml.camera;

import android.hardware.Camera;

/**
 * Legacy camera backend implemented with the AOSP Camera API.
 */
@SuppressWarnings("deprecation")
public class LegacyCameraProvider implements CameraProvider.CameraBackend {

    /* CameraBackend method implementations */

    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public Camera openCamera(int id) { return Camera.open(id); }

    @Override
    public Camera openCamera() {
        // Always opens camera index 0, whatever its facing.
        return Camera.open(0);
    }

    @Override
    public boolean hasCamera(int facing) {
        // A facing counts as present when some camera index reports it, since getCameraIndex
        // returns -1 only when none matches.
        return getCameraIndex(facing) != -1;
    }

    @Override
    public void fillCameraInfo(int i, CameraProvider.CameraInfoHolder info) {
        Camera.CameraInfo legacyInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(i, legacyInfo);
        info.facing = legacyInfo.facing;
        info.orientation = legacyInfo.orientation;
    }

    @Override
    public Camera openCameraByFacing(int facing) {
        // Uses the first camera index with this facing; when none exists null is returned.
        int index = getCameraIndex(facing);
        return index == -1 ? null : Camera.open(index);
    }

    @Override
    public int getSensorOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    // Returns the index of the first camera with the given facing, or -1 if there is none.
    private int getCameraIndex(int facing) {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }
}
