/*
 * Pairs a calendar session's UI item with the no-upcoming-session task from the captured
 * mark-as-done result. The task side is null when the result holds no task.
 */
package business.useCase

import entity.Task
import entity.support.ui.UIScheduledDateItem

import operation.scheduledDateItem.MarkCalendarSessionAsDoneResult

internal class PairWithNoUpcomingTask(
    private val result: MarkCalendarSessionAsDoneResult
) : (UIScheduledDateItem.CalendarSession) -> Pair<UIScheduledDateItem.CalendarSession, Task?> {

    override fun invoke(ui: UIScheduledDateItem.CalendarSession): Pair<UIScheduledDateItem.CalendarSession, Task?> {
        return ui to result.noUpcomingSessionTask
    }
}
