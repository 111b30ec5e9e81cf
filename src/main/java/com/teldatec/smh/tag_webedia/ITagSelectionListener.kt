/*
 * Receives notice that a tag was added or removed, with a count.
 */
package com.teldatec.smh.tag_webedia

import com.teldatec.smh.domain.TagWebedia

interface ITagSelectionListener {
    fun addSelectedTag(tagWebedia: TagWebedia, count: Int)
    fun removeSelectedTag(tagWebedia: TagWebedia, count: Int)
}
