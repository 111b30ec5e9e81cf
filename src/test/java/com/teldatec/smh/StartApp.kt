/*
 * Starts the app as a launcher intent would, under Robolectric with native graphics so that
 * drawing produces real pixels. The optional start.country property first saves and confirms that
 * country with its first locale. The test then idles the main looper until SplashActivity starts
 * its next activity, builds that activity and passes it to show. show lays the window out at
 * 1080×1920, writes the PNG, and prints the text of each visible, non-blank TextView, walking the
 * view tree depth-first.
 */
package com.teldatec.smh

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: README's start command. Starts the app from its launcher activity, follows it to the
 * screen it shows, saves that screen as target/start-screen.png and prints its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // -Dstart.country=<code> starts as a user who has already confirmed that country (its first language).
        System.getProperty("start.country")?.let { code ->
            val context = RuntimeEnvironment.getApplication()
            // first() throws NoSuchElementException when no saved country has that code.
            val country = LanguageSetting.loadCountryList(context).first { it.code == code }
            LanguageSetting.saveLanguageSetting(context, country.code, country.locales[0].code, country.id, country.locales[0].id)
            LanguageSetting.setConfirmed(context, true)
            // Applies the saved language, so the screens that follow use it.
            LanguageSetting.getInstance().onLanguageSettingChanged(context)
        }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // Runs at most 1000 rounds of idling plus a 10 ms sleep, roughly 10 s, while the splash
        // waits for its country-list request. Only the first started activity is followed; if none
        // starts, the splash itself is shown.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
                return show(activity)
            }
            Thread.sleep(10)
        }
        show(activity)
    }

    private fun show(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Measured and laid out by hand at a fixed 1080×1920, because the view tree gets no real
        // layout pass here.
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.simpleName}, saved as ${file.absolutePath}")
        printTexts(root)
    }

    private fun printTexts(view: View) {
        // A view that is not visible skips its whole subtree, so hidden children are never
        // printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
