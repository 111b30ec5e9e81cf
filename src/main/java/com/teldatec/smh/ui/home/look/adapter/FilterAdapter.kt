/*
 * Builds one ViewPager page per tag category, filling each page's flexbox with tag chips whose
 * background shows whether the shared TagSelector holds that tag. Tapping a chip adds or removes
 * its tag in the selector. The selector is given this adapter as its listener. On a change report
 * the adapter rebuilds every page and passes the notice on to the outer listener.
 */
package com.teldatec.smh.ui.home.look.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.google.android.flexbox.FlexboxLayout
import com.teldatec.smh.R
import com.teldatec.smh.domain.TagWebedia
import com.teldatec.smh.language.widget.DynamicTextView
import com.teldatec.smh.tag_webedia.ITagSelectorListener
import com.teldatec.smh.tag_webedia.TagManager
import com.teldatec.smh.tag_webedia.TagSelector

/**
 * Adapter for Tag Selector ViewPager.
 */
class FilterAdapter(listener: ITagSelectorListener) : PagerAdapter(), ITagSelectorListener {
    var categories: List<TagWebedia.TagCategory> = ArrayList()
    /**
     * Constructed with this adapter as its ITagSelectorListener, so selection changes can reach
     * onSelectedTagListChanged below.
     */
    var tagSelector = TagSelector(this)

    var listener = listener

    override fun getCount(): Int {
        return categories.size
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * The page key is the root view that instantiateItem returns, so identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_home_filter_list, container, false) as ViewGroup

        val category = categories[position]
        // Throws if TagManager.instance is still null when a page is built.
        val tags = TagManager.instance!!.getTagsForCategory(category)
        val flexBox = view.findViewById<View>(R.id.flexBox) as FlexboxLayout
        tags.forEach { tag ->
            val tagView = LayoutInflater.from(flexBox.context).inflate(R.layout.item_tag, null, false)
            val tagLabel = tagView.findViewById<View>(R.id.tagLabel) as DynamicTextView
            tagLabel.textKey = tag.labelKey

            val tagBackground = tagView.findViewById<View>(R.id.tagBackground)
            // Colour is read only while the page is built; it changes only when the page is
            // re-instantiated.
            tagBackground.setBackgroundResource(if (tagSelector.isSelected(tag)) R.color.international_klein_blue else R.color.background_grey)

            tagView.setOnClickListener {
                if (tagSelector.isSelected(tag)) {
                    tagSelector.removeSelectedTag(tag)
                } else {
                    tagSelector.addSelectedTag(tag)
                }
            }
            flexBox.addView(tagView)
        }
        container.addView(view)

        return view
    }

    override fun getPageTitle(position: Int): CharSequence {
        return categories[position].toString()
    }

    override fun onSelectedTagListChanged() {
        notifyDataSetChanged()
        listener.onSelectedTagListChanged()
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, which
     * is how chip colours follow a toggle.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
