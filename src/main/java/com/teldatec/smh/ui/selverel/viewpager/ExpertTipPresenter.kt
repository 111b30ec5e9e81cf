/*
 * Loads the tip image into its view on every resume, using the URL stored in the bundle under
 * ExpertTipFragment.KEY_URL_IMAGE.
 */
package com.teldatec.smh.ui.selverel.viewpager

import com.teldatec.smh.base.BaseSMHPresenter

class ExpertTipPresenter(view: ExpertTipContract.View) : BaseSMHPresenter<ExpertTipContract.View>(view), ExpertTipContract.Presenter {
    override fun onResume() {
        super.onResume()
        getView().displayImage(getBundle()?.getString(ExpertTipFragment.KEY_URL_IMAGE))
    }
}
