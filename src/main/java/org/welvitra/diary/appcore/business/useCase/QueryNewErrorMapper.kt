/*
 * Wraps any Throwable in the QueryNew use case's Error type.
 */
package org.welvitra.diary.appcore.business.useCase

object QueryNewErrorMapper : (Throwable) -> TimelineUseCase.QueryNew.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.QueryNew.Error {
        return TimelineUseCase.QueryNew.Error(throwable)
    }
}
