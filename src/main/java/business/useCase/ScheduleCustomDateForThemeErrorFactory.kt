/*
 * Shared function object that wraps any Throwable in a ScheduleCustomDateForTheme Error, passing
 * it on as cause.
 */
package business.useCase

internal object ScheduleCustomDateForThemeErrorFactory : (Throwable) -> SchedulerUseCase.ScheduleCustomDateForTheme.Error {
    override fun invoke(cause: Throwable): SchedulerUseCase.ScheduleCustomDateForTheme.Error = SchedulerUseCase.ScheduleCustomDateForTheme.Error(cause)
}
