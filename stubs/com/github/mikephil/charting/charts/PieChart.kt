// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (the library is not
// served): draws the entries as slices around a hole, with their labels and values, and reports
// the slice under a tap.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        Chart<PieData>(context, attrs) {
    /** Radius of the hole, in percent of the pie's radius. */
    var holeRadius: Float = 50f
    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    var transparentCircleRadius: Float = 55f

    private var usePercentValues = false
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    /** Shows each value as its share of the total instead of the value itself. */
    fun setUsePercentValues(enabled: Boolean) {
        usePercentValues = enabled
        invalidate()
    }

    private fun slices(): List<PieEntry> = data?.dataSets?.firstOrNull()?.entries ?: emptyList()

    override fun legendItems(): List<Pair<String, Int>> {
        val set = data?.dataSets?.firstOrNull() ?: return emptyList()
        return set.entries.mapIndexed { i, e -> e.label to set.colorAt(i) }
    }

    override fun drawData(canvas: Canvas, bottomReserved: Float) {
        val set = data?.dataSets?.firstOrNull() ?: return
        val total = set.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        centerX = width / 2f
        centerY = (height - bottomReserved) / 2f
        radius = min(width.toFloat(), height - bottomReserved) / 2f - dp(8f)
        if (radius <= 0f) return
        val oval = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        var angle = 270f
        paint.style = Paint.Style.FILL
        set.entries.forEachIndexed { i, e ->
            val sweep = e.value / total * 360f
            paint.color = set.colorAt(i)
            canvas.drawArc(oval, angle, sweep, true, paint)
            angle += sweep
        }
        paint.color = Color.argb(100, 255, 255, 255)
        canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint)

        paint.textSize = dp(set.valueTextSize)
        paint.textAlign = Paint.Align.CENTER
        val labelRadius = radius * (1f + holeRadius / 100f) / 2f
        angle = 270f
        set.entries.forEach { e ->
            val sweep = e.value / total * 360f
            val mid = Math.toRadians((angle + sweep / 2f).toDouble())
            val x = centerX + labelRadius * cos(mid).toFloat()
            val y = centerY + labelRadius * sin(mid).toFloat()
            val value = if (usePercentValues) "%.1f %%".format(e.value / total * 100f) else e.value.toString()
            paint.color = set.valueTextColor
            canvas.drawText(value, x, y, paint)
            paint.color = Color.WHITE
            canvas.drawText(e.label, x, y + paint.textSize * 1.2f, paint)
            angle += sweep
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data == null) return false
        if (event.actionMasked == MotionEvent.ACTION_UP) select(event.x, event.y)
        return true
    }

    /** Reports the slice under the tap, or that nothing was hit. */
    private fun select(x: Float, y: Float) {
        val listener = selectionListener ?: return
        val entries = slices()
        val total = entries.sumOf { it.value.toDouble() }.toFloat()
        val distance = hypot(x - centerX, y - centerY)
        if (total <= 0f || distance > radius || distance < radius * holeRadius / 100f) {
            listener.onNothingSelected()
            return
        }
        // Angle from the top, clockwise, as the slices are drawn.
        var a = Math.toDegrees(atan2((y - centerY).toDouble(), (x - centerX).toDouble())).toFloat() - 270f
        while (a < 0f) a += 360f
        var start = 0f
        entries.forEachIndexed { i, e ->
            val sweep = e.value / total * 360f
            if (a < start + sweep || i == entries.lastIndex) {
                listener.onValueSelected(e, Highlight(i.toFloat(), e.value, 0))
                return
            }
            start += sweep
        }
    }
}
