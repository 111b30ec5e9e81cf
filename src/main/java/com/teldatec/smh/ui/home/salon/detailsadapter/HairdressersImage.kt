/*
 * Declares the empty MVP view and presenter contracts for a single hairdresser page.
 */
package com.teldatec.smh.ui.home.salon.detailsadapter

import com.teldatec.basemvparchitecture.contract.MVP

interface HairdressersImage {

    interface View : MVP.View {

    }

    interface Presenter {
    }
}
