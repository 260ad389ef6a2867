/*
 * Wraps any thrown error, as is, in an OrganizerUseCase.Query.Error.
 */
package org.welvitra.diary.appcore.business.useCase

object QueryErrorMapper : (Throwable) -> OrganizerUseCase.Query.Error {
    override fun invoke(p0: Throwable): OrganizerUseCase.Query.Error {
        return OrganizerUseCase.Query.Error(p0)
    }
}
