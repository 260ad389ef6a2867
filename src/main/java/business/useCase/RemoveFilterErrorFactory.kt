/*
 * Wraps the given Throwable in the RemoveFilter use case's Error result.
 */
package business.useCase

internal class RemoveFilterErrorFactory : ((Throwable) -> AidingUseCase.RemoveFilter.Error) {

	override fun invoke(error: Throwable) = AidingUseCase.RemoveFilter.Error(error)
}
