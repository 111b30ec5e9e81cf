/*
 * Wraps a single ProductBar from its layout. It hands that bar the group's shades and the delegate
 * that applies a tapped shade, so a simple group works the same way as one row of a grid group.
 */
package com.selverel.hairstyles.colorbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selverel.hairstyles.common.databinding.WidgetProductBarHolderBinding
import com.selverel.hairstyles.data.HairColorItem

/**
 * The bar of a simple colour group: its shades in one row.
 */
class SimpleProductBarHolder(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = WidgetProductBarHolderBinding.inflate(LayoutInflater.from(context), this)

    fun setColors(colors: List<HairColorItem>) {
        // Replacing the shades also clears that bar's selection and marker.
        binding.productTryOnLipProductBar.setProducts(colors)
    }

    fun setDelegate(delegate: ProductBar.ProductBarDelegate) {
        binding.productTryOnLipProductBar.setDelegate(delegate)
    }
}
