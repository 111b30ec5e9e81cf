/*
 * Fetches the product for a scanned barcode from the ODS server and turns the reply into a domain
 * Product for the listener. execute() sends the EAN and the locale and country ids, with this
 * object as its OdsListener. A successful reply starts a ProductParsingTask, which parses and
 * converts the JSON off the main thread. Its onPostExecute calls onProductScanned, or
 * onProductScannedError when the reply cannot be read.
 */
package com.teldatec.smh.interactor

import android.content.Context
import android.os.AsyncTask

import com.google.gson.Gson
import com.teldatec.basemvparchitecture.mvp.MVPInteractor
import com.teldatec.ods.OdsCall
import com.teldatec.ods.OdsError
import com.teldatec.ods.OdsListener
import com.teldatec.ods.OdsManager
import com.teldatec.ods.OdsRequest
import com.teldatec.ods.OdsResponse
import com.teldatec.smh.domain.Product
import com.teldatec.smh.interactor.callback.ScanProductListener
import com.teldatec.smh.network.converter.NetworkProductConverter
import com.teldatec.smh.network.model.Product as NetworkProduct

import org.json.JSONObject

/**
 * Looks up the product with the scanned barcode (EAN) for the user's locale and country.
 */
class ScanProductInteractor(var context: Context,
                            private val listener: ScanProductListener,
                            private val ean: String,
                            private val localeId: Int,
                            private val countryId: Int) : MVPInteractor(), OdsListener {
  /**
   * Set only when a successful reply arrives; it holds the parse that is running or has finished.
   */
  var parsingTask: ProductParsingTask? = null

  override fun execute() {
    val request = OdsRequest()
    request.target = "/loreal/getProductByEan"
    request.addToMap("ean", ean)
    // The ids go into the request map as decimal strings.
    request.addToMap("localeId", localeId.toString())
    request.addToMap("countryId", countryId.toString())
    OdsManager.getInstance().send(context, OdsCall(this, request))
  }

  override fun onResume() {}
  override fun onPause() {}

  override fun onRequestSuccess(odsResponse: OdsResponse, requestId: Int) {
    // A new task is made for each reply, because an AsyncTask can be executed only once.
    parsingTask = ProductParsingTask()
    parsingTask!!.execute(odsResponse)
  }

  override fun onRequestError(odsError: OdsError, odsResponse: OdsResponse, requestId: Int) {
    // Server and transport errors reach the listener without any detail, through the same call
    // that reports an unreadable reply.
    listener.onProductScannedError()
  }

  inner class ProductParsingTask : AsyncTask<OdsResponse, Void, Product?>() {
    override fun doInBackground(vararg params: OdsResponse): Product? {
      // Data that is not a JSON object gives null, which is reported as a scan error.
      val data = params[0].data as? JSONObject ?: return null
      return try {
        // A product without a category cannot be converted and counts as unreadable.
        NetworkProductConverter.convertToDomain(Gson().fromJson(data.toString(), NetworkProduct::class.java))
      } catch (e: Exception) {
        // Every exception from Gson or from the converter is caught here and reported the same way
        // as missing data.
        null
      }
    }

    override fun onPostExecute(product: Product?) {
      if (product == null) listener.onProductScannedError() else listener.onProductScanned(product)
    }
  }
}
