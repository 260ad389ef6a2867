/*
 * Wraps any throwable into the SaveNew use case's error result.
 */
package business.useCase

internal object SaveNewErrorFactory : (Throwable) -> GoalUseCase.SaveNew.Error {
    override fun invoke(p1: Throwable): GoalUseCase.SaveNew.Error = GoalUseCase.SaveNew.Error(p1)
}
