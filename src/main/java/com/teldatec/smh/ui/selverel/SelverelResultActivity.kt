/*
 * Shows a hair-look result as either a still image or a looping video, along with style text,
 * expert tip pages and a product list, all pushed in by the presenter through the Selverel.View
 * calls. Each button sends tracking events first, then either opens the salon page of the home
 * screen or shares the result file through a FileProvider chooser. What happens on leaving depends
 * on how the screen was launched: from the moodboard it simply goes back; otherwise it opens home
 * and, unless the close icon was pressed, returns to the try-on screen. The view binding is
 * inflated in onCreate, and every view getter depends on it.
 */
package com.teldatec.smh.ui.selverel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.analytics.HitBuilders
import com.selverel.hairstyles.TryOnActivity
import com.selverel.hairstyles.data.AppType
import com.teldatec.basemvparchitecture.utils.InternalIntent
import com.teldatec.smh.R
import com.teldatec.smh.adapter.ProductAdapter
import com.teldatec.smh.base.BaseSMHActivity
import com.teldatec.smh.databinding.ActivitySelverelResultBinding
import com.teldatec.smh.domain.Product
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.storage.model.SavedMyLook
import com.teldatec.smh.ui.home.HomeActivity
import com.teldatec.smh.ui.selverel.viewpager.ExpertTipPagerAdapter

import java.io.File
import java.util.Date

class SelverelResultActivity : BaseSMHActivity<SelverelResultPresenter>(), Selverel.View {

    private lateinit var binding: ActivitySelverelResultBinding

    /**
     * The creation time in milliseconds is truncated to Int, which keeps only the low 32 bits, so
     * the value can be negative.
     */
    private var currentItemId = 0
    private var currentDate: Date? = null
    /**
     * Built in onCreate. After that, only its hair color text changes, through setTempHairColor.
     */
    private var tempSavedMyLook: SavedMyLook? = null

    /**
     * Each of these getters reads through binding, so none of them may be used before onCreate
     * assigns it.
     */
    private val imgSelverelImage: ImageView get() = binding.imgSelverelImage
    private val videoViewSelverel: VideoView get() = binding.videoViewSelverel
    private val selverelContainer: View get() = binding.selverelContainer
    private val txtHairStyle: TextView get() = binding.txtHairStyle
    private val vpExpertTips: ViewPager get() = binding.vpExpertTips
    private val rvMustHaveProductList: RecyclerView get() = binding.rvMustHaveProductList
    private val tvProTipsTitle: TextView get() = binding.tvProTipsTitle
    private val tvMustHaveProductTitle: TextView get() = binding.tvMustHaveProductTitle
    private val rlMustHaveProductContent: RelativeLayout get() = binding.rlMustHaveProductContent

    private var mustHaveProductAdapter: ProductAdapter? = null
    private var expertTipPagerAdapter: ExpertTipPagerAdapter? = null
    /**
     * Set by the close icon so that onBackPressed skips reopening the try-on screen.
     */
    private var closeClicked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelverelResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // create tempSavedMyLook
        currentDate = Date()
        currentItemId = currentDate!!.time.toInt()
        // The id and the timestamp string both come from the same Date, so they describe one
        // instant. The image path is whatever the presenter holds at this point.
        tempSavedMyLook = SavedMyLook(
                currentItemId,
                txtHairStyle.text.toString(),
                currentDate!!.time.toString(),
                presenterInstance.imagePath)

