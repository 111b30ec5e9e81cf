/*
 * Stores whether the user accepted the use of their picture, and shows the dialog that asks for
 * it. The answer is kept as one boolean in a private preferences file.
 * saveAcceptSelverelUsePicture writes it and isSelverelUsePictureAccepted reads it, reporting
 * false until an answer has been saved. displayDownloadConfirm builds the dialog from translated
 * texts that fall back to bundled strings. It records the answer on either button and calls the
 * listener for the privacy link and for acceptance.
 */
package com.teldatec.smh.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.teldatec.smh.R
import com.teldatec.smh.databinding.AlertLegalSelverelBinding
import com.teldatec.smh.language.LanguageSetting

object SelverelUtils {

	// ---------------------------------------------------------------------------------------------
	// Constants
	// ---------------------------------------------------------------------------------------------

	private const val PREFERENCES_SELVEREL_FILE = "selverel.properties"

	private const val PREFERENCES_USE_PICTURE = "selverel_use_picture"

	// ---------------------------------------------------------------------------------------------
	// Methods
	// ---------------------------------------------------------------------------------------------

	fun saveAcceptSelverelUsePicture(context: Context, value: Boolean?) {
		val preferences = context.getSharedPreferences(PREFERENCES_SELVEREL_FILE, Context.MODE_PRIVATE)
		val editor = preferences.edit()
		// The value must not be null, because the !! throws NullPointerException before anything
		// is written.
		editor.putBoolean(PREFERENCES_USE_PICTURE, value!!)
		// apply writes to disk asynchronously, but isSelverelUsePictureAccepted sees the new value
		// at once.
		editor.apply()
	}

	fun isSelverelUsePictureAccepted(context: Context): Boolean {
		val preferences = context.getSharedPreferences(PREFERENCES_SELVEREL_FILE, Context.MODE_PRIVATE)
		return preferences.getBoolean(PREFERENCES_USE_PICTURE, false)
	}

	/**
	 * Display question dialog to confirm download models
	 */
	fun displayDownloadConfirm(context: Context, listener: OnLegalMentionClickListener) {
		val resources = context.resources
		val defaultMessage = resources.getString(R.string.legal_3d_message)
		// Each of the three texts uses the translation only when getStringForKey returns a
		// non-empty string; otherwise the bundled resource text is shown.
		val message = if (LanguageSetting.getInstance().getStringForKey("legal.3d.message").isNotEmpty()) {
			LanguageSetting.getInstance().getStringForKey("legal.3d.message")
		} else {
			defaultMessage
		}
		val defaultAgreed = resources.getString(R.string.legal_3d_agreed)
		val agreed = if (LanguageSetting.getInstance().getStringForKey("legal.3d.agreed").isNotEmpty()) {
			LanguageSetting.getInstance().getStringForKey("legal.3d.agreed")
		} else {
			defaultAgreed
		}
		val defaultDecline = resources.getString(R.string.legal_3d_decline)
		val decline = if (LanguageSetting.getInstance().getStringForKey("legal.3d.decline").isNotEmpty()) {
			LanguageSetting.getInstance().getStringForKey("legal.3d.decline")
		} else {
			defaultDecline
		}

        val alertLegalSelverelBinding = AlertLegalSelverelBinding.inflate(LayoutInflater.from(context), null, false)

        val clickLink = alertLegalSelverelBinding.alertPrivacyLink
        // Tapping the link only notifies the listener. It neither closes the dialog nor saves an
        // answer.
        clickLink.setOnClickListener { listener.onClickPrivacyLink() }

		val dialog = AlertDialog.Builder(context)
			.setView(alertLegalSelverelBinding.root)
			.setMessage(message)
			.setPositiveButton(agreed) { _, _ ->
				saveAcceptSelverelUsePicture(context, true)
				// Only acceptance notifies the listener. Declining saves false without any
				// callback.
				listener.onPrivacyAccepted()
			}
			.setNegativeButton(decline) { _, _ ->
				saveAcceptSelverelUsePicture(context, false)
			}
			.show()

		// Looked up after show(), because the dialog creates its message view only once it is
		// shown.
		val messageTextView = dialog.findViewById<TextView>(android.R.id.message)
		FontUtils.setFont(messageTextView)
	}

	// =============================================================================================
	// Interface
	// =============================================================================================

	interface OnLegalMentionClickListener {

		fun onClickPrivacyLink()

		/**
		 * Called only after the agree button has saved true.
		 */
		fun onPrivacyAccepted()

	}

}
