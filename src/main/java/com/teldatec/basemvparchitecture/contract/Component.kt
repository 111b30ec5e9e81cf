package com.teldatec.basemvparchitecture.contract

import com.teldatec.basemvparchitecture.utils.MetaInfo

/**
 * Contract to provide fundamentals behaviors or attributes to all Views (Fragments/Activities).
 */
interface Component {
    /**
     * Getter which retrieves the instance of [MetaInfo] to identify a fragment or an activity.
     *
     * @return Instance of meta info of the view.
     */
    val metaInfo: MetaInfo?

    /**
     * Contract to provide basic behaviors with activities.
     */
    interface ActivityContract : Component
    /**
     * Contract to provide basic behaviors with fragments.
     */
    interface FragmentContract : Component
}
