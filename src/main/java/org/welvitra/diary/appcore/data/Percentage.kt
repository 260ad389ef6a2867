/*
 * Holds a current/total pair and derives a float ratio and a truncated whole percent.
 */
package org.welvitra.diary.appcore.data

data class Percentage(val currentValue: Long, val totalValue: Long) {
    val percentage: Float
    get() = currentValue.toFloat() / totalValue
    val percentageInt: Int
    get() = (percentage * 100).toInt()
}
