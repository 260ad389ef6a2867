// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight (the library is not served).
package com.github.mikephil.charting.highlight

/** The selected value: its x, y and the index of its data set. */
class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
