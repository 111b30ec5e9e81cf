package com.selverel.hairtracker.api;

/**
 * One colour layer for the renderer: the target colour (from a catalogue swatch), how strongly it
 * is applied, its shine and how it is blended along the hair. The native renderer reads these
 * fields.
 */
public class HairColoringLook implements Cloneable {

    /** Where a gradient blend starts and ends, as offsets from the effect's default position. */
    public static class BlendEffectParams implements Cloneable {
        /**
         * Zero offsets keep the effect's default position.
         */
        private float blendGradientTopOffset = 0f;
        private float blendGradientBottomOffset = 0f;

        public float getBlendGradientTopOffset() {
            return blendGradientTopOffset;
        }

        public void setBlendGradientTopOffset(float offset) {
            blendGradientTopOffset = offset;
        }

        public float getBlendGradientBottomOffset() {
            return blendGradientBottomOffset;
        }

        public void setBlendGradientBottomOffset(float offset) {
            blendGradientBottomOffset = offset;
        }

        @Override
        public BlendEffectParams clone() {
            try {
                // A field-by-field copy is complete here, since both fields are primitives.
                return (BlendEffectParams) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Target colour as "#RRGGBB". */
    private String color = "#000000";
    /**
     * The defaults are half-strength colour, no shine and a uniform blend.
     */
    private float hairColorIntensity = 0.5f;
    private float shineIntensity = 0f;
    private HairColoringBlendEffect blendEffect = HairColoringBlendEffect.full;
    private BlendEffectParams blendEffectParams = new BlendEffectParams();

    public String getColor() {
        return color;
    }

    public float getHairColorIntensity() {
        return hairColorIntensity;
    }

    /**
     * This takes the value as given; no range is enforced here.
     */
    public void setHairColorIntensity(float intensity) {
        hairColorIntensity = intensity;
    }

    public float getShineIntensity() {
        return shineIntensity;
    }

    public void setShineIntensity(float intensity) {
        shineIntensity = intensity;
    }

    public HairColoringBlendEffect getBlendEffect() {
        return blendEffect;
    }

    public void setBlendEffect(HairColoringBlendEffect effect) {
        blendEffect = effect;
    }

    /**
     * This returns the live object, so changing it changes this look and not a copy.
     */
    public BlendEffectParams getBlendEffectParams() {
        return blendEffectParams;
    }

    /** A copy whose blend parameters are copied too, so changing the copy leaves this look alone. */
    @Override
    public HairColoringLook clone() {
        try {
            // super.clone copies fields one to one, so without the next line the copy would share
            // its BlendEffectParams with this look.
            HairColoringLook copy = (HairColoringLook) super.clone();
            copy.blendEffectParams = blendEffectParams == null ? new BlendEffectParams() : blendEffectParams.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // This can't happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
