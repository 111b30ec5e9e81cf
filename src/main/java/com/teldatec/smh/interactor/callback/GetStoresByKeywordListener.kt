/*
 * Returns the stores matching a keyword search, or a failure message string.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.domain.LeadformanceStore

interface GetStoresByKeywordListener {
    fun onGetStoresByKeywordSuccess(leadformanceStores: List<LeadformanceStore>)
    fun onGetStoresByKeywordError(error: String)
}
