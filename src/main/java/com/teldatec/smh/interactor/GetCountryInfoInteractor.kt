/*
 * Downloads the country list. execute sends a request to a fixed target, and an AsyncTask parses a
 * successful response into network models, which NetworkCountryInfoConverter turns into domain
 * CountryInfo objects. On the main thread the list is saved through LanguageSetting before the
 * optional listener hears of it, and it is saved even when the listener is null. Request or parse
 * failures only call the listener's error callback, if there is a listener.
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
import com.teldatec.smh.domain.CountryInfo
import com.teldatec.smh.interactor.callback.GetLocaleInfoListener
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.network.converter.NetworkCountryInfoConverter
import com.teldatec.smh.network.model.CountryInfo as NetworkCountryInfo

import org.json.JSONArray

/**
 * Interactor used to retrieve country information from the server. The country list is
 * then saved through LanguageSetting.
 */
class GetCountryInfoInteractor(var context: Context, private val listener: GetLocaleInfoListener?) : MVPInteractor(), OdsListener {
  private val TAG = "GetCountryInfo"
  /**
   * Replaced on every successful response, as each AsyncTask instance can execute only once.
   */
  var parsingTask: CountryInfoParsingTask? = null

  override fun execute() {
    val request = OdsRequest()
    request.target = "/loreal/getLocaleInfo"
    val call = OdsCall(this, request)
    OdsManager.getInstance().send(context, call)
  }

  override fun onRequestSuccess(odsResponse: OdsResponse, requestId: Int) {
    parsingTask = CountryInfoParsingTask()
    parsingTask!!.execute(odsResponse)
  }

  override fun onRequestError(odsError: OdsError, odsResponse: OdsResponse, requestId: Int) {
    listener?.onGetLocaleInfoError()
  }

  override fun onResume() {}
  override fun onPause() {}

  inner class CountryInfoParsingTask : AsyncTask<OdsResponse, Void, ArrayList<CountryInfo>?>() {
    override fun doInBackground(vararg params: OdsResponse): ArrayList<CountryInfo>? {
      // Data that is missing, not a JSONArray or not a country list is reported as an error.
      val theArray = params[0].data as? JSONArray ?: return null
      val gson = Gson()
      val networkCountryInfoList = try {
        // Gson decodes the array into network CountryInfo models via the TypeToken, and the
        // unchecked cast lets the loop read them as that type.
        gson.fromJson<List<java.io.Serializable>>(theArray.toString(), object : TypeToken<List<NetworkCountryInfo?>?>() {}.getType()) as List<NetworkCountryInfo>
      } catch (e: Exception) {
        return null
      }
      val countryInfos = ArrayList<CountryInfo>()
      // Entries are converted one by one, so the result keeps the server's order. An empty array
      // yields an empty list, which counts as success.
      for (networkCountryInfo in networkCountryInfoList) {
        countryInfos.add(NetworkCountryInfoConverter.convertToDomain(networkCountryInfo))
      }
      return countryInfos
    }

    override fun onPostExecute(countries: ArrayList<CountryInfo>?) {
      if (countries == null) {
        listener?.onGetLocaleInfoError()
        // Returning early skips both the save and the success callback, so a failed response
        // leaves the stored country list untouched.
        return
      }
      // save country list for later access
      LanguageSetting.saveCountryList(context, countries)
      // notify the listener
      if (listener != null) {
        listener.onGetLocaleInfoSuccess(countries)
      }
      super.onPostExecute(countries)
    }
  }
}
