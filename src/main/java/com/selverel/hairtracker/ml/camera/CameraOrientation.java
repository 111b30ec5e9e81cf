package com.selverel.hairtracker.ml.camera;

/**
 * How a camera frame must be turned (and mirrored, for the front camera) to be upright.
 */
public enum CameraOrientation {
    /**
     * Each value is the rotation's quarter turns times two, plus one when flipped: ROTATE90_FLIP
     * is 1*2+1 = 3.
     */
    ROTATE0_NOFLIP(0),
    ROTATE0_FLIP(1),
    ROTATE90_NOFLIP(2),
    ROTATE90_FLIP(3),
    ROTATE180_NOFLIP(4),
    ROTATE180_FLIP(5),
    ROTATE270_NOFLIP(6),
    ROTATE270_FLIP(7);

    private final int value;

    CameraOrientation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** A quarter turn (90 or 270 degrees) swaps the frame's width and height. */
    public boolean swapsDimensions() {
        return this == ROTATE90_NOFLIP || this == ROTATE90_FLIP || this == ROTATE270_NOFLIP || this == ROTATE270_FLIP;
    }
}
