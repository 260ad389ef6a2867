/*
 * Turns any Throwable into a GetContentSummary.Error that holds it, usable as a (Throwable) ->
 * Error function.
 */
package org.welvitra.diary.appcore.business.useCase

internal object GetContentSummaryErrorWrapper : (Throwable) -> OrganizerUseCase.GetContentSummary.Error {
    override fun invoke(t: Throwable): OrganizerUseCase.GetContentSummary.Error {
        return OrganizerUseCase.GetContentSummary.Error(t)
    }
}
