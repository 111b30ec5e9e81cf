/*
 * Shows a list of HairColorItem swatches in a horizontal RecyclerView and tracks one selected
 * index. A tap rebinds the old and new swatches, moves the selectedProductRect marker over the
 * tapped one and passes the item to the delegate. setProducts swaps the list and resets the
 * selection and the marker.
 */
package com.selverel.hairstyles.colorbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selverel.hairstyles.common.databinding.WidgetBottomScrollerButtonBinding
import com.selverel.hairstyles.common.databinding.WidgetProductBarBinding
import com.selverel.hairstyles.data.HairColorItem

/**
 * A horizontal bar of shade swatches; tapping one marks it and hands it to the delegate to apply.
 */
class ProductBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface ProductBarDelegate {
        fun onAppliedProductUpdate(product: HairColorItem)
    }

    private val binding = WidgetProductBarBinding.inflate(LayoutInflater.from(context), this)
    private var products: List<HairColorItem> = emptyList()
    /**
     * -1 means no swatch is selected and the marker is hidden.
     */
    private var selectedPosition = -1
    private var delegate: ProductBarDelegate? = null

    init {
        // Horizontal and not reversed, so position 0 is at the start.
        binding.bottomScrollerRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.bottomScrollerRecyclerView.adapter = SwatchAdapter()
    }

    fun setDelegate(delegate: ProductBarDelegate) {
        this.delegate = delegate
    }

    fun setProducts(products: List<HairColorItem>) {
        this.products = products
        // A new list invalidates the old index, so the selection and the marker are reset
        // together.
        selectedPosition = -1
        binding.selectedProductRect.visibility = View.GONE
        binding.bottomScrollerRecyclerView.adapter?.notifyDataSetChanged()
    }

    private class SwatchHolder(val binding: WidgetBottomScrollerButtonBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class SwatchAdapter : RecyclerView.Adapter<SwatchHolder>() {
        /**
         * As an inner class, the adapter always reads the bar's current products list.
         */
        override fun getItemCount() = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SwatchHolder(WidgetBottomScrollerButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: SwatchHolder, position: Int) {
            val product = products[position]
            val shimmer = holder.binding.shimmerViewContainer
            holder.binding.bottomScrollerButton.contentDescription = product.swatchName
            // The frame's selected state drives its highlighted look, so it must be set on every
            // bind because holders are recycled.
            holder.binding.rootFrame.isSelected = position == selectedPosition
            // The shimmer runs until Glide reports a result. Both the success and failure paths
            // hide it, and returning false lets Glide still put the image or the error into the
            // view.
            shimmer.showShimmer(true)
            Glide.with(holder.binding.bottomScrollerButton).load(product.swatchImageUrl).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    shimmer.hideShimmer()
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    shimmer.hideShimmer()
                    return false
                }
            }).into(holder.binding.bottomScrollerButton)
            holder.binding.rootFrame.setOnClickListener {
                // The position is read at tap time, because the holder may have been rebound since
                // then.
                val clicked = holder.adapterPosition
                if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
                val previous = selectedPosition
                selectedPosition = clicked
                // The previous and the tapped swatch are rebound so that only one shows as
                // selected.
                if (previous != -1) notifyItemChanged(previous)
                notifyItemChanged(clicked)
                // The marker lives in the bar's coordinates, so the item's x inside the list is
                // added to the list's x inside the bar; for example, 120 + 16 gives 136.
                binding.selectedProductRect.x = holder.itemView.x + binding.bottomScrollerRecyclerView.x
                binding.selectedProductRect.visibility = View.VISIBLE
                // Tapping the already selected swatch applies it again. With no delegate set,
                // nothing is applied.
                delegate?.onAppliedProductUpdate(products[clicked])
            }
        }
    }
}
