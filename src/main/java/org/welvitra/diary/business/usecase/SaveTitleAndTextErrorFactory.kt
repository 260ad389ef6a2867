/*
 * Wraps a Throwable as a SaveTitleAndText error result. It can be passed as a (Throwable) -> Error
 * function or called through toError.
 */
package org.welvitra.diary.business.usecase

object SaveTitleAndTextErrorFactory: (Throwable) -> EntryUseCase.SaveTitleAndText.Error {
    override fun invoke(throwable: Throwable): EntryUseCase.SaveTitleAndText.Error = toError(throwable)

    fun toError(throwable: Throwable): EntryUseCase.SaveTitleAndText.Error {
        return EntryUseCase.SaveTitleAndText.Error(throwable)
    }
}
