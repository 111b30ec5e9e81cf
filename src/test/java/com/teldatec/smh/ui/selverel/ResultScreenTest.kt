/*
 * Robolectric test of the screen that shows a hair try-on result. It builds the intent the try-on
 * sends, with a colour name and a picture path, checks that the manifest routes it to
 * SelverelResultActivity, and starts the activity with it. It then checks the shown image and
 * colour, and follows share, find-a-salon and back. Share must carry a JPEG stream from the app's
 * modifaceresult authority. Find-a-salon opens Home on its pager's third page, and back starts the
 * try-on and then Home.
 */
package com.teldatec.smh.ui.selverel

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selverel.hairstyles.TryOnActivity
import com.teldatec.smh.R
import com.teldatec.smh.ui.home.HomeActivity
import com.teldatec.smh.ui.home.chooseCountry
import com.teldatec.smh.ui.home.closeActivities
import com.teldatec.smh.ui.home.startActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {

    @After
    fun close() = closeActivities()

    @Test
    fun theTryOnResultShowsSharesFindsASalonAndGoesBackToTheTryOn() {
        chooseCountry("gb", "en", 1)
        // A small file in the cache serves as the after image; the intent carries only its path,
        // not the bytes.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "selverelCache").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // As the try-on sends its result.
        val sent = Intent("com.selverel.loreal.stylemyhair.action.SEND").setType("text/plain")
            .putExtra("HairColorExtra", "Copper").putExtra("AfterImageExtra", picture.path)
        // Resolving through the package manager checks the manifest's filter for this action and
        // the text/plain type, which starting the class directly would not.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(sent, 0)!!
        assertEquals(SelverelResultActivity::class.java.name, resolved.activityInfo.name)
        // The same intent is used for the start, so the activity reads the colour and path extras
        // from it.
        val result = startActivity(SelverelResultActivity::class.java, sent)
        assertEquals(View.VISIBLE, result.findViewById<ImageView>(R.id.imgSelverelImage).visibility)
        assertEquals("Copper", result.findViewById<TextView>(R.id.txtHairStyle).text.toString())

        result.findViewById<View>(R.id.modyface_result_share).performClick()
        // The share click starts an outer intent that holds the actual share intent under
        // EXTRA_INTENT, as a chooser does.
        val share = shadowOf(result).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", share.type)
        assertEquals("com.teldatec.smh.modifaceresult", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        result.findViewById<View>(R.id.btnFindSalon).performClick()
        val salon = shadowOf(result).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, salon.component!!.className)
        val home = startActivity(HomeActivity::class.java, salon)
        // Index 2 is the third page: the find-salon intent must make Home open on it.
        assertEquals(2, home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.home_view_pager).currentItem)

        // Back starts two activities in order, the try-on first and then Home. Each
        // nextStartedActivity call below takes the next one.
        result.onBackPressed()
        assertEquals(TryOnActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        assertEquals(HomeActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }
}
