/*
 * Binds the notification preferences view to the base presenter and adds no behaviour of its own.
 */
package com.teldatec.smh.ui.notification

import com.teldatec.smh.base.BaseSMHPresenter

class NotificationPreferencesPresenter(view: NotificationPreferences.View) : BaseSMHPresenter<NotificationPreferences.View>(view), NotificationPreferences.Presenter
