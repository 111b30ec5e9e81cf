/*
 * Supplies the onboarding pages to a ViewPager. It inflates each page on demand and uses the
 * page's root view as its key. Each page picks a drawable and a localized text key from its
 * position. Each page also carries a complete-hair-profile button that reports taps to the
 * optional SlideShowListener. The page count is fixed at 4.
 */
package com.teldatec.smh.ui.onboarding.slideshow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.viewpager.widget.PagerAdapter
import com.teldatec.smh.R
import com.teldatec.smh.databinding.ItemSlideshowBinding

class SlideShowAdapter(private val slideShowListener: SlideShowListener?) : PagerAdapter() {

    /**
     * instantiateItem returns the root view itself, so an equality check against the view is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated unattached because the adapter must add the page to the container itself,
        // further down.
        val binding = ItemSlideshowBinding.inflate(LayoutInflater.from(container.context), container, false)
        try {
            // Position 0 looks up the drawable onboarding_slide_1. Any exception here is only
            // printed, and the page is still built.
            val pictureId = container.resources.getIdentifier("onboarding_slide_" + (position + 1), "drawable", container.context.packageName)
            binding.picture.setImageResource(pictureId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val text = binding.text
        // Position 0 uses onboarding.slide3.text, the same key the activity logs for slide 0.
        text.textKey = "onboarding.slide" + (position + 3) + ".text"
        val completeHairProfile = binding.completeHairProfile
        // With a null listener, a tap does nothing.
        completeHairProfile.setOnClickListener { slideShowListener?.goToCompleteProfil() }

        // At position 5 the text is hidden and the button is shown with a repeating scale
        // animation. Every other position shows the text and hides the button.
        if (position == 5) {
            completeHairProfile.visibility = View.VISIBLE
            text.visibility = View.GONE

            val modalAnimation = AnimationUtils.loadAnimation(container.context, R.anim.scale_repeat)

            completeHairProfile.startAnimation(modalAnimation)
        } else {
            completeHairProfile.visibility = View.GONE
            text.visibility = View.VISIBLE
        }

        container.addView(binding.root)
        return binding.root

    }

    override fun getCount(): Int {
        return 4
    }
}
