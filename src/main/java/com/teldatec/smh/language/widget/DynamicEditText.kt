/*
 * Edit field whose text and hint both come from LanguageSetting by key. Each key has its own
 * setter that looks its string up again at once. Both lookups use the same textAllCaps flag. The
 * XML constructors read the keys and flag, then apply text and hint again after the flag is known.
 */
package com.teldatec.smh.language.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.teldatec.smh.R
import com.teldatec.smh.language.LanguageSetting

class DynamicEditText : AppCompatEditText {
    var textKey: String? = ""
        set(value) {
            field = value
            setDynamicText()
        }
    var hintKey: String? = ""
        set(value) {
            field = value
            setDynamicHint()
        }

    var textAllCaps = false

    /**
     * Only the text is resolved here; the hint is left as the superclass set it.
     */
    constructor(context: Context?) : super(context!!) {
        setDynamicText()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DynamicView, 0, 0)
        try {
            textKey = ta.getString(3)
            hintKey = ta.getString(1)
            textAllCaps = ta.getBoolean(0, false)
        } finally {
            ta.recycle()
        }

        setDynamicText()
        setDynamicHint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DynamicView, 0, 0)
        try {
            textKey = ta.getString(3)
            hintKey = ta.getString(1)
            textAllCaps = ta.getBoolean(0, false)
        } finally {
            ta.recycle()
        }

        setDynamicText()
        setDynamicHint()
    }

    fun setDynamicText() {
        textKey?.let {
            // setText is called directly because this view's text property is typed as Editable,
            // so a plain string cannot be assigned to it.
            setText(LanguageSetting.getInstance().getStringForKey(it, textAllCaps))
        }
    }

    fun setDynamicHint() {
        hintKey?.let {
            // The hint is also upper-cased when textAllCaps is true.
            hint = LanguageSetting.getInstance().getStringForKey(it, textAllCaps)
        }
    }
}
