// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry and PieEntry (the library is not served).
package com.github.mikephil.charting.data

/** One value of a chart at [x]. */
open class Entry(val x: Float, val y: Float)

/** One slice of a pie chart. */
class PieEntry(value: Float, val label: String) : Entry(0f, value) {
    val value: Float get() = y
}
