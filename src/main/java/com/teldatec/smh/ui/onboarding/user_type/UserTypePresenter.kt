package com.teldatec.smh.ui.onboarding.user_type

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.batch.android.Batch
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.ui.home.model.SettingsProfile
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.SMHScreenViewBuilder
import com.teldatec.smh.utils.Utils

class UserTypePresenter(view: UserType.View)
    : BaseSMHPresenter<UserType.View>(view), UserType.Presenter {

    /**
     * Every visit to this screen resets the flag to false before a type is chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // User type
        Batch.User.editor().setAttribute("has_complete_hair_profile", false).save()
    }

    /**
     * super.onResume is not called here, unlike the slideshow presenter.
     */
    override fun onResume() {
        gaTracker?.screenName = "about you"
        gaTracker?.send(
            SMHScreenViewBuilder(appContext, gaTracker!!.get("&cid"))
                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "my account")
                .build()
        )
    }

    override fun onClickCustomer() {
        // The empty profile is written before the type attribute and navigation, so the next
        // screen finds a stored profile.
        createEmptyProfile(false)
        Batch.User.editor().setAttribute("user_type", "customer").save()
        view.goToSlideShow()
    }

    override fun onClickHairdresser() {
        // The hairdresser flag is stored in the profile even though this path ends at the redirect
        // dialog rather than the slideshow.
        createEmptyProfile(true)
        Batch.User.editor().setAttribute("user_type", "hairdresser").save()
        view.displayAlertDialogRedirect()
    }

    /**
     * Permet de créer un profil vide.
     */
    fun createEmptyProfile(isHairdresser: Boolean){
        // All text fields blank, onboarding and terms acceptance false; only the hairdresser flag
        // carries information.
        val profil = SettingsProfile("", "", "" , "",
            "", null, isHairdresser, false, false,
            false)
        Utils.serializeProfile(profil, appContext)
    }

    /**
     * Tries to Start the application using the specified Package Name:
     * Will be searched in the installed applications and if not found in the Play Store
     *
     * @param packageName Package Name of the application to search and open
     */
    fun startApplication(packageName: String) {
        try {
            // Using the package manager to get a list of all the installed applications in the device
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // Only activities answering MAIN with LAUNCHER are listed, so an installed package
            // without a launcher entry is treated as absent.
            val packages = appContext.packageManager.queryIntentActivities(intent, 0)

            // if the specified application is in the list of the installed applications in the device
            // it will be opened through it LAUNCHER_ACTIVITY intent using its PACKAGE NAME and CLASS NAME
            var looked_for_app = false
            for (resInfo in packages) {
                if (resInfo.activityInfo.packageName == packageName) {

                    looked_for_app = true
                    val packageTOLaunch = resInfo.activityInfo.packageName
                    val classTOLaunch = resInfo.activityInfo.name
                    launchComponent(packageTOLaunch, classTOLaunch)
                    // The first matching launcher activity wins; further entries of the same
                    // package are ignored.
                    break
                }
            }
            // if there was no such matching application in the installed
            // device's applications it will be searched for using the Play Store
            if (!looked_for_app) {
                // Reached when nothing matched; any exception during lookup or launch also ends in
                // the store.
                showInMarket(packageName)
            }
        } catch (anfe: Exception) {
            // in case of any problems it will be searched for using the Play Store
            showInMarket(packageName)
        }

    }

    /**
     * Starts a specific Component (Activity) in the device using the Package and Class Name
     *
     * @param packageName Package Name of the application to be opened - same one in the APK file
     * @param className   Class Name of the component to be launched
     */
    private fun launchComponent(packageName: String, className: String) {

        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.component = ComponentName(packageName, className)
        // NEW_TASK is required because the application context, not an activity, starts this
        // intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        appContext.startActivity(intent)
    }

    /**
     * Open a specified application in the Google Play Store
     *
     * @param packageName Package Name of the application to launch - same one in the APK file
     */
    private fun showInMarket(packageName: String) {

        // The market scheme needs a store app; if none handles it, the request is dropped.
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            appContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store app is installed on the device.
        }
    }
}
