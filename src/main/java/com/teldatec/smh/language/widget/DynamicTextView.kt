/*
 * Text view whose text comes from LanguageSetting by key, with an optional underline. Text and
 * decoration are set up only by the XML constructor. A later change to textKey resolves the text
 * again, while the decoration is applied once.
 */
package com.teldatec.smh.language.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teldatec.smh.R
import com.teldatec.smh.language.LanguageSetting

/**
 * Class which defines a text view which will show the requested text
 */

class DynamicTextView : AppCompatTextView {
    var textKey: String? = null
        set(value) {
            field = value
            setDynamicText()
        }
    var textAllCaps = false

    /**
     * Only 1 has an effect, adding an underline, and only when read at construction.
     */
    var textDecoration = 0

    /**
     * Constructor with attribute set
     */

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.DynamicView, 0, 0)

        try {
            textKey = ta.getString(3)
            textAllCaps = ta.getBoolean(0, false)
            textDecoration = ta.getInt(2, 0)

        } finally {
            ta.recycle()
        }

        setDynamicText()
        setTextDecoration()
    }

    /**
     * Gets a dynamic text
     */

    fun getDynamicText(): String? {
        // Looks the key up each time through the HTML-tag variant and returns its string form,
        // without the null check setDynamicText makes.
        return LanguageSetting.getInstance().getStringForKeyWithHTMLTags(
            textKey,
            textAllCaps
        ).toString()
    }

    /**
     *Sets the label
     */
    fun setDynamicText() {
        textKey?.let {
            text = LanguageSetting.getInstance().getStringForKey(it, textAllCaps)

        }
    }

    private fun setTextDecoration() {
        if (textDecoration == 1) {
            // OR keeps any paint flags already set and adds only the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

}
