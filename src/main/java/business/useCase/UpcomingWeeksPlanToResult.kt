/*
 * Returns the upcoming-weeks success unchanged, typed as UseCaseResult for callers that expect
 * that type.
 */
package business.useCase

import component.architecture.UseCaseResult

internal object UpcomingWeeksPlanToResult : (PlanningUseCase.LoadUpcomingWeeksPlan.Success) -> UseCaseResult {
    override fun invoke(success: PlanningUseCase.LoadUpcomingWeeksPlan.Success): UseCaseResult {
        return success
    }
}
