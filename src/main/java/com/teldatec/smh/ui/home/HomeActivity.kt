/*
 * Hosts the tabbed home screen and routes the user from it to the other screens, relaying
 * permission results and panel states between its pages and the presenter. Tab pages report their
 * expanded panels through EventBus, and the back key uses those flags to collapse panels before it
 * changes page or leaves. The virtual try-on flow runs in three steps: consent check, camera
 * permission, launch. A pending target is held in selverelTarget while the permission dialog is
 * open. On creation the activity shows any pending Batch message, asks for location, and may show
 * a register pop-up.
 */
package com.teldatec.smh.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.batch.android.Batch
import com.batch.android.BatchMessage
import com.google.android.material.appbar.AppBarLayout
import com.selverel.hairstyles.TryOnActivity
import com.selverel.hairstyles.data.AppType
import com.selverel.hairstyles.data.SelverelModule
import com.selverel.hairstyles.data.SelverelTarget
import com.teldatec.basemvparchitecture.utils.PermissionsUtils
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.base.BaseSMHActivity
import com.teldatec.smh.databinding.ActivityHomeBinding
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.storage.model.SavedMyLook
import com.teldatec.smh.ui.customviews.BadgeTabLayout
import com.teldatec.smh.ui.home.event.OlapicCollapseEvent
import com.teldatec.smh.ui.home.event.OlapicExpandEvent
import com.teldatec.smh.ui.home.event.OnAddBottomMarginEvent
import com.teldatec.smh.ui.home.event.PanelDetailsCollapseEvent
import com.teldatec.smh.ui.home.event.PanelDetailsExpandEvent
import com.teldatec.smh.ui.home.event.PanelFiltersCollapseEvent
import com.teldatec.smh.ui.home.event.PanelFiltersExpandEvent
import com.teldatec.smh.ui.home.event.PanelHairdressersCollapseEvent
import com.teldatec.smh.ui.home.event.PanelHairdressersExpandEvent
import com.teldatec.smh.ui.home.event.PermissionCameraGrantedEvent
import com.teldatec.smh.ui.home.event.PermissionLocationGrantedEvent
import com.teldatec.smh.ui.home.profile.ProfileFragment
import com.teldatec.smh.ui.home.profile.declarationvisite.DeclareVisiteActivity
import com.teldatec.smh.ui.home.profile.hairprofile.HairProfileActivity
import com.teldatec.smh.ui.home.profile.settings.SettingsFragment
import com.teldatec.smh.ui.home.profile.settings.languageChoice.LanguageChoiceActivity
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity
import com.teldatec.smh.ui.selverel.SelverelResultActivity
import com.teldatec.smh.ui.webview.WebViewActivity
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.SelverelUtils
import com.teldatec.smh.utils.SMHScreenViewBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseSMHActivity<HomePresenter>(), Home.View {
    
    private lateinit var binding: ActivityHomeBinding
    
    private lateinit var homeTabViewAdapter: HomeTabViewAdapter
    private lateinit var locationManager: LocationManager
    /**
     * Try-on target waiting for the camera permission result; set by launchSelverel and cleared
     * once the result branch relaunches with it.
     */
    var selverelTarget: SelverelTarget? = null
    /**
     * These four flags mirror the last state each page reported through EventBus; onBackPressed
     * reads them to choose what to close first.
     */
    private var salonDetailsExpanded = false
    private var salonFiltersExpanded = false
    private var salonHairdressersExpanded = false
    private var olapicDetailsExpanded = false
    private var smhSharedPreferences: SmhSharedPreferences? = null

    private val coordinatorLayoutHome: CoordinatorLayout get() = binding.coordinatorLayoutHome
    private val homeAppBarLayout: AppBarLayout get() = binding.homeAppBarLayout
    private val toolbar: Toolbar get() = binding.homeToolbar
    private val viewPager: ViewPager get() = binding.homeViewPager
    private val tabLayout: BadgeTabLayout get() = binding.homeTabLayout
    /**
     * Request code for the store locator web view; onActivityResult matches on it to restore the
     * page.
     */
    private val REQUEST_STORE_LOCATOR = 2
    /**
     * Page to return to after the store locator; set by goToCustomStoreLocator, and 1 until then.
     */
    private var restoreItem = 1

    companion object {
        protected var TAG = "HomeActivity"
        const val PAGE_TOOPEN = "page"
        const val SHOULD_START_HAIR_PROFIL = "com.teldatec.smh.shouldStartHairProfil"
        /**
         * Distinct from PermissionsUtils.CAMERA_PERMISSION_REQUEST_CODE; only this code resumes
         * the try-on flow in onRequestPermissionsResult.
         */
        private const val CAMERA_REQUEST_CODE = 102
    }

    override fun getViewPagerCurrentItem(): Int {
        return viewPager.currentItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view is inflated and the toolbar installed before the base onCreate runs, so the
        // content view already exists during it.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        
        super.onCreate(savedInstanceState)
        // After the base onCreate, which resets the flag on every creation.
        enableDoubleBackToQuit()

        // Do-not-disturb is lifted only to pop and show one pending message, then set again.
        // Messages that arrive later are held, not shown, while this screen runs.
        Batch.Messaging.setDoNotDisturbEnabled(false)
        val message: BatchMessage? = Batch.Messaging.popPendingMessage()

        if (message != null) {
            Batch.Messaging.show(this, message)
        }
        Batch.Messaging.setDoNotDisturbEnabled(true)

        smhSharedPreferences = SmhSharedPreferences(this)


        // On every app bar scroll, the raw offset is broadcast so pages can adjust their bottom
        // margin to match.
        homeAppBarLayout.addOnOffsetChangedListener { appBarLayout, offset ->
            Log.d("tag_scroll", "recycler_view current offset: $offset")

            EventBus.getDefault().post(OnAddBottomMarginEvent(offset))

        }
        // Must be assigned before checkLocationPermission, whose granted branch passes it to the
        // presenter.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        checkLocationPermission()
        // Runs after the preferences object is created above, because it increments and reads the
        // stored alert count.
        checkDisplayAlertRegister()
    }

    override fun onResume() {
        super.onResume()
        // Subscribers are registered only between onResume and onPause, so panel events posted
        // while paused do not update the flags.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter(this)
    }

    override fun assignTag() = TAG

    override fun setupViewPager(position: Int) {

        val availableSelverelModules = LanguageSetting.getAvailableSelverelModules(this)
        // The chroma tab is enabled when no module list is configured, or when the list includes
        // CHROMA. For example, an empty list gives true, and [CHROMA] gives true.
        var hasSelverelChroma = availableSelverelModules.isEmpty() || availableSelverelModules.contains(SelverelModule.CHROMA)

        homeTabViewAdapter = HomeTabViewAdapter(supportFragmentManager, hasSelverelChroma)
        viewPager.let {
            it.adapter = homeTabViewAdapter
            it.currentItem = position
            // The presenter listens to page changes; its currentFragmentIndex is what
            // onBackPressed compares with DEFAULT_PAGE.
            it.addOnPageChangeListener(presenterInstance)
            // Keeps up to three pages on each side of the current one alive, so the tabs keep
            // their state when the user swipes.
            it.offscreenPageLimit = 3
        }

        tabLayout.let {
            it.setupWithViewPager(viewPager)
            // Icons are set by position after setupWithViewPager creates the tabs. A missing tab
            // is skipped by the safe call.
            it.getTabAt(0)?.icon = ContextCompat.getDrawable(it.context, R.drawable.profil)
            it.getTabAt(1)?.icon = ContextCompat.getDrawable(it.context, R.drawable.home)
            it.getTabAt(2)?.icon = ContextCompat.getDrawable(it.context, R.drawable.poi)
        }
    }

    override fun hideKeyboard() {
        if (getCurrentFocus() != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token of the focused view identifies which window's keyboard to hide.
            // Flags 0 means no special hide mode.
            imm.hideSoftInputFromWindow(
                    getCurrentFocus()!!.getWindowToken(), 0)
        }
    }

    /**
     * Back closes the about-me form, then the topmost open panel, in a fixed order: olapic, filters,
     * hairdressers, details; then it returns to the default page, and only from there leaves the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (olapicDetailsExpanded) {
            EventBus.getDefault().post(OlapicCollapseEvent())
        } else if (salonFiltersExpanded) {
            EventBus.getDefault().post(PanelFiltersCollapseEvent())
        } else if (salonHairdressersExpanded) {
            EventBus.getDefault().post(PanelHairdressersCollapseEvent())
        } else if (salonDetailsExpanded) {
            EventBus.getDefault().post(PanelDetailsCollapseEvent())
        } else if (presenterInstance!!.currentFragmentIndex != presenterInstance!!.DEFAULT_PAGE) {
            viewPager.currentItem = presenterInstance!!.DEFAULT_PAGE
        } else {
            super.onBackPressed()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPanelFiltersExpand(event: PanelFiltersExpandEvent) {
        // The flag takes the value carried by the event, so a page reports collapse as well as
        // expand through this same event.
        salonFiltersExpanded = event.areFiltersExpanded()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPanelHairdressersExpand(event: PanelHairdressersExpandEvent) {
        salonHairdressersExpanded = event.areHairdressersExpanded()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPanelDetailsExpand(event: PanelDetailsExpandEvent) {
        salonDetailsExpanded = event.areDetailsExpanded()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOlapicDetailsExpand(event: OlapicExpandEvent) {
        olapicDetailsExpanded = event.areDetailsExpanded()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // The location code is the request made in checkLocationPermission; the camera code
            // comes from a request made elsewhere.
            PermissionsUtils.LOCATION_PERMISSION_REQUEST_CODE -> {
                when {
                    // On a grant, pages are told first. Location updates start only after this
                    // activity confirms the permission itself.
                    PermissionsUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        // Permission Granted
                        EventBus.getDefault().post(PermissionLocationGrantedEvent(true))
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            presenterInstance!!.requestLocationUpdate(locationManager)
                        }
                    }
                    else -> {
                        // Permission Denied
                        EventBus.getDefault().post(PermissionLocationGrantedEvent(false))
                    }
                }
            }
            PermissionsUtils.CAMERA_PERMISSION_REQUEST_CODE -> {
                // Only a grant is broadcast here; a denial posts nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    EventBus.getDefault().post(PermissionCameraGrantedEvent(true))
                }
            }
            CAMERA_REQUEST_CODE -> {
                // Any result other than an explicit denial counts as consent. The saved target is
                // then relaunched through goToSelverel, and cleared so that a later result cannot
                // launch it again.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    if (selverelTarget != null) {
                        goToSelverel(if (selverelTarget == null) SelverelTarget.HOME else selverelTarget!!)
                        selverelTarget = null
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /*
     * *****************************************************************************************************************
     * NAVIGATION
     * ***************************************************************************************************************
     */

    override fun goToDeclareVisiteActivity(declaVisiteId: Long) {
        goToActivity(DeclareVisiteActivity.newIntent(this, declaVisiteId))
    }

    override fun goToSelverel(target: SelverelTarget) {
        val localeCode = LanguageSetting.getLocaleCode(this)
        val countryCode = LanguageSetting.getCountryCode(this)
        // The consent dialog is skipped if the user accepted it before, or if both locale and
        // country are "fr". For example, locale "fr" with country "be" still shows the dialog.
        if (SelverelUtils.isSelverelUsePictureAccepted(this) || (localeCode == "fr" && countryCode == "fr")) {
            launchSelverel(target)
        } else {
            SelverelUtils.displayDownloadConfirm(this, object : SelverelUtils.OnLegalMentionClickListener {
                override fun onClickPrivacyLink() {
                    presenterInstance!!.onClickPrivacyPolicy()
                }

                override fun onPrivacyAccepted() {
                    launchSelverel(target)
                }
            })
        }
    }

    override fun goToLegalMentionActivity(urlToLoad: String?, pageTitle: String?) {
        // Both arguments are asserted non-null here, although the signature allows null.
        startActivity(WebViewWithTitleActivity.newIntent(this, urlToLoad!!, pageTitle!!))
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }

    private fun launchSelverel(target: SelverelTarget) {
        // With the camera granted, the launch is tracked and the locale is stored for the try-on
        // module. For example, "fr" and "be" are stored as "fr_BE".
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Adjust.trackEvent(AdjustEvent("gn00mk"))
            Batch.User.trackEvent("tried_look")
            getSharedPreferences("FORCE_LOCALE_PREF", Context.MODE_PRIVATE)
                    .edit()
                    .putString("FORCE_LOCALE_PARAM", LanguageSetting.getLocaleCode(this) + "_" + LanguageSetting.getCountryCode(this)!!.uppercase())
                    .apply()
            startTryOnActivity(target)
        } else {
            // Without the permission, the target is kept so that the CAMERA_REQUEST_CODE result
            // can resume this launch.
            selverelTarget = target
            requestCameraPermission()
        }
    }

    private fun startTryOnActivity(target: SelverelTarget) {
        Log.d("Selverel", "Start selverel with target $target")
        val selverelIntent = Intent(this, TryOnActivity::class.java)
        // Enums are passed by name. The module list is passed as an ArrayList of names, which is
        // empty when no modules are configured.
        selverelIntent.putExtra("AppType", AppType.B2C.name)
        selverelIntent.putExtra("TargetPage", target.name)
        val availableSelverelModules = LanguageSetting.getAvailableSelverelModules(this)
        val modulesNames = availableSelverelModules.map { it.name }
        selverelIntent.putStringArrayListExtra("AVAILABLE_MODULES", ArrayList(modulesNames)
        )
        startActivity(selverelIntent)
        trackTryOnActivity()
    }

    private fun trackTryOnActivity() {
        // Nothing is tracked when gaTracker is null. The screen view carries the tracker's client
        // id and the page category dimension.
        gaTracker?.setScreenName("try a look - cut colour style or colour only")
        gaTracker?.send(
                SMHScreenViewBuilder(this, gaTracker!!.get("&cid"))
                        .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                        .build()
        )
    }

    fun requestCameraPermission() {
        when {
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                // The rationale dialog is given the same request code and permission as the direct
                // request below.
                PermissionsUtils.RationaleDialog.newInstance(CAMERA_REQUEST_CODE, arrayOf(Manifest.permission.CAMERA), resources.getString(R.string.permission_rationale_camera))
                        .show(supportFragmentManager, "dialog")
            }
            else -> {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
            }
        }
    }

    /**
     * The about-me form is a fragment: it is shown over the tabs, and back closes it.
     */
    override fun goToSettingsActivity() {
        // The fragment is added over the whole content area and pushed on the back stack. This
        // gives onBackPressed a non-zero backStackEntryCount, so back pops it first.
        supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).addToBackStack(null).commit()
    }

    override fun goToLanguageChoiceActivity() {
        goToActivity(this, LanguageChoiceActivity::class.java)
    }

    override fun goToHairProfileActivity(questionRef: String?) {
        val intent = Intent(this, HairProfileActivity::class.java)
        // questionRef is passed as given, including null.
        intent.putExtra("questionRef", questionRef)
        goToActivity(intent)
    }

    override fun goToSelverelResultActivity(savedMyLook: SavedMyLook) {
        val intent = Intent(this, SelverelResultActivity::class.java)
        intent.putExtra("AfterImageExtra", savedMyLook.imgPath)
        // The colour text is added only when there is no style text. For example, hairStyleText ""
        // adds HairColorExtra, while a non-empty style omits it.
        if (savedMyLook.hairStyleText == null || savedMyLook.hairStyleText!!.isEmpty()) {
            intent.putExtra("HairColorExtra", savedMyLook.hairColorText)
        }
        intent.putExtra("isFavoris", true)
        intent.putExtra("fromMyMoodboard", true)
        goToActivity(intent)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any return from the store locator, including a cancel, moves the pager back to the
            // page saved before it opened.
            REQUEST_STORE_LOCATOR -> viewPager.currentItem = restoreItem
        }
    }

    override fun showSnackBar(s: String?) {
        displayErrorSnackbar(coordinatorLayoutHome, s, "OK")
    }

    fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The result arrives in onRequestPermissionsResult under
            // LOCATION_PERMISSION_REQUEST_CODE, which starts updates if the permission is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PermissionsUtils.LOCATION_PERMISSION_REQUEST_CODE)
        } else {
            presenterInstance!!.requestLocationUpdate(locationManager)
        }
    }

    fun checkDisplayAlertRegister() {
        val countryLanguageCode = LanguageSetting.getCountryCode(this)
        // Counted on every creation, before the check. The pop-up can therefore appear only on the
        // creations where the count reaches 1 or 3.
        smhSharedPreferences?.incrementRegisterAlertCount()
        // All four conditions must hold: country "gb", nothing stored under the profile key, pager
        // on page 1, and an allowed count.
        if (countryLanguageCode == "gb" && smhSharedPreferences!!.getString("CRM_Profile_ID_UK") == "" && getViewPagerCurrentItem() == 1 && canDisplayAlertRegister()) {
            displayAlertRegister()
        }
    }

    fun canDisplayAlertRegister(): Boolean {
        var canDisplayAlert = false
        // Only counts of exactly 1 or 3 allow the alert. A count of 2, or 4 and above, never does.
        if (smhSharedPreferences!!.getRegisterAlertCount() == 1 || smhSharedPreferences!!.getRegisterAlertCount() == 3) {
            canDisplayAlert = true
        }
        return canDisplayAlert
    }

    fun displayAlertRegister() {
        val smhAlertRegisterBuilder = AlertDialog.Builder(this)
        val customView = layoutInflater.inflate(R.layout.alertdialog_register, null)
        val alertTitle = resources.getString(R.string.form_popup_title)
        // Each label uses the translation when it is not blank, and otherwise falls back to the
        // bundled string resource.
        val alertTitleFromTranslations = if (LanguageSetting.getInstance().getStringForKey("form.popup.title").isNotBlank()) LanguageSetting.getInstance().getStringForKey("form.popup.title") else alertTitle
        val alertText = resources.getString(R.string.form_popup_body)
        val alertTextFromTranslations = if (LanguageSetting.getInstance().getStringForKey("form.popup.body").isNotBlank()) LanguageSetting.getInstance().getStringForKey("form.popup.body") else alertText
        val btnRegisterLabel = resources.getString(R.string.form_popup_yes)
        val btnRegisterLabelFromTranslations = if (LanguageSetting.getInstance().getStringForKey("form.popup.yes").isNotBlank()) LanguageSetting.getInstance().getStringForKey("form.popup.yes") else btnRegisterLabel
        val btnNotRegisterLabel = resources.getString(R.string.form_popup_no)
        val btnNotRegisterLabelFromTranslations = if (LanguageSetting.getInstance().getStringForKey("form.popup.no").isNotBlank()) LanguageSetting.getInstance().getStringForKey("form.popup.no") else btnNotRegisterLabel
        val alertTitleDialog = customView.findViewById(R.id.alert_register_title) as TextView
        alertTitleDialog.text = alertTitleFromTranslations
        val alertTextDialog = customView.findViewById(R.id.alert_register_body) as TextView
        alertTextDialog.text = alertTextFromTranslations
        val registerBtn = customView.findViewById(R.id.btnRegister) as Button
        registerBtn.text = btnRegisterLabelFromTranslations
        val closeBtn = customView.findViewById(R.id.btnClosePop) as Button
        closeBtn.text = btnNotRegisterLabelFromTranslations
        smhAlertRegisterBuilder.setView(customView)
        // Not cancelable, so the dialog closes only through one of its two buttons, and each
        // button sends its own presenter event.
        smhAlertRegisterBuilder.setCancelable(false)
        val alertRegisterDialog = smhAlertRegisterBuilder.create()
        registerBtn.setOnClickListener {
            presenterInstance?.sendRegisterEvent()
            viewPager.currentItem = 0
            // The fragment is found by the tag format that FragmentPagerAdapter gives its pages,
            // "android:switcher:<pager id>:<position>". Here the position is 0, and that page is
            // cast to ProfileFragment and moved to its inner page 1.
            val fragment = supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.home_view_pager + ":" + viewPager.currentItem)
            if (fragment != null) {
                (fragment as ProfileFragment).updateViewpagerCurrentItemPosition(1)
            }
            alertRegisterDialog.dismiss()
        }
        closeBtn.setOnClickListener {
            presenterInstance?.sendIgnoreEvent()
            alertRegisterDialog.dismiss()
        }
        presenterInstance?.let {
            // The screen name for the pop-up is sent before the dialog is shown.
            it.sendScreenNameTagForRegisterPopUp()
        }
        alertRegisterDialog.show()
    }



    override fun goToCustomStoreLocator(url: String?, previousPage: Int) {
        val intent = WebViewActivity.buildIntent(this, url)
        // Saved before the launch so that onActivityResult can return the pager to this page.
        restoreItem = previousPage
        startActivityForResult(intent, REQUEST_STORE_LOCATOR)
    }
}
