/*
 * Applies the app's bundled font to a TextView and keeps the view's current style, such as bold or
 * italic.
 */
package com.teldatec.smh.utils

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.teldatec.smh.R

object FontUtils {

    fun setFont(textView: TextView) {
        textView.setTypeface(ResourcesCompat.getFont(textView.context, R.font.loreal_pro), textView.typeface.style)
    }

}
