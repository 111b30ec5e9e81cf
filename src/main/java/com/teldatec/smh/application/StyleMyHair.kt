/*
 * Sets up Google Analytics, Adjust, Batch push messaging, language settings and the DBFlow
 * database when the process starts, and stores a random id on the first run. It also hands out
 * Google Analytics trackers per country and locale, kept in companion maps shared by the whole
 * process. onCreate must run before getCurrentTracker, because the analytics instance is set only
 * there.
 */
package com.teldatec.smh.application

import android.content.Context
import android.graphics.Color

import androidx.core.content.res.ResourcesCompat
import androidx.multidex.MultiDex

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.batch.android.Batch
import com.batch.android.Config
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.selverel.hairstyles.Application
import com.teldatec.smh.R
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.utils.Log
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager

import java.util.HashMap
import java.util.UUID

class StyleMyHair : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so that classes in extra dex files can load before
        // onCreate runs.
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()

        // Google Analytics
        sAnalytics = GoogleAnalytics.getInstance(this)

        // Adjust
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        Adjust.onCreate(config)

        // Batch
        Batch.setConfig(Config("YOUR_BATCH_API_KEY"))
        // Batch needs the sender id and icon to show push notifications.
        Batch.Push.setGCMSenderId(GCM_SENDER_ID)
        Batch.Push.setSmallIconResourceId(R.drawable.smh_ic_white)
        Batch.Push.setNotificationsColor(Color.BLACK)
        Batch.Messaging.setDoNotDisturbEnabled(true)
        // The first font is the regular face for in-app messages and the second is the bold face.
        Batch.Messaging.setTypefaceOverride(
                ResourcesCompat.getFont(this,
                R.font.loreal_pro_book),
                ResourcesCompat.getFont(this,
                R.font.loreal_pro_bold))

        // language settings
        LanguageSetting.getInstance().init(applicationContext)

        // database
        initDatabase()

        // set the uiEmailId so that it can be used as that will be constant.
        initUiEmailId()
    }

    /**
     * Initialize the uiEmailId. so that it can be used as that will be constant.
     */
    private fun initUiEmailId() {
        // A new UUID is made on every launch, but it is stored only when no id exists yet.
        val uuid = UUID.randomUUID().toString()
        val sharedPreferences = SmhSharedPreferences(applicationContext)
        val uiEmailId = sharedPreferences.getString(SmhSharedPreferences.KEY_UI_EMAIL_ID)

        // only initialize if the id is not already there.
        if (uiEmailId!!.isEmpty()) {
            sharedPreferences.setString(SmhSharedPreferences.KEY_UI_EMAIL_ID, uuid)
        }
    }

    private fun initDatabase() {
        // init the db instance
        FlowManager.init(FlowConfig.Builder(this).build())
    }

    /**
     * Synchronized because both caches are plain HashMaps that activities and fragments reach
     * through this method.
     */
    @Synchronized
    fun getCurrentTracker(): Tracker {
        // The cache key joins country and locale, so country "FR" with locale "fr" gives "FRfr".
        val languageCode = LanguageSetting.getCountryCode(this) + LanguageSetting.getLocaleCode(this)
        var t = sTrackers[languageCode]
        if (t == null) {
            var gaUid = sGaUids[languageCode]
            if (gaUid == null) {
                // Finds the country that matches case-insensitively, then looks through its
                // locales for the current locale to get its Analytics id.
                for (countryInfo in LanguageSetting.loadCountryList(this)) {
                    if (countryInfo.code.equals(LanguageSetting.getCountryCode(applicationContext), ignoreCase = true)) {
                        for (localeInfo in countryInfo.locales) {
                            if (localeInfo.code.equals(LanguageSetting.getLocaleCode(applicationContext), ignoreCase = true)) {
                                gaUid = localeInfo.gaUID
                                break
                            }
                        }
                        // Leaves the outer loop only once an id is found. Otherwise it keeps
                        // scanning countries.
                        if (gaUid != null) {
                            break
                        }
                    }
                }
                // A null result is stored too, but a null from get sends the next miss through the
                // scan again.
                sGaUids[languageCode] = gaUid
            }
            // With no id found, the tracker is built with "".
            t = sAnalytics!!.newTracker(gaUid ?: "")
            sTrackers[languageCode] = t
        }
        return t!!
    }

    private fun logLaunchBuildMode() {
        Log.i(TAG, "LAUNCH MODE: PRODUCTION (PRODUCTION)")
    }

    companion object {
        private const val TAG = "StyleMyHair"
        private const val GCM_SENDER_ID = "YOUR_GCM_SENDER_ID"

        // Google Analytics
        private lateinit var sAnalytics: GoogleAnalytics

        /**
         * One tracker per country and locale key. After the first call for a key, that tracker is
         * reused.
         */
        private val sTrackers = HashMap<String, Tracker>()

        /**
         * Analytics ids found by the scan, stored under the same key as the trackers.
         */
        private val sGaUids = HashMap<String, String?>()
    }
}
