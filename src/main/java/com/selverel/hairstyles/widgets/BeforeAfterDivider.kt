package com.selverel.hairstyles.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical line over the try-on that the user drags sideways; it reports the share of the width
 * left of it (0..1), the part that shows the picture before the colour.
 */
class BeforeAfterDivider(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface DividerListener {
        fun onDividerMoved(position: Float)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The divider starts in the middle.
     */
    private var beforeVisibleAmount = 0.5f
    private var listener: DividerListener? = null

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setDividerWidth(width: Int) {
        paint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setDividerListener(listener: DividerListener) {
        this.listener = listener
    }

    fun setBeforeVisibleAmount(amount: Float) {
        // A drag past either edge pins the amount to 0 or 1.
        beforeVisibleAmount = amount.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // For example, width 1080 with amount 0.25 draws the line at x 270.
        val x = width * beforeVisibleAmount
        canvas.drawLine(x, 0f, x, height.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before layout the width is 0 and dividing by it would give Infinity or NaN, so touches
        // are refused.
        if (width == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                setBeforeVisibleAmount(event.x / width)
                // The listener gets the clamped value, not the raw ratio.
                listener?.onDividerMoved(beforeVisibleAmount)
            }
        }
        // Returning true keeps the gesture, so MOVE events keep coming after DOWN.
        return true
    }
}
