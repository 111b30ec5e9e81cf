/*
 * Receives a list of media items on success, or a failure message string.
 */
package com.teldatec.smh.interactor.callback

import com.teldatec.smh.domain.OlapicMedia

interface GetOlapicMediasListener {
    fun getOlapicMedisSuccess(olapicMedias: List<OlapicMedia>)
    fun getOlapicMediasError(error: String)
}
