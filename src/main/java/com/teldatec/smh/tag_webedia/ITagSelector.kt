/*
 * Contract for adding, removing and checking tags in a selection, implemented by TagSelector.
 */
package com.teldatec.smh.tag_webedia

import com.teldatec.smh.domain.TagWebedia

interface ITagSelector {
    fun addSelectedTag(tagWebedia: TagWebedia)
    fun removeSelectedTag(tagWebedia: TagWebedia)
    fun isSelected(tagWebedia: TagWebedia): Boolean
}
