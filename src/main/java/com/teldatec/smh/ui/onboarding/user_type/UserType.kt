/*
 * Contract between the user-type screen and its presenter: two clicks go in, and two navigation
 * outcomes come back.
 */
package com.teldatec.smh.ui.onboarding.user_type

import com.teldatec.smh.base.BaseSMH

interface UserType {
    interface View: BaseSMH.View {
        fun goToSlideShow()
        fun displayAlertDialogRedirect()
    }

    interface Presenter {
        fun onClickCustomer()
        fun onClickHairdresser()
    }
}
