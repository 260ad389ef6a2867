/*
 * Wraps any Throwable in a ConvertScheduledItemInfoToUI Error, so the object can be passed as a
 * plain function.
 */
package business.useCase

internal object ConvertScheduledItemInfoToUIErrorFactory :
    (Throwable) -> PlannerUseCase.ConvertScheduledItemInfoToUI.Error {
    override fun invoke(throwable: Throwable) = PlannerUseCase.ConvertScheduledItemInfoToUI.Error(throwable)
}
