// Stand-in for MPAndroidChart's data sets (DataSet, LineDataSet, PieDataSet) of
// com.github.mikephil.charting.data (the library is not served).
package com.github.mikephil.charting.data

import android.graphics.Color

/** A labelled list of entries and how they are coloured. Sizes are in dp. */
abstract class DataSet<T : Entry>(entries: List<T>, val label: String) {
    val entries: List<T> = entries.toList()
    internal var colors: List<Int> = listOf(Color.rgb(140, 234, 255))

    /** One colour for all entries. */
    var color: Int
        get() = colors.first()
        set(value) { colors = listOf(value) }

    var valueTextColor: Int = Color.BLACK
    var valueTextSize: Float = 9f

    /** Colours used in turn, entry by entry. */
    fun setColors(vararg colors: Int) {
        if (colors.isNotEmpty()) this.colors = colors.toList()
    }

    internal fun colorAt(index: Int): Int = colors[index % colors.size]
}

/** Entries joined by a line, each marked by a circle. */
class LineDataSet(entries: List<Entry>, label: String) : DataSet<Entry>(entries, label) {
    var lineWidth: Float = 1f
    internal var circleColors: List<Int> = listOf(Color.rgb(140, 234, 255))

    fun setCircleColors(colors: List<Int>) {
        if (colors.isNotEmpty()) circleColors = colors.toList()
    }
}

/** The slices of a pie. */
class PieDataSet(entries: List<PieEntry>, label: String) : DataSet<PieEntry>(entries, label)
