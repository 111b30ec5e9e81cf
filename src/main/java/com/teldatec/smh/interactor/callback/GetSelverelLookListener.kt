/*
 * Receives a look result that may be null even on success, or a detail-less error.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.domain.SelverelResult

interface GetSelverelLookListener {
    fun onGetSelverelLookSuccess(result: SelverelResult?)
    fun onGetSelverelLookError()
}
