package com.selverel.hairstyles.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The oval that shows where to place the face, drawn as an outline over the camera picture.
 */
class OvalView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        // The oval spans 20–80% of the width and 15–60% of the height, with the sides pulled in by
        // the stroke width. For example, 1000 px wide at density 2 gives left 206 and right 794.
        canvas.drawOval(width * 0.2f + inset, height * 0.15f, width * 0.8f - inset, height * 0.6f, paint)
    }
}
