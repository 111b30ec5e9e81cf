/*
 * Binds one LatestOffers entry into a row: label and description are parsed from HTML, and the
 * image is loaded by Glide from displayUrl.
 */
package com.teldatec.smh.ui.home.salon.detailsadapter

import android.text.Html

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.teldatec.smh.databinding.ItemLatestOffersBinding
import com.teldatec.smh.domain.LatestOffers

/**
 * Holder used in [LatestOffersAdapter]
 */
class LatestOffersHolder(private val binding: ItemLatestOffersBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Views are fetched from the binding once, when the holder is created, and reused on every
     * rebind of a recycled row.
     */
    private val ivLatestOffersImage = binding.ivLatestOffersImage
    private val tvLatestOffersName = binding.tvLatestOffersName
    private val tvLatestOffersDescription = binding.tvLatestOffersDescription

    fun bindLatestOffers(latestOffers: LatestOffers) {
        val context = binding.root.context
        tvLatestOffersName.text = Html.fromHtml(latestOffers.label, 0)

        tvLatestOffersDescription.text = Html.fromHtml(latestOffers.textDescription, 0)

        // Glide cancels any earlier request into the same image view, so a recycled row does not
        // end up with the previous offer's image.
        Glide.with(context).load(latestOffers.displayUrl).into(ivLatestOffersImage)
    }

}
