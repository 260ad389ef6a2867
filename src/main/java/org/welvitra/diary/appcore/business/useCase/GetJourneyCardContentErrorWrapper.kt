/*
 * Turns any Throwable into a GetJourneyCardContent.Error that holds it, usable as a (Throwable) ->
 * Error function.
 */
package org.welvitra.diary.appcore.business.useCase

internal object GetJourneyCardContentErrorWrapper : (Throwable) -> OrganizerUseCase.GetJourneyCardContent.Error {
    override fun invoke(t: Throwable): OrganizerUseCase.GetJourneyCardContent.Error {
        return OrganizerUseCase.GetJourneyCardContent.Error(t)
    }
}
