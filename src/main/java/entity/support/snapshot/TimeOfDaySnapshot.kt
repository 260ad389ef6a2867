/*
 * Holds the optional start, length and day block of a time of day.
 */
package entity.support.snapshot

import com.soywiz.klock.TimeSpan
import entity.DayBlockInfo
import support.LocalTime

data class TimeOfDaySnapshot(
    val from: LocalTime?,
    val duration: TimeSpan?,
    val block: SimpleEntitySnapshot<DayBlockInfo>?
)
