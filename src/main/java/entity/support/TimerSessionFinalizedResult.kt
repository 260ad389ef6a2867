/*
 * Pairs a finalized timer's new state with per-item time spent.
 */
package entity.support

data class TimerSessionFinalizedResult<T : TimerState>(
    val newState: T,
    val returnedRecordedSession: Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>
)
