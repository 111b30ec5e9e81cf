/*
 * Shows a summary of the user's hair-profile quiz answers as a column of rows, one per question,
 * and turns taps on those rows into calls on the presenter. Taps on a row send that question's key
 * from questionRefMap, and taps on the reset link ask the presenter for a confirmation dialog. The
 * presenter later hands a builder back through showResetQizzDialog. Results reach the screen
 * through the onUpdate* callbacks, each switching one row between an empty look and a filled look.
 * All view access goes through binding, so nothing here may run before onCreateView has inflated
 * the layout.
 */
package com.teldatec.smh.ui.home.profile.hairProfileResumeContainer

import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatec.smh.R
import com.teldatec.smh.base.BaseSMHFragment
import com.teldatec.smh.databinding.FragmentHairProfileResumeContainerBinding
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.language.widget.DynamicTextView

/**
 * Implements the contract's View side, so the presenter drives every visible change through the
 * onUpdate* and dialog callbacks rather than touching views itself.
 */
class HairProfileResumeContainerFragment : BaseSMHFragment<HairProfileResumeContainerPresenter>(), HairProfileResumeContainer.View {

    /**
     * Set only in onCreateView; reading it earlier, for example through any getter below, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHairProfileResumeContainerBinding

    // Views of the layout, read through the binding
    private val tvResetHairProfile: DynamicTextView get() = binding.tvResetHairProfile
    private val llHairLength: LinearLayout get() = binding.llHairLength
    private val llHairFringe: LinearLayout get() = binding.llHairFringe
    private val llNaturalHairColour: LinearLayout get() = binding.llNaturalHairColour
    private val llPreviousHairServiceDone: LinearLayout get() = binding.llPreviousHairServiceDone
    private val llWhiteHair: LinearLayout get() = binding.llWhiteHair
    private val llStyle: LinearLayout get() = binding.llStyle
    private val llMakeUpColors: LinearLayout get() = binding.llMakeUpColors
    private val llYourHairCondition: LinearLayout get() = binding.llYourHairCondition
    private val llYouWantYourHairToBe: LinearLayout get() = binding.llYouWantYourHairToBe
    private val llColorServiceYouAreLooking: LinearLayout get() = binding.llColorServiceYouAreLooking
    private val llCutStyle: LinearLayout get() = binding.llCutStyle
    /**
     * Each row pairs a placeholder image with the answer. For the hair length, natural colour and
     * fringe rows the image itself carries the answer. For the other rows a separate text view
     * takes over once an answer exists.
     */
    private val ivEmptyHairLength: ImageView get() = binding.ivEmptyHairLength
    private val ivEmptyItemNaturalHairColor: ImageView get() = binding.ivEmptyItemNaturalHairColor
    private val ivEmptyItemHairFringe: ImageView get() = binding.ivEmptyItemHairFringe
    private val ivEmptyItemWhiteHair: ImageView get() = binding.ivEmptyItemWhiteHair
    private val tvItemWhiteHair: TextView get() = binding.tvItemWhiteHair
    private val ivEmptyItemPreviousHairServiceDone: ImageView get() = binding.ivEmptyItemPreviousHairServiceDone
    private val tvItemPreviousHairServiceDone: TextView get() = binding.tvItemPreviousHairServiceDone
    private val ivEmptyItemMakeUpColors: ImageView get() = binding.ivEmptyItemMakeUpColors
    /**
     * Only these three slots exist for make-up colours, so onUpdateMakeUpColor can show at most
     * three of the ids it receives.
     */
    private val ivItemMakeUpColors1: ImageView get() = binding.ivItemMakeUpColors1
    private val ivItemMakeUpColors2: ImageView get() = binding.ivItemMakeUpColors2
    private val ivItemMakeUpColors3: ImageView get() = binding.ivItemMakeUpColors3
    private val ivEmptyItemHairCondition: ImageView get() = binding.ivEmptyItemHairCondition
    private val tvItemHairCondition: TextView get() = binding.tvItemHairCondition
    private val ivEmptyItemHairToBe: ImageView get() = binding.ivEmptyItemHairToBe
    private val tvItemHairToBe: TextView get() = binding.tvItemHairToBe
    private val ivEmptyItemStyle: ImageView get() = binding.ivEmptyItemStyle
    private val tvItemStyle: TextView get() = binding.tvItemStyle
    private val ivEmptyItemLookingFor: ImageView get() = binding.ivEmptyItemLookingFor
    private val tvItemLookingFor: TextView get() = binding.tvItemLookingFor
    private val ivEmptyItemCutStyle: ImageView get() = binding.ivEmptyItemCutStyle
    private val tvItemCutStyle: TextView get() = binding.tvItemCutStyle

