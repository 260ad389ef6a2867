/*
 * Wraps the given Throwable in the SaveFilters use case's Error result.
 */
package business.useCase

internal class SaveFiltersErrorFactory : ((Throwable) -> AidingUseCase.SaveFilters.Error) {

	override fun invoke(error: Throwable) = AidingUseCase.SaveFilters.Error(error)
}
