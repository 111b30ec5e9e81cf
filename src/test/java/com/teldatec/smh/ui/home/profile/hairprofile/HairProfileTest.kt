package com.teldatec.smh.ui.home.profile.hairprofile

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.teldatec.smh.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HairProfileTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val store get() = context.getSharedPreferences("hair_profile_sharedpreferences", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** As Home starts it: the question to open on in the extra "questionRef". */
    private fun start(questionRef: String): HairProfileActivity {
        val intent = Intent(context, HairProfileActivity::class.java).putExtra(HairProfileActivity.QUESTION_REF_KEY, questionRef)
        return Robolectric.buildActivity(HairProfileActivity::class.java, intent).setup().get().also { idle() }
    }

    private val HairProfileActivity.pager get() = findViewById<ViewPager>(R.id.vpHairProfile)
    private val HairProfileActivity.step get() = findViewById<TextView>(R.id.tvQuestionNumber).text.toString()

    private fun HairProfileActivity.page(): View =
        (pager.adapter as HairProfileFragmentPagerAdapter).getItem(pager.currentItem).requireView().also {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 1600)
        }

    private fun HairProfileActivity.tapCircle(index: Int) {
        page().findViewById<GridView>(R.id.gridView).getChildAt(index).performClick()
        idle()
    }

    @Test
    fun femaleAnswersLengthAndFringeThenGoesOn() {
        val activity = start("gender")
        assertEquals(1, activity.pager.adapter!!.count)
        assertEquals("1", activity.step)

        activity.tapCircle(1)
        assertEquals(setOf(context.getString(R.string.female)), store.getStringSet("gender", null))
        assertEquals(12, activity.pager.adapter!!.count)
        assertEquals(1, activity.pager.currentItem)

        activity.tapCircle(0)
        assertEquals(setOf("Pixie"), store.getStringSet("hair_length", null))
        assertEquals(2, activity.pager.currentItem)
        activity.tapCircle(1)
        assertEquals(setOf("Fringe02"), store.getStringSet("hair_fringe", null))
        assertEquals(3, activity.pager.currentItem)
        assertEquals("4", activity.step)
    }
}
