/*
 * Declares what the country screen's view must do: host both fragments and adjust list padding.
 */
package com.teldatec.smh.ui.country

import com.teldatec.smh.base.BaseSMH

interface Country {
    interface View : BaseSMH.View {
        fun addCountryListFragment()
        fun addButtonValidateFragment()
        fun adjustCountryListFragmentPaddingBottom(expanded: Boolean)
    }

    interface Presenter
}
