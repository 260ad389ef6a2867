/*
 * Maps any Throwable to the ConvertCalendarSessionToReminder Error result, handing the same
 * throwable to its constructor without inspecting it.
 */
package business.useCase

private object ConvertCalendarSessionToReminderErrorMapper: (Throwable) -> ScheduledItemUseCase.ConvertCalendarSessionToReminder.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.ConvertCalendarSessionToReminder.Error {
        return ScheduledItemUseCase.ConvertCalendarSessionToReminder.Error(throwable)
    }
}
