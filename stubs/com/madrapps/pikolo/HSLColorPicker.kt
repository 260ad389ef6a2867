// Stand-in for Pikolo's com.madrapps.pikolo.HSLColorPicker (the library is not served): a ring of
// hues around the current colour; touching the ring sets the hue, keeping saturation and lightness,
// and reports the new colour.
package com.madrapps.pikolo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.support.v4.graphics.ColorUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.madrapps.pikolo.listeners.SimpleColorSelectionListener
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * Only a hue ring is drawn, and touches change only the hue; Pikolo's HSLColorPicker also shows
 * arcs for saturation and lightness that can be dragged.
 */
class HSLColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val hsl = floatArrayOf(0f, 1f, 0.5f)
    private var listener: SimpleColorSelectionListener? = null
    private val ringWidth = 24 * resources.displayMetrics.density
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    /** Shows [color] as the current colour. */
    fun setColor(color: Int) {
        ColorUtils.colorToHSL(color, hsl)
        invalidate()
    }

    fun setColorSelectionListener(listener: SimpleColorSelectionListener) {
        this.listener = listener
    }

    private val radius: Float get() = min(width, height) / 2f - ringWidth / 2f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val hues = IntArray(13) { ColorUtils.HSLToColor(floatArrayOf(it * 30f, hsl[1], hsl[2])) }
        ringPaint.shader = SweepGradient(w / 2f, h / 2f, hues, null)
        ringPaint.strokeWidth = ringWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val r = radius
        if (r <= 0f) return
        canvas.drawCircle(cx, cy, r, ringPaint)
        colorPaint.color = ColorUtils.HSLToColor(hsl)
        canvas.drawCircle(cx, cy, r - ringWidth, colorPaint)
        val angle = Math.toRadians(hsl[0].toDouble())
        canvas.drawCircle(cx + r * Math.cos(angle).toFloat(), cy + r * Math.sin(angle).toFloat(), ringWidth / 2f, markerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        if (event.actionMasked == MotionEvent.ACTION_DOWN && hypot(dx, dy) < radius - ringWidth) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                var hue = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
                if (hue < 0f) hue += 360f
                hsl[0] = hue
                invalidate()
                listener?.onColorSelected(ColorUtils.HSLToColor(hsl))
            }
        }
        return true
    }
}
