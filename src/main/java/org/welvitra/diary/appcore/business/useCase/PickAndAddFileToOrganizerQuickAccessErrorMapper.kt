/*
 * Converts any Throwable raised while picking a file for organizer quick access into that use
 * case's Error, passing the throwable through unchanged.
 */
package org.welvitra.diary.appcore.business.useCase

internal object PickAndAddFileToOrganizerQuickAccessErrorMapper :
    (Throwable) -> JIFileUseCase.PickAndAddFileToOrganizerQuickAccess.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.PickAndAddFileToOrganizerQuickAccess.Error {
        return JIFileUseCase.PickAndAddFileToOrganizerQuickAccess.Error(throwable)
    }

}
