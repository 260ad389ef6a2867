/*
 * Wraps a Throwable as the cause of a SetGoogleCalendarSync Error, through one singleton mapping
 * function.
 */
package business.useCase

internal object SetGoogleCalendarSyncErrorFactory : (Throwable) -> SchedulerUseCase.SetGoogleCalendarSync.Error {
    override fun invoke(cause: Throwable): SchedulerUseCase.SetGoogleCalendarSync.Error = SchedulerUseCase.SetGoogleCalendarSync.Error(cause)
}
