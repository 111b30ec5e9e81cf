/*
 * Returns a list of store records on success, or signals failure without details.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.domain.LeadformanceStore

interface GetLeadformanceStoreListener {
    fun onGetLeadformanceStoreSuccess(poiList: List<LeadformanceStore>)
    fun onGetLeadformanceStoreError()
}
