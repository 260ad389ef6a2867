/*
 * Pairs a computed month plan with the container from the LoadUpcomingWeeksPlan request to form
 * that request's success result.
 */
package business.useCase

import operation.dateScheduler.MonthPlan

internal class UpcomingWeeksPlanSuccess(
        private val plan: PlanningUseCase.LoadUpcomingWeeksPlan
) : (MonthPlan) -> PlanningUseCase.LoadUpcomingWeeksPlan.Success {

    override fun invoke(monthPlan: MonthPlan): PlanningUseCase.LoadUpcomingWeeksPlan.Success {
        return PlanningUseCase.LoadUpcomingWeeksPlan.Success(monthPlan, plan.container)
    }

}
