/*
 * Pairs a block's position index with its time-of-day range.
 */
package entity.support.ui

import entity.support.TimeOfDayRange

data class DayBlockSegment(
        val index: Int,
        val range: TimeOfDayRange
)
