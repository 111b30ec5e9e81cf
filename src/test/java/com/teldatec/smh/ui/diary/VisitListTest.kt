/*
 * Tests the visit list fragment hosted alone in a plain AppCompatActivity. Saved visits appear
 * newest first in a pager with a position/total counter, and a card click posts an event that
 * carries its visit id. Deleting through a card's option popup removes both the file and the card,
 * and the hint shows once none remain. Visits are saved through DeclarationVisiteManager, and the
 * test checks for them as files named by id under declarations. The test object subscribes itself
 * to the default bus to record the ids that are opened.
 */
package com.teldatec.smh.ui.diary

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.teldatec.smh.R
import com.teldatec.smh.domain.DeclarationVisite
import com.teldatec.smh.storage.DeclarationVisiteManager
import com.teldatec.smh.ui.home.event.GoToDeclareVisiteActivityEvent
import com.teldatec.smh.ui.home.profile.declarationVisiteResumeContainer.DeclarationVisiteResumeContainerFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date

/** The visit list, hosted on its own in a plain activity (Home holds it in the profile tab). */
@RunWith(RobolectricTestRunner::class)
class VisitListTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Visit ids from the events, in the order they arrived, while this test is registered.
     */
    private val opened = mutableListOf<Long>()

    @Before
    fun setUp() = freshEventBus()

    @Subscribe
    fun onGoToDeclareVisite(event: GoToDeclareVisiteActivityEvent) {
        opened.add(event.declaVisiteId)
    }

    /**
     * Date(id) makes the id double as the timestamp. A larger id is therefore a newer visit, so
     * 1_700_000_000_000 is listed before 1_600_000_000_000.
     */
    private fun save(id: Long, title: String) = DeclarationVisiteManager.saveDeclarationVisite(context, DeclarationVisite().apply {
        idDecla = id; this.title = title; date = Date(id)
    })

    private fun showList(): AppCompatActivity {
        // A bare activity with no layout. commitNow adds the fragment at once, and the idle that
        // follows lets its posted loading finish.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DeclarationVisiteResumeContainerFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The card the pager shows. */
    private fun AppCompatActivity.card(): View {
        val pager = findViewById<ViewPager>(R.id.vpHairVisitDeclaration)
        // Laid out at 1080x1440 so the pages get their positions.
        pager.measure(0, 0); pager.layout(0, 0, 1080, 1440)
        // single picks the page whose left edge equals the pager's scroll offset, which is the
        // page in view. It throws if no page or more than one page matches.
        return (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }
    }

    private fun AppCompatActivity.deleteShownVisit() {
        card().findViewById<View>(R.id.optionDeclaVisit).performClick()
        // The option click opens a popup window, and the delete action is found in the
        // application's most recent popup.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.actionDelete).performClick()
    }

    @Test
    fun savedVisitsShowNewestFirstAndACardReopensItsVisit() {
        save(1_600_000_000_000, "Older")
        save(1_700_000_000_000, "Newer")
        // An empty file and one cut short, as a save that stopped part way leaves them, are passed over.
        File(context.filesDir, "declarations/1650000000000").writeText("")
        File(context.filesDir, "declarations/1660000000000").writeText("{\"idDecla\":1660000000000,\"title\":\"Cut")
        // Registered only after the files are written, and removed in finally so this test object
        // does not stay on the bus.
        EventBus.getDefault().register(this)
        try {
            val activity = showList()
            // The total is 2 because both damaged files are skipped. The counter counts from 1.
            assertEquals("1 / 2", activity.text(R.id.tvHairTrackCount))
            // The idea hint stays hidden while there are visits.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.llDeclareVisitIdeaContainer).visibility)
            assertEquals("Newer", activity.card().findViewById<TextView>(R.id.titleVisit).text.toString())
            activity.card().performClick()
            // One click gives exactly one event, carrying the id of the card in view.
            assertEquals(listOf(1_700_000_000_000), opened)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    @Test
    fun deletingRemovesTheFileAndTheCardAndTheLastOneLeavesTheEmptyHint() {
        save(1_600_000_000_000, "Older")
        save(1_700_000_000_000, "Newer")
        val activity = showList()
        activity.deleteShownVisit()
        // The newest visit, the one shown, is deleted, and its file named by id is gone.
        assertFalse(File(context.filesDir, "declarations/1700000000000").exists())
        // The counter drops to 1 / 1 and the remaining card shows the older visit.
        assertEquals("1 / 1", activity.text(R.id.tvHairTrackCount))
        assertEquals("Older", activity.card().findViewById<TextView>(R.id.titleVisit).text.toString())

        activity.deleteShownVisit()
        // list()!! expects the declarations directory to still exist, now empty.
        assertEquals(0, File(context.filesDir, "declarations").list()!!.size)
        // With no visits left, the counter reads 0 / 0 and the hint returns.
        assertEquals("0 / 0", activity.text(R.id.tvHairTrackCount))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llDeclareVisitIdeaContainer).visibility)
    }

    @Test
    fun withNoVisitTheListShowsTheHint() {
        val activity = showList()
        // No saved file gives a 0 / 0 counter.
        assertEquals("0 / 0", activity.text(R.id.tvHairTrackCount))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llDeclareVisitIdeaContainer).visibility)
    }
}
