/*
 * Converts any Throwable into a PlannerUseCase.AddPlannerItemFromHabit.Error built from that
 * throwable, usable as a function value.
 */
package business.useCase

internal object AddPlannerItemFromHabitErrorMapper : (Throwable) -> PlannerUseCase.AddPlannerItemFromHabit.Error {
    override fun invoke(throwable: Throwable): PlannerUseCase.AddPlannerItemFromHabit.Error {
        return PlannerUseCase.AddPlannerItemFromHabit.Error(throwable)
    }
}
