/*
 * Hosts the profile screen. It inflates its view binding, builds a two-tab layout tied to a pager,
 * and wires the buttons and pull-to-refresh to the presenter. It also carries out the presenter's
 * display callbacks. The presenter is registered as the tab selection listener, so picking a tab
 * goes to the presenter, which calls back here to move the pager and to show or hide the share
 * button and header. Each binding-backed property reads the binding when accessed, so none of them
 * is usable before onCreateView assigns it.
 */
package com.teldatec.smh.ui.home.profile

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.teldatec.smh.R
import com.teldatec.smh.adapter.ProductAdapter
import com.teldatec.smh.base.BaseSMHFragment
import com.teldatec.smh.databinding.FragmentProfileBinding
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.HomeActivity
import com.teldatec.smh.ui.home.profile.adapter.TabPagerAdapter
import com.teldatec.smh.utils.StaticAnimations

import xyz.santeri.wvp.WrappingViewPager

class ProfileFragment : BaseSMHFragment<ProfilePresenter>(), Profile.View {

    companion object {

        private val TAG = ProfileFragment::javaClass.name

        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance(): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; being lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentProfileBinding

    private val tvProfileUserName : TextView
        get() = binding.tvProfileUserName

    private val rlProfileHeader : LinearLayout
        get() = binding.rlProfileHeader

    private val rlProfileFabContainer : RelativeLayout
            get() = binding.rlProfileFabContainer

    private val vpProfileContent : WrappingViewPager
        get() = binding.vpProfileContent

    private val tabs : TabLayout
        get() = binding.tabs

    private val fabShare : FloatingActionButton
        get() = binding.fabShare

    private val imgBtnEditProfile : ImageButton
            get() = binding.imgBtnEditProfile

    private val imgBtnSettings : ImageButton
            get() = binding.imgBtnSettings

    private val swipeContainer : SwipeRefreshLayout
            get() = binding.swipeContainer

    override fun assignTag(): String {
        return TAG
    }

    override fun createPresenter(): ProfilePresenter {
        return ProfilePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getArguments()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configure TabLayout
        configureTabLayout()
        // bind click listeners
        bindClicks()

        // Loads the welcome text once the view exists; onResume repeats this each time the screen
        // comes back.
        presenterInstance.retrieveProfileInformations(activity!!)

        // set listener to refresh the content when pulling of top
        swipeContainer.setOnRefreshListener { presenterInstance.updateFavoriteProductBlock(activity!!) }

        // configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.refresh_progress_1,
                R.color.refresh_progress_2)
    }

    /**
     * The settings and edit buttons only forward to the presenter, which turns the clicks into bus
     * events.
     */
    private fun bindClicks() {

        imgBtnSettings.setOnClickListener {
            presenterInstance.onClickBtnSettings()
        }

        imgBtnEditProfile.setOnClickListener {
            presenterInstance.onClickEditProfile()
        }

        fabShare.setOnClickListener {
            // The lookup searches the whole hierarchy under the fragment root, which includes the
            // pager's page views once they are attached.
            val llHairProfileResumeContainer = binding.root.findViewById<LinearLayout>(R.id.llHairProfileResumeContainer)
            presenterInstance.shareHairProfile(activity as HomeActivity, llHairProfileResumeContainer)
        }

    }

