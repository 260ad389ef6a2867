// Stand-in for MPAndroidChart's axes (AxisBase, XAxis, YAxis) of com.github.mikephil.charting.components
// (the library is not served).
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.IAxisValueFormatter

/** An axis: its range, label step and look. Line widths are in dp. */
abstract class AxisBase : ComponentBase() {
    /** The fixed minimum, or NaN to follow the data. */
    @JvmField var mAxisMinimum: Float = Float.NaN
    /** The fixed maximum, or NaN to follow the data. */
    @JvmField var mAxisMaximum: Float = Float.NaN

    var axisMinimum: Float
        get() = mAxisMinimum
        set(value) { mAxisMinimum = value }
    var axisMaximum: Float
        get() = mAxisMaximum
        set(value) { mAxisMaximum = value }

    /** The smallest step between two labels. */
    var granularity: Float = 1f
    var gridLineWidth: Float = 1f
    var valueFormatter: IAxisValueFormatter? = null

    internal var drawGridLines = true
    internal var drawAxisLine = true
    internal var labelCount = 6
    internal var forceLabels = false

    fun setDrawGridLines(enabled: Boolean) { drawGridLines = enabled }

    fun setDrawAxisLine(enabled: Boolean) { drawAxisLine = enabled }

    /** At most [count] labels; with [force] exactly that many, evenly spread. */
    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count.coerceIn(2, 50)
        forceLabels = force
    }

    /** The label of [value]: the formatter's, or the number itself. */
    internal fun label(value: Float): String = valueFormatter?.getFormattedValue(value, this)
            ?: if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()
}

/** The horizontal axis. */
class XAxis : AxisBase() {
    enum class XAxisPosition { BOTTOM }

    var position: XAxisPosition = XAxisPosition.BOTTOM
}

/** A vertical axis; the space above and below the data is in percent of the range. */
class YAxis : AxisBase() {
    var spaceTop: Float = 10f
    var spaceBottom: Float = 10f
}
