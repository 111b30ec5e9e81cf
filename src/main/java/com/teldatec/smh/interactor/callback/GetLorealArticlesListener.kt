/*
 * Delivers a list of articles as product entry inspirations, or an error message string.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.domain.ProductEntryInspiration

interface GetLorealArticlesListener {
    fun onGetLorealArticlesSuccess(entryInspirationList: List<ProductEntryInspiration>)
    fun onGetLorealArticlesError(error: String)
}
