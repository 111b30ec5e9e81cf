package com.teldatec.smh.ui.home.event

/**
 * To open NotificationPreferencesActivity
 */
class GoToNotificationPreferencesActivityEvent
