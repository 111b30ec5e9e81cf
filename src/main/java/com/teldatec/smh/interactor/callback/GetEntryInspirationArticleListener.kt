/*
 * Reports a loaded list of entry inspiration products, or an error described by a message.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.domain.ProductEntryInspiration

interface GetEntryInspirationArticleListener {
    fun onGetEntryInspirationArticleSuccess(entryInspirationList: List<ProductEntryInspiration>)
    fun onGetEntryInspirationArticleError(error: String)
}
