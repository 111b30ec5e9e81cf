/*
 * Shows an upgrade message with one app name in bold, and makes both the button and the logo open
 * another app. openMyHairIdApp launches that app if a launch intent resolves; otherwise
 * openMyHairIdOnPlayStore opens its store page through the Play Store app and shows a toast when
 * that fails.
 */
package com.teldatec.smh.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.teldatec.smh.databinding.ActivityUpgradeBinding
import com.teldatec.smh.utils.Log

class UpgradeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.contentLayout.visibility = View.VISIBLE
        // The alternate text view is hidden, so only upgradeToText carries the message.
        binding.upgradeToTextJapan.visibility = View.GONE
        binding.upgradeButton.visibility = View.VISIBLE



        val textSpan = SpannableStringBuilder()
        textSpan.append("Upgrade your app from Style My Hair to ")
        /*  Bold for "My Hair [iD]"  */
        var startIndex = textSpan.length
        textSpan.append("My Hair [iD]")

        // The span runs from the length captured before the name was appended to the current
        // length, so it covers just the 12-character name. INCLUSIVE_EXCLUSIVE keeps the "."
        // appended next from turning bold.
        textSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            textSpan.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textSpan.append(".")
        textSpan.append(System.lineSeparator()).append(System.lineSeparator())
        textSpan.append("Explore hair color trends, give yourself a virtual makeover and book your next salon appointment.")
        binding.upgradeToText.text = textSpan

        binding.upgradeButton.setOnClickListener { openMyHairIdApp() }
        binding.logoMhid.setOnClickListener { openMyHairIdApp() }

    }

    private fun openMyHairIdApp() {
        // If this build's package ends in ".integ", the matching ".integ" package is searched;
        // otherwise the base package is used.
        val myHairIdPackageName: String =
            if (packageName.endsWith(".integ")) "com.loreal.swatchbook.integ" else "com.loreal.swatchbook"
        Log.d("Upgrade", "searching for package name : $myHairIdPackageName")
        // This is null when that package isn't installed or has no launcher activity, and that
        // sends the user to the store.
        val launchIntent = packageManager.getLaunchIntentForPackage(myHairIdPackageName)
        if (launchIntent != null) {
            this.startActivity(launchIntent)
        } else {
            openMyHairIdOnPlayStore()
        }
    }

    private fun openMyHairIdOnPlayStore() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.loreal.swatchbook")
        // Pinning the intent to the Play Store package makes a device without it throw
        // ActivityNotFoundException instead of opening a browser.
        intent.setPackage("com.android.vending")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                "Google Play store is not installed on this device",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
