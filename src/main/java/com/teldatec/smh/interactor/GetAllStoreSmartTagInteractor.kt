/*
 * Fetches every smart tag category from the server. execute sends a request to a fixed target
 * through OdsManager, and an AsyncTask parses a successful response off the main thread. The
 * resulting list, or a failure, then reaches the listener. Request errors skip parsing and go
 * straight to the listener's error callback. Pause and resume do nothing, so a request in flight
 * still reports back.
 */
package com.teldatec.smh.interactor

import android.content.Context
import android.os.AsyncTask

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatec.basemvparchitecture.mvp.MVPInteractor
import com.teldatec.ods.OdsCall
import com.teldatec.ods.OdsError
import com.teldatec.ods.OdsListener
import com.teldatec.ods.OdsManager
import com.teldatec.ods.OdsRequest
import com.teldatec.ods.OdsResponse
import com.teldatec.smh.domain.SmartTagCategorie
import com.teldatec.smh.interactor.callback.GetAllStoreSmartTagListener

import org.json.JSONArray

class GetAllStoreSmartTagInteractor(var context: Context, private val listener: GetAllStoreSmartTagListener) : MVPInteractor(), OdsListener {
    /**
     * Holds the most recent parsing task. Each successful response replaces it with a fresh one,
     * since an AsyncTask instance can run only once.
     */
    var parsingTask: AllStoreSmartTagParsingTask? = null

    override fun execute() {
        val request = OdsRequest()
        request.target = "/loreal/lorealGetAllSmartTag"
        val call = OdsCall(this, request)
        OdsManager.getInstance().send(context, call)
    }

    override fun onPause() {}
    override fun onResume() {}

    override fun onRequestSuccess(odsResponse: OdsResponse, requestId: Int) {
        parsingTask = AllStoreSmartTagParsingTask()
        parsingTask!!.execute(odsResponse)
    }

    override fun onRequestError(odsError: OdsError, odsResponse: OdsResponse, requestId: Int) {
        listener.onGetAllStoreSmartTagError()
    }


    inner class AllStoreSmartTagParsingTask : AsyncTask<OdsResponse, Void, List<SmartTagCategorie>?>() {
        override fun doInBackground(vararg params: OdsResponse): List<SmartTagCategorie>? {
            // Only a JSONArray payload is parsed; missing or other data falls through to null.
            if (params[0].data != null && params[0].data is JSONArray) {
                try {
                    val theArray = params[0].data as JSONArray
                    val gson = Gson()
                    // The anonymous TypeToken keeps the List element type at runtime, so Gson
                    // builds SmartTagCategorie objects. Any parse exception is swallowed and
                    // yields null.
                    val tagCategorie: List<SmartTagCategorie> = gson.fromJson(theArray.toString(), object : TypeToken<List<SmartTagCategorie?>?>() {}.getType())
                    return tagCategorie
                } catch (e: Exception) {    }
            }
            return null
        }

        override fun onPostExecute(tagCategories: List<SmartTagCategorie>?) {
            // A null list (missing data or a parse failure) is reported as an error.
            if (tagCategories == null) listener.onGetAllStoreSmartTagError()
            else listener.onGetAllStoreSmartTagSuccess(tagCategories)
            super.onPostExecute(tagCategories)
        }
    }

}
