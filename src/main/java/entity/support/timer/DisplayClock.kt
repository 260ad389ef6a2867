/*
 * Models a timer reading, either as elapsed time or as remaining time plus a flag for exceeding
 * the designated time.
 */
package entity.support.timer

import com.soywiz.klock.TimeSpan

sealed class DisplayClock(
    open val timeSpan: TimeSpan
) {
    data class Elapsed(override val timeSpan: TimeSpan) : DisplayClock(timeSpan)

    data class Remaining(override val timeSpan: TimeSpan, val exceededDesignatedTime: Boolean) : DisplayClock(timeSpan)
}
