/*
 * Delivers one home-screen entry inspiration on success, or an error message string.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.ui.home.model.EntryInspiration

interface GetLorealArticleListener {
    fun onGetLorealArticleSuccess(entryInspiration: EntryInspiration)
    fun onGetLorealArticleError(error: String)
}
