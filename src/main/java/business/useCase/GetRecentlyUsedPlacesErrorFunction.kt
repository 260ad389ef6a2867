/*
 * Private singleton function object turning any Throwable into a GetRecentlyUsedPlaces.Error
 * result.
 */
package business.useCase

private object GetRecentlyUsedPlacesErrorFunction : (Throwable) -> AidingUseCase.GetRecentlyUsedPlaces.Error {
    override fun invoke(p1: Throwable): AidingUseCase.GetRecentlyUsedPlaces.Error {
        return AidingUseCase.GetRecentlyUsedPlaces.Error(p1)
    }
}
