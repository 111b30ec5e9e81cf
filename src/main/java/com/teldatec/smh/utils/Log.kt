/*
 * Mirrors the platform logger's d, i, w and e calls with empty bodies, so callers such as
 * ImagePicker keep their log statements unchanged.
 */
package com.teldatec.smh.utils

// Logging is a no-op.
object Log {

    fun d(tag: String?, msg: String) {
    }

    fun i(tag: String?, msg: String) {
    }

    fun w(tag: String?, msg: String, e: Throwable?) {
    }

    fun e(tag: String?, msg: String) {
    }

    fun e(tag: String?, msg: String, e: Throwable?) {
    }
}
