/*
 * Wraps the given Throwable in the SaveOutlineViewSettings use case's Error result.
 */
package business.useCase

internal class SaveOutlineViewSettingsErrorFactory : ((Throwable) -> AidingUseCase.SaveOutlineViewSettings.Error) {

	override fun invoke(error: Throwable) = AidingUseCase.SaveOutlineViewSettings.Error(error)
}
