/*
 * Static helpers that turn display and camera state into the values the camera pipeline uses.
 * getCameraOrientation combines the display rotation with the chosen camera's sensor angle and
 * facing into a CameraOrientation. getCameraTransformMatrix turns that orientation into a
 * mirror-and-rotate Matrix, and getOrientationIndex turns it into a small integer.
 * getOptimalPreviewSize picks a supported preview size close to the display, scaled down to 640 on
 * its longer side. The static initializer loads the native library and registers the native
 * methods, including the YUV to RGB conversion, before any of them can be called.
 */
package com.selverel.hairtracker.ml.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

public class AndroidCameraUtils {
    static {
        // The library must be loaded before registerNatives, itself a native method, can run.
        System.loadLibrary("MFETFHairTracking");
        registerNatives();
    }

    /**
     * Scores each supported preview size against a target size and returns the lowest-scoring size
     * whose width and height are both multiples of 4. If no size qualifies, closest_sz stays null
     * and null is returned.
     */
    public static Camera.Size getOptimalPreviewSize(Context con, Camera.Parameters params, CameraOrientation camOrientation, int previewRatio, int capHeight) {

        // calculate the output surface aspect ratio
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)con.getSystemService(android.content.Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        d.getMetrics(dm);
        int displayWidth, displayHeight;
        // With a swapping orientation, the display's width is used as the target height and its
        // height as the target width, so the target matches the rotated camera frame.
        if( camOrientation.swapsDimensions() ) { // width and height are swapped for this orientation
            displayHeight = dm.widthPixels / 1;
            displayWidth = dm.heightPixels / 1;
        }
        else {
            displayHeight = dm.heightPixels / 1;
            displayWidth = dm.widthPixels / 1;
        }

        // cap the output pixels at 640 on the longer side
        if( displayWidth > displayHeight ) {
            if( displayWidth > 640 ) {
                displayHeight = (int) ((float) displayHeight / displayWidth * 640);
                displayWidth = 640;
            }
        }
        else {
            if( displayHeight > 640 ) {
                displayWidth = (int) ((float) displayWidth / displayHeight * 640);
                displayHeight = 640;
            }
        }
        double displayRatio = (double) displayWidth / (double) displayHeight;

        // then we find the size that is the closest match in both ratio and size
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        Camera.Size closest_sz = null;
        double closest_score = Double.MAX_VALUE;
        for(Camera.Size sz : sizes ) {
            double camRatio = (double) sz.width / (double) sz.height;
            // Each term is a relative error: the ratio difference over the display ratio, and the
            // width and height differences over the target size. Example: for target 360x640
            // (ratio 0.5625) and size 640x480, the terms are 1.370 + 0.778 + 0.25, a score of
            // about 2.40.
            double ratioDiff = Math.abs( camRatio - displayRatio );
            ratioDiff /= displayRatio;
            double dw = Math.abs( sz.width - displayWidth );
            dw /= displayWidth;
            double dh = Math.abs( sz.height - displayHeight );
            dh /= displayHeight;
            double score = ratioDiff + dw + dh;

            // only consider sizes divisible by 4
            boolean is_div4 = ( ( (sz.width % 4 ) == 0 ) && ( ( sz.height % 4 ) == 0 ) );
            // Strict less-than keeps the first of equally scored sizes, in list order.
            if( is_div4 && score < closest_score ) {
                closest_score = score;
                closest_sz = sz;
            }
        }

        return closest_sz;
    }


    /**
     * Flipped variants first mirror the x axis with postScale(-1, 1) and then rotate, since each
     * post call is applied after the previous one. ROTATE0_NOFLIP matches no case, and null is
     * mapped to it, so both return the identity matrix.
     */
    public static Matrix getCameraTransformMatrix(CameraOrientation camOrientation)
    {
        Matrix transformMatrix = null;
        if (camOrientation == null)
            camOrientation = CameraOrientation.ROTATE0_NOFLIP;

        transformMatrix = new Matrix();
        switch (camOrientation)
        {
            case ROTATE0_FLIP:
                transformMatrix.postScale(-1, 1);
                break;

            case ROTATE90_NOFLIP:
                transformMatrix.postRotate(90);
                break;

            case ROTATE90_FLIP:
                transformMatrix.postScale(-1, 1);
                transformMatrix.postRotate(90);
                break;

            case ROTATE180_NOFLIP:
                transformMatrix.postRotate(180);
                break;

            case ROTATE180_FLIP:
                transformMatrix.postScale(-1, 1);
                transformMatrix.postRotate(180);
                break;

            case ROTATE270_NOFLIP:
                transformMatrix.postRotate(270);
                break;

            case ROTATE270_FLIP:
                transformMatrix.postScale(-1, 1);
                transformMatrix.postRotate(270);
                break;
        }

        return transformMatrix;
    }



