/*
 * Runs a live hair colour try-on over the camera or an imported photo. It loads hair products from
 * the CMS, falling back to cached data, groups them into a horizontal list, and applies the chosen
 * product's looks to an MFEHairView. Picking a group opens a drawer with a simple or complex
 * product bar, and the bar calls back onAppliedProductUpdate. That method rebuilds
 * mHairColoringLookList, which the intensity slider, the beauty toggle and horizontal swipes then
 * edit before passing it to setLooks again. The shutter captures a still on tap or records video
 * on a long press, and each result reaches the delegate as a SEND intent carrying the product
 * extras. Products appear only after finishSetup is called.
 */
package com.selverel.hairstyles.pages

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selverel.hairstyles.colorbar.ColorGroupListAdapter
import com.selverel.hairstyles.colorbar.ComplexProductBarHolder
import com.selverel.hairstyles.colorbar.ProductBar
import com.selverel.hairstyles.colorbar.SimpleProductBarHolder
import com.selverel.hairstyles.common.R
import com.selverel.hairstyles.common.databinding.LsmhLiveColoringPageBinding
import com.selverel.hairstyles.data.AppType
import com.selverel.hairstyles.data.ComplexHairColorGroupInfo
import com.selverel.hairstyles.data.HairColorGroupInfo
import com.selverel.hairstyles.data.HairColorItem
import com.selverel.hairstyles.data.SimpleHairColorGroupInfo
import com.selverel.hairstyles.gtm.GTMHelper
import com.selverel.hairstyles.localization.TranslationManager
import com.selverel.hairstyles.utils.AppUtils
import com.selverel.hairstyles.utils.ColorGroupUtils
import com.selverel.hairstyles.utils.Utils
import com.selverel.hairstyles.widgets.BeforeAfterDivider
import com.selverel.hairstyles.widgets.SlidingDrawerLayout
import com.selverel.hairtracker.api.HairColoringBlendEffect
import com.selverel.hairtracker.api.HairColoringLook
import com.selverel.hairtracker.api.MFEAndroidCameraParameters
import com.selverel.hairtracker.api.MFEHairView
import com.selverel.hairtracker.cms.MFEHairCMS
import com.selverel.hairtracker.cms.MFEHairCMSException
import com.selverel.hairtracker.cms.model.UPCSwatch
import com.selverel.hairtracker.ml.MFERenderer

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Uses MFEHairCMS.sharedInstance().loadCMSData() to load the latest CMS data
 */
