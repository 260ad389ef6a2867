/*
 * Turns any Throwable into a FindOrganizersToAddFromItems.Error that holds it, for use wherever a
 * (Throwable) -> Error function is taken.
 */
package org.welvitra.diary.appcore.business.useCase

internal object FindOrganizersToAddFromItemsErrorWrapper : (Throwable) -> OrganizerUseCase.FindOrganizersToAddFromItems.Error {
    override fun invoke(t: Throwable): OrganizerUseCase.FindOrganizersToAddFromItems.Error {
        return OrganizerUseCase.FindOrganizersToAddFromItems.Error(t)
    }
}
