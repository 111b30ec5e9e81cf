/*
 * Serves a list of question fragments, built by the caller, to the pager, and can detach and empty
 * them all. Because getItem returns stored instances and getItemPosition forces rebuilds, the
 * activity can reach each page object directly while the pager refreshes them on every data
 * change.
 */
package com.teldatec.smh.ui.home.profile.hairprofile

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPFragment
import java.util.ArrayList

class HairProfileFragmentPagerAdapter(private val fm: FragmentManager,
                                      private val fragmentsList: ArrayList<BaseHairProfileVPFragment<*>>) : FragmentStatePagerAdapter(fm) {

    /**
     * Returns the stored instance rather than a new fragment, so repeated calls give the same
     * object.
     */
    override fun getItem(position: Int): BaseHairProfileVPFragment<*> = fragmentsList[position]

    override fun getCount(): Int {
        return fragmentsList.size
    }

    fun clearAll() {
        // Commits one removal transaction per fragment. Afterwards the list is empty and getCount
        // returns 0.
        fragmentsList.indices.forEach { fm.beginTransaction().remove(fragmentsList[it]).commit() }
        fragmentsList.clear()
    }

    // Forces every page to be rebuilt on notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
