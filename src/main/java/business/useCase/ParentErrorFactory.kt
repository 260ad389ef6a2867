/*
 * Wraps any throwable in the NewForParent error result, passing it through unchanged.
 */
package business.useCase

object ParentErrorFactory : (Throwable) -> DateSchedulerUseCase.NewForParent.Error {
    override fun invoke(p1: Throwable): DateSchedulerUseCase.NewForParent.Error {
        return DateSchedulerUseCase.NewForParent.Error(p1)
    }

}
