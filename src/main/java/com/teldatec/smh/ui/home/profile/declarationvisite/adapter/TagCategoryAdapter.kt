/*
 * Lists tag categories, one row per category, and stores each category's selected tags in
 * selectedTags at the same index as the category in datas. Rows change the selection through the
 * ITagSelector methods. Each add or remove redraws all rows and reports the tag and the new total
 * count to the listener. Assigning datas resets every selection, so categories must be set before
 * any selection is made.
 */
package com.teldatec.smh.ui.home.profile.declarationvisite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatec.smh.R
import com.teldatec.smh.databinding.ItemCategoryTagBinding
import com.teldatec.smh.domain.TagWebedia
import com.teldatec.smh.tag_webedia.ITagSelectionListener
import com.teldatec.smh.tag_webedia.ITagSelector
import com.teldatec.smh.utils.Log

class TagCategoryAdapter(var iTagSelectionListener: ITagSelectionListener):
    RecyclerView.Adapter<TagCategoryHolder>(),
    ITagSelector
{

    // Captured when the first row is created, so it is null until then.
    var context:Context? = null

    var datas = arrayListOf<TagWebedia.TagCategory>()
        set(value) {
            // Old lists are cleared and one empty list is appended per category, so indices
            // line up with datas.
            field = value
            selectedTags.clear()
            for (tagCategory in value) {
                selectedTags.add( arrayListOf<TagWebedia>() )
            }
        }
    // Kept parallel to datas by the datas setter. Assigning this list directly would break that
    // pairing.
    var selectedTags = arrayListOf<ArrayList<TagWebedia>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagCategoryHolder {
        val binding = ItemCategoryTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return TagCategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: TagCategoryHolder, position: Int) {
        holder.bind(datas[position], this)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_category_tag

    // A linear search that compares with equals. It logs and returns -1 when the category is
    // absent.
    private fun getIndexForCategory(category: TagWebedia.TagCategory): Int {
        // should use a map here
        for ((index, tagCategory) in datas.withIndex()) {
            if (tagCategory == category) {
                return index
            }
        }
        Log.e("TagCatAdapter", "can't find category index for given category $category")
        return -1
    }

    fun getSelectedTagsForCategory(category: TagWebedia.TagCategory): ArrayList<TagWebedia> {
        // Returns the live inner list, not a copy, so a caller's changes alter the selection
        // without a redraw.
        return selectedTags[getIndexForCategory(category)]
    }

    /**
     * Set the currently selected new tagList for a given category
     * @param category
     * @param tagList an array containing the currently selected tags in the given category
     */
    fun setSelectedTagsForCategory(category: TagWebedia.TagCategory, tagList: ArrayList<TagWebedia>?) {
        // The contents are replaced in place, so lists obtained earlier still see the new tags.
        // This method does not redraw and does not call the listener.
        val categoryIndex = getIndexForCategory(category)

        selectedTags[categoryIndex].clear()
        selectedTags[categoryIndex].addAll(tagList!!)
    }

    fun getSelectedFilterCount(): Int{
        // The total counts across all categories; for example, lists of sizes 2, 0 and 3 give 5.
        var filterCount = 0
        for(item in selectedTags){
            filterCount += item.size
        }
        return  filterCount
    }

    fun getSelectedTagList(): List<TagWebedia> {
        // Builds a new flat list in category order, so changing it does not touch selectedTags.
        var selectedTagList = mutableListOf<TagWebedia>()
        for(item in selectedTags){
            selectedTagList.addAll(item)
        }
        return selectedTagList
    }

    ////// ITagSelector //////

    override fun addSelectedTag(tagWebedia: TagWebedia) {
        // find the corresponding category
        val index = getIndexForCategory(tagWebedia.category)
        if (index < 0) {
            return
        }

        // No duplicate check is made here. The holder calls this only for a tag that is not
        // already selected.
        selectedTags[index].add(tagWebedia)
        notifyDataSetChanged()
        // The rows are redrawn before the listener is told, and the count passed already includes
        // the new tag.
        iTagSelectionListener.addSelectedTag(tagWebedia, getSelectedFilterCount())
    }

    override fun removeSelectedTag(tagWebedia: TagWebedia) {
        // find the corresponding category
        val index = getIndexForCategory(tagWebedia.category)
        if (index < 0) {
            return
        }

        // Removes the first equal entry. A tag missing from the list is ignored, but the redraw
        // and callback still run.
        selectedTags[index].remove(tagWebedia)
        notifyDataSetChanged()
        iTagSelectionListener.removeSelectedTag(tagWebedia, getSelectedFilterCount())
    }

    override fun isSelected(tagWebedia: TagWebedia): Boolean {
        // find the corresponding category
        val index = getIndexForCategory(tagWebedia.category)
        if (index < 0) {
            return false
        }

        return selectedTags[getIndexForCategory(tagWebedia.category)].contains(tagWebedia)
    }

}
