/*
 * A recorded timer session is either an execution span with time spent per scheduled item, or a
 * break span.
 */
package entity.support

import com.soywiz.klock.DateTimeRange

sealed class TimerRecordedSession(open val range: DateTimeRange) {
    data class Execute(
        override val range: DateTimeRange,
        val targets: Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>
    ) : TimerRecordedSession(range)
    data class Break(override val range: DateTimeRange) : TimerRecordedSession(range)
}
