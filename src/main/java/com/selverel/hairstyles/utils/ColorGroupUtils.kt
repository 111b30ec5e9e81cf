package com.selverel.hairstyles.utils

import android.content.Context
import com.selverel.hairstyles.data.ColorType
import com.selverel.hairstyles.data.ComplexHairColorGroupInfo
import com.selverel.hairstyles.data.ExposureTime
import com.selverel.hairstyles.data.HairColorGroupInfo
import com.selverel.hairstyles.data.HairColorItem
import com.selverel.hairstyles.data.SimpleHairColorGroupInfo
import com.selverel.hairtracker.cms.model.UPCSwatch

/**
 * Turns the catalogue's swatches into what the try-on pages show: colour groups, the smoky group
 * and the chroma product.
 */
object ColorGroupUtils {
    /**
     * This is also a translation key, like the search keys, since group ids are shown through
     * TranslationManager.
     */
    const val SMOKY_GROUP_ID = "searchbar.smoky"

    /** The shade groups the shade page lists, in this order. */
    private val SEARCH_KEYS = listOf("searchbar.blonde", "searchbar.brown", "searchbar.red", "searchbar.black")

    /**
     * 10 min gives half intensity (0.5) and 20 min gives full intensity (1.0).
     */
    private val EXPOSURE_TIMES = listOf(ExposureTime("10 min", 0.5), ExposureTime("20 min", 1.0))

    @JvmStatic
    fun getSearchKeys(): Collection<String> = SEARCH_KEYS

    /** The two positions of the chroma slider for each colour type. */
    @JvmStatic
    fun getExposureTimesByColor(): Map<ColorType?, List<ExposureTime>> = ColorType.values().associateWith { EXPOSURE_TIMES }

    /**
     * One group a group id, in catalogue order: a simple bar when its shades are of one product, else
     * a grid with one row a product (row titles: the product names; column titles: the shade names).
     */
    @JvmStatic
    fun buildColorGroups(swatches: List<UPCSwatch>): List<HairColorGroupInfo> =
        swatches.filter { it.groupId != null }.groupBy { it.groupId }.map { (groupId, groupSwatches) ->
            val rows = groupSwatches.groupBy { it.productName }
            // groupBy keeps first-seen order. For example, swatches of products A, A, B give rows
            // A and B and so a grid, while only A gives a simple bar.
            if (rows.size == 1) {
                SimpleHairColorGroupInfo(groupId, groupSwatches.map { toItem(it) })
            } else {
                // Column titles are the distinct swatch names of the whole group, in first-seen
                // order, so a row can have fewer shades than there are titles.
                ComplexHairColorGroupInfo(groupId, rows.keys.toList(), rows.values.map { row -> row.map { toItem(it) } },
                    groupSwatches.map { it.swatchName }.distinct())
            }
        }

    /** The smoky shades as one group, or null when the catalogue has none. */
    @JvmStatic
    fun buildSmokyGroup(context: Context, swatches: List<UPCSwatch>): HairColorGroupInfo? =
        swatches.filter { it.isSmoky }.map { toItem(it) }.takeIf { it.isNotEmpty() }?.let { SimpleHairColorGroupInfo(SMOKY_GROUP_ID, it) }

    /** The chroma product of this colour type, or null when the catalogue has none. */
    @JvmStatic
    fun buildChromaItem(colorType: ColorType, swatches: List<UPCSwatch>): HairColorItem? =
        swatches.firstOrNull { it.colorType == colorType.name }?.let { toItem(it) }

    /**
     * This copies a swatch field by field, so nullable fields stay null.
     */
    private fun toItem(swatch: UPCSwatch) =
        HairColorItem(swatch.productName, swatch.colorName, swatch.swatchName, swatch.groupId, swatch.swatchImageUrl, swatch.looks)
}
