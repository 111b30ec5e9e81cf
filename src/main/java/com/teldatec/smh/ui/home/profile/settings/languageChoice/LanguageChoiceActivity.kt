/*
 * Shows the language and legal settings screen and forwards its clicks to LanguageChoicePresenter,
 * which decides where each one leads. onCreate inflates the view binding, sets it as content and
 * then wires the click listeners. The presenter later calls back into the View methods to load the
 * flag image with Glide, to open an in-app web page with a title, or to hand a URL to whichever
 * app handles ACTION_VIEW.
 */
package com.teldatec.smh.ui.home.profile.settings.languageChoice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bumptech.glide.Glide
import com.teldatec.smh.R
import com.teldatec.smh.base.BaseSMHActivity
import com.teldatec.smh.databinding.ActivityLanguageChoiceBinding
import com.teldatec.smh.ui.country.CountryActivity
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity

class LanguageChoiceActivity : BaseSMHActivity<LanguageChoicePresenter>(), LanguageChoice.View
{

    companion object
    {
        private val TAG = "javaClass"
    }
    
    // These getters read binding on each access, so they only work after onCreate has assigned it;
    // touching them earlier throws because binding is lateinit.
    private val ivFlag get() = binding.ivFlag
    private val imgBtnCloseSettings get() = binding.imgBtnCloseSettings
    private val llPrivacyPolicyButton get() = binding.llPrivacyPolicyButton
    private val llLegalNoticeButton get() = binding.llLegalNoticeButton
    private val llLanguageCountryButton get() = binding.llLanguageCountryButton
    
    //region LIFECYCLE
    //*********************************************************************
    private lateinit var binding: ActivityLanguageChoiceBinding
    
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageChoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come after binding is assigned, since the listeners are set through the binding
        // getters.
        bindClicks()
    }

    override fun assignTag(): String {
        return TAG
    }
    //endregion

    //region CREATION AND INITIALISATION
    //*********************************************************************
    override fun createPresenter(): LanguageChoicePresenter = LanguageChoicePresenter(this)
    //endregion

    //region PRESENTER METHODS
    //*********************************************************************
    private fun bindClicks()
    {
        llLanguageCountryButton.setOnClickListener { presenterInstance.onClickLanguagesCountry() }
        llLegalNoticeButton.setOnClickListener { presenterInstance.onClickLegalNotice() }
        llPrivacyPolicyButton.setOnClickListener { presenterInstance.onClickPrivacyPolicy() }
        // The close button does no presenter work and simply goes back.
        imgBtnCloseSettings.setOnClickListener { onBackPressed() }
    }
    //endregion

    //region VIEW METHODS
    //*********************************************************************
    override fun goToCountryActivity()
    {
        goToActivity(this, CountryActivity::class.java)
    }
    
    override fun displayFlag(url : String)
    {
        Glide.with(this)
            .load(url)
            .into(ivFlag)
    }

    override fun goToLegalMentionActivity(urlToLoad: String, pageTitle: String)
    {
        startActivity(WebViewWithTitleActivity.newIntent(this, urlToLoad, pageTitle))
        // Applied right after startActivity so the web page slides up over this screen.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }

    override fun openPdf(urlLegal: String)
    {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlLegal))
        startActivity(browserIntent)
    }
    //endregion
}
