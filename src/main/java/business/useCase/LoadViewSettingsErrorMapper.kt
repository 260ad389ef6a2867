/*
 * Wraps any Throwable in the LoadViewSettings use case's Error type.
 */
package business.useCase

internal object LoadViewSettingsErrorMapper :
    (Throwable) -> WhiteboardUseCase.LoadViewSettings.Error {

    override fun invoke(p: Throwable) = WhiteboardUseCase.LoadViewSettings.Error(p)
}
