/*
 * Shows a swipeable recap of recorded hair visits, one page per DeclarationVisite in datas. For
 * each page the adapter inflates the item layout, binds it through a fresh RecapDeclaHolder, and
 * returns the root view as the page key, which isViewFromObject and destroyItem rely on. The
 * holder fills in photos, care flags, date, store, product images and tags, and turns taps into
 * ModifyCurrentHairTrackRecordEvent or DeleteCurrentHairTrackRecordEvent posted on the default
 * EventBus. Whoever changes datas has to call notifyDataSetChanged so the pages are rebuilt.
 */
package com.teldatec.smh.ui.home.profile.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.teldatec.smh.databinding.ItemProfileHairTrackRecordBinding
import com.teldatec.smh.databinding.ItemTagRecapBinding
import com.teldatec.smh.databinding.PopupChoiceTrackRecordOptionsBinding
import com.teldatec.smh.domain.DeclarationVisite
import com.teldatec.smh.domain.HairfySide
import com.teldatec.smh.domain.Product
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.language.widget.DynamicCheckBox
import com.teldatec.smh.storage.ProfileRepositoryImpl
import com.teldatec.smh.ui.home.profile.event.ModifyCurrentHairTrackRecordEvent

import java.io.File
import java.text.DateFormat

import kotlin.math.max

import org.greenrobot.eventbus.EventBus

/**
 * datas is read each time a page is built, so later changes to this list, or a new list assigned
 * here, show up after the next rebuild.
 */
class HairVisiteRecapAdapter(var datas: MutableList<DeclarationVisite>) : PagerAdapter(){

    override fun getCount(): Int {
        // Never reports fewer than one page, so an empty list still gives the pager a single blank
        // page: 0 records gives 1, and 3 records gives 3.
        return max(datas.size, 1)
    }

