/*
 * Treats a downward drag on this LinearLayout as a request to close and reports it to one
 * listener. onInterceptTouchEvent records the down point and takes over the gesture once a move
 * passes the slop and angle test. onTouchEvent then calls the listener on release. The isDragging
 * flag is shared by both and cleared on release.
 */
package com.selverel.hairstyles.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.atan

class SlidingDrawerLayout(context: Context?, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private var viewConfiguration: ViewConfiguration = ViewConfiguration.get(context)
    private val touchSlop: Int = viewConfiguration.scaledTouchSlop
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var isDragging: Boolean = false
    private var closeListener: OnSlidingDrawerCloseListener? = null

    private fun deltaX(event: MotionEvent) = event.x - downX
    private fun deltaY(event: MotionEvent) = event.y - downY

    private fun isDownwardDrag(event: MotionEvent): Boolean {
        val deltaX = deltaX(event)
        val deltaY = deltaY(event)
        // For example, deltaX 10 and deltaY 20 give atan(0.5), about 0.46 rad, which passes. A
        // deltaY of zero or less fails the deltaY check whatever the angle.
        val angle = atan((deltaX/deltaY).toDouble())

        // A downward drag past the touch slop that stays within about 30 degrees of vertical
        return deltaY > touchSlop && angle < 0.523599 && angle > -0.523599
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Once the drag is claimed, every later move is intercepted, so children get no
                // more of this gesture.
                if (isDragging) return true
                // Intercept a downward drag
                if (isDownwardDrag(ev)) {
                    isDragging = true
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isDragging = false
                downX = -1f
                downY = -1f
            }
        }

        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                // A release that was never intercepted is still judged by its own position against
                // the recorded down point.
                val dragged = isDragging || isDownwardDrag(ev)
                isDragging = false
                // A release counts as a close only after a downward drag that passed the slop and
                // angle test.
                if (dragged) closeListener?.onClose()
            }
        }

        // Returning true keeps this view receiving the rest of a gesture that no child handled.
        return true
    }

    fun setOnSlidingDrawerCloseListener(listener: OnSlidingDrawerCloseListener?) {
        this.closeListener = listener
    }

    interface OnSlidingDrawerCloseListener {
        fun onClose()
    }
}
