/*
 * Renders one side's slot in one of two states. With no picture path it shows a placeholder and
 * the side's label. Otherwise it loads the picture file through Glide and shows a check mark.
 * Tapping the picture posts a RequestHairfyEvent for that side on the default EventBus.
 */
package com.teldatec.smh.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.teldatec.smh.R
import com.teldatec.smh.databinding.ItemHairfyBinding
import com.teldatec.smh.domain.HairfySide
import com.teldatec.smh.event.RequestHairfyEvent

import java.io.File

import org.greenrobot.eventbus.EventBus

class HairfyHolder(private val binding: ItemHairfyBinding) : RecyclerView.ViewHolder(binding.root) {

    private val hairfyPic = binding.hairfyPic
    private val hairfyPosition = binding.hairfyPosition
    private val hairfyCheck = binding.hairfyCheck


    fun bindHairfy(pathToHairfy: String?, side: HairfySide) {
        // The listener is set again on each bind, so a recycled holder posts the side it now
        // shows.
        hairfyPic.setOnClickListener {
            EventBus.getDefault().post(RequestHairfyEvent(side))
        }

        // A null path and an empty path both count as no picture. Each branch sets visibility and
        // scale type explicitly, since a recycled view may still carry the other state.
        if (pathToHairfy.isNullOrEmpty()) {
            hairfyPosition.visibility = View.VISIBLE
            hairfyPosition.textKey = side.textKey
            hairfyCheck.visibility = View.GONE
            hairfyPic.scaleType = ImageView.ScaleType.CENTER_INSIDE
            hairfyPic.setImageResource(R.drawable.add_pictures)
        } else {
            hairfyPosition.visibility = View.GONE
            hairfyCheck.visibility = View.VISIBLE
            hairfyPic.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(itemView.context).load(File(pathToHairfy)).into(hairfyPic)
        }
    }
}
