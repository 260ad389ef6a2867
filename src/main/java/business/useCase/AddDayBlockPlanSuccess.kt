/*
 * Wraps the DayBlockInfo of an added day block plan into its Success result.
 */
package business.useCase

import entity.DayBlockInfo

object AddDayBlockPlanSuccess: (DayBlockInfo) -> PlanningUseCase.AddDayBlockPlan.Success {
    override fun invoke(dayBlockInfo: DayBlockInfo): PlanningUseCase.AddDayBlockPlan.Success {
        return PlanningUseCase.AddDayBlockPlan.Success(dayBlockInfo)
    }
}
