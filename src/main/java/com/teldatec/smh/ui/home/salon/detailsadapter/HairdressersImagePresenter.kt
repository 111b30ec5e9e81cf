/*
 * Presenter for a hairdresser page that only hands its view to MVPPresenter.
 */
package com.teldatec.smh.ui.home.salon.detailsadapter

import com.teldatec.basemvparchitecture.mvp.MVPPresenter

class HairdressersImagePresenter(view: HairdressersImage.View) : MVPPresenter<HairdressersImage.View>(view) {

}
