/*
 * Shows a live hair-colour try-on page that wraps a hair-tracking view on the camera or an
 * imported photo and lets the user capture results. finishSetup stores the colour type, resets the
 * two-step intensity slider and loads swatch data, from the network or else the cache. That data
 * becomes a colour item whose looks are cloned, given the exposure-time intensity and pushed to
 * the view. A short tap on the shutter captures a photo, after a countdown in some cases. A long
 * press records a video of up to five seconds. Each result is handed to the delegate as a send
 * intent with file paths and colour extras.
 */
package com.selverel.hairstyles.pages

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.selverel.hairstyles.common.R
import com.selverel.hairstyles.common.databinding.LsmhLiveChromaPageBinding
import com.selverel.hairstyles.common.databinding.ThumbIntensitySliderBinding
import com.selverel.hairstyles.data.AppType
import com.selverel.hairstyles.data.ColorType
import com.selverel.hairstyles.data.ExposureTime
import com.selverel.hairstyles.data.HairColorItem
import com.selverel.hairstyles.gtm.GTMHelper
import com.selverel.hairstyles.utils.AppUtils
import com.selverel.hairstyles.utils.ColorGroupUtils
import com.selverel.hairstyles.widgets.BeforeAfterDivider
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

class LiveChromaPage(
    context: Context,
    attributeSet: AttributeSet?
) :
    RelativeLayout(context, attributeSet),
    BeforeAfterDivider.DividerListener {

    /**
     * Inflated and attached to this layout, so every view field below is a child of the page.
     */
    private val bindingLiveChromaPage: LsmhLiveChromaPageBinding = LsmhLiveChromaPageBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )
    private val seekBarIntensity: SeekBar = bindingLiveChromaPage.intensitySeekBar
    /**
     * Inflated without attaching; it is never shown and is only measured and drawn off-screen by
     * createThumbDrawable to make the slider thumb.
     */
    private val thumbBinding = ThumbIntensitySliderBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    private val beforeAfterDivider: BeforeAfterDivider = bindingLiveChromaPage.beforeAfterDivider
    private val compareCloseButton: View = bindingLiveChromaPage.compareButtonClose
    private val discoverButton: View = bindingLiveChromaPage.finishButton
    private val importButton: ImageView = bindingLiveChromaPage.importButton
    private val switchCamButton: ImageView = bindingLiveChromaPage.switchCamButton

    private val hairView: MFEHairView = MFEHairView(context)
    /**
     * Read only by startCamera and flipped only by onSwitchCamTapped.
     */
    private var isFrontCamera: Boolean = true
    var mDelegate: LivePageDelegate? = null
    private val ovalView: View = bindingLiveChromaPage.oval
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private val mPbarVideoCount: ProgressBar = bindingLiveChromaPage.progressBar
    private val mCameraCountDown: TextView = bindingLiveChromaPage.cameraCountdown
    /**
     * Read-only alias of hairColorItem used by the slider listener.
     */
    private val mChromaItem: HairColorItem?
        get() = hairColorItem

    private var colorType: ColorType? = null
    /**
     * Set by loadPhoto and cleared by handleBack. While true, camera switching is ignored and taps
     * capture at once without a countdown.
     */
    private var isPhotoLoaded: Boolean = false
    private var pressStartTime: Long = 0
    /**
     * Posted one second after the shutter goes down; if it runs before the finger lifts, the press
     * counts as a hold and a timed recording starts.
     */
    private val holdRunnable: Runnable = Runnable {
        mPbarVideoCount.let {
            startTimedRecording()
        }
    }
    /**
     * Set once recording starts, and cleared in the stop callback so the result is acted on only
     * once even when stopRecording runs twice.
     */
    private var isRecording: Boolean = false
    private lateinit var videoFile: File
    private var hairColorItem: HairColorItem? = null
    /**
     * The slider progress indexes this colour type's exposure-time list, so colorType must be set
     * and mapped before any read. Because max is 1 the index is 0 or 1, and the list needs at
     * least two entries.
     */
    private val mCurrentExposureTime: ExposureTime
        get() {
            val exposureTimeList = ColorGroupUtils.getExposureTimesByColor()[colorType]
            val index = seekBarIntensity.progress
            return exposureTimeList!![index]
        }

    /**
     * Holds only the recording timer, so ACTION_UP can cancel it. The photo countdown timer is not
     * kept.
     */
    private var countDownTimer: CountDownTimer? = null


    init {
        // The completion callback reapplies any colour item that arrived before the tracker was
        // ready, because applyHairColor can run earlier from the CMS callbacks.
        hairView.init(MFEHairView.Region.US) {
            Log.d(TAG, "MFEHairView init is complete")
            // On the main thread: the tracker reports ready while the renderer is locked.
            Handler(Looper.getMainLooper()).post {
                hairView.setSkinSmoothingAmount(0.5f)
                hairView.startRunningWithCamera(context, MFEAndroidCameraParameters())
                Log.d(TAG, "MFEHairView startRunningWithCamera")
                hairColorItem?.run { applyHairColor(this) }
            }

        }
        bindingLiveChromaPage.viewContainer.addView(hairView)
        // A neutral placeholder look at half intensity with no shine, used until a swatch is
        // applied.
        val look = HairColoringLook().apply {
            hairColorIntensity = 0.5f
            shineIntensity = 0f
        }
        hairView.setLooks(listOf(look))

        // With max set to 1 the slider has exactly two positions, one for each of the first two
        // exposure times.
        seekBarIntensity.incrementProgressBy(1)
        seekBarIntensity.max = 1

        beforeAfterDivider.setColor(Color.WHITE)
        beforeAfterDivider.setDividerWidth(resources.getDimensionPixelSize(R.dimen.beforeafter_screen_divider_width))
        beforeAfterDivider.setDividerListener(this)
        beforeAfterDivider.visibility = View.GONE

        discoverButton.visibility = View.VISIBLE

        AnimationUtils.loadAnimation(context, R.anim.view_show)
        AnimationUtils.loadAnimation(context, R.anim.view_hide)

        setUpListeners()

    }

    fun setLiveColoringPageDelegate(delegate: LivePageDelegate?) {
        mDelegate = delegate
    }

    private fun setUpListeners() {
        seekBarIntensity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mChromaItem?.let {
                    // Nothing to recolour without looks; otherwise the thumb label and the
                    // intensity of copies of the item's looks follow the selected exposure time.
                    if (it.looks.isEmpty()) return
                    // The thumb is redrawn as a bitmap with the new exposure-time label each time,
                    // and the item is then reapplied so its looks pick up the new intensity.
                    seekBarIntensity.thumb = createThumbDrawable(mCurrentExposureTime)
                    applyHairColor(it)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mDelegate?.run {
                    onEventCapture(
                        GTMHelper.createEvent(
                            "virtual try on::selverel::hair-color",
                            "select",
                            "intensity slider"
                        )
                    )
                }

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // a short tap captures a photo, holding the shutter records a video
        bindingLiveChromaPage.cameraShutter.setOnTouchListener(View.OnTouchListener { view, event ->
            when (event.action) {
                // Dims the shutter to the pressed alpha from resources, schedules the hold check
                // for 1000 ms and records when the press started.
                MotionEvent.ACTION_DOWN -> {
                    val pressedAlpha = TypedValue()
                    resources.getValue(R.integer.button_pressed_alpha, pressedAlpha, true)
                    view.alpha = pressedAlpha.float
                    mHandler.postDelayed(holdRunnable, 1000)

                    pressStartTime = SystemClock.elapsedRealtime()
                    return@OnTouchListener true
                }
                // The hold runnable is removed before the duration is measured. For example, a 600
                // ms press cancels it before it fires and takes a photo. A 1500 ms press has
                // already started recording at 1000 ms, so lifting stops it.
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    mHandler.removeCallbacks(holdRunnable)
                    countDownTimer?.cancel()
                    val pressDuration = SystemClock.elapsedRealtime() - pressStartTime

                    // The same one-second threshold as the postDelayed above decides between the
                    // photo path and the recording path.
                    if (pressDuration < 1000) {
                        handleTapAction(true)
                    } else {
                        mPbarVideoCount.progress = 0
                        stopRecording()
                    }

                    return@OnTouchListener true
                }

                else -> {}
            }
            // Events other than down and up are not consumed.
            false

        })

        discoverButton.setOnClickListener {
            sendDiscoverIntent()
        }

        switchCamButton.setOnClickListener {
            onSwitchCamTapped()
        }

        importButton.setOnClickListener {
            mDelegate?.goToGalleryPage()
        }

        bindingLiveChromaPage.compareButton.setOnClickListener {
            onCompareButtonTapped()
        }

        compareCloseButton.setOnClickListener {
            hideBeforeAfter()
        }
    }

    /**
     * Uses the same file name every time, so a new recording replaces the last one. An IOException
     * is only printed, and recording still goes ahead with the path.
     */
    private fun prepareVideoFile() {
        val cacheDir = getCacheDirectory(context)
        videoFile = File(cacheDir, TEMP_NAME)
        try {
            if (videoFile.exists()) {
                videoFile.delete()
            }

            videoFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun onCompareButtonTapped() {

        // Hides the oval guide when entering comparison; it is not restored on exit.
        if (ovalView.isShown) {
            ovalView.visibility = View.GONE
        }
        beforeAfterDivider.visibility = View.VISIBLE
        compareCloseButton.visibility = View.VISIBLE

        // The divider and the render's compare ratio both start at the midpoint so they agree, and
        // onDividerMoved keeps them matched afterwards.
        beforeAfterDivider.setBeforeVisibleAmount(0.5f)
        hairView.setCompareRatio(0.5f)

        switchCamButton.visibility = View.GONE
        importButton.visibility = View.GONE

        mDelegate?.run {
            onEventCapture(
                GTMHelper.createEvent(
                    "virtual try on::selverel::hair-color",
                    "select",
                    "before after"
                )
            )
        }
    }

    private fun startRecording() {
        // isRecording is set after the view starts writing, so the stop callback acts only on
        // recordings started here.
        hairView.startRecordingOutputToVideoFile(videoFile, false)
        isRecording = true
    }

    private fun startTimedRecording() {
        // The file must be prepared before recording starts, because startRecording writes into
        // videoFile.
        prepareVideoFile()
        countDownTimer = object : CountDownTimer(5 * 1000, 50) {
            override fun onTick(p0: Long) {
                // Turns remaining time into elapsed milliseconds; for example, 3200 ms left gives
                // progress 1800.
                mPbarVideoCount.progress = 5000 - p0.toInt()
            }

            // Stops automatically after five seconds. A later ACTION_UP calls stopRecording again,
            // and the isRecording guard keeps that second call from sending a result.
            override fun onFinish() {
                mPbarVideoCount.progress = 0
                stopRecording()
            }
        }
        countDownTimer?.start()
        startRecording()
    }

    private fun onSwitchCamTapped() {
        // Switching is ignored in photo mode; otherwise the camera restarts with the toggled side.
        if (!isPhotoLoaded) {
            isFrontCamera = !isFrontCamera
            startCamera()
        }
    }

    private fun startCamera() {
        // A fresh parameter object is used each time, and only the camera side is set on it.
        val cameraParams = MFEAndroidCameraParameters()
        cameraParams.isFrontCamera = isFrontCamera
        hairView.startRunningWithCamera(context, cameraParams)
    }

    private fun stopRecording() {
        // The file is null when nothing was recording; a recording that got no frame is not sent.
        hairView.stopRecording { videoURL: File?, hasContent: Boolean, startTime: Long, endTime: Long ->
            if (isRecording) {
                isRecording = false
                // When no swatch is selected, no result is sent and the dialog is shown instead.
                // It is posted to the view so it runs on the UI thread.
                if (getSwatchName() != null) {
                    if (hasContent) sendResultIntent()
                } else {
                    hairView.post {
                        mDelegate?.showNoHairColourDialog()
                    }
                }
            }
        }
    }

    private fun handleTapAction(isImageRequired: Boolean) {
        // check if chroma is selected
        if (getSwatchName() == null) {
            mDelegate?.showNoHairColourDialog()
            return
        }
        if (!isImageRequired) {
            shareResult(null, false)
            return
        }
        // Photos and the B2C app type capture at once. Otherwise the user gets a three-second
        // countdown before the frame is taken.
        if (isPhotoLoaded || AppUtils.getAppType() == AppType.B2C) {
            captureFrame()
        } else {
            mCameraCountDown.visibility = View.VISIBLE
            // The counter field starts at 3 when the object is created and drops by one on each
            // tick, showing 3, 2 and then 1. Any extra tick keeps showing 1, and the frame is
            // captured when the timer finishes.
            object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    when (counter) {
                        3 -> mCameraCountDown.text = "3"
                        2 -> mCameraCountDown.text = "2"
                        1 -> mCameraCountDown.text = "1"
                        else -> mCameraCountDown.text = "1"
                    }
                    counter--
                }

                override fun onFinish() {
                    mCameraCountDown.visibility = View.GONE
                    captureFrame()
                }

                var counter: Int = 3
            }.start()
        }
    }

    private fun captureFrame() {
        // Only the retouched bitmap goes on to shareResult as a shared photo. A failure is only
        // logged, so the user gets no result.
        val callback = object : MFERenderer.FrameCaptureCallback {
            override fun onError(e: Exception) {
                Log.e(TAG, "Frame capture failed", e)
            }

            override fun onFrameCaptured(
                original: Bitmap,
                retouched: Bitmap,
                width: Int,
                height: Int
            ) {
                shareResult(retouched, true)
            }
        }
        hairView.captureFrame(callback)
    }

    /**
     * Called by the divider as it is dragged, so the rendered split follows the on-screen line.
     */
    override fun onDividerMoved(position: Float) {
        hairView.setCompareRatio(position)
    }

    private fun getHairColorName(): String? {
        return hairColorItem?.colorName
    }

    private fun getSwatchName(): String? {
        return hairColorItem?.swatchName
    }

    private fun getGroupId(): String? {
        return hairColorItem?.groupId
    }

    /**
     * Passes only the colour type name, or null when finishSetup has not set one.
     */
    private fun sendDiscoverIntent() {
        val mediaType = "text/plain"
        val action = "com.selverel.loreal.stylemyhair.action.DISCOVER_CHROMA"

        val intent = Intent()
        intent.setAction(action)
        intent.setType(mediaType)
        intent.putExtra("ColorTypeExtra", colorType?.name)
        mDelegate?.startResultActivity(intent)
    }

    /**
     * Carries the path of the last prepared video file along with the current item's colour name,
     * swatch name and group id.
     */
    private fun sendResultIntent() {
        val mediaType = "text/plain"
        val action = "com.selverel.loreal.stylemyhair.action.SEND"

        val intent = Intent()
        intent.action = action
        intent.type = mediaType
        intent.putExtra("HairColorExtra", getHairColorName())
        intent.putExtra("HairColorSwatchNameExtra", getSwatchName())
        intent.putExtra("GroupIDExtra", getGroupId())
        intent.putExtra("AfterVideoExtra", videoFile.path)
        mDelegate?.startResultActivity(intent)
    }

    /**
     * With a null image, no file is written and AfterImageExtra is null; the colour extras are
     * always copied from the current item.
     */
    private fun shareResult(retouchedImage: Bitmap?, isShare: Boolean) {
        val sharePath = saveBitmapToFile(retouchedImage)
        val mediaType = "text/plain"
        val action = "com.selverel.loreal.stylemyhair.action.SEND"

        val intent = Intent()
        intent.action = action
        intent.type = mediaType
        intent.putExtra("HairColorExtra", getHairColorName())
        intent.putExtra("HairColorSwatchNameExtra", getSwatchName())
        intent.putExtra("GroupIDExtra", getGroupId())
        intent.putExtra("AfterImageExtra", sharePath)
        intent.putExtra("IsSharingPhotoExtra", isShare)
        mDelegate?.startResultActivity(intent)
    }

    /**
     * Leaving comparison comes first, then leaving photo mode, which returns to the camera.
     * Returning false tells the caller the page did not consume the back press.
     */
    fun handleBack(): Boolean {
        if (beforeAfterDivider.isShown) {
            hideBeforeAfter()
            return true
        } else if (isPhotoLoaded) {
            isPhotoLoaded = false
            startCamera()
            return true
        }
        return false
    }

    private fun hideBeforeAfter() {
        beforeAfterDivider.visibility = View.GONE
        compareCloseButton.visibility = View.GONE

        // The divider is reset to the midpoint ready for the next comparison, while the render
        // ratio of 0 turns the split off.
        beforeAfterDivider.setBeforeVisibleAmount(0.5f)
        hairView.setCompareRatio(0f)

        switchCamButton.visibility = View.VISIBLE
        importButton.visibility = View.VISIBLE
        mDelegate?.run {
            onEventCapture(
                GTMHelper.createEvent(
                    "virtual try on::selverel::hair-color",
                    "deselect",
                    "before after"
                )
            )
        }
    }

    /**
     * Also clears the recording progress bar in case the page was paused during a recording.
     */
    fun resume() {
        hairView.onResume()
        mPbarVideoCount.progress = 0
    }

    fun pause() {
        hairView.onPause()
    }

    /**
     * The label view has no parent, so it is measured unconstrained to its natural size and then
     * laid out. Drawing without layout would render at zero size. Each call draws into a new
     * bitmap.
     */
    fun createThumbDrawable(exposureTime: ExposureTime): Drawable {
        thumbBinding.intensityLabel.text = exposureTime.label
        thumbBinding.root.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )
        val bitmap = Bitmap.createBitmap(
            thumbBinding.root.measuredWidth,
            thumbBinding.root.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        thumbBinding.root.layout(0, 0, thumbBinding.root.measuredWidth, thumbBinding.root.measuredHeight)
        thumbBinding.root.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * colorType is assigned before the exposure time is read, and progress is reset to 0, so the
     * thumb shows the first exposure time of the new type.
     */
    fun finishSetup(colorType: ColorType?) {
        this.colorType = colorType
        seekBarIntensity.progress = 0
        seekBarIntensity.thumb = createThumbDrawable(mCurrentExposureTime)

        val params = MFEHairCMS.CMSParams()
        params.apply {
            brandHashId = "YOUR_BRAND_HASH_ID"
            countryCode = "GLOBAL"
            serviceTarget = "SMH_" + AppUtils.getAppType()
        }

        MFEHairCMS.sharedInstance()
            .loadCMSData(context, params, MFEHairView.Region.US, object : MFEHairCMS.LoadCMSCompletionHandler {
                // The success flag is not consulted; whatever products the shared instance holds
                // are forwarded.
                override fun onLoadCMSCompleted(success: Boolean) {
                    forwardCmsSwatches(MFEHairCMS.sharedInstance().hairProducts)
                }

                override fun onLoadCMSError(error: MFEHairCMSException) {
                    // fall back to the locally cached CMS data
                    MFEHairCMS.sharedInstance()
                        .loadCachedData(context, object : MFEHairCMS.LoadCacheCompletionHandler {
                            override fun onLoadCacheCompleted() {
                                forwardCmsSwatches(MFEHairCMS.sharedInstance().hairProducts)
                            }

                            // Only reached when both the network load and the cache load fail; the
                            // page then has no colour item.
                            override fun onLoadCacheError(error: MFEHairCMSException) {
                                Toast.makeText(
                                    context,
                                    "Failed to load data! Please ensure there is an internet connection.",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        })
                }
            })
    }

    fun loadPhoto(bitmap: Bitmap) {
        if (ovalView.isShown) {
            ovalView.visibility = View.GONE
        }
        isPhotoLoaded = true
        Log.d(TAG, "Bitmap is decoded with size [${bitmap.width}, ${bitmap.height}], and config: ${bitmap.config} start running in HairView")
        // The view is given a mutable copy, so the caller's bitmap is not handed to it.
        hairView.startRunningWithPhoto(bitmap.copy(bitmap.config, true))
        Log.d(TAG, "Image ran in HairView !! :)")
        mDelegate?.run {
            onEventCapture(
                GTMHelper.createEvent(
                    "virtual try on::selverel::hair-color",
                    "select",
                    "upload a photo"
                )
            )
        }
    }

    /**
     * Requires colorType to be set. When no item can be built from the swatches, nothing is
     * applied and the current looks stay.
     */
    private fun forwardCmsSwatches(swatches: List<UPCSwatch>) {
        ColorGroupUtils.buildChromaItem(colorType!!, swatches)?.run {
            applyHairColor(this)
        }
    }

    /**
     * An item with no looks returns early and is not stored, so the previous item stays current.
     * Otherwise each look is cloned, so the item's own looks are never changed. Each clone gets
     * the intensity of the selected exposure time and a full blend. The item is stored last, which
     * lets the slider and the init callback reapply it later.
     */
    private fun applyHairColor(style: HairColorItem) {
        val looks = ArrayList<HairColoringLook>()
        Log.d(TAG, "On apply hair color: $style")
        if (style.looks.isEmpty()) {
            return
        } else if (style.looks.size == 1) {
            style.looks.single().clone().apply {
                hairColorIntensity = mCurrentExposureTime.intensity.toFloat()
                blendEffect = HairColoringBlendEffect.full
                looks.add(this)
            }
        } else {
            style.looks.forEach {
                it.clone().apply {
                    hairColorIntensity = mCurrentExposureTime.intensity.toFloat()
                    blendEffect = HairColoringBlendEffect.full
                    looks.add(this)
                }
            }
        }
        hairView.setLooks(looks)
        this.hairColorItem = style
    }

    /**
     * Overwrites one JPEG at quality 95 in the cache folder and returns its absolute path. It
     * returns null for a null bitmap or when compression throws, and the stream is flushed and
     * closed in either case.
     */
    private fun saveBitmapToFile(photo: Bitmap?): String? {
        if (photo == null) return null

        val cacheDir = getCacheDirectory(context)
        val imageFile = File(cacheDir, TEMP_IMAGE_NAME)

        if (imageFile.exists()) {
            imageFile.delete()
        }
        imageFile.createNewFile()
        var fOut: FileOutputStream? = null
        try {
            fOut = FileOutputStream(imageFile)
            photo.compress(Bitmap.CompressFormat.JPEG, 95, fOut)
            return imageFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            fOut?.flush()
            fOut?.close()
        }

    }

    companion object {
        private val TAG = LiveChromaPage::class.java.simpleName
        private const val TEMP_IMAGE_NAME = "image_temp.jpg"
        private const val TEMP_NAME = "video_temp.mp4"

        /**
         * Exposes the private tag outside the class.
         */
        fun getTag() = TAG


        /**
         * Creates the app's cache subfolder on first use; both temporary files live in it.
         */
        private fun getCacheDirectory(context: Context): File {
            val cacheDir = File(context.cacheDir, "selverelCache")
            if (!cacheDir.exists()) cacheDir.mkdirs()
            return cacheDir
        }
    }

}
