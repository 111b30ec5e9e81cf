/*
 * Receives either the loaded smart tag category list or an error with no details.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.domain.SmartTagCategorie

interface GetAllStoreSmartTagListener {
    fun onGetAllStoreSmartTagSuccess(smartTagCategories: List<SmartTagCategorie>)
    fun onGetAllStoreSmartTagError()
}
