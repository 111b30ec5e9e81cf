package com.selverel.hairstyles.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.selverel.hairstyles.common.R
import com.selverel.hairstyles.localization.TranslationManager

/**
 * A text view showing the try-on text of the translation key set in its layout (textKey, allCaps).
 */
class DynamicTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        // The key is read once at inflation, so loading other translations later does not change
        // this text.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.DynamicView, 0, 0)
        try {
            ta.getString(R.styleable.DynamicView_textKey)?.let {
                text = TranslationManager.getInstance().translate(it, ta.getBoolean(R.styleable.DynamicView_allCaps, false))
            }
        } finally {
            // recycle sits in finally so the array is released even if translate throws.
            ta.recycle()
        }
    }
}
