/*
 * Maps any throwable to the reschedule use case's Error result, usable wherever a (Throwable) ->
 * Error function is expected.
 */
package business.useCase

internal object ExecuteAsFlowErrorMapper: (Throwable) -> PlannerUseCase.ReschedulePastUnfinishedPlannerItems.Error {
    override fun invoke(throwable: Throwable): PlannerUseCase.ReschedulePastUnfinishedPlannerItems.Error {
        return PlannerUseCase.ReschedulePastUnfinishedPlannerItems.Error(throwable)
    }
}
