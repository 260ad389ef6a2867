/*
 * Private singleton function object converting any Throwable into an
 * EditCrossDevicesPreferences.Error result.
 */
package business.useCase

private object EditCrossDevicesPreferencesErrorFunction : (Throwable) -> AidingUseCase.EditCrossDevicesPreferences.Error {
    override fun invoke(p1: Throwable): AidingUseCase.EditCrossDevicesPreferences.Error {
        return AidingUseCase.EditCrossDevicesPreferences.Error(p1)
    }
}
