/*
 * Delivers front picture declaration results as entry inspiration products, or an error message
 * string.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.domain.ProductEntryInspiration

interface GetFrontPictureDeclarationVisiteListener {
    fun onGetFrontPictureDeclarationVisiteSuccess(entryInspirationList: List<ProductEntryInspiration>)
    fun onGetFrontPictureDeclarationVisiteError(error: String)
}
