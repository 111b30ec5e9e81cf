/*
 * Lists the names of smart-tag filters in a RecyclerView for display only. Rows have no click
 * handling, and nothing here reads or changes isSelected. The list is fixed at construction, so
 * showing a different set needs a new adapter.
 */
package com.teldatec.smh.ui.home.salon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatec.smh.databinding.ItemSalonFilterOnMapBinding
import com.teldatec.smh.domain.SmartTagDetails

class SalonFiltersOnMapAdapter(private val filters: List<SmartTagDetails>) : RecyclerView.Adapter<SalonFiltersOnMapAdapter.SalonFiltersOnMapVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonFiltersOnMapVH {
        val binding = ItemSalonFilterOnMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SalonFiltersOnMapVH(binding)
    }

    override fun onBindViewHolder(holder: SalonFiltersOnMapVH, position: Int) {
        holder.bindView(filters[position])
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    inner class SalonFiltersOnMapVH(private val binding: ItemSalonFilterOnMapBinding) : RecyclerView.ViewHolder(binding.root) {
        private val container: LinearLayout = binding.itemSalonFilterOnMap
        private val title: TextView = binding.itemSalonFilterOnMapTitle
        /**
         * Binding sets only the tag name, so a recycled row keeps no text from its previous tag.
         */
        fun bindView(current: SmartTagDetails) {
            title.text = current.name
        }
    }
}
