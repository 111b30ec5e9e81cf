/*
 * Shows one expert tip image inside the tip pager. newInstance stores the image URL in the
 * arguments under KEY_URL_IMAGE. The presenter reads it back and calls displayImage, which loads
 * it with Glide into the view inflated in onCreateView.
 */
package com.teldatec.smh.ui.selverel.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.teldatec.smh.base.BaseSMHFragment
import com.teldatec.smh.databinding.ItemExpertTipBinding

class ExpertTipFragment : BaseSMHFragment<ExpertTipPresenter>(), ExpertTipContract.View {

    /**
     * Set in onCreateView. ivTipsStep reads it, so displayImage needs the view to exist first.
     */
    private lateinit var binding: ItemExpertTipBinding
    
    private val ivTipsStep get() = binding.ivTipsStep

    companion object {
        private const val TAG = "ExpertTipFragment"
        /**
         * Shared with ExpertTipPresenter, which reads the URL under this key.
         */
        const val KEY_URL_IMAGE = "url_image"
        fun newInstance(expertTip: String?): ExpertTipFragment {
            val fragment = ExpertTipFragment()
            val args = Bundle().apply {
                putSerializable(KEY_URL_IMAGE, expertTip)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter() = ExpertTipPresenter(this)

    override fun assignTag() = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater,container,savedInstanceState)
        binding = ItemExpertTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun displayImage(imageUrl: String?) {
        // Glide is tied to the host activity, and requireActivity throws if the fragment is not
        // attached.
        Glide.with(requireActivity())
                .load(imageUrl)
                .into(ivTipsStep)
    }
}
