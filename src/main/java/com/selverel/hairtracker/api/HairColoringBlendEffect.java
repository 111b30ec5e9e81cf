package com.selverel.hairtracker.api;

/**
 * How a look's colour is spread along the hair, in the order of the try-on page's effects:
 * uniform, grown-out, ombré, sombré.
 */
public enum HairColoringBlendEffect {
    /**
     * Declaration order is the index getEffect uses, so reordering changes which effect an index
     * gives.
     */
    full,
    grownOut,
    ombre,
    sombre;

    /** The effect at the given index; an index out of range gives the uniform effect. */
    public static HairColoringBlendEffect getEffect(int index) {
        HairColoringBlendEffect[] effects = values();
        // For example, -1 or 4 gives full.
        return index >= 0 && index < effects.length ? effects[index] : full;
    }
}
