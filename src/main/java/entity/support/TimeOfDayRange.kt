/*
 * A daily time window given as a start time and a duration.
 */
package entity.support

import com.soywiz.klock.TimeSpan

import support.LocalTime

data class TimeOfDayRange(
    val start: LocalTime,
    val span: TimeSpan
)
