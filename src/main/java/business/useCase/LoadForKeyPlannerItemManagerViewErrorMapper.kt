/*
 * Wraps any Throwable in the LoadForKeyPlannerItemManagerView Error type by passing it to its
 * constructor.
 */
package business.useCase

internal val loadForKeyPlannerItemManagerViewErrorMapper: (Throwable) -> ScheduledItemUseCase.LoadForKeyPlannerItemManagerView.Error =
    { ScheduledItemUseCase.LoadForKeyPlannerItemManagerView.Error(it) }
