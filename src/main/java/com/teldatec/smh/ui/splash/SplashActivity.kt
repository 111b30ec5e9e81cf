package com.teldatec.smh.ui.splash

import android.content.Intent
import android.os.Bundle
import com.teldatec.smh.base.BaseSMHActivity
import com.teldatec.smh.databinding.ActivitySplashBinding
import com.teldatec.smh.ui.country.CountryActivity
import com.teldatec.smh.ui.home.HomeActivity

/**
 * Launcher activity: shows the logo while the presenter refreshes the country list.
 */
class SplashActivity : BaseSMHActivity<SplashPresenter>(), Splash.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, in the same order as the other BaseSMHActivity
        // screens.
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): SplashPresenter = SplashPresenter(this)

    override fun assignTag(): String = TAG

    override fun openCountryActivity() {
        goToActivity(this, CountryActivity::class.java, metaInfo, false)
        // Finished so that Back does not return to the splash.
        finish()
    }

    /**
     * A user whose choice is confirmed lands on the home hub.
     */
    override fun openHome() {
        // A plain intent, unlike openCountryActivity, so no metaInfo is carried.
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    companion object {
        private const val TAG = "SplashActivity"
    }
}
