/*
 * Wraps any throwable, unchanged, in the MinimizeTodayHabits error result.
 */
package business.useCase

internal object MinimizeTodayHabitsError : (Throwable) -> PlanningUseCase.MinimizeTodayHabits.Error {
    override fun invoke(error: Throwable): PlanningUseCase.MinimizeTodayHabits.Error {
        return PlanningUseCase.MinimizeTodayHabits.Error(error)
    }
}
