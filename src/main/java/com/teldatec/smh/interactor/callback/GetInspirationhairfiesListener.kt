/*
 * Hands back inspiration items as a product entry list, or a failure with its message.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.domain.ProductEntryInspiration

interface GetInspirationhairfiesListener {
    fun onGetInspirationhairfiesSuccess(entryInspirations: List<ProductEntryInspiration>)
    fun onGetInspirationhairfiesError(error: String)
}
