package com.teldatec.smh.ui.diary

import org.greenrobot.eventbus.EventBus

/**
 * Each test starts the app afresh, with its own main looper, but EventBus.getDefault() outlives a test and
 * would hand MAIN-thread events to an earlier test's looper and to its screens: drop it so the next call makes a new one.
 */
fun freshEventBus() {
    // The field is private and static, so reflection with a null receiver clears it.
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
}
