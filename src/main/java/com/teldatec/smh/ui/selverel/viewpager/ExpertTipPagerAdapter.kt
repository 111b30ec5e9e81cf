/*
 * Pages through a list of expert tip image URLs, creating one ExpertTipFragment for each position.
 */
package com.teldatec.smh.ui.selverel.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ExpertTipPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

    /**
     * Only the two-argument constructor sets this list. getItem and getCount both dereference it
     * with !!, so it must be non-null.
     */
    private var expertTipList: List<String>? = null

    constructor(fm: FragmentManager?, expertTipList: List<String>?) : this(fm) {
        this.expertTipList = expertTipList
    }

    override fun getItem(position: Int): Fragment = ExpertTipFragment.newInstance(expertTipList!![position])

    override fun getCount(): Int = expertTipList!!.size
}
