/*
 * On each resume, it reads the after image, the video path and the hair colour from the intent. It
 * pushes whichever are present to the view, then records a screen view and an Adjust event. A look
 * result that arrives through the success callback goes to receivedSelverelResult. That method
 * fills in the expert tips and must-have product sections only for the parts present.
 */
package com.teldatec.smh.ui.selverel

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.domain.SelverelResult
import com.teldatec.smh.interactor.callback.GetSelverelLookListener
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.SMHScreenViewBuilder
import java.io.Serializable

/**
 * Presenter for the try-a-look result screen; it reads its inputs from the launching intent's
 * extras and also receives a look result through GetSelverelLookListener.
 */
class SelverelResultPresenter(view: Selverel.View) : BaseSMHPresenter<Selverel.View>(view), Selverel.Presenter, GetSelverelLookListener {
    /**
     * Re-read from the intent on every access, so a null intent or a missing extra gives null.
     */
    val imagePath: String?
        get() = getIntent()?.getStringExtra("AfterImageExtra")

    val videoPath: String?
        get() = getIntent()?.getStringExtra("AfterVideoExtra")

    /**
     * Reads the intent on each call, and onResume calls it up to three times.
     */
    fun getHairColor(): Serializable? {
        return getIntent()?.getSerializableExtra("HairColorExtra")
    }

    override fun onResume() {
        super.onResume()

        gaTracker?.setScreenName("try a look - input choice")
        gaTracker?.send(
                SMHScreenViewBuilder(appContext, gaTracker!!.get("&cid"))
                        .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                        .build()
        )

        imagePath
                ?.apply {
                    getView().displayImage(this)
                }
        // The colour's toString() value feeds both the temporary colour and the style. Without a
        // colour, the style is set to an empty string.
        if (getHairColor() != null) {
            getView().setTempHairColor(getHairColor().toString())
            getView().displayStyle(getHairColor().toString())
        }
        else
            getView().displayStyle("")

        videoPath
                ?.apply {
                    getView().displayVideo(this)
                }

        // isLookResult is false in this final class, so onResume tracks the second event token.
        if (isLookResult())
            Adjust.trackEvent(AdjustEvent("pcacxv"))
        else
            Adjust.trackEvent(AdjustEvent("ha9w1e"))
    }

    /**
     * A null result changes nothing.
     */
    override fun receivedSelverelResult(selverelResult: SelverelResult?) {
        selverelResult?.run {
            // Tips are shown only for a non-null, non-empty URL. The data is set before its
            // section is revealed.
            imgTutoUrl
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        getView().displayExpertTips(it)
                        getView().showProTips()
                    }
            // Only null keeps this section hidden. Any other value is displayed and the section is
            // revealed.
            mustHaveProducts
                    ?.let {
                        getView().displayMustHaveProduct(it)
                        getView().showMustHaveProductSection()
                    }
        }
    }

    override fun isLookResult() = false

    /**
     * A success takes the same path as a pushed result.
     */
    override fun onGetSelverelLookSuccess(result: SelverelResult?) {
        receivedSelverelResult(result)
    }

    override fun onGetSelverelLookError() {}

}
