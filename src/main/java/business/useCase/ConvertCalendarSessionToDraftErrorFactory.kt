/*
 * Wraps any Throwable in the convert-to-draft use case's Error state.
 */
package business.useCase

val convertCalendarSessionToDraftError = { r: Throwable -> PlannerUseCase.ConvertCalendarSessionToDraft.Error(r) }
