/*
 * Computes a whole-number percent; 3 of 8 gives 300 / 8 = 37, truncated, and a zero total gives 0
 * instead of dividing by zero.
 */
package org.welvitra.diary.data

data class Percentage(val currentValue: Long, val totalValue: Long) {
    val percentage: Long
        get() = if (totalValue == 0L) 0L else currentValue * 100 / totalValue

}
