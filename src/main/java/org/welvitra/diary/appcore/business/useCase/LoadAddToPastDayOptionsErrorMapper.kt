/*
 * Wraps any Throwable in the LoadAddToPastDayOptions use case's Error result type.
 */
package org.welvitra.diary.appcore.business.useCase

object LoadAddToPastDayOptionsErrorMapper : (Throwable) -> TimelineUseCase.LoadAddToPastDayOptions.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.LoadAddToPastDayOptions.Error {
        return TimelineUseCase.LoadAddToPastDayOptions.Error(throwable)
    }
}
