/*
 * Receives country info as a mutable ArrayList, or an error with no details.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.domain.CountryInfo

interface GetLocaleInfoListener {
    fun onGetLocaleInfoSuccess(result: ArrayList<CountryInfo>)
    fun onGetLocaleInfoError()
}
