// Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.OnChartValueSelectedListener (the library is not served).
package com.github.mikephil.charting.listener

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/** Told when a tap selects a value of the chart, or selects nothing. */
interface OnChartValueSelectedListener {
    fun onValueSelected(e: Entry, h: Highlight)

    fun onNothingSelected()
}
