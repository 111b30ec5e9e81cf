/*
 * Sends a keyword store search to the ODS server and parses the JSON array reply off the main
 * thread into stores for the listener. execute() builds the request from the keywords and the
 * selected tags, and this interactor is its own OdsListener. onRequestSuccess then starts a
 * StoresByKeywordParsingTask, whose onPostExecute reports the stores or an error string, while
 * onRequestError reports the server error. Each step checks the cancelled flag, so cancel() may be
 * called at any point.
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
import com.teldatec.smh.interactor.callback.GetStoresByKeywordListener

import org.json.JSONArray

/**
 * Asks for the stores whose name, address or city contain every keyword, filtered by the selected
 * smart tags. After cancel() the listener hears nothing more.
 */
class GetStoresByKeywordInteractor(private val listener: GetStoresByKeywordListener,
                                   var context: Context,
                                   private val keywords: Array<String>,
                                   private val smartTagDetailsList: List<SmartTagDetails>) : MVPInteractor(), OdsListener {
  /**
   * Set only when a reply arrives, so that cancel() can stop a parse that is already running.
   */
  var parsingTask: StoresByKeywordParsingTask? = null
  /**
   * Set only by cancel() and never cleared, so a cancelled interactor stays silent for good.
   */
  private var cancelled = false

  override fun execute() {
    val request = OdsRequest()
    request.target = "/loreal/storesByKeywords"
    // One space-separated string; empty keywords (from repeated spaces) are left out.
    request.addToMap("keywords", keywords.filter { it.isNotBlank() }.joinToString(" "))
    // Same tag maps as the store-by-location request: only the selected tags.
    request.listOfMap = smartTagDetailsList.filter { it.isSelected }
        .map { mapOf("id" to it.id.toString(), "type" to "products_smart_tag") }
    // The reply comes back to this object through onRequestSuccess or onRequestError.
    OdsManager.getInstance().send(context, OdsCall(this, request))
  }

  fun cancel() {
    cancelled = true
    // cancel(false) does not interrupt a parse in progress; the cancelled flag is what keeps its
    // result away from the listener.
    parsingTask?.cancel(false)
  }

  override fun onResume() {}
  override fun onPause() {}

  override fun onRequestSuccess(odsResponse: OdsResponse, requestId: Int) {
    // A reply that arrives after cancel() is dropped without parsing.
    if (cancelled) return
    // A new task is made for each reply, because an AsyncTask can be executed only once.
    parsingTask = StoresByKeywordParsingTask()
    parsingTask!!.execute(odsResponse)
  }

  override fun onRequestError(odsError: OdsError, odsResponse: OdsResponse, requestId: Int) {
    if (!cancelled) listener.onGetStoresByKeywordError(odsError.toString())
  }

  inner class StoresByKeywordParsingTask : AsyncTask<OdsResponse, Void, List<LeadformanceStore>?>() {
    override fun doInBackground(vararg params: OdsResponse): List<LeadformanceStore>? {
      // Data that is not a JSON array gives null, which onPostExecute reports as "unreadable store
      // list".
      val data = params[0].data as? JSONArray ?: return null
      return try {
        // Gson needs the TypeToken to know the list's element type. Any failure while parsing is
        // also turned into null.
        Gson().fromJson(data.toString(), object : TypeToken<List<LeadformanceStore>>() {}.type)
      } catch (e: Exception) {
        null
      }
    }

    override fun onPostExecute(stores: List<LeadformanceStore>?) {
      if (cancelled) return
      if (stores == null) listener.onGetStoresByKeywordError("unreadable store list")
      else listener.onGetStoresByKeywordSuccess(stores)
    }
  }
}
