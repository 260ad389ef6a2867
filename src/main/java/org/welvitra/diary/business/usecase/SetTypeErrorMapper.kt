package org.welvitra.diary.business.usecase

/**
 * Wraps any throwable, unchanged, as the SetType use case's error.
 */
object SetTypeErrorMapper : (Throwable) -> TodoUseCase.SetType.Error {
    override fun invoke(p1: Throwable) = toError(p1)

    private fun toError(t: Throwable) = TodoUseCase.SetType.Error(t)
}
