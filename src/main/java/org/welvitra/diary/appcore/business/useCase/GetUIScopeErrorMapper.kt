/*
 * Wraps any Throwable in the GetUIScope use case's Error result type.
 */
package org.welvitra.diary.appcore.business.useCase

object GetUIScopeErrorMapper : (Throwable) -> TimelineUseCase.GetUIScope.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.GetUIScope.Error {
        return TimelineUseCase.GetUIScope.Error(throwable)
    }
}
