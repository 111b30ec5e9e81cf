/*
 * Base presenter for the hair profile pager pages; each subclass is bound to a view of type T and
 * must define how the page handles going back to the previous question.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base

import com.teldatec.smh.base.BaseSMHPresenter

/**
 * Hair Profile Fragment Presenter.
 */
abstract class BaseHairProfileVPPresenter<T : BaseHairProfileVPView> protected constructor(view: T) : BaseSMHPresenter<T>(view) {
    abstract fun onQuestionLeft()
}
