// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IAxisValueFormatter (the library is not served).
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

/** Turns an axis value into its label. */
interface IAxisValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase?): String
}