class LiveColoringPage(context: Context, attrs: AttributeSet?) :
        RelativeLayout(context, attrs), ColorGroupListAdapter.OnColorGroupSelectedListener, ProductBar.ProductBarDelegate,
        BeforeAfterDivider.DividerListener, SlidingDrawerLayout.OnSlidingDrawerCloseListener {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * RelativeLayout. Every view field below reads from it, and Kotlin runs property initializers
     * in order, so it must stay first.
     */
    private val binding = LsmhLiveColoringPageBinding.inflate(LayoutInflater.from(context), this, true)

    // Members
    var mDelegate: LivePageDelegate? = null

    // View References
    private val intensitySeekbar: SeekBar = binding.intensitySeekBar
    private val haircolorGroupList: RecyclerView = binding.haircolorGroupList
    /**
     * The list's adapter. The positions it reports index straight into colorGroups, so both must
     * hold the same groups in the same order, which buildColorGroups ensures by giving it that
     * list.
     */
    private val colorGroupAdapter: ColorGroupListAdapter = ColorGroupListAdapter()
    /**
     * Replaced wholesale by buildColorGroups; onColorGroupSelected reads it by adapter position.
     */
    private var colorGroups: List<HairColorGroupInfo> = ArrayList()
    private var colorBarDrawer: SlidingDrawerLayout = binding.colorBarContainer
    private var beforeAfterDivider: BeforeAfterDivider = binding.beforeAfterDivider
    private val compareCloseButton: View = binding.compareButtonClose
    private val finishButton: View = binding.finishButton
    private val finishText = binding.finishText
    private val importButton: ImageView = binding.importButton
    private val switchCamButton: ImageView = binding.switchCamButton
    /**
     * Created in code rather than in the layout, and added to viewContainer in init.
     */
    private val hairView: MFEHairView = MFEHairView(context)
    private val simpleProductBar: SimpleProductBarHolder = binding.simpleColorBarHolder
    private val complexProductBar: ComplexProductBarHolder = binding.complexColorBarHolder
    /**
     * Read by startCamera to choose the lens; the switch button flips it only outside photo mode.
     */
    private var frontCamera = true

    private val ovalView: View = binding.oval
    private val hintContainer: View = binding.hintTextContainer
    private val hintText: TextView = binding.hintTextView
    /**
     * Holds the pending long-press runnable between shutter down and shutter up.
     */
    private var longPressHandler = Handler(Looper.getMainLooper())
    private val progressBar: ProgressBar = binding.progressBar
    private val countdownText: TextView = binding.cameraCountdown

    /**
     * An empty list means every searchable group is shown. Otherwise only groups whose id is
     * listed are shown, and the entry "searchbar.smoky" also asks for the smoky group to be built.
     */
    private var availableGroupIds: List<String> = ArrayList()
    /**
     * Group to open once products load; it is ignored when the adapter cannot find it.
     */
    private var selectedGroupId: String? = null
    /**
     * Maps to a smoothing amount of 0.5 when true and 0.0 when false.
     */
    private var skinSmoothing = true
    /**
     * Effect chosen by swiping on single-look products. Multi-look products reset it to UNIFORM.
     */
    private var hairEffect = HairEffect.UNIFORM
    /**
     * Null until the bar applies a product. While null, capture and recording end in the no-colour
     * dialog.
     */
    private var selectedProduct: HairColorItem? = null
    /**
     * Looks given to hairView. Entry i is a clone of selectedProduct.looks[i] with the intensity
     * scaled by the slider. It starts with one default look from init.
     */
    var mHairColoringLookList: MutableList<HairColoringLook>

    // Gesture Detection
    private var photoMode = false
    /**
     * Shutter press time; shutter release compares against it to tell a tap from a hold.
     */
    private var touchDownTime: Long = 0
    /**
     * Shared index into HairEffect.values() and into HairColoringBlendEffect.getEffect; swipes
     * wrap it at both ends.
     */
    private var blendEffectIndex = 0

    // Video
    private var videoFile: File? = null
    /**
     * Set only once recording has actually started. The stop callback acts only while it is true,
     * so a second stop sends nothing.
     */
    private var recording = false

    private lateinit var showAnimation: Animation
    private lateinit var hideAnimation: Animation

    /**
     * The five-second recording timer, kept so a shutter release can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Fires after a one-second hold. It prepares the file and starts a 5000 ms timer ticking every
     * 50 ms. Progress shows elapsed milliseconds: with 3000 ms left it reads 2000. When the timer
     * runs out, recording stops without a release.
     */
    private val longPressRunnable = Runnable {
        createVideoFile()
        countDownTimer = object : CountDownTimer(5000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                progressBar.progress = (5000 - millisUntilFinished).toInt()
            }

            override fun onFinish() {
                progressBar.progress = 0
                stopRecording()
            }
        }.start()
        startRecording()
    }

    /**
     * Called once, at the end of init, after the animations are loaded.
     */
    private fun setupListeners() {
        val gestureDetector = GestureDetectorCompat(context, MyGestureListener())
        // Touches on the swipe area go only to the gesture detector, whose result decides whether
        // the touch is consumed.
        binding.swipeHaireffectView.setOnTouchListener() { _, event -> gestureDetector.onTouchEvent(event) }
        intensitySeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val product = selectedProduct
                if (product != null) {
                    if (product.looks.isNotEmpty()) {
                        // Each look is rescaled from the product's original intensity rather than
                        // its current value, so slider moves never compound. For example, an
                        // original 0.8 at progress 50 gives 0.4. This relies on the list holding
                        // one entry per product look, as onAppliedProductUpdate builds it.
                        for (i in product.looks.indices) {
                            val color = mHairColoringLookList[i]
                            color.hairColorIntensity = (progress / 100f) * product.looks[i].hairColorIntensity
                        }
                        hairView.setLooks(mHairColoringLookList)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mDelegate?.onEventCapture(GTMHelper.createEvent("virtual try on::selverel::hair-color", "select", "intensity slider"))
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.beautyFilterToggle.setOnClickListener{
            skinSmoothing = !skinSmoothing

            if (skinSmoothing) {
                hairView.setSkinSmoothingAmount(0.5f)
                binding.beautyFilterToggle.alpha = 1.0f
                mDelegate?.onEventCapture(GTMHelper.createEvent("virtual try on::selverel::hair-color", "select", "beauty filter"))
            } else {
                hairView.setSkinSmoothingAmount(0.0f)
                binding.beautyFilterToggle.alpha = 0.5f
                mDelegate?.onEventCapture(GTMHelper.createEvent("virtual try on::selverel::hair-color", "deselect", "beauty filter"))
            }

            // The look list is re-sent after the smoothing change, as in the slider handler.
            hairView.setLooks(mHairColoringLookList)
        }
        // On press the button dims, the long-press runnable is scheduled for 1000 ms, and the time
        // is noted. On release the runnable and timer are cancelled. Returning true for
        // ACTION_DOWN is what makes ACTION_UP arrive.
        binding.cameraShutter.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Get value of button_pressed_alpha.
                    val typedValue = TypedValue()
                    resources.getValue(R.integer.button_pressed_alpha, typedValue, true)
                    // Set view's alpha to the value from typedValue.float.
                    view.alpha = typedValue.float
                    longPressHandler.postDelayed(longPressRunnable, 1000)
                    touchDownTime = SystemClock.elapsedRealtime()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                    longPressHandler.removeCallbacks(longPressRunnable)
                    countDownTimer?.cancel()
                    // A 400 ms press takes a still. A 1500 ms press already started recording at
                    // 1000 ms, so release stops it.
                    if (SystemClock.elapsedRealtime() - touchDownTime < 1000) {
                        startCaptureOrCountdown(true)
                    } else {
                        // The timer was just cancelled, so its onFinish will not clear the bar; it
                        // is cleared here instead.
                        progressBar.progress = 0
                        stopRecording()
                    }
                    true
                }
                else -> false
            }
        }
        finishButton.setOnClickListener {
            // B2C apps capture a frame. Other app types pass false, which shares the product
            // details without an image.
            startCaptureOrCountdown(AppUtils.getAppType() == AppType.B2C)
            mDelegate?.onEventCapture(GTMHelper.createEvent("virtual try on::selverel::hair-color", "see in swatchbook", getSwatchName()))
        }

        switchCamButton.setOnClickListener {
            // Ignored in photo mode; otherwise the new facing applies through startCamera.
            if (!photoMode) {
                frontCamera = !frontCamera
                startCamera()
            }
        }

        importButton.setOnClickListener {
            mDelegate?.goToGalleryPage()
        }
        binding.compareButton.setOnClickListener {
            showBeforeAfter()
        }
        compareCloseButton.setOnClickListener {
            hideBeforeAfter()
        }
    }

    /**
     * Always uses the same file name in the cache folder, so each recording replaces the last. An
     * IOException is only printed, and videoFile stays set either way.
     */
    private fun createVideoFile() {
        //Create a temp file
        val dir = getSelverelCacheDir(context)
        videoFile = File(dir, "video_temp.mp4")
        try {
            videoFile?.let {
                if (it.exists()) {
                    videoFile!!.delete()
                }
                videoFile!!.createNewFile()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the group filters before loading, because buildColorGroups reads them from the load
     * callback.
     */
    fun finishSetup(selectedGroupdId: String?, availableGroupIDs: List<String>) {
        selectedGroupId = selectedGroupdId;
        this.availableGroupIds = availableGroupIDs

        val params = MFEHairCMS.CMSParams()
        params.brandHashId = "YOUR_BRAND_HASH_ID"
        params.countryCode = "GLOBAL"
        // The target is "SMH_" followed by the app type's string form.
        params.serviceTarget = "SMH_" + AppUtils.getAppType()

        // On a load error this falls back to cached data. If that fails too, only a toast appears
        // and the group list stays empty.
        MFEHairCMS.sharedInstance().loadCMSData(context, params, MFEHairView.Region.US, object : MFEHairCMS.LoadCMSCompletionHandler {
            override fun onLoadCMSCompleted(b: Boolean) {
                val upcSwatches = MFEHairCMS.sharedInstance().hairProducts
                buildColorGroups(upcSwatches)
            }

            override fun onLoadCMSError(e: MFEHairCMSException) {
                MFEHairCMS.sharedInstance().loadCachedData(context, object : MFEHairCMS.LoadCacheCompletionHandler {
                    override fun onLoadCacheCompleted() {
                        val upcSwatches = MFEHairCMS.sharedInstance().hairProducts
                        buildColorGroups(upcSwatches)
                    }

                    override fun onLoadCacheError(e: MFEHairCMSException) {
                        Toast.makeText(context, "Failed to load data! Please ensure there is an internet connection.", Toast.LENGTH_LONG).show()
                    }
                })
            }
        })
    }

    /**
     * Opens compare mode with the divider and the render split both at 0.5 so they line up. Camera
     * switch, import and hint are hidden while it is open.
     */
    private fun showBeforeAfter() {
        if (ovalView.isShown) {
            ovalView.visibility = View.GONE
        }
        beforeAfterDivider.visibility = View.VISIBLE
        compareCloseButton.visibility = View.VISIBLE
        beforeAfterDivider.setBeforeVisibleAmount(0.5f)
        hairView.setCompareRatio(0.5f)
        switchCamButton.visibility = View.GONE
        importButton.visibility = View.GONE
        hintContainer.visibility = View.GONE
        mDelegate?.onEventCapture(GTMHelper.createEvent("virtual try on::selverel::hair-color", "select", "before after"))
    }

    /**
     * A ratio of 0 turns the split off, and the divider is reset to 0.5 for the next opening. The
     * swipe hint returns only for single-look products, the only ones swipes affect.
     */
    private fun hideBeforeAfter() {
        beforeAfterDivider.visibility = View.GONE
        compareCloseButton.visibility = View.GONE
        beforeAfterDivider.setBeforeVisibleAmount(0.5f)
        hairView.setCompareRatio(0.0f)
        switchCamButton.visibility = View.VISIBLE
        importButton.visibility = View.VISIBLE

        selectedProduct?.let {
            if (it.looks.size == 1) {
                hintContainer.visibility = View.VISIBLE
            }
        }
        mDelegate?.onEventCapture(GTMHelper.createEvent("virtual try on::selverel::hair-color", "deselect", "before after"))
    }

    /*
     * Camera Controls
     */
    private fun startRecording() {
        // On an emulator nothing records and recording stays false.
        if (!Utils.isEmulator()) {
            hairView.startRecordingOutputToVideoFile(videoFile, false)
            recording = true
        }
    }

    /**
     * Called from init's ready callback, from the camera switch and when back leaves photo mode.
     */
    private fun startCamera() {
        if (!Utils.isEmulator()) {
            val params = MFEAndroidCameraParameters()
            params.isFrontCamera = frontCamera
            hairView.startRunningWithCamera(context, params)
        }
    }

    /**
     * The callback acts only while recording is true. With a swatch selected, it sends the video
     * only if frames were written. With no swatch, the dialog is posted through hairView so it
     * runs on the UI thread.
     */
    private fun stopRecording() {
        if (!Utils.isEmulator()) {
            hairView.stopRecording { _, hasContent, _, _ ->
                if (recording) {
                    recording = false
                    if (getSwatchName() != null) {
                        // A recording that got no frame is not sent.
                        if (hasContent) sendShareIntent()
                    } else {
                        hairView.post {
                            mDelegate?.showNoHairColourDialog()

                        }
                    }
                }
            }
        }
    }

    /**
     * Only the after bitmap is shared; the before bitmap and sizes are unused.
     */
    private fun captureFrame() {
        hairView.captureFrame(object : MFERenderer.FrameCaptureCallback {
            override fun onError(e: java.lang.Exception) {
                Log.e(TAG, "Frame capture failed", e)
            }

            override fun onFrameCaptured(before: Bitmap, after: Bitmap, width: Int, height: Int) {
                shareImageResult(after, true)
            }
        })
    }

    fun setLiveColoringPageDelegate(liveColoringPageDelegate: LivePageDelegate?) {
        mDelegate = liveColoringPageDelegate
    }

    /**
     * Returns true when the press was handled. Compare mode closes first; otherwise photo mode
     * ends and the camera restarts. False leaves the press to the caller.
     */
    fun handleBackPress(): Boolean {
        if (beforeAfterDivider.isShown) {
            hideBeforeAfter()
        } else if (photoMode) {
            photoMode = false
            startCamera()
        } else {
            return false
        }
        return true
    }

    fun pauseHairView() {
        hairView.onPause()
    }

    /**
     * Also clears any recording progress left from before the pause.
     */
    fun resumeHairView() {
        hairView.onResume()
        progressBar.progress = 0
    }

    /*
     * Share Intent Data management
     */
    private fun sendShareIntent() {
        // Carries the same extras as shareImageResult, with the video path under AfterVideoExtra.
        // It is reached only when a swatch exists, so getEffectLabel's non-null assertion holds.
        val intent = Intent()
        intent.action = "com.selverel.loreal.stylemyhair.action.SEND"
        intent.type = "text/plain"
        intent.putExtra("HairColorExtra", getColorName())
        intent.putExtra("HairColorSwatchNameExtra", getSwatchName())
        intent.putExtra("GroupIDExtra", getGroupId())
        intent.putExtra("HairEffectExtra", getEffectLabel())
        intent.putExtra("AfterVideoExtra", videoFile!!.path)
        mDelegate?.startResultActivity(intent)
    }

    private fun getColorName():String? {
        return selectedProduct?.colorName;
    }
    private fun getSwatchName():String? {
        return selectedProduct?.swatchName;
    }

    private fun getEffectLabel():String {
        // Two or more looks give an empty label; one look gives the translated label of the
        // current effect.
        return if(selectedProduct!!.looks.size > 1) "" else hairEffect.label
    }

    private fun getGroupId():String? {
        return  selectedProduct?.groupId
    }

    /*
     * Color Group and Color Bar
     */
    override fun onColorGroupSelected(position: Int) {
        if (ovalView.isShown) {
            ovalView.visibility = View.GONE
        }
        // No group selected. Close out the ProductBar.
        if (position == -1) {
            colorBarDrawer.startAnimation(hideAnimation)
            colorBarDrawer.visibility = View.GONE
            simpleProductBar.visibility = View.GONE
            complexProductBar.visibility = View.GONE
            haircolorGroupList.animate().y(haircolorGroupList.y - haircolorGroupList.height /2f)
            // Returning false gives touches back to the list.
            haircolorGroupList.setOnTouchListener { _, _ -> false }

        } else {
            val colorGroup = colorGroups[position]
            if (colorGroup is SimpleHairColorGroupInfo) {
                simpleProductBar.setColors(colorGroup.colors)
                simpleProductBar.visibility = View.VISIBLE
                complexProductBar.visibility = View.GONE
            } else if (colorGroup is ComplexHairColorGroupInfo) {
                complexProductBar.setColorGrid(colorGroup.rowTitles, colorGroup.colors, colorGroup.columnTitles)
                simpleProductBar.visibility = View.GONE
                complexProductBar.visibility = View.VISIBLE
            }
            colorBarDrawer.visibility = View.VISIBLE
            colorBarDrawer.startAnimation(showAnimation)
            haircolorGroupList.animate().y(haircolorGroupList.y + haircolorGroupList.height /2f)
            haircolorGroupList.setOnTouchListener { _, _ -> true }
        }
    }

    /**
     * Clears the list's highlight when the drawer is closed by sliding.
     */
    override fun onClose() {
        colorGroupAdapter.clearSelection()
    }


    /*
     * Image Capture
     */
    fun runWithPhoto(bitmap: Bitmap) {
        if (ovalView.isShown) {
            ovalView.visibility = View.GONE
        }
        photoMode = true
        Log.d(TAG, "Bitmap is decoded with size [${bitmap.width}, ${bitmap.height}], and config: ${bitmap.config} start running in HairView")
        if (!Utils.isEmulator()) {
            // Passes a mutable copy, leaving the caller's bitmap untouched.
            hairView.startRunningWithPhoto(bitmap.copy(bitmap.config, true))
        }
        Log.d(TAG, "Image ran in HairView !! :)")

        mDelegate?.onEventCapture(GTMHelper.createEvent("virtual try on::selverel::hair-color", "select", "upload a photo"))
    }

    /**
     * Looks are cloned so the product keeps the original intensities the slider scales from. A
     * single look keeps the current swipe effect and shows the swipe hint. Multiple looks reset
     * the effect to UNIFORM and hide the hint, since swipes need exactly one look. Example:
     * progress 50 with a look at 0.6 gives 0.3.
     */
    override fun onAppliedProductUpdate(product: HairColorItem) {
        Log.d(TAG, "On applied product update: $product")

        if (product.looks.isEmpty()) return;

        if (product.looks.size == 1) {
            mHairColoringLookList.clear()
            product.looks.single().let {
                val look = it.clone()
                val intensity = (intensitySeekbar.progress / 100f) * it.hairColorIntensity;
                look.hairColorIntensity = intensity
                look.blendEffect = HairColoringBlendEffect.getEffect(blendEffectIndex)
                mHairColoringLookList.add(look)
            }

            if (!hintContainer.isShown) {
                hintText.text = TranslationManager.getInstance().translate("tryon.effect.swipe", false)

                hintContainer.visibility = View.VISIBLE
            }
        } else {
            mHairColoringLookList.clear()

            // Create a modifiable copy.
            product.looks.forEach {
                val look = it.clone()
                val intensity = (intensitySeekbar.progress / 100f) * it.hairColorIntensity;
                look.hairColorIntensity = intensity;
                mHairColoringLookList.add(look)
            }

            hairEffect = HairEffect.UNIFORM
            blendEffectIndex = 0
            hintContainer.visibility = View.GONE
        }

        hairView.setLooks(mHairColoringLookList)

        // Log GTM analytics
        val lastUpc = selectedProduct;
        if (lastUpc == null || lastUpc.productName != product.productName) {
            mDelegate?.onEventCapture(GTMHelper.createEvent("virtual try on::selverel::hair-color", "select: color", product.productName))
        }
        if (selectedProduct != product) {
            mDelegate?.onEventCapture(GTMHelper.createEvent("virtual try on::selverel::hair-color", "select: shade", product.productName + "::" + product.swatchName))
        }

        // Updated last so the checks above see the previous product.
        selectedProduct = product
    }

    /**
     * With validOnly, photo mode and B2C capture at once, and the live camera first counts down
     * three seconds. Without it, the details are shared with no image. No swatch shows the dialog
     * instead.
     */
    private fun startCaptureOrCountdown(validOnly: Boolean) {
        // Can't capture if we don't have a colour selected.
        if (getSwatchName() == null) {
            mDelegate?.showNoHairColourDialog();
            return;
        }

        if (validOnly) {
            if (photoMode || AppUtils.getAppType() == AppType.B2C) {
                captureFrame()
            } else {
                countdownText.visibility = View.VISIBLE
                object : CountDownTimer(3000, 1000) {
                    /**
                     * CountDownTimer calls onTick immediately on start, so "3" appears at once,
                     * then "2" and "1" a second apart. The else branch covers any extra tick.
                     */
                    private var tick = 3
                    override fun onTick(millisUntilFinished: Long) {
                        when (tick) {
                            3 -> {
                                countdownText.text = "3"
                            }
                            2 -> {
                                countdownText.text = "2"
                            }
                            1 -> {
                                countdownText.text = "1"
                            }
                            else -> {
                                countdownText.text = "1"
                            }
                        }
                        tick--
                    }

                    override fun onFinish() {
                        countdownText.visibility = View.GONE
                        captureFrame()
                    }
                }.start()
            }
        } else {
            shareImageResult(null, false)
        }
    }

    /**
     * The divider's ratio goes straight to the render split.
     */
    override fun onDividerMoved(ratio: Float) {
        hairView.setCompareRatio(ratio)
    }

    /**
     * Converts the swatches into color groups and displays them.
     */
    private fun buildColorGroups(swatches: List<UPCSwatch>) {
        for (swatch in swatches) {
            Glide.with(context).load(swatch.swatchImageUrl).preload(300, 300)
        }

        val groups = ColorGroupUtils.buildColorGroups(swatches);
        val searchGroups = ColorGroupUtils.getSearchKeys()
        val filteredGroups = groups.filter {
          searchGroups.contains(it.groupId)
        }.toMutableList()

        if (availableGroupIds.contains("searchbar.smoky")) ColorGroupUtils.buildSmokyGroup(context, swatches)?.let {
            filteredGroups.add(0, it)
        }

        val showcasedGroups = if (availableGroupIds.isNotEmpty()) filteredGroups.filter { availableGroupIds.contains(it.groupId) }.toMutableList() else filteredGroups

        colorGroups = showcasedGroups

        colorGroupAdapter.setColorGroups(colorGroups)
        colorGroupAdapter.setOnColorGroupSelectedListener(this)

        // Posted so the scroll and drawer opening run after the list has been laid out with the
        // new groups.
        if (selectedGroupId != null) {
            colorGroupAdapter.selectGroup(selectedGroupId!!)
            val position = colorGroupAdapter.getSelectedPosition()
            if (position != -1) {
                haircolorGroupList.post {
                    haircolorGroupList.scrollToPosition(position)
                    onColorGroupSelected(position)
                }
            }
        }
    }

    /**
     * onDown must return true, or GestureDetector never reports the fling.
     */
    private inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dy = e2.y - e1.y
            val dx = e2.x - e1.x
            // Only near-horizontal flings pass. dx 200 and dy 50 give atan(0.25) of about 0.245,
            // which is accepted. dx 50 and dy 200 give about 1.326, which is rejected.
            val angle = Math.atan((dy / dx).toDouble())
            val maxAngle = 0.523599
            if (!(angle < maxAngle && angle > -maxAngle)) return false
            // Effects apply only when exactly one look is shown.
            if (mHairColoringLookList.size != 1) return false


            // A left fling steps back and a right fling steps forward, wrapping. With four
            // effects, left from 0 goes to 3.
            if (dx < 0f) {
                if (0 < blendEffectIndex) {
                    blendEffectIndex--
                } else {
                    blendEffectIndex = HairEffect.values().size - 1
                }
            } else if (0f < dx) {
                if (blendEffectIndex < HairEffect.values().size - 1) {
                    blendEffectIndex++
                } else {
                    blendEffectIndex = 0
                }
            }

            if (mHairColoringLookList.isNotEmpty()) {
                mHairColoringLookList[0].blendEffect = HairColoringBlendEffect.getEffect(blendEffectIndex)
                // Gradient offsets are zeroed whenever the effect changes.
                mHairColoringLookList[0].blendEffectParams.blendGradientTopOffset = 0.0f
                mHairColoringLookList[0].blendEffectParams.blendGradientBottomOffset = 0.0f
            }
            hairView.setLooks(mHairColoringLookList)

            // The same index picks both the renderer effect and this label, so the two orders must
            // stay matched.
            hairEffect = HairEffect.values()[blendEffectIndex]

            hintText.text = hairEffect.label
            mDelegate?.onEventCapture(GTMHelper.createEvent("virtual try on::selverel::hair-color", "swipe", "try hair effect"))
            return true
        }
    }

    /**
     * The path is null when there is no image, and IsSharingPhotoExtra tells the receiver which
     * case applies.
     */
    private fun shareImageResult(image: Bitmap?, sharingPhoto: Boolean) {
        val path = saveBitmapToFile( image )

        val intent = Intent()
        intent.action = "com.selverel.loreal.stylemyhair.action.SEND"
        intent.type = "text/plain"
        intent.putExtra("HairColorExtra", getColorName())
        intent.putExtra("HairColorSwatchNameExtra", getSwatchName())
        intent.putExtra("GroupIDExtra", getGroupId())
        intent.putExtra("HairEffectExtra", getEffectLabel())
        intent.putExtra("AfterImageExtra", path)
        intent.putExtra("IsSharingPhotoExtra", sharingPhoto)
        mDelegate?.startResultActivity(intent)
    }

    /**
     * Writes to a fixed JPEG name at quality 95, replacing any earlier file. A compression
     * exception returns null. createNewFile sits outside the try, so its IOException reaches the
     * caller.
     */
    private fun saveBitmapToFile(image: Bitmap?): String? {
        // can be null in the case of not sharing image.
        if (image == null) {
            return null
        }

        var f: File = File(getSelverelCacheDir(context), "image_temp.jpg")
        if (f.exists()) {
            f.delete()
        }
        f.createNewFile()


        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(f)
            image.compress(Bitmap.CompressFormat.JPEG, 95, os)
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        } finally {
            os?.flush()
            os?.close()
        }

        return f.absolutePath
    }

    /**
     * Declaration order sets blendEffectIndex order. The label is translated on every read.
     */
    enum class HairEffect(private val translationKey: String) {
        UNIFORM("tryon.effect.uniform"),
        GROWN_OUT("tryon.effect.grown"),
        OMBRE("tryon.effect.ombre"),
        SOMBRE("tryon.effect.sombre");

        val label: String
            get() = TranslationManager.getInstance().translate(translationKey, false)
    }

    /**
     * Runs after every property initializer above, so all view fields are already bound.
     */
    init {
        // Skin smoothing is applied after init using the current toggle state, on the main thread
        // like the camera start: the tracker reports ready while the renderer is locked.
        hairView.init(MFEHairView.Region.US) {
            Handler(Looper.getMainLooper()).post  {
                hairView.setSkinSmoothingAmount(
                        if (skinSmoothing) 0.5f else 0.0f
                )
                startCamera()
            }
        }
        // The hair view is placed inside viewContainer.
        binding.viewContainer.addView(hairView)

        // One default look at intensity 0.5 with no shine, so the preview starts with a single
        // entry and swipes work before any product is chosen.
        mHairColoringLookList = ArrayList()
        mHairColoringLookList.add(HairColoringLook().apply {
            hairColorIntensity = 0.5f
            shineIntensity = 0.0f
        })
        hairView.setLooks(mHairColoringLookList)

        // Init UI
        // Swatch Drawer
        val manager: LinearLayoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        haircolorGroupList.layoutManager = manager
        haircolorGroupList.adapter = colorGroupAdapter

        colorBarDrawer.setOnSlidingDrawerCloseListener(this)
        simpleProductBar.setDelegate(this)
        complexProductBar.setDelegate(this)

        // Starts at half, so a new product renders at half its intensity.
        intensitySeekbar.progress = 50
        beforeAfterDivider.setColor(Color.WHITE)
        beforeAfterDivider.setDividerWidth(resources.getDimensionPixelSize(R.dimen.beforeafter_screen_divider_width))
        beforeAfterDivider.setDividerListener(this)
        beforeAfterDivider.visibility = View.GONE
        finishButton.visibility = View.VISIBLE


        // Animations
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.view_show)
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.view_hide)

        // Last, so handlers never see unset animations or an unset adapter.
        setupListeners()
    }

    companion object {
        val TAG: String = LiveColoringPage::class.java.simpleName

        /**
         * Creates a folder under the app cache when it is missing; both temp files live there.
         */
        private fun getSelverelCacheDir(context: Context): File {
            val f = File(context.cacheDir, "selverelCache")
            if (!f.exists()) {
                f.mkdirs()
            }
            return f
        }
    }
}
