/*
 * Maps any Throwable to a GetExternalCalendars Error that carries it, as a stateless singleton
 * function.
 */
package business.useCase

internal object GetExternalCalendarsErrorFunction: (Throwable) -> SchedulerUseCase.GetExternalCalendars.Error {
    override fun invoke(p1: Throwable): SchedulerUseCase.GetExternalCalendars.Error {
        return SchedulerUseCase.GetExternalCalendars.Error(p1)
    }
}
