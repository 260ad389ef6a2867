package org.welvitra.diary.business.usecase

/**
 * Wraps any throwable, unchanged, as the SetSectionInfo use case's error.
 */
object SetSectionInfoErrorMapper : (Throwable) -> TodoUseCase.SetSectionInfo.Error {
    override fun invoke(t: Throwable) = toError(t)

    private fun toError(t: Throwable) = TodoUseCase.SetSectionInfo.Error(t)
}
