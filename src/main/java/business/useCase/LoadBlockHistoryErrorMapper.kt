/*
 * Wraps any Throwable unchanged in a LoadBlockHistory Error, as a function object.
 */
package business.useCase

// --- load block history ---

private object LoadBlockHistoryErrorMapper :
    (Throwable) -> PlannerUseCase.LoadBlockHistory.Error {
    override fun invoke(t: Throwable) =
        PlannerUseCase.LoadBlockHistory.Error(t)
}
