/*
 * Wraps any Throwable in the EditOrganizers use case's Error result type.
 */
package org.welvitra.diary.appcore.business.useCase

object EditOrganizersErrorMapper : (Throwable) -> TimelineUseCase.EditOrganizers.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.EditOrganizers.Error {
        return TimelineUseCase.EditOrganizers.Error(throwable)
    }
}