        bindActions()
    }

    private fun bindActions() {
        binding.ivClose.setOnClickListener { onClickIvClose() }
        binding.ivBack.setOnClickListener { onClickIvBack() }
        binding.btnFindSalon.setOnClickListener { onBtnFindSalonClick() }
        binding.modyfaceResultShare.setOnClickListener { onClickShare() }
    }

    private fun onClickIvClose() {
        closeClicked = true
        // The flag has to be set before this call, because onBackPressed reads it.
        onBackPressed()
    }

    private fun onClickIvBack() {
        onBackPressed()
    }

    private fun onBtnFindSalonClick() {
        // Adjust tracking
        if (presenterInstance.isLookResult()) {
            Adjust.trackEvent(AdjustEvent("n5nc71"))
        } else {
            Adjust.trackEvent(AdjustEvent("d30655"))
        }
        // Google Analytics Tracking
        gaTracker!!.send(HitBuilders.EventBuilder()
                .setCategory("salon locator")
                .setAction("find my salon")
                .setLabel("try a look")
                .build())
        val intent = Intent(this, HomeActivity::class.java)
        // HomeActivity receives a "page" extra of "3". CLEAR_TOP brings back an existing home
        // instance in the task and closes the screens above it.
        intent.putExtra("page", "3")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun onClickShare() {
        if (presenterInstance.isLookResult()) {
            Adjust.trackEvent(AdjustEvent("hgg5cv"))
        } else {
            Adjust.trackEvent(AdjustEvent("hkbzzm"))
        }
        gaTracker?.send(
                HitBuilders.EventBuilder()
                        .setCategory("try a look")
                        .setAction("share")
                        .setLabel("share")
                        .build()
        )
        // The image and the video are checked separately. If both paths are set and both files
        // exist, two choosers are started one after the other.
        if (presenterInstance.imagePath != null) {
            val imagePath: String = presenterInstance.imagePath!!
            val file = File(imagePath)
            if (file.exists()) {
                // The authority is the package name plus ".modifaceresult" and must match a
                // provider declared for this app. Sharing happens only if the file exists.
                val uri = FileProvider.getUriForFile(this, this.packageName + ".modifaceresult", file)
                val intent = Intent(Intent.ACTION_SEND)
                // Lets the receiving app read the content URI without any storage permission of
                // its own.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.type = "image/jpeg"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(intent, "Share Image"))
            }
        }
        if (presenterInstance.videoPath != null) {
            val videoPath = presenterInstance.videoPath
            // Only the file name is kept. The shared copy is looked up in cacheDir/selverelCache,
            // not at the original path, and nothing is shared if it is absent.
            val parts = videoPath!!.split("/".toRegex()).toTypedArray()
            // For example, "/a/b/clip.mp4" gives "clip.mp4".
            val fileName = parts[parts.size - 1]
            val selverelCacheDir = File(cacheDir, "selverelCache")
            val file = File(selverelCacheDir, fileName)
            if (file.exists()) {
                // The video uses a different authority, ".videoshare", from the one used for the
                // image.
                val uri = FileProvider.getUriForFile(this, this.packageName + ".videoshare", file)
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.type = "video/mp4"
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(shareIntent, "Share Video"))
            }
        }
    }

    override fun createPresenter(): SelverelResultPresenter {
        return SelverelResultPresenter(this)
    }

    override fun assignTag(): String {
        return TAG
    }

    /**
     * Switches to image mode on a white background. imagePath must not be null.
     */
    override fun displayImage(imagePath: String?) {
        imgSelverelImage.visibility = View.VISIBLE
        videoViewSelverel.visibility = View.GONE
        selverelContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val file = File(imagePath!!)
        // Both Glide caches are bypassed, so a file rewritten at the same path is reloaded instead
        // of served from the cache.
        Glide.with(this)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imgSelverelImage)
    }

    /**
     * Switches to video mode on a black background. The prepared listener turns on looping, so
     * playback repeats after it starts.
     */
    override fun displayVideo(videoPath: String?) {
        imgSelverelImage.visibility = View.GONE
        videoViewSelverel.visibility = View.VISIBLE
        selverelContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        videoViewSelverel.setVideoPath(videoPath)
        videoViewSelverel.start()
        videoViewSelverel.setOnPreparedListener { mp -> mp.isLooping = true }
    }

    /**
     * Does nothing if the temporary look has not been built yet.
     */
    override fun setTempHairColor(hairColor: String?) {
        if (tempSavedMyLook != null) {
            tempSavedMyLook !!.hairColorText = hairColor
        }
    }

    override fun displayStyle(text: String?) {
        txtHairStyle.text = text
    }

    override fun openHome() {
        // The intent carries metaInfo, and the "launch" extra marks the source as
        // "modyface_result".
        val intent = InternalIntent(this, HomeActivity::class.java, metaInfo, true)
        intent.putExtra("launch", "modyface_result")
        startActivity(intent)
    }

    override fun openTryOnActivity() {
        // pass locale
        val preferences = getSharedPreferences("FORCE_LOCALE_PREF", Context.MODE_PRIVATE)
        val localeCode = LanguageSetting.getLocaleCode(this) +
                "_" + LanguageSetting.getCountryCode(this)!!.uppercase()
        preferences.edit().putString("FORCE_LOCALE_PARAM", localeCode).apply()
        val intent = Intent(this, TryOnActivity::class.java)
        intent.putExtra("AppType", AppType.B2C.name)
        // SINGLE_TOP reuses the try-on activity if it is already on top. This screen then
        // finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    override fun displayExpertTips(expertTipList: List<String>?) {
        // Each call builds a new adapter that replaces the previous one.
        expertTipPagerAdapter = ExpertTipPagerAdapter(supportFragmentManager, expertTipList)
        vpExpertTips.adapter = expertTipPagerAdapter
    }

    override fun displayMustHaveProduct(mustHaveProductList: List<Product>) {
        mustHaveProductAdapter = ProductAdapter(mustHaveProductList)
        rvMustHaveProductList.adapter = mustHaveProductAdapter
        // Products scroll horizontally in their normal order.
        rvMustHaveProductList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * This section and the pro tips stay hidden until the presenter calls these methods.
     */
    override fun showMustHaveProductSection() {
        tvMustHaveProductTitle.visibility = View.VISIBLE
        rlMustHaveProductContent.visibility = View.VISIBLE
    }

    override fun showProTips() {
        tvProTipsTitle.visibility = View.VISIBLE
        vpExpertTips.visibility = View.VISIBLE
    }

    /**
     * The screen must have been launched with extras. When "fromMyMoodboard" is true, the normal
     * back behaviour runs. Otherwise home is opened, and after the back icon or system back the
     * try-on screen is opened too, which finishes this one. After the close icon, only home is
     * opened and this activity is not finished here.
     */
    override fun onBackPressed() {
        val fromMyMoodboard = intent.extras!!.getBoolean("fromMyMoodboard")
        if (fromMyMoodboard) {
            super.onBackPressed()
        } else {
            openHome()
            if (!closeClicked) {
                openTryOnActivity()
            }
        }
    }

    /**
     * Every finish, including the one after opening try-on, plays the slide-up-in and
     * slide-down-out animations.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }

    companion object {
        private const val TAG = "SelverelResultActivity"
    }
}
