/*
 * Builds an analytics screen-view hit that comes pre-filled with custom dimensions describing the
 * user and the app. All of this is done in the constructor. Language, country, brand and site type
 * are always set. The profile-based dimensions are added only when a stored profile can be read,
 * and the cid dimension only when a cid is passed. Callers then add their own fields and build the
 * hit as with any ScreenViewBuilder.
 */
package com.teldatec.smh.utils

import android.content.Context
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.model.SettingsProfile

class SMHScreenViewBuilder(context: Context, cid: String?) : HitBuilders.ScreenViewBuilder() {
    companion object {
        private const val APP = "app"
        private const val LP = "LP"
        private const val HAIRDRESSER_PROFILE = "hairdresser"
        private const val CUSTOMER_PROFILE = "customer"

    }

    init {
        // Common custom dimensions
        setCustomDimension(GaDimens.language.gaDimensId, LanguageSetting.getLocaleCode(context))
        setCustomDimension(GaDimens.country.gaDimensId, LanguageSetting.getCountryCode(context))
        setCustomDimension(GaDimens.brand.gaDimensId, LP)
        setCustomDimension(GaDimens.siteTypeLevel.gaDimensId, APP)

        val profil = Utils.deserialzeProfile(context)
        if (profil != null) {
            setCustomDimension(
                GaDimens.customerHairdresser.gaDimensId,
                if (profil.isHairdresser) HAIRDRESSER_PROFILE else CUSTOMER_PROFILE
            )
            setCustomDimentionForUiEmailId(context, profil)
            // Sent as the text "true" or "false".
            setCustomDimension(
                GaDimens.newsletterSubscription.gaDimensId,
                profil.isReceiveProfessionalInformaltions.toString()
            )
        }

        if (cid != null) {
            setCustomDimension(GaDimens.cid.gaDimensId, cid)
        }
    }

    private fun setCustomDimentionForUiEmailId(context: Context, settingsProfile: SettingsProfile) {
        // The email id dimension is set only when the profile has a non-empty mail address.
        if ((settingsProfile.mailAddress != null) && (settingsProfile.mailAddress!!
                .length > 0)
        ) {
            val sharedPref = SmhSharedPreferences(context)
            var uiEmailId: String? = sharedPref.getString("uiEmailId")
            // If no id was stored, the dimension is still set, to an empty string.
            uiEmailId = uiEmailId ?: ""
            setCustomDimension(GaDimens.uiEmailId.gaDimensId, uiEmailId)
        }
    }
}
