/*
 * Wraps any Throwable in a GetBlocksOfTypeOfRange Error, so the object can be passed as a plain
 * function.
 */
package business.useCase

internal object GetBlocksOfTypeOfRangeErrorFactory : (Throwable) -> PlannerUseCase.GetBlocksOfTypeOfRange.Error {
    override fun invoke(throwable: Throwable) = PlannerUseCase.GetBlocksOfTypeOfRange.Error(throwable)
}
