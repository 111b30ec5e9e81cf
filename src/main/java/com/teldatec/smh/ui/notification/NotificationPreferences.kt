/*
 * Defines empty view and presenter contracts for the notification preferences screen.
 */
package com.teldatec.smh.ui.notification

import com.teldatec.smh.base.BaseSMH

interface NotificationPreferences {

    interface View : BaseSMH.View

    interface Presenter : BaseSMH.Presenter
}
