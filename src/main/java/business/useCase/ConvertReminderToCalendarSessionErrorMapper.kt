/*
 * Maps any Throwable to the ConvertReminderToCalendarSession Error result, handing the same
 * throwable to its constructor without inspecting it.
 */
package business.useCase

private object ConvertReminderToCalendarSessionErrorMapper: (Throwable) -> ScheduledItemUseCase.ConvertReminderToCalendarSession.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.ConvertReminderToCalendarSession.Error {
        return ScheduledItemUseCase.ConvertReminderToCalendarSession.Error(throwable)
    }
}
