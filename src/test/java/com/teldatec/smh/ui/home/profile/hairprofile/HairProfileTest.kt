/*
 * Robolectric tests of the hair questionnaire activity, each started on one question through the
 * questionRef extra, as Home does. The gender saved in hair_profile_sharedpreferences picks the
 * page set: with none there is one page, male gives four and female twelve. Every answer is read
 * back from that same file. page() measures and lays out the current page, so that grid cells,
 * list rows, the slider and the cards have sizes and can take clicks and touches. After clicks and
 * touches the tests drain the main looper, or advance it one second where animations must finish.
 */
package com.teldatec.smh.ui.home.profile.hairprofile

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.teldatec.smh.R
import com.teldatec.smh.language.widget.DynamicTextView
import com.teldatec.smh.ui.customviews.circleseekbar.HoloCircleSeekBar
import com.teldatec.smh.ui.customviews.flingswipe.SwipeFlingAdapterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HairProfileTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The getter fetches the preferences on every access, so asserts read the values as they are
     * at that moment.
     */
    private val store get() = context.getSharedPreferences("hair_profile_sharedpreferences", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the animations (card flights, progress bar) run to their end. */
    private fun idleAnimations() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * commit writes synchronously, so the gender is stored before the activity starts and reads
     * it.
     */
    private fun saveGender(id: Int) = store.edit().putStringSet("gender", setOf(context.getString(id))).commit()

    /** As Home starts it: the question to open on in the extra "questionRef". */
    private fun start(questionRef: String): HairProfileActivity {
        val intent = Intent(context, HairProfileActivity::class.java).putExtra(HairProfileActivity.QUESTION_REF_KEY, questionRef)
        // setup takes the activity to resumed, and idle runs what it posted while starting.
        return Robolectric.buildActivity(HairProfileActivity::class.java, intent).setup().get().also { idle() }
    }

    private val HairProfileActivity.pager get() = findViewById<ViewPager>(R.id.vpHairProfile)
    /**
     * The step label counts from 1, so currentItem 3 shows "4".
     */
    private val HairProfileActivity.step get() = findViewById<TextView>(R.id.tvQuestionNumber).text.toString()
    private val HairProfileActivity.header get() = findViewById<DynamicTextView>(R.id.tvQuestion).textKey

    private fun HairProfileActivity.page(): View =
        (pager.adapter as HairProfileFragmentPagerAdapter).getItem(pager.currentItem).requireView().also {
            // An exact 1080 by 1600 pass gives the page and its children real sizes, which the
            // slider's touch coordinates and the lists' view holders depend on.
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 1600)
        }

    private fun HairProfileActivity.tapCircle(index: Int) {
        // index is the position among the grid's laid-out children, and the click is followed by
        // idle so the page change runs.
        page().findViewById<GridView>(R.id.gridView).getChildAt(index).performClick()
        idle()
    }

    @Test
    fun femaleAnswersLengthAndFringeThenGoesOn() {
        // With no gender saved, the adapter holds the gender page alone, shown as step "1".
        val activity = start("gender")
        assertEquals(1, activity.pager.adapter!!.count)
        assertEquals("1", activity.step)

        // Cell 1 saves female. The adapter then grows to 12 pages and the pager moves to index 1.
        activity.tapCircle(1)
        assertEquals(setOf(context.getString(R.string.female)), store.getStringSet("gender", null))
        assertEquals(12, activity.pager.adapter!!.count)
        assertEquals(1, activity.pager.currentItem)

        // Cell 0 on the length page saves "Pixie", and cell 1 on the fringe page saves "Fringe02".
        // Each of these answers advances one page, so two answers reach index 3, shown as step
        // "4".
        activity.tapCircle(0)
        assertEquals(setOf("Pixie"), store.getStringSet("hair_length", null))
        assertEquals(2, activity.pager.currentItem)
        activity.tapCircle(1)
        assertEquals(setOf("Fringe02"), store.getStringSet("hair_fringe", null))
        assertEquals(3, activity.pager.currentItem)
        assertEquals("4", activity.step)
    }

    @Test
    fun thePageSetFollowsTheSavedGender() {
        // No gender: the gender page alone, whatever question was asked for.
        start("hairLength").let {
            // Without a gender, the asked-for question is ignored, and the only page shows the
            // first header.
            assertEquals(1, it.pager.adapter!!.count)
            assertEquals(context.getString(R.string.header_question1), it.header)
        }
        saveGender(R.string.male)
        // A male answer gives 4 pages and a female answer 12.
        assertEquals(4, start("gender").pager.adapter!!.count)
        saveGender(R.string.female)
        assertEquals(12, start("gender").pager.adapter!!.count)
    }

    @Test
    fun openingOnAQuestionShowsItWithItsStepAndHeader() {
        saveGender(R.string.female)
        start("hairColorToBe").let {
            // For a female profile, hairColorToBe sits at index 9, shown as step "10" with the
            // tenth header.
            assertEquals(9, it.pager.currentItem)
            assertEquals("10", it.step)
            assertEquals(context.getString(R.string.header_question10), it.header)
        }
        // The first page, which a new pager does not report as selected.
        start("gender").let {
            // Step and header are correct for the first page even without a selection event.
            assertEquals("1", it.step)
            assertEquals(context.getString(R.string.header_question1), it.header)
            // The back button is hidden on the first page.
            assertEquals(View.INVISIBLE, it.findViewById<View>(R.id.imgBtnGoBack).visibility)
        }
    }

    @Test
    fun theSliderSavesWhatIsDraggedNotWhatItShows() {
        saveGender(R.string.male)
        val activity = start("ofWhiteHair")
        // For a male profile, ofWhiteHair is the third step.
        assertEquals("3", activity.step)
        val slider = activity.page().findViewById<HoloCircleSeekBar>(R.id.sbHairPercentage)
        // Nothing is stored before the slider is touched.
        assertEquals(-1, store.getInt("white_hair", -1))
        // A quarter turn clockwise from the top.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up at the right edge, halfway down, is 90 degrees clockwise from the top
            // relative to the centre. 90 of 360 degrees gives 25.
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.width.toFloat(), slider.height / 2f, 0))
        }
        // The value is saved on release, taken from the touch position.
        assertEquals(25, store.getInt("white_hair", -1))
    }

    @Test
    fun checkedAnswersAreSavedWhenGoingForward() {
        saveGender(R.string.female)
        val activity = start("hairCondition")
        val answers = activity.page().findViewById<RecyclerView>(R.id.rvAnswers)
        // Ticking rows 0 and 2 stands for the first and third conditions.
        answers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cbAnswer).performClick()
        answers.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.cbAnswer).performClick()
        // Rebound rows keep the ticks.
        answers.adapter!!.notifyDataSetChanged()
        activity.page()
        assertTrue(answers.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<CheckBox>(R.id.cbAnswer).isChecked)
        // Going forward saves the ticked answers as a set and moves the pager to index 9.
        activity.findViewById<View>(R.id.imgBtnGoForward).performClick()
        idle()
        assertEquals(setOf(context.getString(R.string.haircondition1), context.getString(R.string.haircondition3)),
                store.getStringSet("hair_condition", null))
        assertEquals(9, activity.pager.currentItem)
    }

    @Test
    fun makeUpColoursAreAMultipleChoice() {
        saveGender(R.string.female)
        val activity = start("makeupColors")
        // Tapping cell 0 twice takes it back out, so only cell 2's palette_03 is saved; the pager
        // is then at index 7.
        activity.tapCircle(0)
        activity.tapCircle(2)
        activity.tapCircle(0)
        assertEquals(setOf("palette_03"), store.getStringSet("make_up_colors", null))
        assertEquals(7, activity.pager.currentItem)
    }

    @Test
    fun stylesSwipedRightAreSavedAndTheLastCardGoesOn() {
        saveGender(R.string.female)
        val activity = start("thisStyle")
        val cards = activity.page().findViewById<SwipeFlingAdapterView>(R.id.swipeView)
        // A right swipe saves the card's style and a left one skips it. Right, left, right, left
        // saves the first and third styles, and after the fourth card the pager moves on.
        for (right in listOf(true, false, true, false)) {
            if (right) cards.topCardListener.selectRight() else cards.topCardListener.selectLeft()
            // Card flights need the clock advanced, and page() lays out again so that the next top
            // card has a size.
            idleAnimations()
            activity.page()
        }
        assertEquals(setOf(context.getString(R.string.style1), context.getString(R.string.style3)), store.getStringSet("style", null))
        assertEquals(7, activity.pager.currentItem)
    }

    @Test
    fun bothChoicesOfTheTwoChoicePageAreSavedThenItGoesOn() {
        saveGender(R.string.female)
        val activity = start("hairColorToBe")
        val page = activity.page()
        // The first choice alone keeps the pager on index 9. The second completes the page, and
        // both are saved before it moves to index 10.
        page.findViewById<View>(R.id.rbLighter).performClick()
        assertEquals(9, activity.pager.currentItem)
        page.findViewById<View>(R.id.rbWarmer).performClick()
        idle()
        assertEquals(setOf(context.getString(R.string.youwanttobe3), context.getString(R.string.youwanttobe4)),
                store.getStringSet("hair_color_to_be", null))
        assertEquals(10, activity.pager.currentItem)
    }

    @Test
    fun notSpecifiedSkipsWithoutAnAnswerAndTheLastPageValidatesAndCloses() {
        saveGender(R.string.female)
        val activity = start("youAreLookingFor")
        // Not specified moves from the looking-for page to index 11 and saves no answer.
        activity.findViewById<View>(R.id.tvNonSpecified).performClick()
        idle()
        assertEquals(11, activity.pager.currentItem)
        assertNull(store.getStringSet("looking_for", null))
        val validate = activity.findViewById<View>(R.id.btnValidateHairProfile)
        assertEquals(View.VISIBLE, validate.visibility)
        assertFalse(activity.isFinishing)
        validate.performClick()
        // The activity finishes only after the clock has advanced a second.
        idleAnimations()
        assertTrue(activity.isFinishing)
    }
}
