/*
 * Singleton function that wraps a Throwable as the cause of a NewForParent Error.
 */
package business.useCase

internal object NewForParentErrorFactory : (Throwable) -> SchedulerUseCase.NewForParent.Error {
    override fun invoke(cause: Throwable): SchedulerUseCase.NewForParent.Error = SchedulerUseCase.NewForParent.Error(cause)
}
