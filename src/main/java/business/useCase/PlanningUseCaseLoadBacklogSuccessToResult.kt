/*
 * Returns a LoadBacklog.Success unchanged but typed as UseCaseResult, so it can flow in a stream
 * of results.
 */
package business.useCase

import component.architecture.UseCaseResult

object PlanningUseCaseLoadBacklogSuccessToResult : Function1<PlanningUseCase.LoadBacklog.Success, UseCaseResult> {
    override fun invoke(p1: PlanningUseCase.LoadBacklog.Success): UseCaseResult = p1
}
