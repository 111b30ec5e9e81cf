/*
 * Binds one category row. It shows the category name, expands or collapses the tag area when the
 * row is tapped, and rebuilds one chip per tag that TagManager holds for the category. Each chip
 * is coloured by its current selection state. Tapping a chip toggles the tag through ITagSelector,
 * which redraws the rows and so recolours the chips.
 */
package com.teldatec.smh.ui.home.profile.declarationvisite.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.teldatec.smh.R
import com.teldatec.smh.databinding.ItemCategoryTagBinding
import com.teldatec.smh.databinding.ItemTagBinding
import com.teldatec.smh.domain.TagWebedia
import com.teldatec.smh.tag_webedia.ITagSelector
import com.teldatec.smh.tag_webedia.TagManager

class TagCategoryHolder(private val binding: ItemCategoryTagBinding): RecyclerView.ViewHolder(binding.root) {
    private val categoryName: TextView = binding.categoryName
    private val expand: ImageView = binding.expand
    private val checked: ImageView = binding.checked
    private val flexBox: FlexboxLayout = binding.flexBox

    fun bind(tagCategory: TagWebedia.TagCategory, tagSelectionManager: ITagSelector){
        val context = binding.root.context

        categoryName.text = tagCategory.toString()

        // The row tap flips the tag area between GONE and VISIBLE and swaps the arrow icon to
        // match the new state.
        itemView.setOnClickListener {
            val isVisible: Boolean = flexBox.visibility == View.VISIBLE
            flexBox.visibility = if(isVisible) View.GONE else View.VISIBLE
            expand.setImageResource( if(isVisible) R.drawable.expand else R.drawable.expand_open )
        }

        // TagManager.instance must exist before any row is bound, or this line throws.
        val tagList = TagManager.instance!!.getTagsForCategory(tagCategory)
        // bind runs again on every redraw and on recycled holders, so old chips are removed first.
        // Without this the chips would pile up.
        flexBox.removeAllViews() // todo don't delete everything
        for (tag in tagList) {
            // With a null parent, the chip's root layout parameters are dropped, and addView gives
            // it the flexbox defaults.
            val tagView = ItemTagBinding.inflate(LayoutInflater.from(context), null, false)
            tagView.tagLabel.textKey = tag.labelKey

            flexBox.addView(tagView.root)

            tagView.tagBackground.setBackgroundResource(
                    if (tagSelectionManager.isSelected(tag)) R.color.international_klein_blue
                    else R.color.background_grey
            )

            tagView.root.setOnClickListener {
                // Selection is read when the chip is tapped, not when it was bound, so the toggle
                // follows the current state.
                if (tagSelectionManager.isSelected(tag)) {
                    tagSelectionManager.removeSelectedTag(tag)
                }
                else {
                    tagSelectionManager.addSelectedTag(tag)
                }

            }
        }
        flexBox.invalidate()

    }

}
