/*
 * Looks up stores near a coordinate. execute builds a request with latitude, longitude, a result
 * cap and one map per selected smart tag, then sends it through OdsManager. An AsyncTask parses a
 * successful response off the main thread into LeadformanceStore objects, and the list or an error
 * is passed to the listener on the main thread. Request errors bypass parsing and go directly to
 * the error callback.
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
import com.teldatec.smh.domain.LeadformanceStore
import com.teldatec.smh.domain.SmartTagDetails
import com.teldatec.smh.interactor.callback.GetLeadformanceStoreListener

import org.json.JSONArray

class GetLeadformanceStoreInteractor(var context: Context,
                                     private val lat: Double,
                                     private val lon: Double,
                                     private val smartTagDetailsList: List<SmartTagDetails>,
                                     private val listener: GetLeadformanceStoreListener) : MVPInteractor(), OdsListener {
  var parsingTask: LeadformanceStoreParsingTask? = null

  override fun execute() {
    val request = OdsRequest()
    request.target = "/loreal/storesByCoord"
    // Coordinates and the cap are sent as strings, so latitude 48.85 becomes "48.85" and the cap
    // becomes "30".
    request.addToMap("latitude", lat.toString())
    request.addToMap("longitude", lon.toString())
    request.addToMap("nbMax", NB_SALON.toString())
    // Selection is read when execute runs, so only the details selected at that moment are sent.
    request.listOfMap = getListOfTagsMap(smartTagDetailsList)
    val call = OdsCall(this, request)
    OdsManager.getInstance().send(context, call)
  }

  override fun onResume() {}
  override fun onPause() {}

  override fun onRequestSuccess(odsResponse: OdsResponse, requestId: Int) {
    parsingTask = LeadformanceStoreParsingTask()
    parsingTask!!.execute(odsResponse)
  }

  override fun onRequestError(odsError: OdsError, odsResponse: OdsResponse, requestId: Int) {
    listener.onGetLeadformanceStoreError()
  }

  inner class LeadformanceStoreParsingTask : AsyncTask<OdsResponse, Void, List<LeadformanceStore>?>() {
    override fun doInBackground(vararg params: OdsResponse): List<LeadformanceStore>? {
      // Missing or non-array data, and any exception from Gson below, end in null.
      if (params[0].data != null && params[0].data is JSONArray) {
        try {
          val theArray = params[0].data as JSONArray
          val gson = Gson()
          val store: List<LeadformanceStore> = gson.fromJson(theArray.toString(), object : TypeToken<List<LeadformanceStore?>?>() {}.getType())
          return store
        } catch (e: Exception) {
        }
      }
      return null
    }

    override fun onPostExecute(stores: List<LeadformanceStore>?) {
      // A null list (missing data or a parse failure) is reported as an error.
      if (stores == null) listener.onGetLeadformanceStoreError()
      else listener.onGetLeadformanceStoreSuccess(stores)
      super.onPostExecute(stores)
    }
  }


  /**
   * Builds one map per selected detail and drops the rest. For example, details with ids 7
   * (selected) and 9 (not selected) give [{id="7", type="products_smart_tag"}]. An empty list, or
   * one with no selections, gives an empty list.
   */
  private fun getListOfTagsMap(smartTagDetailsList: List<SmartTagDetails>): List<Map<String, String>> {
    val listOfTags: MutableList<Map<String, String>> = ArrayList()
    for (s in smartTagDetailsList) {
      if (s.isSelected) {
        val map: MutableMap<String, String> = HashMap()
        map["id"] = s.id.toString()
        map["type"] = "products_smart_tag"
        listOfTags.add(map)
      }
    }
    return listOfTags
  }

  companion object {
    /**
     * Upper bound on the number of stores requested, sent as nbMax.
     */
    private const val NB_SALON = 30
  }
}
