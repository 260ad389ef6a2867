/*
 * Maps a Throwable to SetThemesForDateQuick.Error by delegating to its constructor.
 */
package business.useCase

internal object SetThemesForDateQuickErrorMapper : (Throwable) -> PlannerUseCase.SetThemesForDateQuick.Error by PlannerUseCase.SetThemesForDateQuick::Error
