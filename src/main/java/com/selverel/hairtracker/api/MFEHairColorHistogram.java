package com.selverel.hairtracker.api;

import android.graphics.Bitmap;

/**
 * Hair colour statistics of a frame inside its hair mask, handed to the native renderer through
 * its handle. The native histogram is not part of this build's stand-in library, so the handle is
 * 0 (no statistics), which the renderer takes as "no hair recognised".
 */
public class MFEHairColorHistogram {
    private final long nativeState;

    /** No hair recognised. */
    public MFEHairColorHistogram() {
        nativeState = 0;
    }

    public MFEHairColorHistogram(Bitmap frame, Bitmap mask) {
        this();
    }

    public MFEHairColorHistogram(Bitmap frame, Bitmap mask, Bitmap targetMask, double hue, double saturation,
                                 double value, double alpha, float strength) {
        this();
    }

    /**
     * This is always 0, since every constructor goes through the no-argument one.
     */
    public long getNativeState() {
        return nativeState;
    }
}