    companion object {
        /**
         * The arguments bundle is always empty, and onCreate reads nothing from it, so every
         * instance starts the same way.
         */
        fun newInstance(): HairProfileResumeContainerFragment {
            val args = Bundle()
            val fragment = HairProfileResumeContainerFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Holds the literal text rather than the class name, so every instance reports the same
         * tag through assignTag.
         */
        private val TAG = "javaClass"

        /**
         * Maps a row index to the question key sent to the presenter. bindClicks uses indices 1 to
         * 11, so index 0, "gender", has no row on this screen. For example, the white-hair row
         * looks up 5 and sends "ofWhiteHair". A missing index would reach the presenter as the
         * text "null", since toString is applied to the nullable lookup.
         */
        val questionRefMap = hashMapOf(
            0 to "gender",
            1 to "hairLength",
            2 to "hairFringe",
            3 to "hairColor",
            4 to "hairColorService",
            5 to "ofWhiteHair",
            6 to "thisStyle",
            7 to "makeupColors",
            8 to "hairCondition",
            9 to "hairColorToBe",
            10 to "youAreLookingFor",
            11 to "doYouWant"
        )
    }

    /**
     * Hands the base fragment the fixed tag from the companion object.
     */
    override fun assignTag(): String {
        return TAG
    }

    /**
     * Passes this fragment as the presenter's view, which lets the presenter call back into the
     * onUpdate* methods and showResetQizzDialog.
     */
    override fun createPresenter(): HairProfileResumeContainerPresenter {
        return HairProfileResumeContainerPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded; the inflated binding root is what gets returned.
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentHairProfileResumeContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OR-ing the flag adds the underline while keeping any paint flags already set on the
        // text, such as anti-aliasing.
        tvResetHairProfile.paintFlags = tvResetHairProfile.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Listeners are attached here because the view getters need the binding, which exists only
        // after onCreateView.
        bindClicks()
    }

    private fun bindClicks() {
        // The activity is cast to a nullable Context, so a detached fragment passes null instead
        // of failing the cast. The dialog text is looked up by the key "pop.resetquizz" in
        // LanguageSetting, and the third argument is left empty.
        tvResetHairProfile.setOnClickListener {
            presenterInstance.showResetQuizzDialog(
                activity as Context?,
                LanguageSetting.getInstance().getStringForKey("pop.resetquizz").toString(), "")
        }

        // Each row forwards only its question key, and the presenter decides what to open. For
        // example, the previous-service row sends index 4, "hairColorService".
        llHairLength.setOnClickListener {
            presenterInstance.onClickHairProfileQuestion(questionRefMap[1].toString())
        }
        llHairFringe.setOnClickListener {
            presenterInstance.onClickHairProfileQuestion(questionRefMap[2].toString())
        }
        llNaturalHairColour.setOnClickListener {
            presenterInstance.onClickHairProfileQuestion(questionRefMap[3].toString())
        }
        llPreviousHairServiceDone.setOnClickListener {
            presenterInstance.onClickHairProfileQuestion(questionRefMap[4].toString())
        }
        llWhiteHair.setOnClickListener {
            presenterInstance.onClickHairProfileQuestion(questionRefMap[5].toString())
        }
        llStyle.setOnClickListener {
            presenterInstance.onClickHairProfileQuestion(questionRefMap[6].toString())
        }
        llMakeUpColors.setOnClickListener {
            presenterInstance.onClickHairProfileQuestion(questionRefMap[7].toString())
        }
        llYourHairCondition.setOnClickListener {
            presenterInstance.onClickHairProfileQuestion(questionRefMap[8].toString())
        }
        llYouWantYourHairToBe.setOnClickListener {
            presenterInstance.onClickHairProfileQuestion(questionRefMap[9].toString())
        }
        llColorServiceYouAreLooking.setOnClickListener {
            presenterInstance.onClickHairProfileQuestion(questionRefMap[10].toString())
        }
        llCutStyle.setOnClickListener {
            presenterInstance.onClickHairProfileQuestion(questionRefMap[11].toString())
        }
    }

    /**
     * Called by the presenter with a ready builder; show() both creates the dialog and displays
     * it.
     */
    override fun showResetQizzDialog(builder: AlertDialog.Builder) {
        builder.show()
    }

    /**
     * Only the background depends on isEmpty. The image is replaced in both branches, so the
     * caller must pass a valid drawable id either way: a placeholder when empty, the answer's
     * picture when filled.
     */
    override fun onUpdateHairLength(isEmpty: Boolean, resImageId: Int) {
        if (!isEmpty) {
            llHairLength.setBackgroundResource(R.drawable.disabled_no_bordered_white_background)
        }
        else {
            llHairLength.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)
        }
        ivEmptyHairLength.setImageResource(resImageId)
    }

