/*
 * Turns any Throwable into an EditContentOrganizers.Error that holds it, for use wherever a
 * (Throwable) -> Error function is taken.
 */
package org.welvitra.diary.appcore.business.useCase

internal object EditContentOrganizersErrorWrapper : (Throwable) -> OrganizerUseCase.EditContentOrganizers.Error {
    override fun invoke(t: Throwable): OrganizerUseCase.EditContentOrganizers.Error {
        return OrganizerUseCase.EditContentOrganizers.Error(t)
    }
}
