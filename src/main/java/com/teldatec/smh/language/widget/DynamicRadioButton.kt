package com.teldatec.smh.language.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.teldatec.smh.R
import com.teldatec.smh.language.LanguageSetting

/**
 * Text comes from LanguageSetting by key, so setting textKey at any time replaces the shown label;
 * a null key leaves the current text untouched.
 */
class DynamicRadioButton : AppCompatRadioButton {
    var textKey: String? = ""
        set(value) {
            field = value
            setDynamicText()
        }

    var textAllCaps = false

    constructor(context: Context?) : super(context!!) {
        setDynamicText()
    }

    /**
     * Reads index 3 as the text key and index 0 as the all-caps flag; a missing attribute gives a
     * null key and false.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DynamicView, 0, 0)
        try {
            textKey = ta.getString(3)
            textAllCaps = ta.getBoolean(0, false)
        } finally {
            ta.recycle()
        }

        // Repeated after the setter because textAllCaps is read after textKey, so only this call
        // applies the flag.
        setDynamicText()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DynamicView, 0, 0)
        try {
            textKey = ta.getString(3)
            textAllCaps = ta.getBoolean(0, false)
        } finally {
            ta.recycle()
        }

        setDynamicText()
    }

    fun setDynamicText() {
        textKey?.let {
            text = LanguageSetting.getInstance().getStringForKey(it, textAllCaps)
        }
    }
}
