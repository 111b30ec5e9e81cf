/*
 * Height and slide animations for Android views. Expanding measures the view, forces its height to
 * 1 pixel, makes it visible and grows `layoutParams.height` each frame. Collapsing shrinks from
 * the current `measuredHeight` and marks the view GONE on the last frame. Durations scale with
 * height at one millisecond per density-independent pixel. The two-view variants chain a second
 * animation from their end listener, and the slide helpers load XML animations through the context
 * held by `FlowManager` and switch visibility at once.
 */
package com.teldatec.smh.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import com.teldatec.smh.R
import com.raizlabs.android.dbflow.config.FlowManager

object StaticAnimations {
    fun expand(viewToAnimate: View, viewToHide: View) {
        // Measuring before the height is forced to 1 is what gives `measuredHeight` the full
        // target height to grow towards.
        viewToAnimate.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val measuredHeight = viewToAnimate.measuredHeight
        // Starting at 1 pixel with VISIBLE means the first frame shows almost nothing, and later
        // frames grow it.
        viewToAnimate.layoutParams.height = 1
        viewToAnimate.visibility = View.VISIBLE
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Example: a measured height of 300 at interpolatedTime 0.5 gives 150 pixels. The
                // final frame switches to WRAP_CONTENT so the view follows later content changes
                // instead of staying at a fixed pixel height.
                viewToAnimate.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (measuredHeight * interpolatedTime).toInt()
                viewToAnimate.requestLayout()
            }

            // Returning true tells the animation framework that the view's bounds change during
            // the run.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // This calls the listener-less collapse overload, so the chain stops after the
                // other view is hidden.
                collapse(viewToHide)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })

        // 1dp/ms
        animation.duration = (measuredHeight / viewToAnimate.context.resources.displayMetrics.density).toLong()
        // The duration set above works out like this: 301 pixels at density 2.0 gives 150.5,
        // truncated to 150 ms. A height of 0 gives a duration of 0.
        viewToAnimate.startAnimation(animation)
    }

    /**
     * Unlike expand, this does not call measure, so it starts from whatever height the last layout
     * pass left in `measuredHeight`.
     */
    fun collapse(viewToAnimate: View, viewToShow: View) {
        val measuredHeight = viewToAnimate.measuredHeight
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the view is hidden rather than set to height 0, so
                // `layoutParams.height` keeps its last intermediate value. Example: 200 pixels at
                // time 0.75 gives 200 - 150 = 50.
                if(interpolatedTime == 1f) {
                    viewToAnimate.visibility = View.GONE
                } else {
                    viewToAnimate.layoutParams.height = measuredHeight - (measuredHeight * interpolatedTime).toInt()
                    viewToAnimate.requestLayout()
                }
            }
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // This calls the one-view expand, so no further animation follows.
                expand(viewToShow)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })

        // 1dp/ms
        animation.duration = (measuredHeight / viewToAnimate.context.resources.displayMetrics.density).toLong()
        viewToAnimate.startAnimation(animation)
    }

    /**
     * Same growth as the two-view expand, but nothing runs when it ends.
     */
    fun expand(viewToAnimate: View) {
        viewToAnimate.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val measuredHeight = viewToAnimate.measuredHeight
        viewToAnimate.layoutParams.height = 1
        viewToAnimate.visibility = View.VISIBLE
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                viewToAnimate.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (measuredHeight * interpolatedTime).toInt()
                viewToAnimate.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // 1dp/ms
        animation.duration = (measuredHeight / viewToAnimate.context.resources.displayMetrics.density).toLong()
        viewToAnimate.startAnimation(animation)
    }

    /**
     * The growth frames still use the wrap-content measurement, so the height can jump on the last
     * frame when MATCH_PARENT is applied.
     */
    fun expandToMatchParent(viewToAnimate: View) {
        viewToAnimate.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val measuredHeight = viewToAnimate.measuredHeight
        viewToAnimate.layoutParams.height = 1
        viewToAnimate.visibility = View.VISIBLE
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                viewToAnimate.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.MATCH_PARENT else (measuredHeight * interpolatedTime).toInt()
                viewToAnimate.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // 1dp/ms
        animation.duration = (measuredHeight / viewToAnimate.context.resources.displayMetrics.density).toLong()
        viewToAnimate.startAnimation(animation)
    }

    @JvmOverloads
    fun collapse(v: View, listener: Animation.AnimationListener? = null) {
        val measuredHeight = v.measuredHeight
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if(interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = measuredHeight - (measuredHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }
            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // 1dp/ms
        animation.duration = (measuredHeight / v.context.resources.displayMetrics.density).toLong()
        if (listener != null) animation.setAnimationListener(listener)
        v.startAnimation(animation)
    }

    fun slideInUp(viewToAnimate: View) {
        // The early return makes repeated calls on an already visible view do nothing.
        if(viewToAnimate.visibility == View.VISIBLE) return
        viewToAnimate.startAnimation(AnimationUtils.loadAnimation(FlowManager.getContext(), R.anim.slide_in_up))
        // Visibility is set right after the animation starts, not when it ends.
        viewToAnimate.visibility = View.VISIBLE
    }
    fun slideInDown(viewToAnimate: View) {
        if(viewToAnimate.visibility == View.VISIBLE) return
        viewToAnimate.startAnimation(AnimationUtils.loadAnimation(FlowManager.getContext(), R.anim.slide_in_down))
        viewToAnimate.visibility = View.VISIBLE
    }

    fun slideOutDown(viewToAnimate: View) {
        // A view that is already GONE is left alone, so calling this twice does not restart the
        // slide.
        if(viewToAnimate.visibility == View.GONE) return
        viewToAnimate.startAnimation(AnimationUtils.loadAnimation(FlowManager.getContext(), R.anim.slide_out_down))
        viewToAnimate.visibility = View.GONE
    }

    fun slideOutUp(viewToAnimate: View) {
        // Mirrors `slideOutDown` with the upward animation resource and the same early return on
        // GONE.
        if(viewToAnimate.visibility == View.GONE) return
        viewToAnimate.startAnimation(AnimationUtils.loadAnimation(FlowManager.getContext(), R.anim.slide_out_up))
        viewToAnimate.visibility = View.GONE
    }
}
