/*
 * Turns a throwable into the error result for loading ongoing goals.
 */
package business.useCase

internal object LoadOnGoingGoalsErrorFactory : (Throwable) -> GoalUseCase.LoadOnGoingGoals.Error {
    override fun invoke(p1: Throwable): GoalUseCase.LoadOnGoingGoals.Error = GoalUseCase.LoadOnGoingGoals.Error(p1)
}
