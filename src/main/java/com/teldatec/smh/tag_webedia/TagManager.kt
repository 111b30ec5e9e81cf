package com.teldatec.smh.tag_webedia

import com.teldatec.smh.domain.TagWebedia

class TagManager private constructor() {

    var tags: MutableList<TagWebedia>

    init {
        tags = mutableListOf()
        initWithStaticData()
    }

    private fun initWithStaticData() {
        // =============
        // Category tags, by id range
        // =============
        var i = 10001
        // Ids are contiguous per category, each upper bound exclusive: 10001..10012 style (12),
        // 10013..10016 length (4), 10017..10023 color (7), 10024..10026 types (3), 10027..10030
        // color tech (4).
        while (i < 10013) {
            tags.add(TagWebedia(TagWebedia.TagCategory.TAG_CATEGORY_STYLE, i))
            ++i
        }
        i = 10013
        while (i < 10017) {
            tags.add(TagWebedia(TagWebedia.TagCategory.TAG_CATEGORY_LENGTH, i))
            ++i
        }
        i = 10017
        while (i < 10024) {
            tags.add(TagWebedia(TagWebedia.TagCategory.TAG_CATEGORY_COLOR, i))
            ++i
        }
        i = 10024
        while (i < 10027) {
            tags.add(TagWebedia(TagWebedia.TagCategory.TAG_CATEGORY_TYPES, i))
            ++i
        }
        i = 10027
        while (i < 10031) {
            tags.add(TagWebedia(TagWebedia.TagCategory.TAG_CATEGORY_COLOR_TECH, i))
            ++i
        }

        // =============
        // Local tags
        // =============
        tags.add(TagWebedia(TagWebedia.TagCategory.TAG_CATEGORY_LOCAL, TAG_INSPIRATIONS_ID))
        // Local tags use the small ids 100, 200 and 300, outside the 10001..10030 range used by
        // the other categories.
        tags.add(TagWebedia(TagWebedia.TagCategory.TAG_CATEGORY_LOCAL, TAG_LOOKS_ID))
        tags.add(TagWebedia(TagWebedia.TagCategory.TAG_CATEGORY_LOCAL, TAG_VISITE_ID))
    }

    fun getTagsForCategory(category: TagWebedia.TagCategory): List<TagWebedia> {
        val subList: MutableList<TagWebedia> = mutableListOf()
        for (tagWebedia in tags) {
            if (tagWebedia.category == category) {
                subList.add(tagWebedia)
            }
        }
        return subList
    }

    fun isAllCategoryItemsSelected(category: TagWebedia.TagCategory, selectedTagsList: List<TagWebedia>?): Boolean {
        return if (selectedTagsList == null) {
            /**
             *  If selectedTags list is null, this means that the filter system has been
             *  reinitialized without any tag selected. So all tags are displayed
             */
            true
        } else {
            val localeCategoryTagList = getTagsForCategory(category)
            // Shortcut only; a shorter selection cannot hold every tag of the category, e.g. 2
            // selected against 4 length tags returns false.
            if (selectedTagsList.size < localeCategoryTagList.size)
            /**
             *  selectedTags list can't be lower than localeCategoryTagList for this category.
             *  So if this is the case, it means there is some selected items but not all of them.
             *  So the function cant return true.
             */
                false
            else {
                var itemsCount = 0

                // Each selected occurrence counts, so duplicates in the selection can push the
                // count up to the category size while some category tags are still missing.
                for (i in localeCategoryTagList.indices) {
                    for (tagWebedia in selectedTagsList) {
                        if (tagWebedia == localeCategoryTagList[i]) {
                            itemsCount++
                        }
                    }
                }

                /*
                 *  All items of this category are selected.
                 */
                localeCategoryTagList.size == itemsCount
            }
        }
    }

    fun isNoItemsSelectedForCategory(
        category: TagWebedia.TagCategory,
        selectedTagsList: List<TagWebedia>
    ): Boolean {
        val localeCategoryTagList: List<TagWebedia> = getTagsForCategory(category)
        // An empty selection returns true even if the category itself has no tags.
        if (selectedTagsList.isEmpty()) {
            /*
             *  if the selected items list is empty, this means
             *  that non of the current category items are selected
             */
            return true
        }

        var itemCount = 0
        // Only whether the count is above zero matters here.
        for (i in localeCategoryTagList.indices) {
            for (tagWebedia in selectedTagsList) {
                if (tagWebedia == localeCategoryTagList[i]) {
                    itemCount++
                }
            }
        }
        return if (itemCount > 0) {
            /*
             *  one of the tags from this category is selected.
             */
            false
        } else {
            /*
             *  no item found from this category.
             */
            true
        }
    }

    fun isGivenTagIdSelected(tagId: Int, selectedTagList: List<TagWebedia>): Boolean {
        for (tagWebedia in selectedTagList) {
            // Matches on id alone, whatever the category of the tag.
            if (tagWebedia.id == tagId) {
                return true
            }
        }
        return false
    }

    companion object {
        private var sInstance: TagManager? = null

        /**
         *  Local tags IDs.
         */
        const val TAG_INSPIRATIONS_ID = 100
        const val TAG_LOOKS_ID = 200
        const val TAG_VISITE_ID = 300

        @JvmStatic
        val instance: TagManager?
            get() {
                // Lazily created and not synchronized; two threads hitting this first can each
                // build an instance. Never returns null despite the nullable type.
                if (sInstance == null) sInstance = TagManager()
                return sInstance
            }

        @JvmStatic
        fun filterTagsOnCategory(tagList: List<TagWebedia>, category: TagWebedia.TagCategory): List<TagWebedia> {
            val filteredTagList: MutableList<TagWebedia> = mutableListOf()
            for (tagWebedia in tagList) {
                if (tagWebedia.category == category) {
                    filteredTagList.add(tagWebedia)
                }
            }
            return filteredTagList
        }


        /**
         * Returns true if the two given lists share at least one tag.
         *
         * @param list1
         * @param list2
         */
        @JvmStatic
        fun atLeastOneMatch(
            list1: List<TagWebedia>,
            list2: List<TagWebedia>
        ): Boolean {
            for (tagToCompare in list1) {
                for (tagFromDb in list2) {
                    // Uses TagWebedia equality, so the result depends on how equals is defined for
                    // that class.
                    if (tagToCompare == tagFromDb) return true
                }
            }
            return false
        }
    }
}
