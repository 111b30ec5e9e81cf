package com.selverel.hairtracker.ml.tracking;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * What the tracking thread found in one frame, handed to the renderer: the frame, its hair mask,
 * three hairline points, the frame's texture, the colour statistics handle and the root-recolouring
 * input.
 */
public class HairTrackingData {

    /** Masks, target colour and root region for recolouring, filled by the tracker. */
    public static class RecoloringInput {
        public Bitmap sourceMask;
        public Bitmap targetMask;
        public Bitmap rootMask;

        public double colorHue;
        public double colorSaturation;
        public double colorValue;
        public double colorAlpha;
        public float colorStrength;

        public double rootPolyX1, rootPolyY1, rootPolyX2, rootPolyY2;
        public float scaleOfOffsets, offsetX, offsetY;
        public int rootX, rootY, rootX2, rootY2;
        public float rootMinX, rootMinY;

        public RecoloringInput() {
        }
    }

    public final Bitmap frame;
    /**
     * Unlike the other fields it may be replaced after construction; isValid reads its current
     * value.
     */
    public Bitmap mask;
    public final PointF firstPoint;
    public final PointF secondPoint;
    public final PointF thirdPoint;
    public final int textureId;
    public final long nativeState;
    public final boolean useRecognition;
    public final RecoloringInput recoloringInput;
    /**
     * isValid ignores this, so an unrecognised frame with a mask still counts as drawable.
     */
    public final boolean recognized;

    public HairTrackingData(Bitmap frame, Bitmap mask, PointF firstPoint, PointF secondPoint, PointF thirdPoint,
                            int textureId, long nativeState, boolean useRecognition,
                            RecoloringInput recoloringInput, boolean recognized) {
        // The given bitmaps, points and input are stored themselves, not copied; changes made to
        // them later show up here.
        this.frame = frame;
        this.mask = mask;
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
        this.thirdPoint = thirdPoint;
        this.textureId = textureId;
        this.nativeState = nativeState;
        this.useRecognition = useRecognition;
        this.recoloringInput = recoloringInput;
        this.recognized = recognized;
    }

    /** A frame and its mask are there to draw (whether or not hair was recognised). */
    public boolean isValid() {
        return frame != null && mask != null;
    }
}
