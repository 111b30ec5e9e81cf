/*
 * Tests the upgrade screen's two buttons. With the successor package absent, the upgrade button
 * opens that package's store listing through an ACTION_VIEW intent tied to the store app. Once the
 * shadow package manager holds a launcher activity for the package, the logo button starts that
 * activity instead.
 */
package com.teldatec.smh.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.teldatec.smh.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    @Test
    fun upgradeOpensTheStorePageWhenTheSuccessorAppIsMissing() {
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.upgrade_button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store URL carries the successor package's id as its query parameter.
        assertEquals("https://play.google.com/store/apps/details?id=com.loreal.swatchbook", intent.dataString)
        // Setting the package ties the intent to the store app, so no other app is chosen to
        // handle it.
        assertEquals("com.android.vending", intent.`package`)
    }

    @Test
    fun upgradeOpensTheSuccessorAppWhenInstalled() {
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        val launcher = ComponentName("com.loreal.swatchbook", "com.loreal.swatchbook.Main")
        val packageManager = shadowOf(activity.packageManager)
        // Registers both an activity and a MAIN/LAUNCHER filter, so the package appears installed
        // with an activity that can be launched.
        packageManager.addActivityIfNotPresent(launcher)
        packageManager.addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        activity.findViewById<View>(R.id.logo_mhid).performClick()
        // Only the component is compared, not the action or flags.
        assertEquals(launcher, shadowOf(activity).nextStartedActivity.component)
    }
}
