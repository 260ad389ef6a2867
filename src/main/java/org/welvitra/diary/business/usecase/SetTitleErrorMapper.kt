package org.welvitra.diary.business.usecase

/**
 * Wraps any throwable, unchanged, as the SetTitle use case's error.
 */
object SetTitleErrorMapper : (Throwable) -> TodoUseCase.SetTitle.Error {
    override fun invoke(t: Throwable) = toError(t)

    private fun toError(t: Throwable) = TodoUseCase.SetTitle.Error(t)
}
