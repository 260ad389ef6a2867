/*
 * Wraps any Throwable in a Duplicate Error, as a stateless singleton function.
 */
package business.useCase

internal object DuplicateErrorFunction : (Throwable) -> SchedulerUseCase.Duplicate.Error {
    override fun invoke(p1: Throwable): SchedulerUseCase.Duplicate.Error {
        return SchedulerUseCase.Duplicate.Error(p1)
    }
}
