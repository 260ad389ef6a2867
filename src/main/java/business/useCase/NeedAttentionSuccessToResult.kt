/*
 * Returns the need-attention success unchanged, typed as UseCaseResult so it can be used wherever
 * that type is expected.
 */
package business.useCase

import component.architecture.UseCaseResult

internal object NeedAttentionSuccessToResult : (PlanningUseCase.LoadNeedAttentionCalendarSessions.Success) -> UseCaseResult {
    override fun invoke(success: PlanningUseCase.LoadNeedAttentionCalendarSessions.Success): UseCaseResult {
        return success
    }
}
