package org.welvitra.diary.business.usecase

/**
 * Wraps any throwable, unchanged, as the SetVisibility use case's error.
 */
object SetVisibilityErrorMapper : (Throwable) -> TodoUseCase.SetVisibility.Error {
    override fun invoke(p1: Throwable) = toError(p1)

    private fun toError(t: Throwable) = TodoUseCase.SetVisibility.Error(t)
}
