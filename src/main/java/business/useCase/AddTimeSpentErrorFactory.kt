/*
 * Wraps any throwable as the AddTimeSpentToCalendarSession error result by handing it to the Error
 * constructor.
 */
package business.useCase

internal object AddTimeSpentErrorFactory : (Throwable) -> ScheduledDateItemUseCase.AddTimeSpentToCalendarSession.Error {
    override fun invoke(it: Throwable): ScheduledDateItemUseCase.AddTimeSpentToCalendarSession.Error {
        return ScheduledDateItemUseCase.AddTimeSpentToCalendarSession.Error(it)
    }

}
