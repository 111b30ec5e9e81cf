/*
 * Supplies swipe-view cells that each show one ImagesStyle image. Items and count come from the
 * imagesStyles list rather than the ArrayAdapter's own storage, so that list must be non-null
 * before the adapter is queried.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView

import com.teldatec.smh.R
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.ImagesStyle

import java.util.ArrayList

class SwipableImageAdapter(
    context: Context,
    resource: Int,
    var imagesStyles: ArrayList<ImagesStyle>?
) : ArrayAdapter<ImagesStyle>(context, resource) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        var convertView = convertView
        // A recycled view is reused, and a new item_swipe_view is inflated only when none is
        // given.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.item_swipe_view, parent, false)
        }

        val imageView = convertView!!.findViewById<View>(R.id.ivStyle) as ImageView
        // The image is set only when the item has a resource id.
        item?.resId?.let { imageView.setImageResource(it) }

        return convertView
    }

    override fun getItem(position: Int): ImagesStyle? {
        return imagesStyles!![position]
    }

    override fun getCount(): Int {
        return imagesStyles!!.size
    }
}
