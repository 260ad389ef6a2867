/*
 * Wraps any Throwable in a ConvertTaskToGoal Error through a plain function call.
 */
package business.useCase

internal object ConvertTaskToGoalErrorFactory : (Throwable) -> PlannerUseCase.ConvertTaskToGoal.Error {
    override fun invoke(throwable: Throwable) = PlannerUseCase.ConvertTaskToGoal.Error(throwable)
}
