/*
 * Maps any Throwable to a LoadDayStructureOfRange Error that carries the original throwable.
 */
package business.useCase

// --- load day structure of range ---

private object LoadDayStructureOfRangeErrorMapper :
    (Throwable) -> PlannerUseCase.LoadDayStructureOfRange.Error {
    override fun invoke(t: Throwable) =
        PlannerUseCase.LoadDayStructureOfRange.Error(t)
}
