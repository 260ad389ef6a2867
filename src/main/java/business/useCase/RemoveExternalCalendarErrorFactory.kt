/*
 * Singleton function object turning any Throwable into a RemoveExternalCalendar Error that keeps
 * it as cause.
 */
package business.useCase

internal object RemoveExternalCalendarErrorFactory : (Throwable) -> SchedulerUseCase.RemoveExternalCalendar.Error {
    override fun invoke(cause: Throwable): SchedulerUseCase.RemoveExternalCalendar.Error = SchedulerUseCase.RemoveExternalCalendar.Error(cause)
}
