/*
 * Wraps any Throwable in a LoadBacklog Error through a plain function call.
 */
package business.useCase

internal object LoadBacklogErrorFactory : (Throwable) -> PlannerUseCase.LoadBacklog.Error {
    override fun invoke(throwable: Throwable) = PlannerUseCase.LoadBacklog.Error(throwable)
}
