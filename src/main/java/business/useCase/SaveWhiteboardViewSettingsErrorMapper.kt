/*
 * Wraps any Throwable in the SaveWhiteboardViewSettings Error result, for use wherever a
 * (Throwable) -> Error function is expected.
 */
package business.useCase

private object SaveWhiteboardViewSettingsErrorMapper :
        (Throwable) -> AidingUseCase.SaveWhiteboardViewSettings.Error {
    override fun invoke(error: Throwable): AidingUseCase.SaveWhiteboardViewSettings.Error {
        return AidingUseCase.SaveWhiteboardViewSettings.Error(error)
    }
}
