/*
 * Wraps any thrown error in the ScheduleCustomInstanceOfCalendarSession Error result, keeping the
 * original throwable as its argument.
 */
package business.useCase

object ScheduleCustomInstanceOfCalendarSessionError : (Throwable) -> DateSchedulerUseCase.ScheduleCustomInstanceOfCalendarSession.Error {
    override fun invoke(p1: Throwable): DateSchedulerUseCase.ScheduleCustomInstanceOfCalendarSession.Error = DateSchedulerUseCase.ScheduleCustomInstanceOfCalendarSession.Error(p1)
}