    /**
     * Maps the orientations to 0 through 6 in case order. ROTATE0_NOFLIP has no case, and null
     * becomes it, so both yield -1.
     */
    public static int getOrientationIndex(CameraOrientation cameraOrientation)
    {
        if (cameraOrientation == null)
            cameraOrientation = CameraOrientation.ROTATE0_NOFLIP;
        int anOrientation = -1;
        switch (cameraOrientation)
        {
            case ROTATE0_FLIP:
                anOrientation = 0;
                break;

            case ROTATE90_NOFLIP:
                anOrientation = 1;
                break;

            case ROTATE90_FLIP:
                anOrientation = 2;
                break;

            case ROTATE180_NOFLIP:
                anOrientation = 3;
                break;

            case ROTATE180_FLIP:
                anOrientation = 4;
                break;

            case ROTATE270_NOFLIP:
                anOrientation = 5;
                break;

            case ROTATE270_FLIP:
                anOrientation = 6;
                break;
        }
        return anOrientation;
    }

    /**
     * Starts from ROTATE270_FLIP. If any exception is thrown, it falls back to ROTATE270_FLIP for
     * the front camera or ROTATE0_NOFLIP for the back one.
     */
    public static CameraOrientation getCameraOrientation(Context context, boolean useFrontCamera) {
        CameraOrientation cameraOrientation = CameraOrientation.ROTATE270_FLIP;
        try {
            WindowManager wm = (android.view.WindowManager)context.getSystemService(android.content.Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            int deviceOrientation = d.getRotation();
            int degrees = 0;
            // Any rotation value other than the first three constants counts as 270 degrees.
            switch (deviceOrientation) {
                case Surface.ROTATION_0: {
                    degrees = 0;
                    break;
                }
                case Surface.ROTATION_90: {
                    degrees = 90;
                    break;
                }
                case Surface.ROTATION_180: {
                    degrees = 180;
                    break;
                }
                case Surface.ROTATION_270:
                default: {
                    degrees = 270;
                } break;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            if (useFrontCamera) {
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info);

            } else {
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
            }
            int rotation = info.orientation;
            // Front sensors add the display rotation to the sensor angle, and back sensors
            // subtract the sensor angle instead; the sum is then turned half a turn. Example: a
            // front sensor at 270 with the display at 0 gives rotation 270 and degrees 90, so
            // ROTATE90_FLIP. A back sensor at 90 with the display at 0 also gives degrees 90, so
            // ROTATE90_NOFLIP.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                rotation = (info.orientation + degrees) % 360;
            else
                rotation = (360 - info.orientation + degrees) % 360;

            degrees = (rotation + 180) % 360;

            // Front cameras always get a FLIP orientation, with 270 and any value that is not 0,
            // 90 or 180 falling to ROTATE270_FLIP. Back cameras get NOFLIP, and values outside the
            // four right angles become ROTATE0_NOFLIP.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                switch (degrees) {
                    case 0: {
                        cameraOrientation = CameraOrientation.ROTATE0_FLIP;
                        break;
                    }
                    case 90: {
                        cameraOrientation = CameraOrientation.ROTATE90_FLIP;
                        break;
                    }
                    case 180: {
                        cameraOrientation = CameraOrientation.ROTATE180_FLIP;
                        break;
                    }

                    default: {
                        cameraOrientation = CameraOrientation.ROTATE270_FLIP;
                    }
                    break;
                }
            } else {
                switch (degrees) {
                    case 0: {
                        cameraOrientation = CameraOrientation.ROTATE0_NOFLIP;
                        break;
                    }
                    case 90: {
                        cameraOrientation = CameraOrientation.ROTATE90_NOFLIP;
                        break;
                    }
                    case 180: {
                        cameraOrientation = CameraOrientation.ROTATE180_NOFLIP;
                        break;
                    }
                    case 270: {
                        cameraOrientation = CameraOrientation.ROTATE270_NOFLIP;
                        break;
                    }
                    default: {
                        cameraOrientation = CameraOrientation.ROTATE0_NOFLIP;
                    } break;
                }
            }
        } catch (Exception e) {
            // fall back to a default orientation if the camera info cannot be read
            if(  useFrontCamera ) {
                cameraOrientation = CameraOrientation.ROTATE270_FLIP;
            }
            else {
                cameraOrientation = CameraOrientation.ROTATE0_NOFLIP;
            }
        }

        return cameraOrientation;
    }

    public static native void registerNatives();

    /**
     * Fills outRgb with a width by height frame built from separate Y, U and V planes, each read
     * with its own row stride.
     */
    public static native void jniConvertCameraToRGBFrame(int width, int height, byte[] yuvY,
                                                         byte[] yuvU, byte[] yuvV, int strideY, int strideU, int strideV,
                                                         byte[] outRgb);
}
