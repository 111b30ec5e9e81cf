/*
 * Shows a home screen with a pull-to-refresh container, a horizontal strip of Olapic media
 * thumbnails, an expandable pager over the same media and a customize-feed button. The layout
 * comes from a view binding inflated in onCreateView, and every view property reads through it, so
 * they work only once that call has run. User actions go to LookPresenter (refresh, feed
 * customization, scroll touches, activity results), and the presenter answers through Look.View
 * callbacks such as lookContentUpdated and updateMarginToButtonCustomizeFeed. Opening or closing
 * the pager also posts an OlapicExpandEvent on the default EventBus.
 */
package com.teldatec.smh.ui.home.look

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.selverel.hairstyles.data.SelverelTarget
import com.teldatec.basemvparchitecture.utils.PermissionsUtils
import com.teldatec.smh.R
import com.teldatec.smh.base.BaseSMHFragment
import com.teldatec.smh.databinding.OldLookFragmentBinding
import com.teldatec.smh.domain.OlapicMedia
import com.teldatec.smh.ui.home.event.OlapicExpandEvent
import com.teldatec.smh.ui.home.look.adapter.OlapicViewPagerAdapter
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity
import org.greenrobot.eventbus.EventBus

class OldLookFragment: BaseSMHFragment<LookPresenter>(), Look.View, SalonAdapter.ItemListener {

    companion object {
        private const val TAG = "LookFragment"
        private const val CAMERA_REQUEST_CODE = 100
    }

    private lateinit var binding: OldLookFragmentBinding
    private var olapicViewPagerAdapter: OlapicViewPagerAdapter? = null

    /**
     * Each getter dereferences the lateinit binding, so reading any of these before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private val swipeContainer: SwipeRefreshLayout get() = binding.swipeContainer
    private val nsvLookContainer: NestedScrollView get() = binding.nsvLookContainer
    private val rvSalon: RecyclerView get() = binding.homeLookRecyclerViewSalon
    private val rlSalonImageDetailContainer: RelativeLayout get() = binding.rlSalonImageDetailContainer
    private val homeLookModel: ImageView get() = binding.homeLookModel
    private val olapicViewPager: ViewPager get() = binding.olapicViewPager
    private val buttonCustomizeFeed: LinearLayout get() = binding.homeButtonCustomizeFeed


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = OldLookFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        bindActions()
    }

    private fun bindActions() {
        rlSalonImageDetailContainer.setOnClickListener { hideOlapic() }
        buttonCustomizeFeed.setOnClickListener {
            presenterInstance.onCustomizeFeedClick(requireContext(), SelverelTarget.HOME)
        }
        swipeContainer.setOnRefreshListener { presenterInstance.updateLookContent(requireActivity()) }
        // The presenter itself is the touch listener, so it receives every motion event of the
        // scroll view.
        nsvLookContainer.setOnTouchListener(presenterInstance)
    }

    private fun bindViews() {
        swipeContainer.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2)
    }

    override fun createPresenter(): LookPresenter = LookPresenter(this)

    override fun onResume() {
        super.onResume()
    }

    override fun assignTag(): String {
        return TAG
    }

    /**
     * Both the thumbnail list and the pager get the same list, so a thumbnail's position is also a
     * valid page index, which onSalonItemClick relies on.
     */
    fun populateSalonList(olapicMediaList: List<OlapicMedia>) {
        rvSalon.setHasFixedSize(true)
        rvSalon.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvSalon.adapter = SalonAdapter(olapicMediaList, this)

        // Uses the child fragment manager, so pager pages belong to this fragment.
        olapicViewPagerAdapter =
                OlapicViewPagerAdapter(childFragmentManager, olapicMediaList)
        olapicViewPager.adapter = olapicViewPagerAdapter
    }

    /**
     * Shows the detail container, jumps the pager to the tapped index and posts true; hideOlapic
     * undoes the visibility and posts false.
     */
    override fun onSalonItemClick(position: Int) {
        rlSalonImageDetailContainer.visibility = View.VISIBLE
        olapicViewPager.currentItem = position
        EventBus.getDefault().post(OlapicExpandEvent(true))
    }

    /**
     * If the user has already refused the camera once, a rationale dialog is shown with the same
     * request code; otherwise the system prompt opens directly, and its answer arrives in
     * onRequestPermissionsResult.
     */
    fun requestCameraPermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            PermissionsUtils.RationaleDialog.newInstance(
                    CAMERA_REQUEST_CODE,
                    arrayOf(Manifest.permission.CAMERA),
                    activity!!.resources.getString(R.string.permission_rationale_camera)
            ).show(
                    requireActivity().supportFragmentManager, "dialog"
            )
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
        }
    }

    fun goToLegalMentionActivity(urlToLoad: String, pageTitle: String) {
        startActivity(WebViewWithTitleActivity.newIntent(requireContext(), urlToLoad, pageTitle))
        // Called right after startActivity so the slide animations apply to this transition.
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }

    /**
     * Every result is forwarded to the presenter here, whatever its requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenterInstance.storeHairfy(requestCode, resultCode, data, activity)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Continues to feed customization only when there is a result and the first entry is
            // not PERMISSION_DENIED; an empty array, as from an interrupted request, does nothing.
            CAMERA_REQUEST_CODE -> if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                presenterInstance.onCustomizeFeedClick(activity, SelverelTarget.HOME)
            }
        }
    }

    override fun lookContentUpdated() {
        // The spinner stays visible 2000 ms after the presenter reports new content, and the reset
        // is posted to the main looper whichever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed({ swipeContainer.isRefreshing = false }, 2000)
    }

    override fun initGifHome() {
        Glide.with(this).load(R.drawable.post_latesttrends_v3).into(homeLookModel)
    }

    fun hideOlapic() {
        rlSalonImageDetailContainer.visibility = View.GONE
        EventBus.getDefault().post(OlapicExpandEvent(false))
    }

    override fun updateMarginToButtonCustomizeFeed(offset: Int) {
        val llParams: RelativeLayout.LayoutParams =
                buttonCustomizeFeed.layoutParams as RelativeLayout.LayoutParams
        // The bottom margin becomes the button's layout height plus offset; for example, height
        // 120 and offset 30 give a margin of 150, and reassigning layoutParams makes the new
        // margin take effect.
        llParams.setMargins(0, 0, 0, llParams.height + offset)
        buttonCustomizeFeed.layoutParams = llParams
    }
}
