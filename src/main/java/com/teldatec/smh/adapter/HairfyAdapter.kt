/*
 * Shows one row for each HairfySide constant, in the enum's declaration order. Each row is bound
 * by a HairfyHolder to the picture path stored for that side in hairfies.
 */
package com.teldatec.smh.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatec.smh.R
import com.teldatec.smh.databinding.ItemHairfyBinding
import com.teldatec.smh.domain.HairfySide

class HairfyAdapter : RecyclerView.Adapter<HairfyHolder>() {

    var hairfies: Map<HairfySide, String> = HashMap()

    /**
     * Every position returns the same layout id, so the list has a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            else -> R.layout.item_hairfy
        }
    }

    override fun onBindViewHolder(holder: HairfyHolder, position: Int) {
        // A side with no entry in the map reads as null, which the holder shows as an empty slot.
        holder.bindHairfy(hairfies[HairfySide.values()[position]], HairfySide.values()[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HairfyHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHairfyBinding.inflate(inflater, parent, false)
        return HairfyHolder(binding)
    }

    override fun getItemCount(): Int = HairfySide.values().size
}
