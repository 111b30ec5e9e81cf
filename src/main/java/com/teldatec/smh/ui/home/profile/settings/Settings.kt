/*
 * The MVP contract for the profile settings screen. The view asks the presenter to load the
 * profile, format a chosen birth date, save the edited form, open the personal data link and
 * report the subscription choice. The presenter answers through the view callbacks: it fills the
 * form, updates the birth date text, opens a legal page, shows messages and shows or hides the
 * loader.
 */
package com.teldatec.smh.ui.home.profile.settings

import android.content.Context

import com.teldatec.smh.base.BaseSMH

import java.util.Calendar

/**
 * Define Settings Contract for MVP implementations
 */
interface Settings {
    interface Presenter : BaseSMH.Presenter {
        fun retrieveProfile(context: Context?)
        fun formatBirthDate(mCalendar: Calendar)
        /**
         * Receives the raw form values, including both gender flags and the subscription checkbox.
         */
        fun saveProfile(isMrChecked: Boolean, isMrsChecked: Boolean, firstName: String, lastName: String?, birthDate: String,
                        mailAddress: String, receiveInformations: Boolean, context: Context?)

        fun onClickYourPersonalDataTvLink(link: String?)
        fun sendSubscriptionEvent(informationsSubscribtion: Boolean)
    }

    interface View : BaseSMH.View {
        /**
         * Two subscription flags are passed here, while the settings form has one checkbox.
         */
        fun onProfileRetrieved(isMrChecked: Boolean, isMrsChecked: Boolean, firstName: String?, lastName: String?, birthDate: String?,
                               mailAddress: String?, receiveProfessionalInformaltions: Boolean, receiveProfessionalPartnersInformaltions: Boolean)

        fun updateBirthDateText(birthDate: String?)
        fun goToLegalMentionActivity(urlToLoad: String?)
        fun showToastMessage(message: String?)
        fun showSnackBarMessage(message: String?)
        fun setupCbAgreeInformationProfessionnelTexts(agreeInformationProfessionnelFull: String?)

        //Show / Hide loader view
        fun showLoader()
        fun hideLoader()
        fun setLinksForLegalMentions()
    }
}
