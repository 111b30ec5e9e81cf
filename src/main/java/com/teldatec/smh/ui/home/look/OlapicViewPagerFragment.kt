/*
 * Shows one media item in a pager page: its image and the uploader's name. newInstance stores the
 * media in the fragment arguments, and onCreate reads it back from there, so the value comes back
 * when the system recreates the fragment. The view binding is created in onCreateView, and the two
 * view getters read through it. They can therefore only be used after the view exists, which is
 * why the content is bound in onViewCreated.
 */
package com.teldatec.smh.ui.home.look

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.teldatec.smh.databinding.FragmentOlapicDetailBinding
import com.teldatec.smh.domain.OlapicMedia

class OlapicViewPagerFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentOlapicDetailBinding
    var olapicMedia: OlapicMedia? = null

    private val ivSalonImage: ImageView get() = binding.ivSalonImage
    private val tvSalonImageUploaderName: TextView get() = binding.tvSalonImageUploaderName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if no arguments were set or the key is missing; onViewCreated then leaves the
        // views empty.
        olapicMedia = arguments?.getParcelable(OLAPIC_MEDIA_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentOlapicDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        olapicMedia?.let {
            // Glide ties the load to this fragment's context and puts the image URL into the image
            // view.
            Glide.with(requireContext()).load(it.imageUrl).into(ivSalonImage)
            tvSalonImageUploaderName.text = it.uploaderName
        }
    }

    companion object {

        private const val OLAPIC_MEDIA_KEY = "olapic-media"

        /**
         * Use this instead of the constructor so the media travels in the arguments.
         */
        fun newInstance(olapicMedia: OlapicMedia): OlapicViewPagerFragment {
            return OlapicViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(OLAPIC_MEDIA_KEY, olapicMedia)
                }
            }
        }
    }
}
