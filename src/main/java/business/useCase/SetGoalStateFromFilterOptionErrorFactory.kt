/*
 * Wraps any throwable into the error result for setting a goal state from a filter option.
 */
package business.useCase

internal object SetGoalStateFromFilterOptionErrorFactory : (Throwable) -> GoalUseCase.SetGoalStateFromFilterOption.Error {
    override fun invoke(p1: Throwable): GoalUseCase.SetGoalStateFromFilterOption.Error = GoalUseCase.SetGoalStateFromFilterOption.Error(p1)
}
