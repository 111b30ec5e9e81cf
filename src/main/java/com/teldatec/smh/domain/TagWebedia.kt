/*
 * Maps a tag's category and numeric id to a translation key, and gives tags value semantics over
 * those two fields. Each category's toString shows its translated name from LanguageSetting.
 */
package com.teldatec.smh.domain

import com.teldatec.smh.language.LanguageSetting
import kotlin.math.abs

class TagWebedia(var category: TagCategory, var id: Int) {
    /**
     * Local tags use the absolute id, so id -12 gives "tag.custom.12"; other categories keep the
     * sign, so a style tag with id 4 gives "tag.webedia.4".
     */
    val labelKey: String get() {
        return if (category == TagCategory.TAG_CATEGORY_LOCAL) {
            "tag.custom." + abs(id).toString()
        } else {
            "tag.webedia." + id.toString()
        }
    }

    /**
     * Equality compares category and id only; hashCode is derived from the same fields.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is TagWebedia) {
            other.category == category && other.id == id
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Folds in both fields that equals compares, so equal tags always hash alike.
        return 31 * category.hashCode() + id
    }

    enum class TagCategory(var translationKey: String) {
        TAG_CATEGORY_STYLE("tag.webedia.style"),
        TAG_CATEGORY_LENGTH("tag.webedia.lenghts"),
        TAG_CATEGORY_COLOR("tag.webedia.color"),
        TAG_CATEGORY_TYPES("tag.webedia.types"),
        TAG_CATEGORY_COLOR_TECH("tag.webedia.colortechnique"),
        TAG_CATEGORY_LOCAL("tag.custom.mycontent");

        override fun toString(): String {
            return LanguageSetting.getInstance().getStringForKey(translationKey)
        }
    }
}
