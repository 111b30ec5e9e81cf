package com.selverel.hairstyles.data

/**
 * The try-on modules a locale can offer.
 */
enum class SelverelModule {
    /**
     * These names arrive as strings in AVAILABLE_MODULES, so renaming one breaks callers.
     */
    CHROMA, SHADE, SMOKY
}
