/*
 * Turns any Throwable into a GetJournalSection.Error that holds it, usable as a (Throwable) ->
 * Error function.
 */
package org.welvitra.diary.appcore.business.useCase

internal object GetJournalSectionErrorWrapper : (Throwable) -> OrganizerUseCase.GetJournalSection.Error {
    override fun invoke(t: Throwable): OrganizerUseCase.GetJournalSection.Error {
        return OrganizerUseCase.GetJournalSection.Error(t)
    }
}