    /**
     * The real number of records, which differs from getCount only when datas is empty (0 against
     * 1).
     */
    val exactCount : Int
        get() { return datas.size }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemProfileHairTrackRecordBinding.inflate(
            LayoutInflater.from(container.context), container, false
        )
        // Skips binding for the placeholder page that getCount adds when datas is empty, so that
        // page keeps the layout's default content.
        if (datas.size > position) {
            initView(binding, datas[position])
        }
        container.addView(binding.root)
        // The root view doubles as the page key; isViewFromObject matches it by identity and
        // destroyItem removes it.
        return binding.root
    }

    private fun initView(binding: ItemProfileHairTrackRecordBinding, declarationVisite: DeclarationVisite) {
        RecapDeclaHolder(binding).bindView(declarationVisite)
    }

    override fun getItemPosition(obj: Any): Int {
        // Marks every page as gone on notifyDataSetChanged, so the pager destroys and
        // re-instantiates them all and picks up edited records at unchanged positions.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    //-----------------------------------------------------
    // HOLDER
    //-----------------------------------------------------
    inner class RecapDeclaHolder(private val binding: ItemProfileHairTrackRecordBinding) {
        /**
         * The four thumbnails receive the front, left, back and right photos, in that order.
         */
        val ivVisitTopThumbnail: ImageView = binding.ivVisitTopThumbnail
        val ivVisitLeftThumbnail: ImageView = binding.ivVisitLeftThumbnail
        val ivVisitCenterThumbnail: ImageView = binding.ivVisitCenterThumbnail
        val ivVisitRightThumbnail: ImageView = binding.ivVisitRightThumbnail
        val titleVisit: TextView = binding.titleVisit
        val cbHairColor: DynamicCheckBox = binding.cbHairColor
        val cbHairStyling: DynamicCheckBox = binding.cbHairStyling
        val cbHairCare : DynamicCheckBox = binding.cbHairCare
        val tvDate: TextView = binding.tvDate
        val product1: ImageView = binding.product1
        val product2: ImageView = binding.product2
        val product3: ImageView = binding.product3
        val product4: ImageView = binding.product4
        val tagLayout: FlexboxLayout = binding.tagLayout
        val optionDeclaVisit: ImageButton = binding.optionDeclaVisit
        /**
         * Each page bind creates its own holder, so this tracks only the last popup opened from
         * that page.
         */
        var popupWindow: PopupWindow? = null
        val tvStoreName : TextView = binding.tvStoreName

        fun bindView(declarationVisite: DeclarationVisite) {
            val context = binding.root.context
            // A tap anywhere on the page posts the same modify request as the popup's modify
            // action.
            binding.root.setOnClickListener {
                val event = ModifyCurrentHairTrackRecordEvent()
                EventBus.getDefault().post(event)
            }

            // These options are shared by all four photo loads: center-crop, with neither memory
            // nor disk cache, so a photo rewritten at the same file path is read again instead of
            // shown stale.
            val requestOptions: RequestOptions = RequestOptions()
            requestOptions.centerCrop()
            requestOptions.skipMemoryCache(true)
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)

            // hairfies maps a side to a local file path; a side with no entry leaves its thumbnail
            // as inflated.
            declarationVisite.hairfies[HairfySide.HAIRFY_SIDE_FRONT]?.let {
                Glide.with(context)
                    .load(File(it))
                    .apply(requestOptions)
                    .into(ivVisitTopThumbnail)
            }

            declarationVisite.hairfies[HairfySide.HAIRFY_SIDE_LEFT]?.let {
                Glide.with(context)
                    .load(File(it))
                    .apply(requestOptions)
                    .into(ivVisitLeftThumbnail)
            }

            // The back photo goes into the center thumbnail.
            declarationVisite.hairfies[HairfySide.HAIRFY_SIDE_BACK]?.let {
                Glide.with(context)
                    .load(File(it))
                    .apply(requestOptions)
                    .into(ivVisitCenterThumbnail)
            }

            declarationVisite.hairfies[HairfySide.HAIRFY_SIDE_RIGHT]?.let {
                Glide.with(context)
                    .load(File(it))
                    .apply(requestOptions)
                    .into(ivVisitRightThumbnail)
            }

            val titleString: String? = declarationVisite.title
            // A null or empty title keeps the layout's text instead of blanking it.
            if (!titleString.isNullOrEmpty()) {
                titleVisit.text = declarationVisite.title
            }
            cbHairCare.isChecked = declarationVisite.isHairCare
            cbHairColor.isChecked = declarationVisite.isHairColor
            cbHairStyling.isChecked = declarationVisite.isHairStyling
            // Uses the short date style in the locale from LanguageSetting; with no date, the
            // field keeps its layout text.
            declarationVisite.date?.let {
                tvDate.text =
                    DateFormat.getDateInstance(
                        DateFormat.SHORT,
                        LanguageSetting.getCurrentLocale(context)
                    )
                        .format(it)
            }
            // Looks the store up by idStore through a new repository instance; an unknown store
            // shows an empty name.
            tvStoreName.text = ProfileRepositoryImpl().getFavorisStore(declarationVisite.idStore)?.name ?: ""

            // Product images fill product1 to product4 in list order. With two products, only the
            // first two slots load and the rest stay as inflated; a fifth product or later is not
            // shown.
            val productUsedList: List<Product>? = declarationVisite.productUsed
            productUsedList?.let {
                if (!it.isEmpty()) {
                    Glide.with(context)
                        .load(it[0].imageUrl)
                        .into(product1)
                }
            }

            if (productUsedList != null && productUsedList.size > 1) {
                Glide.with(context)
                    .load(productUsedList[1].imageUrl)
                    .into(product2)
            }

            if (productUsedList != null && productUsedList.size > 2) {
                Glide.with(context)
                    .load(productUsedList[2].imageUrl)
                    .into(product3)
            }

            if (productUsedList != null && productUsedList.size > 3) {
                Glide.with(context)
                    .load(productUsedList[3].imageUrl)
                    .into(product4)
            }

            // Clears earlier tags first so a rebind does not add them again.
            tagLayout.removeAllViews()
            val tagCount: Int = declarationVisite.tagList.size
            for (i in 0 until tagCount) {
                // Inflated without a parent, so the FlexboxLayout supplies the layout params on
                // addView; the label text comes from the tag's key.
                val item = ItemTagRecapBinding.inflate(
                    LayoutInflater.from(context), null, false)
                    item.tagLabel.textKey = declarationVisite.tagList[i].labelKey
                    tagLayout.addView(item.root)
            }
            tagLayout.invalidate()

            optionDeclaVisit.setOnClickListener {
                onClickOptionDeclaVisit()
            }
        }

        //---------------------------------
        // OPTION DECLARAION VISITE
        //---------------------------------
        fun onClickOptionDeclaVisit() {
            // Closes a popup still open from an earlier tap before the reference is replaced, so a
            // page shows at most one popup.
            if (popupWindow != null) popupWindow?.dismiss()
            val context: Context = optionDeclaVisit.context
            val binding = PopupChoiceTrackRecordOptionsBinding.inflate(LayoutInflater.from(context))
            // Created at 1 by 1 pixel and resized to wrap content further down, just before
            // showing; the true flag makes it focusable.
            popupWindow = PopupWindow(
                binding.root, 1,
                1, true
            )
            binding.actionModify.setOnClickListener {
                popupWindow?.dismiss()
                val event = ModifyCurrentHairTrackRecordEvent()
                EventBus.getDefault().post(event)
            }
            // Dismisses first, then posts a delete request that carries no data, so the event
            // itself does not say which record it is about.
            binding.actionDelete.setOnClickListener {
                popupWindow?.dismiss()
                EventBus.getDefault().post(DeleteCurrentHairTrackRecordEvent())
            }
            popupWindow?.apply {
                popupWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Elevation exists only from API 21, hence the version guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    popupWindow?.elevation = 5.0f
                }
                // Anchored just below the option button.
                popupWindow?.showAsDropDown(optionDeclaVisit)
            }
        }
    }
}
