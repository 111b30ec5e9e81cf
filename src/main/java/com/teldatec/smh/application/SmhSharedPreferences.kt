/*
 * Keeps app settings in one private SharedPreferences file, picked when the object is built. Typed
 * getters return fixed defaults for absent keys, and setters use apply(), so values change in
 * memory at once and reach disk in the background. Filter flags are stored under a prefixed key, a
 * lock flag records that filters have been saved, and a register alert counter stops at 4. The
 * companion constants are key and file names that other classes pass in.
 */
package com.teldatec.smh.application

import android.content.Context
import android.content.SharedPreferences

import java.util.HashSet

/**
 * Manages the SharedPreferences of the app.
 */
class SmhSharedPreferences {
    /**
     * The only preference file that any method of this instance reads or writes.
     */
    private val sp: SharedPreferences

    constructor(context: Context) {
        // Uses TAG as the file name, so every instance built this way shares one file.
        sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
    }

    /**
     * Name picks a separate file, such as HAIR_PROFILE_PREFERENCES_NAME, which is cleared and read
     * on its own.
     */
    constructor(context: Context, name: String?) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * The key is the prefix plus the name, so "curly" is read from "filter_curly". It is false
     * when never stored.
     */
    fun isFilterSelected(filterName: String): Boolean {
        return sp.getBoolean(KEY_FILTER + filterName, false)
    }

    fun setFilterSelected(filterName: String, selected: Boolean) {
        sp.edit().putBoolean(KEY_FILTER + filterName, selected).apply()
    }

    /**
     * Only ever set to true here. Only clear() turns it back to false.
     */
    fun areFiltersInSP(): Boolean {
        return sp.getBoolean(KEY_LOCK_FILTERS, false)
    }

    fun setFiltersAreInSP() {
        sp.edit().putBoolean(KEY_LOCK_FILTERS, true).apply()
    }

    fun setString(key: String?, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    /**
     * Returns "" rather than null for an absent key. StyleMyHair checks for empty to detect a
     * first run.
     */
    fun getString(key: String?): String? {
        return sp.getString(key, "")
    }

    fun setInt(key: String?, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    /**
     * Returns -1 when absent, so a stored -1 looks the same as no value.
     */
    fun getInt(key: String?): Int {
        return sp.getInt(key, -1)
    }

    fun setStringSet(key: String?, strings: Set<String?>?) {
        sp.edit().putStringSet(key, strings).apply()
    }

    /**
     * Returns an empty set when absent.
     */
    fun getStringSet(key: String?): Set<String>? {
        return sp.getStringSet(key, HashSet())
    }

    fun getBoolean(key: String?): Boolean {
        return sp.getBoolean(key, false)
    }

    fun setBoolean(key: String?, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun clear() {
        sp.edit().clear().apply()
    }

    /**
     * Counts 0→1→2→3→4, then stays at 4. A fifth call writes nothing.
     */
    fun incrementRegisterAlertCount() {
        var alertCount = getRegisterAlertCount()
        // keep increasing upto 4 later count is not needed so increase only upto 4..
        if (alertCount >= 4) {
            return
        }
        sp.edit().putInt(KEY_REGISTER_ALERT_COUNT, ++alertCount).apply()
    }

    fun getRegisterAlertCount(): Int {
        return sp.getInt(KEY_REGISTER_ALERT_COUNT, 0)
    }

    companion object {
        private const val TAG = "SmhSharedPreferences"
        const val HAIR_PROFILE_PREFERENCES_NAME = "hair_profile_sharedpreferences"
        const val KEY_ON_BOARDING_COMPLETED = "onboarding_completed"
        private const val KEY_FILTER = "filter_"
        private const val KEY_HAIR_PROFILE = "hair_profile"
        private const val KEY_LOCK_FILTERS = "lock_filters"
        const val KEY_UI_EMAIL_ID = "uiEmailId"
        const val KEY_HAIR_PROFILE_GENDER = "gender"
        const val KEY_HAIR_PROFILE_LOOKING_FOR = "looking_for"
        const val KEY_HAIR_PROFILE_STYLE = "style"
        const val KEY_HAIR_PROFILE_CUT_STYLE = "cut_style"
        const val KEY_HAIR_PROFILE_HAIR_LENGTH = "hair_length"
        const val KEY_HAIR_PROFILE_HAIR_COLOR = "hair_color"
        const val KEY_HAIR_PROFILE_WHITE_HAIR = "white_hair"
        const val KEY_HAIR_PROFILE_HAIR_FRINGE = "hair_fringe"
        const val KEY_HAIR_PROFILE_HAIR_CONDITION = "hair_condition"
        const val KEY_HAIR_PROFILE_MAKE_UP_COLORS = "make_up_colors"
        const val KEY_HAIR_PROFILE_HAIR_COLOR_SERVICE = "hair_color_service"
        const val KEY_HAIR_PROFILE_HAIR_COLOR_TO_BE = "hair_color_to_be"
        const val KEY_REGISTER_ALERT_COUNT = "register_alert_count"
        const val KEY_CRM_PROFILE_ID_FR = "CRM_Profile_ID_FR"
        const val KEY_CRM_PROFILE_ID_UK = "CRM_Profile_ID_UK"
    }
}
