/*
 * Turns any Throwable into a GetJourneysOfArea.Error that holds it, usable as a (Throwable) ->
 * Error function.
 */
package org.welvitra.diary.appcore.business.useCase

internal object GetJourneysOfAreaErrorWrapper : (Throwable) -> OrganizerUseCase.GetJourneysOfArea.Error {
    override fun invoke(t: Throwable): OrganizerUseCase.GetJourneysOfArea.Error {
        return OrganizerUseCase.GetJourneysOfArea.Error(t)
    }
}
