package com.teldatec.smh.ui.home.look

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.selverel.hairstyles.data.SelverelTarget
import com.teldatec.smh.R
import com.teldatec.smh.base.BaseSMHFragment
import com.teldatec.smh.databinding.FragmentLookBinding
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity
import com.teldatec.smh.utils.Log

/**
 * Fragment to display mylook tab in it which contains:
 * Lookfy
 * chroma filter
 */
class LookFragment : BaseSMHFragment<LookPresenter>(), Look.View {

    companion object {

        private val TAG = "LookFragment"

        /*
    *  Variables
    */
        private val CAMERA_REQUEST_CODE = 100

        /** Argument set by the home tabs: false hides the chroma card. */
        const val HAS_SELVEREL_CHROMA = "hasSelverelChroma"
    }

    // Views
    private lateinit var binding: FragmentLookBinding
    private val swipeContainer: SwipeRefreshLayout get() = binding.swipeContainer
    private val nsvLookContainer: NestedScrollView get() = binding.nsvLookContainer
    private val homeLookModel: ImageView get() = binding.homeLookModel
    private val buttonCustomizeFeed: LinearLayout get() = binding.homeButtonCustomizeFeed

    /*
      Overridden methods from BaseSMHFragment
     */

    override fun createPresenter(): LookPresenter {
        return LookPresenter(this)
    }

    override fun assignTag(): String {
        return TAG
    }

    /**
     * Init Swipe to refresh view and its listener
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup refresh listener which triggers update of timeline content
        swipeContainer.setOnRefreshListener({ presenterInstance.updateLookContent(activity as Context) })
        swipeContainer.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2)
        // The presenter itself is the touch listener, so scroll gestures on the container reach
        // it.
        nsvLookContainer.setOnTouchListener(presenterInstance)

        /**
         * Action listener for button "see more", which redirects the user to a webview
         */
        binding.chromaProductCardItem.seeMoreButton.setOnClickListener { onClickButtonSeeMore() }

        binding.homeButtonCustomizeFeed.setOnClickListener { onClickButtonTryOn() }

        binding.homeCardChromaCreme.setOnClickListener { onClickCardChromaCreme() }
        binding.homeCardChromaCreme.visibility = if (arguments?.getBoolean(HAS_SELVEREL_CHROMA, true) == false) View.GONE else View.VISIBLE
    }

    // --------------------
    // Base method
    // --------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be inflated here before onViewCreated reads any view getter, or
        // lateinit access throws.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded, whatever the request code; the presenter is expected to
        // filter by code.
        presenterInstance.storeHairfy(requestCode, resultCode, data, activity)
    }

    // --------------------
    // Callback
    // --------------------

    override fun lookContentUpdated() {
        // The spinner is always hidden a fixed 2000 ms after the update, even if the content came
        // back sooner. If the view is destroyed within that delay, the binding access runs against
        // a dead view.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            swipeContainer.isRefreshing = false
        }, 2000)
    }


    override fun initGifHome() {
        Glide.with(this).load(R.drawable.home_chroma_creme).into(homeLookModel)
    }

    // --------------------
    // On click
    // --------------------

    /**
     * Open the webView with the see more url
     */
    fun onClickButtonSeeMore() {
        Log.d("Home", "Clicked on see more button...")
        val urlSeeMore = presenterInstance.seeMoreUrl
        Log.d("Home", "Url see more is $urlSeeMore")
        // The title comes from the language setting; a missing key is passed on as whatever
        // toString gives.
        startActivity(WebViewWithTitleActivity.newIntent(activity, urlSeeMore, LanguageSetting.getInstance().getStringForKey("mylook.homepage.title.webview").toString()))
    }

    fun onClickButtonTryOn() {
        presenterInstance.onCustomizeFeedClick(activity, SelverelTarget.HOME)
    }

    fun onClickCardChromaCreme() {
        presenterInstance.onCustomizeFeedClick(activity, SelverelTarget.CHROMA)
    }

    // --------------------
    // Override
    // --------------------

    /**
     * Update the customize feed button bottom margin with the given offset.
     *
     * @param offset
     */
    override fun updateMarginToButtonCustomizeFeed(offset: Int) {
        // The cast fails unless the button's parent is a RelativeLayout.
        val layoutParams = buttonCustomizeFeed.layoutParams as RelativeLayout.LayoutParams
        // The app bar reports its offset on every layout; setting unchanged params would ask for
        // another layout, and so on without end.
        if (layoutParams.bottomMargin == layoutParams.height + offset) return

        // Update margins according panel bottom
        layoutParams.setMargins(0, 0, 0, layoutParams.height + offset)

        // Update layout params
        buttonCustomizeFeed.layoutParams = layoutParams
    }
}
