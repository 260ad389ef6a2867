/*
 * Wraps any Throwable into the StopSchedulersOfParent error result.
 */
package business.useCase

internal object StopSchedulersOfParentErrorFactory : (Throwable) -> SchedulerUseCase.StopSchedulersOfParent.Error {
    override fun invoke(p1: Throwable) = SchedulerUseCase.StopSchedulersOfParent.Error(p1)
}
