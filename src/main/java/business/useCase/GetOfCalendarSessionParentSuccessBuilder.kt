/*
 * Builds the Success result of GetOfCalendarSessionParent from the date-grouped sessions. It
 * combines them with the use case's parent and focused month and with the scheduler list given at
 * construction.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.GetOfCalendarSessionParent

import entity.DateScheduler
import entity.support.ui.UIScheduledDateItem

import org.welvitra.diary.core.component.DateTimeDate

internal class GetOfCalendarSessionParentSuccessBuilder(
        private val useCase: GetOfCalendarSessionParent,
        private val schedulers: List<DateScheduler.CalendarSession.Internal>
): (Map<DateTimeDate, List<UIScheduledDateItem.CalendarSession>>) -> GetOfCalendarSessionParent.Success {
    override fun invoke(p1: Map<DateTimeDate, List<UIScheduledDateItem.CalendarSession>>):
            GetOfCalendarSessionParent.Success {
        return GetOfCalendarSessionParent.Success(useCase.parent, schedulers, useCase.focusedMonth, p1)
    }
}
