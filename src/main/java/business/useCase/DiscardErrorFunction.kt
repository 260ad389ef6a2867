/*
 * Wraps any Throwable in a Discard Error, as a stateless singleton function.
 */
package business.useCase

internal object DiscardErrorFunction : (Throwable) -> SchedulerUseCase.Discard.Error {
    override fun invoke(p1: Throwable): SchedulerUseCase.Discard.Error {
        return SchedulerUseCase.Discard.Error(p1)
    }
}