    /**
     * Normal tab text is grey and selected text is blue. Each call adds two more tabs and another
     * pager and tab listener, so this runs once per view creation, from onViewCreated.
     */
    override fun configureTabLayout() {

        // configure TabLayout TextColors
        tabs.setTabTextColors(ContextCompat.getColor(viewAppContext, R.color.background_grey),
                ContextCompat.getColor(viewAppContext, R.color.smhBlue))

        // Add tabs
        tabs.addTab(tabs.newTab().setText(LanguageSetting.getInstance().getStringForKey("myprofile.myhairprofile")))
        // The second title depends on the device country; see getSecondTabTitle.
        tabs.addTab(tabs.newTab().setText(
                        getSecondTabTitle(context!!)
                )
        )


        // Style Tab Separator
        // set divider color
        val slidingTabStrip = tabs.getChildAt(0)
        // Child 0 of the TabLayout is its tab strip; the dividers are styled only when that strip
        // is a LinearLayout. The divider is a 5x1 px drawable with 20 px padding, drawn only
        // between tabs.
        if (slidingTabStrip is LinearLayout) {
            val v = slidingTabStrip as LinearLayout?
            v!!.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(ContextCompat.getColor(viewAppContext, R.color.munsell))
            drawable.setSize(5, 1)

            v.dividerPadding = 20
            v.dividerDrawable = drawable
        }


        // The adapter is given the tab count, 2 here, so the pager has one page per tab.
        childFragmentManager.let {
            // attach the viewPager to the fragment layout
            val tabPagerAdapter = TabPagerAdapter(
                it,
                tabs.tabCount,
                requireContext()
            )
            vpProfileContent.adapter = tabPagerAdapter
            // Swiping the pager selects the matching tab. Selecting a tab reaches the presenter,
            // which sets the pager item, so tabs and pages stay in step both ways.
            vpProfileContent.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))

            // Attach tab listener
            tabs.addOnTabSelectedListener(presenterInstance)
        }

    }

    /**
     * For example, country code "gb" gives the "myprofile.aboutme" title, and "fr" gives
     * "myprofile.hairtrackrecord".
     */
    fun getSecondTabTitle(context : Context) : String {
        // Special case for UK Locale
        return (if(LanguageSetting.getCountryCode(context).equals("gb")) {
                LanguageSetting.getInstance().getStringForKey("myprofile.aboutme")
        } else {
            LanguageSetting.getInstance().getStringForKey("myprofile.hairtrackrecord")
        }).toString()
    }

    /**
     * Refreshes the welcome text and posts the sticky event that asks the resume view to redraw.
     */
    override fun onResume() {
        super.onResume()
        presenterInstance.retrieveProfileInformations(requireContext())
        presenterInstance.updateHairProfileResumeView(requireContext())
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * For example, a fab height of 168 px and an offset of 56 give a bottom margin of 224 px on
     * the fab container.
     */
    override fun updateFabMargin(offset: Int) {
        // Calculate the margin between fab and the HomeScreenFragmentContainer
        val margin = fabShare.layoutParams.height + offset
        // Assign the margin to the fabContainer layout
        val layoutParams: RelativeLayout.LayoutParams = rlProfileFabContainer.layoutParams as RelativeLayout.LayoutParams
        // Changes the container's existing params object in place.
        layoutParams.setMargins(0,0,0,margin)
    }

    override fun updateViewpagerCurrentItemPosition(position: Int) {
        vpProfileContent.currentItem = position
    }

    override fun showFabShare() {
        fabShare.show()
    }

    override fun hideFabShare() {
        fabShare.hide()
    }

    /**
     * The header is expanded or collapsed with an animation rather than just having its visibility
     * toggled.
     */
    override fun showProfileHeader() {
        StaticAnimations.expand(rlProfileHeader)
    }

    override fun hideProfileHeader() {
        StaticAnimations.collapse(rlProfileHeader)
    }

    override fun updateProfileInformations(welcomeStr: String) {
        tvProfileUserName.text = welcomeStr
    }

    /**
     * Stops the spinner started by the pull-to-refresh listener.
     */
    override fun onFavoritesBlockUpdated(adapter: ProductAdapter, hasFavorites: Boolean) {
        swipeContainer.isRefreshing = false
    }

    /**
     * Runs inside the presenter's try block, so a failure to launch the chooser target is caught
     * and printed there. The analytics event is sent only after the launch call returns.
     */
    override fun onShareHairProfile(intent: Intent) {
        this.startActivity(intent)
        // Send Ga Share Event
        gaTracker.send(HitBuilders.EventBuilder()
                .setCategory("my account")
                .setAction("share")
                .setLabel("")
                .build());
    }


}
