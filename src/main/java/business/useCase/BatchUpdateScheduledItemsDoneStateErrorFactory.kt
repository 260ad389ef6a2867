/*
 * Wraps any Throwable in the batch-done use case's Error state.
 */
package business.useCase

val batchUpdateScheduledItemsDoneError = { t: Throwable -> PlannerUseCase.BatchUpdateScheduledItemsDoneState.Error(t)}
