/*
 * Wraps a failure to load need-attention scheduled items in that use case's Error type.
 */
package business.useCase

// --- load need attention scheduled items ---

private object LoadNeedAttentionScheduledItemsErrorMapper :
    (Throwable) -> PlannerUseCase.LoadNeedAttentionScheduledItems.Error {
    override fun invoke(t: Throwable) =
        PlannerUseCase.LoadNeedAttentionScheduledItems.Error(t)
}
