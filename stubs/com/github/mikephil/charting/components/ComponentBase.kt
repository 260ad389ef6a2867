// Stand-in for MPAndroidChart's chart components (ComponentBase, Legend, Description) of
// com.github.mikephil.charting.components (the library is not served).
package com.github.mikephil.charting.components

import android.graphics.Color

/** A drawn part of a chart that can be switched off. Text size is in dp. */
abstract class ComponentBase {
    var isEnabled: Boolean = true
    var textSize: Float = 10f
    var textColor: Int = Color.BLACK
}

/** The list of data set labels and colours under a chart. */
class Legend : ComponentBase()

/** The text in the chart's lower right corner. */
class Description : ComponentBase() {
    var text: String = ""
}
