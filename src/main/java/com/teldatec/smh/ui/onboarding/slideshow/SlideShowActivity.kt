/*
 * Runs the onboarding slideshow. setVpSlideShowAdapter installs an adapter on the pager together
 * with a page listener. That listener logs a display event for each selected page, records the
 * page in currentSlide, and opens home after repeated settled scrolls on the last page. The skip
 * button opens home directly and logs the current slide. Both paths go through goToHome, which can
 * also ask home to start the hair profile. The dot indicator is bound to the pager with
 * auto-refresh in onCreate, so it follows whatever adapter is set later.
 */
package com.teldatec.smh.ui.onboarding.slideshow

import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.base.BaseSMHActivity
import com.teldatec.smh.databinding.OnBoardingSlideshowBinding
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.HomeActivity

class SlideShowActivity : BaseSMHActivity<SlideShowPresenter>(), SlideShow.View {

    /**
     * Created in onCreate. The tabDots and vpSlideShow getters read it, so they throw if used
     * before onCreate has run.
     */
    private lateinit var binding: OnBoardingSlideshowBinding
    
    private val tabDots get() = binding.tabDots
    private val vpSlideShow get() = binding.vpSlideShow

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = OnBoardingSlideshowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // set up container dots
        tabDots.setupWithViewPager(vpSlideShow, true)
        binding.skip.setOnClickListener { onClickSkip() }

    }

    override fun createPresenter(): SlideShowPresenter {
        return SlideShowPresenter(this)
    }

    override fun assignTag(): String = TAG

    /**
     * Opens home without the hair-profile flag. Then it logs a skip event labelled with the
     * current slide index and that slide's localized text.
     */
    fun onClickSkip() {
        goToHome(false)

        // Uses the same key scheme as the adapter: currentSlide 0 reads onboarding.slide3.text, so
        // the label becomes "0::" followed by that text.
        val slideText = LanguageSetting.getInstance().getStringForKey("onboarding.slide" + (currentSlide + 3) + ".text")
        this.gaTracker!!.send(
            HitBuilders.EventBuilder()
                .setCategory("slider::demo")
                .setAction("skip")
                .setLabel(currentSlide.toString() + "::" + slideText)
                .build()
        )
    }

    /**
     * With openMyHairProfil true, it adds a page extra of the string "0" and the
     * start-hair-profile flag, and logs a hair diagnosis event before starting home.
     */
    override fun goToHome(openMyHairProfil: Boolean) {
        val homeIntent = Intent(this@SlideShowActivity, HomeActivity::class.java)

        if (openMyHairProfil) {
            homeIntent.putExtra("page", "0")
            homeIntent.putExtra("com.teldatec.smh.shouldStartHairProfil", true)
            //Tacking Event(Go to page - profile)
            this.gaTracker?.send(HitBuilders.EventBuilder()
                    .setCategory("hair diagnosis")
                    .setAction("select")
                    .setLabel("complete your hair profile")
                    .build())

        }
        startActivity(homeIntent)
    }

    override fun setVpSlideShowAdapter(adapter: PagerAdapter) {
        vpSlideShow.adapter = adapter
        // Removing the previous listener stops repeated calls from stacking listeners, each of
        // which would send its own analytics events and launch home on its own.
        pageChangeListener?.let { vpSlideShow.removeOnPageChangeListener(it) }

        pageChangeListener = object : ViewPager.OnPageChangeListener {
            // Counts consecutive settled callbacks on the last page. Any other scroll position or
            // offset resets it to zero.
            private var counterPageScroll = 0
            // Latches after the first home launch, so later settled callbacks on the last page do
            // nothing.
            private var isLastPageSwiped = false

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // a second settled scroll on the last page leaves the slideshow
                if (position == adapter.count - 1 && positionOffset == 0f && !isLastPageSwiped) {
                    // Example with a count of 4: the first call at position 3 with offset 0 only
                    // raises the counter to 1. The next such call, with no other scroll in
                    // between, launches home and sets the latch.
                    if (counterPageScroll != 0) {
                        isLastPageSwiped = true
                        goToHome(false) //go to Home

                    }
                    counterPageScroll++
                } else {
                    counterPageScroll = 0
                }
            }

            override fun onPageSelected(position: Int) {

                val slideText = LanguageSetting.getInstance().getStringForKey("onboarding.slide" + (position + 3) + ".text")
                gaTracker?.send(
                    HitBuilders.EventBuilder()
                        .setCategory("slider::demo")
                        .setAction("display")
                        .setLabel(position.toString() + "::" + slideText)
                        .build()
                )
                // currentSlide supplies the index and text key for the skip event's label.
                currentSlide = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        vpSlideShow.addOnPageChangeListener(pageChangeListener!!)
    }

    /**
     * Updated by onPageSelected and stays 0 until the first selection callback.
     */
    var currentSlide: Int = 0
    /**
     * Holds the listener from the latest setVpSlideShowAdapter call, so the next call can remove
     * it.
     */
    var pageChangeListener: ViewPager.OnPageChangeListener? = null

    companion object {
        private const val TAG = "SlideShowActivity"
    }
}
