package com.selverel.hairstyles.data

/**
 * The colour families of the chroma gloss products.
 */
enum class ColorType {
    /**
     * TryOnActivity starts the chroma page on the first constant, so order matters.
     */
    BROWN, COPPER, RED, ASH
}
