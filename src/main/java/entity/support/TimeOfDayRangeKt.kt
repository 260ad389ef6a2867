/*
 * Tests whether a time falls inside a daily window, widens a window to test it against the current
 * time, and merges overlapping windows. Every end point is computed with plusCappedAtEndOfDay.
 */
package entity.support

import com.soywiz.klock.minutes

import org.welvitra.diary.core.extensionFunction.plusCappedAtEndOfDay

import support.LocalTime
import support.minus

/**
 * The start is inclusive and the end is exclusive.
 */
fun TimeOfDayRange.checkContain(localTime: LocalTime): Boolean =
    (localTime >= start) && (localTime < start.plusCappedAtEndOfDay(span))

val TimeOfDayRange.isAroundNow: Boolean get() {
    val startAroundNow = start.plusCappedAtEndOfDay(-30.minutes)
    // Start moves 30 minutes earlier and span grows by 60, so the end moves 30 minutes later.
    val spanAroundNow = span + 60.minutes
    return TimeOfDayRange(startAroundNow, spanAroundNow).checkContain(LocalTime.now())
}

fun List<TimeOfDayRange>.joinOverlapping(): List<TimeOfDayRange> {
    if (isEmpty()) return listOf()
    val sorted = this.sortedBy { it.start }
    val result: MutableList<TimeOfDayRange> = mutableListOf()
    sorted.forEach { current ->
        when {
            result.isEmpty() -> result.add(current)
            // Touching ranges merge too: 9:00 for 1 hour and 10:00 for 30 minutes become 9:00 for
            // 90 minutes.
            result.last().let { it.start.plusCappedAtEndOfDay(it.span) >= current.start } -> {
                val last = result.removeLast()
                // the joined range ends at whichever of the two ends later
                val end = maxOf(last.start.plusCappedAtEndOfDay(last.span), current.start.plusCappedAtEndOfDay(current.span))
                val newTimeRange = last.copy(span = end - last.start)
                result.add(newTimeRange)
            }
            else -> result.add(current)
        }
    }

    return result
}
