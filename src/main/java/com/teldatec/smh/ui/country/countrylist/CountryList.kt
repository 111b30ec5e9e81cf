/*
 * Contract between the country list screen, which shows an adapter and a no-results message, and
 * its presenter.
 */
package com.teldatec.smh.ui.country.countrylist

import com.teldatec.smh.base.BaseSMH

interface CountryList {
    interface View : BaseSMH.View {
        fun fillCountryList(adapter: CountryListAdapter)
        fun showNoCountryMessage(nothingFound: Boolean)
    }

    interface Presenter
}
