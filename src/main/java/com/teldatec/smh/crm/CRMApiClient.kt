package com.teldatec.smh.crm

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url
import java.io.IOException

/**
 * The CRM's REST API. Its base URL is the Java system property "crm.baseUrl" (read at each
 * getInstance); with none set, every call fails. Callbacks run on the main thread.
 */
class CRMApiClient private constructor(val baseUrl: String?) {

    /** A POST answers {"id": …}; a PUT answers with a Location header, the URL whose GET answers {"id": …}. */
    interface CRMApi {
        @POST("profiles")
        fun postProfile(@Body profile: CRMProfile): Call<ResponseBody>

        @PUT("profiles/{id}")
        fun putProfile(@Path("id") id: String?, @Body profile: CRMProfile): Call<ResponseBody>

        @GET
        fun getStatus(@Url requestId: String?): Call<ResponseBody>
    }

    val crmApi: CRMApi = Retrofit.Builder()
            .baseUrl(if (baseUrl.isNullOrEmpty()) "http://crm.invalid/" else baseUrl.trimEnd('/') + "/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                if (baseUrl.isNullOrEmpty()) throw IOException("no CRM base URL: set the system property $BASE_URL_PROPERTY")
                chain.proceed(chain.request())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(CRMApi::class.java)

    companion object {
        const val BASE_URL_PROPERTY = "crm.baseUrl"
        private var instance: CRMApiClient? = null

        @JvmStatic
        fun getInstance(context: Context): CRMApiClient? {
            val baseUrl = System.getProperty(BASE_URL_PROPERTY)
            val current = instance
            // A new client is built whenever the property's value differs from the cached
            // client's, so a change takes effect on the next call.
            if (current != null && current.baseUrl == baseUrl) return current
            return CRMApiClient(baseUrl).also { instance = it }
        }
    }
}
