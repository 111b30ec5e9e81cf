/*
 * Wraps a native hair-tracking engine behind a Java object that owns one native state handle.
 * Loading the class loads the native library and registers its methods. The constructor copies the
 * model asset folder and passes its path, the package name and the region to jniInit, which yields
 * the handle. recognizeImage sends an image and two masks to native detection and writes three
 * points into a HairPoints, and preprocessForRootRecoloring feeds such points back with the mask
 * to fill a RecoloringInput. The public instance methods are synchronized on the instance, and
 * once close zeroes the handle, recognizeImage throws.
 */
package com.selverel.hairtracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.hairtracker.async.AssetUtils;
import com.selverel.hairtracker.ml.tracking.HairTrackingData;

/**
 * Class that tracks hairline positions.
 */
public class MFEHairTrackerNCNN {

    /**
     * Handle to native state, where 0 means closed. close resets it to 0, so a second close skips
     * jniDestroy.
     */
    private long mNativeState = 0;
    /**
     * Passed as both folder arguments to AssetUtils.copyAssetFolder, whose returned path is given
     * to jniInit.
     */
    private static final String MFEHairModelAssetDir = "MFEHairModel";

    static {
        // The library must be loaded before registerNatives runs, since that native method itself
        // lives in it.
        System.loadLibrary(BuildConfig.NATIVE_LIBRARY_NAME);
        registerNatives();
    }

    public MFEHairTrackerNCNN(final Context context, final MFEHairView.Region region) {
        initHairNCNN(context, region);
    }

    public synchronized void close() {
        if(mNativeState != 0){
            jniDestroy(mNativeState);
        }
        mNativeState = 0;
    }

    public synchronized boolean recognizeImage(@NonNull final Bitmap bitmap,
                                               @NonNull final Bitmap rootMask,
                                               @NonNull final Bitmap pinkMask,
                                               @NonNull HairPoints result,
                                               final boolean resetTracking) {
        // After close the handle is 0, and this throws rather than passing 0 to native detection.
        if (mNativeState == 0) {
            throw new AssertionError("Native state cannot be null");
        }
        // Native code fills each two-element array with an x, y pair. These are then copied into
        // new PointF objects, replacing the ones already in result.
        final float[] firstPoint = new float[2];
        final float[] secondPoint = new float[2];
        final float[] thirdPoint = new float[2];
        // The last native argument is the negation of resetTracking, so resetTracking true passes
        // false.
        final boolean hasTrackingData = jniDetectHair(bitmap, rootMask, pinkMask, firstPoint, secondPoint, thirdPoint, mNativeState, !resetTracking);
        // The points are copied whatever the return value, so arrays the native side leaves
        // untouched yield 0, 0.
        result.firstPoint = new PointF(firstPoint[0], firstPoint[1]);
        result.secondPoint = new PointF(secondPoint[0], secondPoint[1]);
        result.thirdPoint = new PointF(thirdPoint[0], thirdPoint[1]);
        return hasTrackingData;
    }

