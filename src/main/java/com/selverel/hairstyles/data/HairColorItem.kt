package com.selverel.hairstyles.data

import com.selverel.hairtracker.api.HairColoringLook

/**
 * One shade that can be tried: its names, its group, its swatch picture and the looks that paint it.
 */
data class HairColorItem(
    val productName: String,
    val colorName: String?,
    val swatchName: String?,
    val groupId: String?,
    val swatchImageUrl: String?,
    val looks: List<HairColoringLook>
)
