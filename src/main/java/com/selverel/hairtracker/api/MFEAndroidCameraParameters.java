package com.selverel.hairtracker.api;

/**
 * Camera choice for MFEHairView.startRunningWithCamera; the front camera unless told otherwise.
 */
public class MFEAndroidCameraParameters {
    /**
     * Set this to false to use the back camera.
     */
    public boolean isFrontCamera = true;
}
