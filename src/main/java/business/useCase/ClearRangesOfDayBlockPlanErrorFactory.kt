/*
 * Wraps any Throwable in the clear-ranges use case's Error state.
 */
package business.useCase

val clearRangesOfDayBlockPlanError = { t: Throwable -> PlannerUseCase.ClearRangesOfDayBlockPlan.Error(t) }
