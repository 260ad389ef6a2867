/*
 * Wraps any Throwable in the RequestAccessToAppleCalendars error type, so failures of that use
 * case come back with one shape.
 */
package business.useCase

object RequestAccessToAppleCalendarsErrorMapper : Function1<Throwable, PlannerUseCase.RequestAccessToAppleCalendars.Error> {
    override fun invoke(p1: Throwable): PlannerUseCase.RequestAccessToAppleCalendars.Error {
        return PlannerUseCase.RequestAccessToAppleCalendars.Error(p1)
    }
}
