/*
 * Turns any Throwable into a FindChildOrganizersWithFilter.Error that holds it, for use wherever a
 * (Throwable) -> Error function is taken.
 */
package org.welvitra.diary.appcore.business.useCase

internal object FindChildOrganizersWithFilterErrorWrapper : (Throwable) -> OrganizerUseCase.FindChildOrganizersWithFilter.Error {
    override fun invoke(t: Throwable): OrganizerUseCase.FindChildOrganizersWithFilter.Error {
        return OrganizerUseCase.FindChildOrganizersWithFilter.Error(t)
    }
}
