/*
 * Wraps a UI item as the new-session Success result. The item must be a CalendarSession, since any
 * other kind makes the cast throw.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.SaveNewCalendarSession

import component.architecture.UseCaseResult

import entity.support.ui.UIScheduledDateItem

internal object SaveNewCalendarSessionToUseCaseResult : (UIScheduledDateItem) -> UseCaseResult {
    override fun invoke(it: UIScheduledDateItem): UseCaseResult {
        return (SaveNewCalendarSession.Success(it as UIScheduledDateItem.CalendarSession))
    }

}
