package com.selverel.hairstyles.colorbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selverel.hairstyles.common.databinding.WidgetComplexProductBarHolderBinding
import com.selverel.hairstyles.data.HairColorItem

/**
 * The bars of a grid colour group: one row of shades each for the roots, the middles and the tips,
 * each bar named by its row title.
 */
class ComplexProductBarHolder(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    private val binding = WidgetComplexProductBarHolderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Rows map to bars by index: 0 roots, 1 middles, 2 tips. Rows past the third are not shown.
     */
    private val bars = listOf(binding.rootsProductBar, binding.middlesProductBar, binding.tipsProductBar)

    fun setColorGrid(rowTitles: List<String>, colors: List<List<HairColorItem>>, columnTitles: List<String>) {
        bars.forEachIndexed { row, bar ->
            bar.contentDescription = rowTitles.getOrNull(row)
            // A missing row leaves its bar with no title and no shades.
            bar.setProducts(colors.getOrElse(row) { emptyList() })
        }
    }

    fun setDelegate(delegate: ProductBar.ProductBarDelegate) {
        bars.forEach { it.setDelegate(delegate) }
    }
}
