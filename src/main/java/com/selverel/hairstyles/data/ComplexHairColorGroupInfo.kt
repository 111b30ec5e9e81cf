package com.selverel.hairstyles.data

/**
 * A group whose shades show in a grid: one row a bar (roots, middles, tips), one column a shade.
 */
class ComplexHairColorGroupInfo(
    groupId: String,
    val rowTitles: List<String>,
    val colors: List<List<HairColorItem>>,
    val columnTitles: List<String>
) : HairColorGroupInfo(groupId)
