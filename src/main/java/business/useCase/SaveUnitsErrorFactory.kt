/*
 * Wraps the given Throwable in the SaveUnits use case's Error result.
 */
package business.useCase

internal class SaveUnitsErrorFactory : ((Throwable) -> AidingUseCase.SaveUnits.Error) {

	override fun invoke(error: Throwable) = AidingUseCase.SaveUnits.Error(error)
}
