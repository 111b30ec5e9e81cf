/*
 * A Robolectric test of the try button on the Japanese home screen. It confirms a consent dialog,
 * answers the camera permission request by hand, and checks the TryOnActivity intent and the
 * forced locale preference. Robolectric leaves permission requests unanswered, so the test grants
 * CAMERA on the application shadow and then calls onRequestPermissionsResult itself with the
 * recorded request code.
 */
package com.teldatec.smh.ui.home

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import com.selverel.hairstyles.TryOnActivity
import com.teldatec.smh.R
import com.teldatec.smh.utils.SelverelUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class TryOnLaunchTest {

    @After
    fun close() = closeActivities()

    @Test
    fun theTryButtonAsksConsentThenTheCameraThenStartsTheTryOn() {
        chooseCountry("jp", "ja", 3)
        val home = startActivity(HomeActivity::class.java)
        home.findViewById<View>(R.id.home_button_customize_feed).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the dialog stores the consent, and only then is the camera asked for.
        assertTrue(SelverelUtils.isSelverelUsePictureAccepted(home))

        val request = shadowOf(home).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val tryOn = shadowOf(home).nextStartedActivity
        assertEquals(TryOnActivity::class.java.name, tryOn.component!!.className)
        assertEquals("B2C", tryOn.getStringExtra("AppType"))
        assertEquals("HOME", tryOn.getStringExtra("TargetPage"))
        assertEquals(arrayListOf("CHROMA", "SHADE"), tryOn.getStringArrayListExtra("AVAILABLE_MODULES"))
        // The forced locale is stored as language_COUNTRY, so the "jp" and "ja" choice becomes
        // "ja_JP".
        assertEquals("ja_JP", home.getSharedPreferences("FORCE_LOCALE_PREF", 0).getString("FORCE_LOCALE_PARAM", null))
    }
}
