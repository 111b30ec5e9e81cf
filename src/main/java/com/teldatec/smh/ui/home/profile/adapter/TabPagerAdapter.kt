/*
 * Supplies the profile screen's tab fragments, creating a new fragment on each getItem call.
 * Position 1 is chosen by country, and every other position builds a hair profile fragment. The
 * page count is the tabCount passed in.
 */
package com.teldatec.smh.ui.home.profile.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.profile.declarationVisiteResumeContainer.DeclarationVisiteResumeContainerFragment
import com.teldatec.smh.ui.home.profile.hairProfileResumeContainer.HairProfileResumeContainerFragment
import com.teldatec.smh.ui.home.profile.settings.SettingsFragment

import xyz.santeri.wvp.WrappingFragmentPagerAdapter

class TabPagerAdapter(fm: FragmentManager, tabCount: Int, val ctx: Context) : WrappingFragmentPagerAdapter(
    fm
) {
    private var tabCount = tabCount
    /**
     * Set only by getSecondFragment; reading it before position 1 has been requested throws.
     */
    lateinit var  secondFragment : Fragment

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> HairProfileResumeContainerFragment()
            1 -> getSecondFragment(ctx)
            else -> HairProfileResumeContainerFragment()
        }
    }

    override fun getCount(): Int {
        return tabCount
    }

    fun getSecondFragment(context: Context) :Fragment{
        // Country code "gb" gets the settings screen as the second tab; any other code gets the
        // visit recap container.
        secondFragment = if (LanguageSetting.getCountryCode(context) == "gb")
            SettingsFragment() else DeclarationVisiteResumeContainerFragment()

        return secondFragment
    }

}
