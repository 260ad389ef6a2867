/*
 * Private singleton function object mapping any Throwable to a DeleteUnits.Error result.
 */
package business.useCase

private object DeleteUnitsErrorFunction : (Throwable) -> AidingUseCase.DeleteUnits.Error {
    override fun invoke(p1: Throwable): AidingUseCase.DeleteUnits.Error {
        return AidingUseCase.DeleteUnits.Error(p1)
    }
}