    /**
     * Same pattern as onUpdateHairLength, for the row that sends "hairColor".
     */
    override fun onUpdateNaturalColor(isEmpty: Boolean, resImageId: Int) {
        if (!isEmpty) {
            llNaturalHairColour.setBackgroundResource(R.drawable.disabled_no_bordered_white_background)
        }
        else {
            llNaturalHairColour.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)
        }
        ivEmptyItemNaturalHairColor.setImageResource(resImageId)
    }

    /**
     * Same pattern as onUpdateHairLength, for the row that sends "hairFringe".
     */
    override fun onUpdateHairFringe(isEmpty: Boolean, resImageId: Int) {
        if (!isEmpty) {
            llHairFringe.setBackgroundResource(R.drawable.disabled_no_bordered_white_background)
        }
        else {
            llHairFringe.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)
        }
        ivEmptyItemHairFringe.setImageResource(resImageId)
    }

    /**
     * Filled rows hide the placeholder and show the text; empty rows do the reverse. Text is
     * written only in the filled branch, so an emptied row keeps its old text in the hidden view.
     */
    override fun onUpdateWhiteHair(isEmpty: Boolean, text: String) {
        if (!isEmpty) {
            llWhiteHair.setBackgroundResource(R.drawable.disabled_no_bordered_white_background)
            ivEmptyItemWhiteHair.visibility = View.GONE
            tvItemWhiteHair.visibility = View.VISIBLE
            tvItemWhiteHair.text = text
        }
        else {
            llWhiteHair.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)
            ivEmptyItemWhiteHair.visibility = View.VISIBLE
            tvItemWhiteHair.visibility = View.GONE
        }
    }

    /**
     * Drives the row whose tap sends "hairColorService", using the same show-text or
     * show-placeholder switch as onUpdateWhiteHair.
     */
    override fun onUpdateLastColorService(isEmpty: Boolean, text: String) {
        if (!isEmpty) {
            llPreviousHairServiceDone.setBackgroundResource(R.drawable.disabled_no_bordered_white_background)
            ivEmptyItemPreviousHairServiceDone.visibility = View.GONE
            tvItemPreviousHairServiceDone.visibility = View.VISIBLE
            tvItemPreviousHairServiceDone.text = text
        }
        else {
            llPreviousHairServiceDone.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)
            ivEmptyItemPreviousHairServiceDone.visibility = View.VISIBLE
            tvItemPreviousHairServiceDone.visibility = View.GONE
        }
    }

    /**
     * Nested size checks fill the slots in order and hide the unused ones. For example, a list of
     * two ids shows slots 1 and 2 and hides slot 3, while a list of five shows only the first
     * three. Each id must be a drawable resource.
     */
    override fun onUpdateMakeUpColor(isEmpty: Boolean, arrayList: ArrayList<Int>) {
        if (!isEmpty) {
            llMakeUpColors.setBackgroundResource(R.drawable.disabled_no_bordered_white_background)

            if (arrayList.size > 0) {
                ivEmptyItemMakeUpColors.visibility = View.GONE

                ivItemMakeUpColors1.visibility = View.VISIBLE
                ivItemMakeUpColors1.setImageResource(arrayList[0])

                if (arrayList.size > 1) {
                    ivItemMakeUpColors2.visibility = View.VISIBLE
                    ivItemMakeUpColors2.setImageResource(arrayList[1])

                    if (arrayList.size > 2) {
                        ivItemMakeUpColors3.visibility = View.VISIBLE
                        ivItemMakeUpColors3.setImageResource(arrayList[2])
                    }
                    else {
                        ivItemMakeUpColors3.visibility = View.GONE
                    }
                }
                else {
                    ivItemMakeUpColors2.visibility = View.GONE
                    ivItemMakeUpColors3.visibility = View.GONE
                }
            }
            else {
                // A non-empty flag with an empty list is drawn exactly like isEmpty = true, so the
                // row never shows a filled background with no colours.
                llMakeUpColors.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)

                ivEmptyItemMakeUpColors.visibility = View.VISIBLE
                ivItemMakeUpColors1.visibility = View.GONE
                ivItemMakeUpColors2.visibility = View.GONE
                ivItemMakeUpColors3.visibility = View.GONE
            }
        }
        else {
            llMakeUpColors.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)

            ivEmptyItemMakeUpColors.visibility = View.VISIBLE

            ivItemMakeUpColors1.visibility = View.GONE
            ivItemMakeUpColors2.visibility = View.GONE
            ivItemMakeUpColors3.visibility = View.GONE
        }

    }

    /**
     * Drives the row that sends "hairCondition", toggling its placeholder and answer text.
     */
    override fun onUpdateHairCondition(isEmpty: Boolean, text: String) {
        if (!isEmpty) {
            llYourHairCondition.setBackgroundResource(R.drawable.disabled_no_bordered_white_background)
            ivEmptyItemHairCondition.visibility = View.GONE
            tvItemHairCondition.visibility = View.VISIBLE
            tvItemHairCondition.text = text
        }
        else {
            llYourHairCondition.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)
            ivEmptyItemHairCondition.visibility = View.VISIBLE
            tvItemHairCondition.visibility = View.GONE
        }
    }

    /**
     * Drives the row that sends "hairColorToBe", toggling its placeholder and answer text.
     */
    override fun onUpdateColorToBe(isEmpty: Boolean, text: String) {
        if (!isEmpty) {
            llYouWantYourHairToBe.setBackgroundResource(R.drawable.disabled_no_bordered_white_background)
            ivEmptyItemHairToBe.visibility = View.GONE
            tvItemHairToBe.visibility = View.VISIBLE
            tvItemHairToBe.text = text
        }
        else {
            llYouWantYourHairToBe.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)
            ivEmptyItemHairToBe.visibility = View.VISIBLE
            tvItemHairToBe.visibility = View.GONE
        }
    }

    /**
     * Drives the row that sends "thisStyle", toggling its placeholder and answer text.
     */
    override fun onUpdateStyle(isEmpty: Boolean, text: String) {
        if (!isEmpty) {
            llStyle.setBackgroundResource(R.drawable.disabled_no_bordered_white_background)
            ivEmptyItemStyle.visibility = View.GONE
            tvItemStyle.visibility = View.VISIBLE
            tvItemStyle.text = text
        }
        else {
            llStyle.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)
            ivEmptyItemStyle.visibility = View.VISIBLE
            tvItemStyle.visibility = View.GONE
        }
    }

    /**
     * Drives the row that sends "youAreLookingFor", toggling its placeholder and answer text.
     */
    override fun onUpdateLookingFor(isEmpty: Boolean, text: String) {
        if (!isEmpty) {
            llColorServiceYouAreLooking.setBackgroundResource(R.drawable.disabled_no_bordered_white_background)
            ivEmptyItemLookingFor.visibility = View.GONE
            tvItemLookingFor.visibility = View.VISIBLE
            tvItemLookingFor.text = text
        }
        else {
            llColorServiceYouAreLooking.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)
            ivEmptyItemLookingFor.visibility = View.VISIBLE
            tvItemLookingFor.visibility = View.GONE
        }
    }

    /**
     * Drives the row that sends "doYouWant", the last key in questionRefMap, toggling its
     * placeholder and answer text.
     */
    override fun onUpdateCutStyle(isEmpty: Boolean, text: String) {
        if (!isEmpty) {
            llCutStyle.setBackgroundResource(R.drawable.disabled_no_bordered_white_background)
            ivEmptyItemCutStyle.visibility = View.GONE
            tvItemCutStyle.visibility = View.VISIBLE
            tvItemCutStyle.text = text
        }
        else {
            llCutStyle.setBackgroundResource(R.drawable.click_effect_gray_dark_on_platinum)
            ivEmptyItemCutStyle.visibility = View.VISIBLE
            tvItemCutStyle.visibility = View.GONE
        }
    }
}
