/*
 * Shows selectable smart-tag filters and reports every change to a FilterSelection listener. A tap
 * flips isSelected on the tag object itself and saves the new state under the tag name in
 * SmhSharedPreferences. It then redraws all rows and hands the listener the whole list, selected
 * or not. Selected tags get the smhBlue background and the others get munsell. A null list shows
 * no rows.
 */
package com.teldatec.smh.ui.home.salon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.databinding.ItemSalonFilterBinding
import com.teldatec.smh.domain.SmartTagDetails

class SalonFiltersAdapter(private val data: List<SmartTagDetails>?, private val listener: FilterSelection) : RecyclerView.Adapter<SalonFiltersAdapter.SalonFiltersVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonFiltersVH {
        val binding = ItemSalonFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SalonFiltersVH(binding)
    }

    override fun onBindViewHolder(holder: SalonFiltersVH, position: Int) {
        // Only reached when getItemCount is above zero, so data is non-null here.
        holder.bindView(data!![position])
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Needs a non-null list. It deselects every tag without writing the preferences, then notifies
     * the listener before redrawing.
     */
    fun clearAllFilters() {
        for (smartTagDetails in data!!) {
            smartTagDetails.isSelected = false
        }
        listener.onFilterSelected(data)
        notifyDataSetChanged()
    }

    inner class SalonFiltersVH(private val binding: ItemSalonFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        private val root: LinearLayout = binding.itemSalonFilter
        private val container: RelativeLayout = binding.itemSalonFilterContainer
        private val icon: ImageView = binding.itemSalonFilterIcon
        private val title: TextView = binding.itemSalonFilterTitle

        fun bindView(current: SmartTagDetails) {
            val context = binding.root.context
            Glide.with(context).load(current.thumbUrl).into(icon)
            title.text = current.name
            container.setBackgroundColor(ContextCompat.getColor(context, if (current.isSelected) R.color.smhBlue else R.color.munsell))
            // Each bind replaces the click listener so it refers to the tag now shown in this row.
            root.setOnClickListener { clickOnFilter(current) }
        }

        private fun clickOnFilter(current: SmartTagDetails) {
            val context = binding.root.context
            val preferences = SmhSharedPreferences(context)
            current.isSelected = !current.isSelected
            // The name must be non-null because it is the preference key.
            preferences.setFilterSelected(current.name!!, current.isSelected)
            notifyDataSetChanged()
            listener.onFilterSelected(data)
        }
    }

    interface FilterSelection {
        fun onFilterSelected(selectedFilters: List<SmartTagDetails>?)
    }
}
