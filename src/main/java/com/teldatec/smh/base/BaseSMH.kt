package com.teldatec.smh.base

import com.teldatec.basemvparchitecture.contract.BaseMapsV2Contract
import com.teldatec.basemvparchitecture.contract.MVP

/**
 * This interface is derived to be implemented by all specialized views
 */
interface BaseSMH {
    /**
     * Every SMH screen view is an MVP view; map screens also satisfy the maps contract.
     */
    interface View : MVP.View {
        interface MapView : BaseMapsV2Contract.View
    }

    /**
     * Holds only the map presenter contract; other presenters do not implement this interface.
     */
    interface Presenter {
        /* Map Presenter */
        interface MapPresenter : BaseMapsV2Contract.Presenter
    }
}
