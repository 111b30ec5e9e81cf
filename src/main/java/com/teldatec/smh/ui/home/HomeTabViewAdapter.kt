package com.teldatec.smh.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.teldatec.smh.ui.home.look.LookFragment
import com.teldatec.smh.ui.home.profile.ProfileFragment
import com.teldatec.smh.ui.home.salon.SalonFragment

/**
 * The home tabs: profile (0), look (1) and salon (2). The look tab shows the chroma card only
 * when the country offers the chroma try-on.
 */
class HomeTabViewAdapter(fm: FragmentManager, private val hasSelverelChroma: Boolean) : FragmentPagerAdapter(fm) {

    /**
     * Any position above 1 gives the salon tab. The chroma flag is fixed when the fragment is
     * created.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> ProfileFragment.newInstance()
        1 -> LookFragment().apply { arguments = Bundle().apply { putBoolean(LookFragment.HAS_SELVEREL_CHROMA, hasSelverelChroma) } }
        else -> SalonFragment()
    }

    /**
     * Must match the branches of getItem: positions 0 to 2.
     */
    override fun getCount(): Int = 3
}
