package com.selverel.hairstyles.data

/**
 * The app the try-on runs for: the consumer app (B2C) or the salon app (B2B), which counts down
 * before a live photo and sends no image from the finish button.
 */
enum class AppType {
    /**
     * Callers pass these names as strings to valueOf, so renaming a constant breaks them.
     */
    B2B, B2C
}
