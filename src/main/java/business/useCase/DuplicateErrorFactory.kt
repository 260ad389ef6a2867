/*
 * Wraps any throwable into the Duplicate use case's error result.
 */
package business.useCase

internal object DuplicateErrorFactory : (Throwable) -> GoalUseCase.Duplicate.Error {
    override fun invoke(throwable: Throwable): GoalUseCase.Duplicate.Error = GoalUseCase.Duplicate.Error(throwable)
}
