/*
 * Fills one product row with its name, category name and image loaded through Glide. Tapping the
 * row opens product.productUrl with an ACTION_VIEW intent. The favourite button gets the handler
 * passed in by the adapter.
 */
package com.teldatec.smh.adapter

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.teldatec.smh.databinding.ItemMustHaveProductBinding
import com.teldatec.smh.domain.Product

class ProductHolder(private val binding: ItemMustHaveProductBinding) : RecyclerView.ViewHolder(binding.root) {

    private val ivProductImage = binding.ivProductImage
    private val tvProductName = binding.tvProductName
    private val tvRangName = binding.tvRangName
    private val container = binding.itemMustHaveContainer
    private val ibFav = binding.sbBtnFav

    fun bindMustHaveProduct(product: Product, onClickBtnFav: View.OnClickListener) {
        val context = binding.root.context

        tvProductName.text = product.name
        tvRangName.text = product.category.name
        Glide.with(context)
                .load(product.imageUrl)
                .into(ivProductImage)

        // The listener is replaced on each bind, so a recycled row opens the product it now shows.
        container.setOnClickListener {
            context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(product.productUrl))
            )
        }
        // The handler comes from ProductAdapter, which casts the clicked view to SmallBangView.
        ibFav.setOnClickListener(onClickBtnFav)
    }
}
