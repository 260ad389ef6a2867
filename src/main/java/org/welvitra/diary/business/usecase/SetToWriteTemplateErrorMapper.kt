package org.welvitra.diary.business.usecase

/**
 * Wraps any throwable, unchanged, as the SetToWriteTemplate use case's error.
 */
object SetToWriteTemplateErrorMapper : (Throwable) -> TodoUseCase.SetToWriteTemplate.Error {
    override fun invoke(p1: Throwable) = toError(p1)

    private fun toError(t: Throwable) = TodoUseCase.SetToWriteTemplate.Error(t)

}
