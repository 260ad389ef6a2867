/*
 * Maps any Throwable to the AddTimeSpentToCalendarSession Error result by handing the same
 * throwable to its constructor.
 */
package business.useCase

private object AddTimeSpentToCalendarSessionErrorMapper: (Throwable) -> ScheduledItemUseCase.AddTimeSpentToCalendarSession.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.AddTimeSpentToCalendarSession.Error {
        return ScheduledItemUseCase.AddTimeSpentToCalendarSession.Error(throwable)
    }
}
