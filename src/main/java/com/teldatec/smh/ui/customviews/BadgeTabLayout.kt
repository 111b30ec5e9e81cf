package com.teldatec.smh.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The home tab bar: a TabLayout whose tabs show the icons that HomeActivity sets.
 */
class BadgeTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs)
