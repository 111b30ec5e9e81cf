/*
 * Draws a ring slider and turns touches into a value from 0 to 100. Touch events go through
 * updateFromTouch, which turns the finger's angle around the centre into a value, stores it in
 * progress, redraws and tells the listener. setValue changes progress without calling the
 * listener. onDraw reads only progress and the current size, so any change to progress needs
 * invalidate() before it shows.
 */
package com.teldatec.smh.ui.customviews.circleseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Circular slider from 0 to 100: the arc grows clockwise from the top and the value is written in
 * the middle. Dragging reports each new value; setValue only shows one.
 */
class HoloCircleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /**
     * In this view onProgressChanged is called only from touches, so fromUser is always true.
     */
    interface OnCircleSeekBarChangeListener {
        fun onProgressChanged(seekBar: HoloCircleSeekBar, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: HoloCircleSeekBar)
        fun onStopTrackingTouch(seekBar: HoloCircleSeekBar)
    }

    private var listener: OnCircleSeekBarChangeListener? = null
    private var progress = 0
    private val density = resources.displayMetrics.density
    /**
     * A 12 dp ring thickness in pixels. It also sets the thumb radius and the inset from the
     * view's edge.
     */
    private val strokeWidth = 12 * density
    private val arcBounds = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@HoloCircleSeekBar.strokeWidth
        color = Color.LTGRAY
    }
    /**
     * Paint(trackPaint) copies the stroke style and width, so only the colour differs.
     */
    private val arcPaint = Paint(trackPaint).apply { color = Color.DKGRAY }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = 32 * density
    }

    fun setOnSeekBarChangeListener(listener: OnCircleSeekBarChangeListener?) {
        this.listener = listener
    }

    fun setValue(value: Int) {
        // Values out of range are clamped: 150 shows as 100 and -5 as 0.
        progress = value.coerceIn(0, MAX)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 220 dp is only a wish: at density 2 it asks for 440 px, and resolveSize lets an EXACTLY
        // spec, or a smaller AT_MOST one, win.
        val size = (DEFAULT_SIZE_DP * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // The inset by the stroke width keeps the thumb, a circle of that radius drawn on the
        // ring, inside the view.
        val radius = min(width, height) / 2f - strokeWidth
        val cx = width / 2f
        val cy = height / 2f
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawCircle(cx, cy, radius, trackPaint)
        // Progress 25 gives a 90 degree sweep. The start angle of -90 is the top, because canvas
        // angles run clockwise from the 3 o'clock point.
        val sweep = 360f * progress / MAX
        canvas.drawArc(arcBounds, -90f, sweep, false, arcPaint)
        // The thumb sits at the end of the arc: a sweep of 90 gives 0 radians, which is the 3
        // o'clock point.
        val angle = Math.toRadians((sweep - 90).toDouble())
        canvas.drawCircle(cx + radius * cos(angle).toFloat(), cy + radius * sin(angle).toFloat(), strokeWidth, thumbPaint)
        // Moving the baseline by half of ascent plus descent centres the text vertically on cy.
        canvas.drawText("$progress%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The pager must not take the drag over.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                updateFromTouch(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> updateFromTouch(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this)
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * The value is the clockwise angle from the top, as a share of the full turn.
     */
    private fun updateFromTouch(x: Float, y: Float) {
        // atan2(dx, upward dy) measures clockwise from the top. A touch straight right of the
        // centre gives 90 degrees, and one straight left gives -90, which the next line turns into
        // 270.
        var degrees = Math.toDegrees(atan2((x - width / 2f).toDouble(), (height / 2f - y).toDouble()))
        if (degrees < 0) degrees += 360.0
        // 270 degrees gives 75. Angles just short of 360, such as 359, round to 100, so the full
        // value can be reached.
        val value = (degrees * MAX / 360).roundToInt()
        // Only a changed value redraws and notifies, so moves within one step do nothing.
        if (value != progress) {
            progress = value
            invalidate()
            listener?.onProgressChanged(this, value, true)
        }
    }

    companion object {
        private const val MAX = 100
        private const val DEFAULT_SIZE_DP = 220
    }
}
