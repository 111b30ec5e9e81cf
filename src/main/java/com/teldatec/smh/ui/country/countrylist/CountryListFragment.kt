/*
 * Hosts the country list screen: onCreateView inflates the view binding, the presenter from
 * createPresenter fills the list with an adapter, and the no-results text is toggled on request.
 * The recyclerView and noCountryMessage getters read from binding, so they can only be used after
 * onCreateView has set it.
 */
package com.teldatec.smh.ui.country.countrylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatec.smh.base.BaseSMHFragment
import com.teldatec.smh.databinding.FragmentCountryListBinding

class CountryListFragment : BaseSMHFragment<CountryListPresenter>(), CountryList.View {
    // components
    private lateinit var binding: FragmentCountryListBinding

    // properties
    private val recyclerView get() = binding.countryListRecycler
    private val noCountryMessage: TextView get() = binding.countryListNoCountryMessage

    // companion
    companion object {
        private const val TAG = "CountryListFragment"
    }

    // required implementation
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class view is created and then replaced by the binding root, which is what gets
        // returned.
        var v = super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCountryListBinding.inflate(inflater, container, false)
        v = binding.root
        return v
    }

    override fun createPresenter(): CountryListPresenter {
        return CountryListPresenter(this)
    }

    override fun assignTag(): String {
        return TAG
    }

    override fun fillCountryList(adapter: CountryListAdapter) {
        // A new vertical linear layout manager is set each time an adapter is supplied, replacing
        // any earlier one.
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    override fun showNoCountryMessage(nothingFound: Boolean) {
        noCountryMessage.visibility = if (nothingFound) View.VISIBLE else View.GONE
    }
}
