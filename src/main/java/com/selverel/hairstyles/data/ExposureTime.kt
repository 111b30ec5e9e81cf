package com.selverel.hairstyles.data

/**
 * One position of the chroma intensity slider: its label and the look intensity it gives.
 */
data class ExposureTime(val label: String, val intensity: Double)
