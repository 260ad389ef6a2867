/*
 * Wraps any thrown error in the GetUpcomingCalendarSessions error result, so a failure can be
 * returned as a result value.
 */
package business.useCase

object UpcomingSessionsErrorMapper: (Throwable) -> ScheduledDateItemUseCase.GetUpcomingCalendarSessions.Error {
    override fun invoke(throwable: Throwable): ScheduledDateItemUseCase.GetUpcomingCalendarSessions.Error {
        return ScheduledDateItemUseCase.GetUpcomingCalendarSessions.Error(throwable)
    }
}
