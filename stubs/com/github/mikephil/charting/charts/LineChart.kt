// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (the library is not
// served): draws each data set as a line over its axes, scrolls sideways when only part of the x
// range is visible, and reports the value nearest to a tap.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        Chart<LineData>(context, attrs) {
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()

    /**
     * Neither flag is read in this stub, which has no zoom at all, while MPAndroidChart zooms on a
     * double tap and on a pinch by default and can scale the y axis while pinching.
     */
    var isDoubleTapToZoomEnabled: Boolean = true
    var isScaleYEnabled: Boolean = true

    /** Widest visible part of the x range, or NaN for all of it. */
    private var visibleXRange = Float.NaN
    /** Left end of the visible part, or NaN for the start. */
    private var viewportStart = Float.NaN
    private val content = RectF()

    fun setVisibleXRangeMaximum(maxXRange: Float) {
        visibleXRange = maxXRange
        invalidate()
    }

    /** Scrolls so that the visible part starts at [xValue]. */
    fun moveViewToX(xValue: Float) {
        viewportStart = xValue
        invalidate()
    }

    private fun entries(): List<Entry> = data?.dataSets?.flatMap { it.entries } ?: emptyList()

    private fun xRange(): Pair<Float, Float> {
        val all = entries()
        val lo = if (xAxis.mAxisMinimum.isNaN()) all.minOfOrNull { it.x } ?: 0f else xAxis.mAxisMinimum
        val hi = if (xAxis.mAxisMaximum.isNaN()) all.maxOfOrNull { it.x } ?: 1f else xAxis.mAxisMaximum
        return lo to max(hi, lo)
    }

    /** The visible x interval. */
    private fun window(): Pair<Float, Float> {
        val (lo, hi) = xRange()
        val w = if (visibleXRange.isNaN() || visibleXRange <= 0f) hi - lo else min(visibleXRange, hi - lo)
        val start = (if (viewportStart.isNaN()) lo else viewportStart).coerceIn(lo, hi - w)
        return start to start + max(w, 1e-3f)
    }

    private fun yRange(axis: YAxis): Pair<Float, Float> {
        val all = entries()
        var lo = all.minOfOrNull { it.y } ?: 0f
        var hi = all.maxOfOrNull { it.y } ?: 1f
        val span = if (hi - lo == 0f) 1f else hi - lo
        lo = if (axis.mAxisMinimum.isNaN()) lo - span * axis.spaceBottom / 100f else axis.mAxisMinimum
        hi = if (axis.mAxisMaximum.isNaN()) hi + span * axis.spaceTop / 100f else axis.mAxisMaximum
        return lo to max(hi, lo + 1e-3f)
    }

    /** Label positions between [lo] and [hi], at most the axis' label count. */
    private fun ticks(axis: AxisBase, lo: Float, hi: Float): List<Float> {
        if (axis.forceLabels) return (0 until axis.labelCount).map { lo + (hi - lo) * it / (axis.labelCount - 1) }
        var step = max(axis.granularity, 1e-3f)
        val n = (hi - lo) / step
        if (n > axis.labelCount) step *= ceil(n / axis.labelCount)
        val out = ArrayList<Float>()
        var v = ceil(lo / step) * step
        while (v <= hi + step * 1e-3f && out.size < 200) {
            out.add(v)
            v += step
        }
        return out
    }

    private fun px(x: Float, w: Pair<Float, Float>) = content.left + (x - w.first) / (w.second - w.first) * content.width()

    private fun py(y: Float, r: Pair<Float, Float>) = content.bottom - (y - r.first) / (r.second - r.first) * content.height()

    override fun legendItems(): List<Pair<String, Int>> = data?.dataSets?.map { it.label to it.color } ?: emptyList()

    override fun drawData(canvas: Canvas, bottomReserved: Float) {
        val w = window()
        val yr = yRange(axisLeft)
        val yTicks = ticks(axisLeft, yr.first, yr.second)
        paint.textSize = dp(axisLeft.textSize)
        val yLabelWidth = yTicks.maxOfOrNull { paint.measureText(axisLeft.label(it)) } ?: 0f
        val left = if (axisLeft.isEnabled) yLabelWidth + dp(12f) else dp(8f)
        val right = if (axisRight.isEnabled) yLabelWidth + dp(12f) else dp(8f)
        paint.textSize = dp(xAxis.textSize)
        val bottom = if (xAxis.isEnabled) paint.textSize + dp(10f) else dp(8f)
        content.set(left, dp(8f), width - right, height - bottomReserved - bottom)
        if (content.width() <= 0f || content.height() <= 0f) return

        paint.style = Paint.Style.STROKE
        // Both y axes here show the left axis' range and tick positions, and differ only in their
        // label formatter and side. In MPAndroidChart each axis works out its own range from its
        // own minimum, maximum and spacing.
        for (axis in listOf(axisLeft, axisRight)) {
            if (!axis.isEnabled) continue
            val onLeft = axis === axisLeft
            paint.textSize = dp(axis.textSize)
            for (v in yTicks) {
                val y = py(v, yr)
                if (axis.drawGridLines) {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = dp(axis.gridLineWidth)
                    paint.color = 0x33000000
                    canvas.drawLine(content.left, y, content.right, y, paint)
                }
                paint.style = Paint.Style.FILL
                paint.color = axis.textColor
                paint.textAlign = if (onLeft) Paint.Align.RIGHT else Paint.Align.LEFT
                canvas.drawText(axis.label(v), if (onLeft) content.left - dp(6f) else content.right + dp(6f), y + paint.textSize / 3, paint)
            }
            if (axis.drawAxisLine) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = dp(1f)
                paint.color = axis.textColor
                val x = if (onLeft) content.left else content.right
                canvas.drawLine(x, content.top, x, content.bottom, paint)
            }
        }
        if (xAxis.isEnabled) {
            paint.textSize = dp(xAxis.textSize)
            for (v in ticks(xAxis, w.first, w.second)) {
                val x = px(v, w)
                if (xAxis.drawGridLines) {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = dp(xAxis.gridLineWidth)
                    paint.color = 0x33000000
                    canvas.drawLine(x, content.top, x, content.bottom, paint)
                }
                paint.style = Paint.Style.FILL
                paint.color = xAxis.textColor
                paint.textAlign = Paint.Align.CENTER
                canvas.drawText(xAxis.label(v), x, content.bottom + paint.textSize + dp(4f), paint)
            }
            if (xAxis.drawAxisLine) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = dp(1f)
                paint.color = xAxis.textColor
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint)
            }
        }

        canvas.save()
        canvas.clipRect(content.left - dp(4f), content.top - dp(4f), content.right + dp(4f), content.bottom + dp(4f))
        data?.dataSets?.forEach { set ->
            val points = set.entries.sortedBy { it.x }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = dp(set.lineWidth)
            paint.color = set.color
            for (i in 1 until points.size) {
                canvas.drawLine(px(points[i - 1].x, w), py(points[i - 1].y, yr), px(points[i].x, w), py(points[i].y, yr), paint)
            }
            paint.style = Paint.Style.FILL
            paint.textSize = dp(set.valueTextSize)
            paint.textAlign = Paint.Align.CENTER
            points.forEachIndexed { i, e ->
                val x = px(e.x, w)
                val y = py(e.y, yr)
                paint.color = set.circleColors[i % set.circleColors.size]
                canvas.drawCircle(x, y, dp(4f), paint)
                paint.color = set.valueTextColor
                // Point values are labelled with the left axis' formatter here, unlike
                // MPAndroidChart, which formats them with the data set's own value formatter.
                canvas.drawText(axisLeft.label(e.y), x, y - dp(7f), paint)
            }
        }
        canvas.restore()
    }

    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(event.x - downX) > ViewConfiguration.get(context).scaledTouchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging && content.width() > 0f) {
                    val w = window()
                    viewportStart = w.first - (event.x - lastX) / content.width() * (w.second - w.first)
                    lastX = event.x
                    invalidate()
                }
            }
            // A tap only reports the nearest entry to the listener. No highlight is drawn, unlike
            // MPAndroidChart, which by default marks a tapped value on a line chart with highlight
            // lines.
            MotionEvent.ACTION_UP -> if (!dragging) select(event.x, event.y)
        }
        return true
    }

    /** Reports the entry nearest to the tap, or that nothing was hit. */
    private fun select(x: Float, y: Float) {
        val listener = selectionListener ?: return
        val w = window()
        val yr = yRange(axisLeft)
        var best: Pair<Entry, Int>? = null
        var bestDistance = dp(32f)
        data?.dataSets?.forEachIndexed { index, set ->
            set.entries.filter { it.x in w.first..w.second }.forEach { e ->
                val d = abs(px(e.x, w) - x) + abs(py(e.y, yr) - y) / 4
                if (d < bestDistance) {
                    bestDistance = d
                    best = e to index
                }
            }
        }
        val hit = best
        if (hit == null) listener.onNothingSelected()
        else listener.onValueSelected(hit.first, Highlight(hit.first.x, hit.first.y, hit.second))
    }
}
