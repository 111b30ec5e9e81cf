/*
 * Runs one hair-profile question as a deck of style images that the user swipes right to like or
 * left to reject, either by fling or with the like and unlike buttons. The style list comes from
 * the fragment arguments in onCreate and is handed to the adapter in onViewCreated. The fling
 * listener then removes the head item after each card leaves. Each right swipe adds the style's
 * ref to a shared set and passes the whole set to the presenter for saving. When the list runs
 * out, a GoToNextViewPagerPageEvent is posted once so the pager can advance.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.R
import com.teldatec.smh.databinding.FragmentSwipableImagesBinding
import com.teldatec.smh.ui.customviews.flingswipe.SwipeFlingAdapterView
import com.teldatec.smh.ui.home.event.GoToNextViewPagerPageEvent
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPFragment
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.ImagesStyle
import org.greenrobot.eventbus.EventBus

class SwipableImagesFragment : BaseHairProfileVPFragment<SwipableImagesPresenter>(), SwipableImages.View {

    private var currentIndex: Int = 0
    /**
     * Guards the end-of-deck handling so the next-page event is posted at most once, even if the
     * adapter reports an empty state again.
     */
    private var allPagesSwiped = false
    private lateinit var binding: FragmentSwipableImagesBinding

    private val swipeView             get() = binding.swipeView
    private val imgBtnLike            get() = binding.imgBtnLike
    private val imgBtnUnlike          get() = binding.imgBtnUnlike


    /**
     * Filled from the arguments and mutated by removeFirstObjectInAdapter, which drops index 0 as
     * each top card leaves.
     */
    private var imagesStyleArrayList: ArrayList<ImagesStyle>? = null
    private var swipableImageAdapter: SwipableImageAdapter? = null

    override var headerQuestion: String? = null

    /**
     * Accumulates the styleRefs liked during this instance, so each save writes all likes so far,
     * not just the latest one.
     */
    private var likedStylesRef: MutableSet<String>? = null

    companion object {

        private const val ARG_IMAGES_STYLES_LIST = "images_styles_list"

        /**
         * The argument keys written here must match the ones onCreate reads back, or those values
         * arrive as null.
         */
        fun newInstance(questionRef: String?, imagesStyleArrayList: ArrayList<ImagesStyle>?, question: String?): SwipableImagesFragment {
            val fragment = SwipableImagesFragment()
            val args = Bundle()
            args.putString("question_ref", questionRef)
            args.putParcelableArrayList(ARG_IMAGES_STYLES_LIST, imagesStyleArrayList)
            args.putString("header_question", question)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): SwipableImagesPresenter = SwipableImagesPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            questionRef         = it.getString("question_ref")
            imagesStyleArrayList= it.getParcelableArrayList(ARG_IMAGES_STYLES_LIST)
            headerQuestion      = it.getString("header_question")
        }
        // A new empty set on every onCreate, so likes from an earlier instance are not reloaded
        // here.
        likedStylesRef = (HashSet())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSwipableImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs an attached activity, since activity!! throws otherwise; the adapter can only be
        // built once the view and arguments exist.
        swipableImageAdapter = SwipableImageAdapter(activity!!, R.layout.item_swipe_view, imagesStyleArrayList)
        swipeView.adapter = swipableImageAdapter!!
        swipeView.setFlingListener(object : SwipeFlingAdapterView.onFlingListener {

            override fun removeFirstObjectInAdapter() {
                // Assumes the card that just left is the list's first element, and throws if the
                // list is already empty.
                imagesStyleArrayList!!.removeAt(0)
                swipableImageAdapter!!.notifyDataSetChanged()
            }

            override fun onLeftCardExit(dataObject: Any?) {
                gaTracker.send(HitBuilders.EventBuilder()
                        .setCategory("hair diagnosis")
                        .setAction("select::this style")
                        .setLabel("no")
                        .build())
            }

            override fun onRightCardExit(dataObject: Any?) {
                gaTracker.send(HitBuilders.EventBuilder()
                        .setCategory("hair diagnosis")
                        .setAction("select::this style")
                        .setLabel("yes")
                        .build())

                // The save runs only for an ImagesStyle with a non-null, not-yet-liked ref, so
                // liking the same ref twice saves once.
                if (dataObject is ImagesStyle) {
                    val styleRef = dataObject.styleRef

                    styleRef?.let {

                        if (likedStylesRef != null && !likedStylesRef!!.contains(styleRef)) {
                            likedStylesRef!!.add(styleRef)
                            // questionRef must have been supplied in the arguments, or the !!
                            // throws here.
                            presenterInstance.saveStylePrefs(activity, questionRef!!, likedStylesRef)
                        }
                    }
                }
            }

            // For example, after the last of three cards is removed the list size is 0, so the
            // event fires; with one card left nothing happens.
            override fun onAdapterAboutToEmpty(itemsInAdapter: Int) {
                swipableImageAdapter!!.notifyDataSetChanged()

                if (imagesStyleArrayList!!.size == 0) {
                    if (!allPagesSwiped) {
                        allPagesSwiped = true
                        // Detaches the listener so no further fling callbacks reach this code once
                        // the deck is done.
                        swipeView.setFlingListener(null)
                        val event = GoToNextViewPagerPageEvent()
                        EventBus.getDefault().post(event)
                    }
                }

            }

            override fun onScroll(scrollProgressPercent: Float) {}

        })
        swipeView.setOnItemClickListener(object: SwipeFlingAdapterView.OnItemClickListener{

            override fun onItemClicked(itemPosition: Int, dataObject: Any?) { /* Do nothing */ }

        })
        // The buttons trigger the top card's right or left selection instead of touching the list
        // themselves.
        imgBtnLike.setOnClickListener{ onClickImgBtnLike() }
        imgBtnUnlike.setOnClickListener{ onClickImgBtnUnlike() }
    }

    private fun onClickImgBtnLike() {
        swipeView.topCardListener.selectRight()
    }

    private fun onClickImgBtnUnlike() {
        swipeView.topCardListener.selectLeft()
    }

    /**
     * Intentionally empty: this fragment never loads saved styles.
     */
    override fun onRetrievedStyles(stylesRef: Set<String>?) {}
}
