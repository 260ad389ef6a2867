/*
 * Turns a calendar session and optional task pair, such as the one PairWithNoUpcomingTask builds,
 * into a done-state success. The success carries the session, the task and the event of the
 * captured state.
 */
package business.useCase

import entity.Task
import entity.support.ui.UIScheduledDateItem

internal class ToSuccessResult(
    private val state: ScheduledDateItemUseCase.UpdateCalendarSessionDoneState
): (Pair<UIScheduledDateItem.CalendarSession, Task?>) -> ScheduledDateItemUseCase.UpdateCalendarSessionDoneState.Success {

    override fun invoke(it: Pair<UIScheduledDateItem.CalendarSession, Task?>): ScheduledDateItemUseCase.UpdateCalendarSessionDoneState.Success {
        return ScheduledDateItemUseCase.UpdateCalendarSessionDoneState.Success(it.first, it.second, state.event)
    }
}
