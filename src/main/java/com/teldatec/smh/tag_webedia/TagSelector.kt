/*
 * Keeps selected tags in a list and calls the listener after every add, remove or clear, even if
 * nothing changed.
 */
package com.teldatec.smh.tag_webedia

import com.teldatec.smh.domain.TagWebedia

class TagSelector(var listener: ITagSelectorListener) : ITagSelector {

    var selectedTags: MutableList<TagWebedia> = mutableListOf()


    override fun addSelectedTag(tagWebedia: TagWebedia) {
        // There is no duplicate check, so a tag added twice stays selected until it is removed
        // twice, because remove drops one equal entry.
        selectedTags.add(tagWebedia)
        listener.onSelectedTagListChanged()
    }

    override fun removeSelectedTag(tagWebedia: TagWebedia) {
        selectedTags.remove(tagWebedia)
        listener.onSelectedTagListChanged()
    }

    override fun isSelected(tagWebedia: TagWebedia): Boolean {
        return selectedTags.contains(tagWebedia)
    }


    fun clearSelectedTags() {
        selectedTags.clear()
        listener.onSelectedTagListChanged()
    }
}
