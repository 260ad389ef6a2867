/*
 * Wraps any throwable into the SetGoalState use case's error result.
 */
package business.useCase

internal object SetGoalStateErrorFactory : (Throwable) -> GoalUseCase.SetGoalState.Error {
    override fun invoke(p1: Throwable): GoalUseCase.SetGoalState.Error = GoalUseCase.SetGoalState.Error(p1)
}
