/*
 * Feeds a pager with one HairdressersImageFragment per hairdresser, building each page fragment on
 * demand from its list position.
 */
package com.teldatec.smh.ui.home.salon.detailsadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.teldatec.smh.domain.Hairdressers

/**
 * Adapter used to populate [ViewPager] of salon hairdressers
 */
class HairdressersSlidePagerAdapter : FragmentStatePagerAdapter {
    private var hairdressersList: MutableList<Hairdressers>? = null

    constructor(fm: FragmentManager?) : super(fm!!)

    constructor(fm: FragmentManager?, hairdressersList: MutableList<Hairdressers>) : super(fm!!) {
        this.hairdressersList = hairdressersList
    }

    override fun getItem(position: Int): Fragment {
        // FragmentStatePagerAdapter may destroy off-screen pages and ask again, so each call
        // creates a fresh fragment for that list entry.
        return HairdressersImageFragment.newInstance(hairdressersList!!.get(position))
    }

    override fun getCount(): Int {
        return hairdressersList!!.size
    }
}
