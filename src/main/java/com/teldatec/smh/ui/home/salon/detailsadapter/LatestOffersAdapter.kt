/*
 * Shows a list of LatestOffers in a RecyclerView, inflating one item binding per row and leaving
 * all field binding to LatestOffersHolder.
 */
package com.teldatec.smh.ui.home.salon.detailsadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatec.smh.R
import com.teldatec.smh.databinding.ItemLatestOffersBinding
import com.teldatec.smh.domain.LatestOffers

class LatestOffersAdapter(private val latestOffersList: MutableList<LatestOffers>?) :
    RecyclerView.Adapter<LatestOffersHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LatestOffersHolder {
        val binding =
            ItemLatestOffersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LatestOffersHolder(binding)
    }

    override fun onBindViewHolder(holder: LatestOffersHolder, position: Int) {
        holder.bindLatestOffers(latestOffersList!![position])
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so with zero items onBindViewHolder is never called and its
        // !! is never reached.
        return latestOffersList?.size ?: 0
    }

    /**
     * Uses the layout resource id as the view type; every position returns the same value, so a
     * single holder type is used.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_latest_offers
    }

}
