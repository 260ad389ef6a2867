/*
 * Wraps the given Throwable in the LoadUnits use case's Error result.
 */
package business.useCase

internal class LoadUnitsErrorFactory : ((Throwable) -> AidingUseCase.LoadUnits.Error) {

	override fun invoke(error: Throwable) = AidingUseCase.LoadUnits.Error(error)
}
