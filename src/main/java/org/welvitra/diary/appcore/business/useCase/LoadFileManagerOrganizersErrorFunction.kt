/*
 * Wraps any Throwable in the LoadFileManagerOrganizers Error type, so that it can be passed
 * wherever a mapping function is expected.
 */
package org.welvitra.diary.appcore.business.useCase

private object LoadFileManagerOrganizersErrorFunction : Function1<Throwable, OrganizerUseCase.LoadFileManagerOrganizers.Error> {
    override fun invoke(error: Throwable): OrganizerUseCase.LoadFileManagerOrganizers.Error {
        return OrganizerUseCase.LoadFileManagerOrganizers.Error(error)
    }
}
