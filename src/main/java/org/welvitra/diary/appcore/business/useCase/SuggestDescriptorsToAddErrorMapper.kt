/*
 * Wraps any thrown error, as is, in an OrganizerUseCase.SuggestDescriptorsToAdd.Error, usable
 * wherever a (Throwable) -> Error function is expected.
 */
package org.welvitra.diary.appcore.business.useCase

object SuggestDescriptorsToAddErrorMapper : (Throwable) -> OrganizerUseCase.SuggestDescriptorsToAdd.Error {
    override fun invoke(p0: Throwable): OrganizerUseCase.SuggestDescriptorsToAdd.Error {
        return OrganizerUseCase.SuggestDescriptorsToAdd.Error(p0)
    }
}
