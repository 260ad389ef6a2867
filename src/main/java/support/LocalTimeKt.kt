/*
 * Subtracts two LocalTime values as a TimeSpan, so 9:00 minus 8:30 gives 30 minutes.
 */
package support

import com.soywiz.klock.TimeSpan

operator fun LocalTime.minus(other: LocalTime): TimeSpan {
    // Subtracting a later time from an earlier one throws IllegalArgumentException.
    require(this.getTimeSpanFromDayStart() >= other.getTimeSpanFromDayStart())
    return this.getTimeSpanFromDayStart() - other.getTimeSpanFromDayStart()
}
