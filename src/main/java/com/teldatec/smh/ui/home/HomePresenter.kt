package com.teldatec.smh.ui.home

import android.location.LocationManager
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.event.GoToDeclareVisiteActivityEvent
import com.teldatec.smh.ui.home.event.GoToHairProfileActivityEvent
import com.teldatec.smh.ui.home.event.GoToSelverelResultEvent
import com.teldatec.smh.ui.home.event.GoToSettingsActivityEvent
import com.teldatec.smh.ui.home.profile.event.GoToEditProfileActivityEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter of the home hub: opens the page asked by the intent, follows the selected tab and
 * turns the tabs' navigation events into the screens that the view opens.
 */
class HomePresenter(view: Home.View) : BaseSMHPresenter<Home.View>(view), Home.Presenter, ViewPager.OnPageChangeListener {

    /** The look tab, where back returns before leaving. */
    val DEFAULT_PAGE = 1

    /**
     * Kept in step with the pager so that onPageSelected knows which page was left.
     */
    var currentFragmentIndex = DEFAULT_PAGE

    /**
     * The "page" extra is a String ("0" for the profile, "3" for the salon, which the pager clamps
     * to its last tab).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing or non-numeric extra opens the look page.
        currentFragmentIndex = getIntent()?.getStringExtra(HomeActivity.PAGE_TOOPEN)?.toIntOrNull() ?: DEFAULT_PAGE
        view.setupViewPager(currentFragmentIndex)
        // Read back so the stored index is the page actually shown, not the one asked for.
        currentFragmentIndex = view.getViewPagerCurrentItem()
        if (getIntent()?.getBooleanExtra(HomeActivity.SHOULD_START_HAIR_PROFIL, false) == true) {
            // From its first question, the gender page, as the summary rows open theirs.
            view.goToHairProfileActivity("gender")
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so EventBus does not deliver navigation events posted
        // while the hub is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToSettingsActivityEvent(event: GoToSettingsActivityEvent) = view.goToLanguageChoiceActivity()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToEditProfileActivityEvent(event: GoToEditProfileActivityEvent) = view.goToSettingsActivity()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToHairProfileActivityEvent(event: GoToHairProfileActivityEvent) = view.goToHairProfileActivity(event.questionRef)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToDeclareVisiteActivityEvent(event: GoToDeclareVisiteActivityEvent) = view.goToDeclareVisiteActivity(event.declaVisiteId)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToSelverelResultEvent(event: GoToSelverelResultEvent) = view.goToSelverelResultActivity(event.savedMyLook)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * A locale with its own store locator shows it in place of the salon tab, then comes back to the
     * page it left.
     */
    override fun onPageSelected(position: Int) {
        // Taken before the update so the locator can return to the page that was left.
        val previousIndex = currentFragmentIndex
        currentFragmentIndex = position
        view.hideKeyboard()
        val storeLocatorUrl = LanguageSetting.getCurrentLocaleInfo(appContext)?.storeLocatorUrl
        // Position 2 is the salon tab. A null or empty locator url keeps the built-in tab.
        if (position == 2 && !storeLocatorUrl.isNullOrEmpty()) view.goToCustomStoreLocator(storeLocatorUrl, previousIndex)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * The salon map asks for its own location updates; nothing here keeps a position.
     */
    override fun requestLocationUpdate(locationManager: LocationManager) {}

    override fun onClickPrivacyPolicy() {
        // Without a locale or its url, an empty string is passed, never null.
        val urlToLoad = LanguageSetting.getCurrentLocaleInfo(appContext)?.urlPrivacyPolicy ?: ""
        val pageTitle = LanguageSetting.getInstance().getStringForKey("myprofile.personalinfo.privacypolicy")
        view.goToLegalMentionActivity(urlToLoad, pageTitle)
    }

    override fun sendRegisterEvent() = sendRegisterPopUpEvent("register")

    override fun sendIgnoreEvent() = sendRegisterPopUpEvent("close")

    private fun sendRegisterPopUpEvent(action: String) {
        // When gaTracker is null, nothing is sent.
        gaTracker?.send(HitBuilders.EventBuilder().setCategory("register popup").setAction(action).build())
    }

    override fun sendScreenNameTagForRegisterPopUp() {
        // The screen name is set before the hit. The tracker keeps it for later hits too.
        gaTracker?.setScreenName("register popup")
        gaTracker?.send(HitBuilders.ScreenViewBuilder().build())
    }
}
