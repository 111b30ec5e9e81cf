package com.teldatec.smh.ui.home.look.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.teldatec.smh.domain.OlapicMedia
import com.teldatec.smh.ui.home.look.OlapicViewPagerFragment

/**
 * Adapter for a ViewPager of olapic medias
 * In this adapter we use the FragmentStatePagerAdapter for recycling
 * olapic image fragment
 */
class OlapicViewPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
    private var olapicMedias: List<OlapicMedia>? = null

    /**
     * Medias must be set before the pager asks for its count, since getCount and getItem fail on
     * null.
     */
    constructor(fm: FragmentManager?, olapicMedias: List<OlapicMedia>?) : this(fm) {
        this.olapicMedias = olapicMedias
    }

    override fun getItem(position: Int): Fragment {
        // Each page gets its own fragment; the state adapter keeps only the saved state of pages
        // that have left the screen.
        return OlapicViewPagerFragment.newInstance(olapicMedias!![position])
    }

    override fun getCount(): Int {
        return olapicMedias!!.size
    }
}
