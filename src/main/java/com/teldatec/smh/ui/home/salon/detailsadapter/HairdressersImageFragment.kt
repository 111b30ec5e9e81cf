/*
 * Shows one hairdresser's photo, name and HTML description as a page fragment. newInstance puts
 * the Hairdressers object into the arguments bundle as a Serializable, onCreate reads it back into
 * currentHairdresser, and onViewCreated fills the bound views from it once the view exists. The
 * binding is only created in onCreateView, so the view accessors below work only from that point
 * on. The presenter comes from createPresenter and holds no logic of its own.
 */
package com.teldatec.smh.ui.home.salon.detailsadapter

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.teldatec.basemvparchitecture.mvp.BaseFragment
import com.teldatec.smh.databinding.ItemSalonHairdresserImageBinding
import com.teldatec.smh.domain.Hairdressers

class HairdressersImageFragment : BaseFragment<HairdressersImagePresenter>(), HairdressersImage.View {

    companion object {
        private const val HAIRDRESSER_KEY = "hairdresser"
        protected var TAG = "HairdressersImageFragment"
        /**
         * Passes the hairdresser through arguments rather than a constructor, so the framework can
         * restore it when it recreates the fragment.
         */
        fun newInstance(hairdresser: Hairdressers): HairdressersImageFragment {
            val fragment = HairdressersImageFragment()
            val bundle = Bundle()
            bundle.putSerializable(HAIRDRESSER_KEY, hairdresser)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun assignTag(): String {
        return TAG
    }

    private lateinit var binding: ItemSalonHairdresserImageBinding
    private var currentHairdresser: Hairdressers? = null

    /**
     * Getters read the binding on every access instead of caching a view, so they always use the
     * binding made in the latest onCreateView.
     */
    private val ivHairdresser
        get() = binding.ivHairdresser

    private val tvHairdresserName
        get() = binding.tvHairdresserName

    private val tvHairdresserDescription
        get() = binding.tvHairdresserDescription

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when there are no arguments or no value under the key, in which case
        // onViewCreated leaves the views untouched.
        currentHairdresser = arguments?.getSerializable(HAIRDRESSER_KEY) as Hairdressers?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ItemSalonHairdresserImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Html.fromHtml with flag 0 parses the description in legacy mode into styled text, and
        // Glide loads displayUrl asynchronously into the image view.
        currentHairdresser?.let { hairdresser ->
            tvHairdresserDescription.text = Html.fromHtml(hairdresser.textDescription, 0)
            tvHairdresserName.text = hairdresser.name

            Glide.with(requireContext())
                .load(hairdresser.displayUrl)
                .into(ivHairdresser)
        }
    }

    override fun createPresenter(): HairdressersImagePresenter = HairdressersImagePresenter(this)

}
