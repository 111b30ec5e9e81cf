package com.teldatec.smh.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager

import com.adjust.sdk.Adjust
import com.batch.android.Batch
import com.google.android.gms.analytics.Tracker
import com.google.android.material.snackbar.Snackbar
import com.teldatec.basemvparchitecture.mvp.BaseActivity
import com.teldatec.basemvparchitecture.utils.InternalIntent
import com.teldatec.basemvparchitecture.utils.MetaInfo
import com.teldatec.smh.R
import com.teldatec.smh.application.StyleMyHair
import com.teldatec.smh.language.LanguageSetting

abstract class BaseSMHActivity<T : BaseSMHPresenter<*>> : BaseActivity<T>(), BaseSMH.View {
    // Google Analytics tracker
    lateinit var gaTracker: Tracker

    // Language settings
    var usedLanguage: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is forced before creation so the activity is laid out only in that orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Get tracker.
        gaTracker = (application as StyleMyHair).getCurrentTracker()
        // The tracker is handed to the presenter before super.onCreate, so presenterInstance must
        // already exist at this point.
        presenterInstance!!.setCurrentGaTracker(gaTracker)
        usedLanguage = LanguageSetting.getLocaleCode(this)
        // The saved locale is applied before super.onCreate so inflated layouts use it.
        LanguageSetting.updateLanguageConfiguration(this, usedLanguage)
        super.onCreate(savedInstanceState)
        Log.d(javaClass.simpleName, "onCreate")
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        super.onResume()
        Adjust.onResume()
        val currentLanguage = LanguageSetting.getLocaleCode(this)

        // If the locale was changed elsewhere since creation, the activity is rebuilt to reload
        // resources in the new language.
        if (usedLanguage == null || usedLanguage != currentLanguage) {
            recreate()
        }
        // Get tracker.
        gaTracker = (application as StyleMyHair).getCurrentTracker()
        presenterInstance!!.setCurrentGaTracker(gaTracker)
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        com.teldatec.smh.utils.Log.d("BaseSMHActivity", "onConfigurationChanged")
        val currentLanguage = LanguageSetting.getLocaleCode(this)

        // Compares the new configuration's three-letter language with the stored locale code; when
        // they differ the stored locale is reapplied so the system change does not override it.
        if (!newConfig.locale.isO3Language.equals(currentLanguage, ignoreCase = true)) {
            LanguageSetting.updateLanguageConfiguration(this, currentLanguage)
            usedLanguage = currentLanguage
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Add fragment to activity
     *
     * @param idFrameLayout unique id of FragmentLayout tag on xml
     * @param fragment      fragment to be put in the fragmentLayout
     */
    fun addFragment(idFrameLayout: Int, fragment: BaseSMHFragment<*>?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(idFrameLayout, fragment!!).commit()
    }

    /**
     * Add fragment to activity and modify the transition animation from some base animations
     *
     * @param idFrameLayout    unique id of FragmentLayout tag on xml
     * @param fragment         fragment to be put in the fragmentLayout
     * @param enterAnimationId animation id for opening animation of current fragment
     * @param exitAnimationId  animation id for finishing animation of the previous fragment
     * @param popEnter         animation id for return(referest) animation of previous fragment
     * @param popExite         animation id for finishing(exiting) animation of current fragment
     */
    fun addFragmentWithTransition(idFrameLayout: Int, fragment: BaseSMHFragment<*>, addToBackStack: Boolean, clearBackStack: Boolean,
                                  enterAnimationId: Int, exitAnimationId: Int,
                                  popEnter: Int, popExite: Int) {
        // Clearing happens before the new transaction, so the new fragment lands on an empty back
        // stack.
        if (clearBackStack) {
            clearBackStack()
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(enterAnimationId,
                exitAnimationId, popEnter,
                popExite).replace(idFrameLayout, fragment)
        if (addToBackStack) {
            // The back stack entry is named after the fragment class.
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commit()
    }

    private fun clearBackStack() {
        val fm = supportFragmentManager
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Start Activity with animation
     *
     * @param context      current context from which the activity is started
     * @param nextActivity target Activity name
     */
    fun goToActivity(context: Context?, nextActivity: Class<*>?) {
        startActivity(Intent(context, nextActivity))
        // Must follow startActivity to apply the slide animation to that transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }

    /**
     * Start Activity with animation using an existing Intent
     *
     * @param intent The Intent that saves information on the activity target, extre data, also flags
     */
    fun goToActivity(intent: Intent?) {
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }

    /**
     * Unlike the other overloads, no custom transition is applied here.
     */
    fun goToActivity(context: Context?, nextActivity: Class<*>, metaInfo: MetaInfo?, newTask: Boolean) {
        startActivity(InternalIntent(context, nextActivity, metaInfo, newTask))
    }

    fun goToActivity(context: Context?, nextActivity: Class<*>?, isHystory: Boolean, isAnimation: Boolean) {
        val intent = Intent(context, nextActivity)
        // Without history the started activity is removed once the user leaves it.
        if (!isHystory) {
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NO_HISTORY
        }
        if (!isAnimation) {
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        startActivity(intent)
    }

    open fun hideKeyboard() {
        // Check if no view has focus:
        val view = this.currentFocus
        // With nothing focused there is no window token, so the keyboard is left as it is.
        if (view != null) {
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun displayErrorSnackbar(parentContainer: CoordinatorLayout?, error: String?, buttonText: String?) {
        // Throws if the container or message is null.
        val snackbar = Snackbar.make(parentContainer!!, error!!, Snackbar.LENGTH_LONG)
        snackbar.setAction(buttonText) { snackbar.dismiss() }
        snackbar.setActionTextColor(resources.getColor(R.color.white))
        val sbView = snackbar.view
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(resources.getColor(R.color.white))
        snackbar.show()
    }

    override fun onStart() {
        super.onStart()
        Batch.onStart(this)
    }

    override fun onStop() {
        // Batch is notified before the superclass tears down, mirroring onStart, where it is
        // notified after.
        Batch.onStop(this)
        super.onStop()
    }

    override fun onDestroy() {
        Batch.onDestroy(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        Batch.onNewIntent(this, intent)
        super.onNewIntent(intent)
    }
}
