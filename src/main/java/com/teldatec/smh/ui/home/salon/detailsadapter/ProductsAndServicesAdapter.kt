/*
 * Lists SmartTagDetails entries in a RecyclerView, each row showing a Glide-loaded thumbnail and
 * the tag name. The adapter keeps the list it was given and reads it on every bind and count. The
 * adapter itself never calls a notify method, so later changes to that list appear only after the
 * caller notifies it.
 */
package com.teldatec.smh.ui.home.salon.detailsadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.teldatec.smh.databinding.ItemProductsAndServicesBinding
import com.teldatec.smh.domain.SmartTagDetails

class ProductsAndServicesAdapter(private val smartTagDetails: MutableList<SmartTagDetails>) : RecyclerView.Adapter<ProductsAndServicesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductsAndServicesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(smartTagDetails[position])
    }

    override fun getItemCount(): Int {
        return smartTagDetails.size
    }

    /**
     * Being inner gives each holder a reference to the adapter, though bindView works only with
     * its own binding.
     */
    inner class ViewHolder(private val binding : ItemProductsAndServicesBinding) : RecyclerView.ViewHolder(binding.root) {

        private val ivProductsAndServicesThumbnail = binding.ivProductsAndServicesThumbnail
        private val tvProductsAndServicesName = binding.tvProductsAndServicesName

        fun bindView(tag: SmartTagDetails) {
            // Both the thumbnail and the name are set on every bind, so a recycled row is fully
            // overwritten with the new tag.
            Glide.with(binding.root.context).load(tag.thumbUrl).into(ivProductsAndServicesThumbnail)
            tvProductsAndServicesName.text = tag.name
        }

    }
}