    /**
     * Gets information for root recoloring based on the input values.
     * @param bitmap The input image to pull data from.
     * @param rootMask The mask.
     * @param points The hair points.
     * @param rootRecoloringDataOut The root recoloring data packed into a Java object.  The
     *                              rootMask property of this object must be a bitmap with
     *                              the same dimensions as the mask.
     */
    public synchronized void preprocessForRootRecoloring(@NonNull final Bitmap bitmap,
                                                         @NonNull final Bitmap rootMask,
                                                         @NonNull final HairPoints points,
                                                         @NonNull final HairTrackingData.RecoloringInput rootRecoloringDataOut) {
        // These checks throw IllegalArgumentException despite the @NonNull annotations, which are
        // not enforced at run time.
        if (bitmap == null) {
            throw new IllegalArgumentException("image cannot be null");
        }
        if (rootMask == null) {
            throw new IllegalArgumentException("mask cannot be null");
        }
        if (points == null) {
            throw new IllegalArgumentException("points cannot be null");
        }
        if (rootRecoloringDataOut == null) {
            throw new IllegalArgumentException("rootRecoloringDataOut cannot be null");
        }
        if (rootRecoloringDataOut.rootMask == null) {
            throw new IllegalArgumentException("rootRecoloringDataOut.rootMask cannot be null");
        }
        // The output mask is handed to native code alongside the input mask and must match its
        // size; e.g. a 256x256 mask with a 256x128 output mask is rejected here.
        if (rootRecoloringDataOut.rootMask.getWidth() != rootMask.getWidth() ||
            rootRecoloringDataOut.rootMask.getHeight() != rootMask.getHeight()) {
            throw new IllegalArgumentException("rootRecoloringDataOut.rootMask must have same dimensions as mask");
        }

        final float[] firstPoint = new float[]{points.firstPoint.x, points.firstPoint.y};
        final float[] secondPoint = new float[]{points.secondPoint.x, points.secondPoint.y};
        final float[] thirdPoint = new float[]{points.thirdPoint.x, points.thirdPoint.y};

        // rootPoly: x1, y1, x2, y2 of the root polygon
        final double[] rootPoly = new double[4];

        // scales: scale of offsets, x offset, y offset
        final float[] scales = new float[3];

        // segmentBounds: x1, y1, x2, y2 of the root segment
        final int[] segmentBounds = new int[4];
        // minCoord receives a minimum x and y, copied below into rootMinX and rootMinY.
        final float[] minCoord = new float[2];

        // Unlike jniDetectHair, this call takes no native state handle, so it does not check
        // whether close has been called.
        jniPreprocessForRootRecoloring(bitmap, rootMask,
                firstPoint, secondPoint, thirdPoint,
                rootRecoloringDataOut.rootMask,
                rootPoly,
                scales,
                segmentBounds,
                minCoord);

        // Unpacks the output arrays by fixed index: rootPoly into the polygon corners,
        // scales[0..2] into the offset scale and offsets, segmentBounds into rootX through rootY2.
        rootRecoloringDataOut.rootPolyX1 = rootPoly[0];
        rootRecoloringDataOut.rootPolyY1 = rootPoly[1];
        rootRecoloringDataOut.rootPolyX2 = rootPoly[2];
        rootRecoloringDataOut.rootPolyY2 = rootPoly[3];
        rootRecoloringDataOut.scaleOfOffsets = scales[0];
        rootRecoloringDataOut.offsetX = scales[1];
        rootRecoloringDataOut.offsetY = scales[2];
        rootRecoloringDataOut.rootX = segmentBounds[0];
        rootRecoloringDataOut.rootY = segmentBounds[1];
        rootRecoloringDataOut.rootX2 = segmentBounds[2];
        rootRecoloringDataOut.rootY2 = segmentBounds[3];
        rootRecoloringDataOut.rootMinX = minCoord[0];
        rootRecoloringDataOut.rootMinY = minCoord[1];
    }

    /**
     * A result of 0 means failure, which initHairNCNN turns into an AssertionError.
     */
    public native long jniInit(final String packageName, final MFEHairView.Region mRegion, final String trackingResPath);
    public native void jniDestroy(final long mNativeState);

    public native boolean jniDetectHair(final Bitmap bitmap, final Bitmap mask, final Bitmap pinkMask, float[] firstPoint, float[] secondPoint, float[] thirdPoint, final long mNativeState, final boolean getTrackingData);

    public static native void registerNatives();
    public native int jniUploadTexture(final Bitmap bitmap);

    public native void jniPreprocessForRootRecoloring(final Bitmap bitmap,
                                                      final Bitmap mask,
                                                      final float[] firstPoint,
                                                      final float[] secondPoint,
                                                      final float[] thirdPoint,
                                                      final Bitmap rootMask,
                                                      final double[] rootPoly,
                                                      final float[] scales,
                                                      final int[] segmentBounds,
                                                      final float[] minCoord);

    private void initHairNCNN(Context context, MFEHairView.Region region) {
        String trackerResourcesPath = getTrackerResourcesPath(context);
        // The handle is stored before the check, so on failure the field holds 0 and the
        // constructor throws.
        mNativeState = jniInit(context.getPackageName(), region, trackerResourcesPath);
        if(mNativeState == 0){
            throw new AssertionError("Initializing hair model failed");
        }
    }

    private String getTrackerResourcesPath(final Context context){
        return AssetUtils.copyAssetFolder(context, MFEHairModelAssetDir, MFEHairModelAssetDir);
    }

    /**
     * Mutable holder for three points. Each field starts at 0, 0, and recognizeImage replaces all
     * three with new PointF instances.
     */
    public static class HairPoints {

        public PointF firstPoint = new PointF();
        public PointF secondPoint = new PointF();
        public PointF thirdPoint = new PointF();

    }
}
