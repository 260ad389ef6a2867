/*
 * Wraps a Throwable as a Delete error result. Invoking the object and calling toError give the
 * same value.
 */
package org.welvitra.diary.business.usecase

object DeleteErrorFactory: (Throwable) -> EntryUseCase.Delete.Error {
    override fun invoke(throwable: Throwable): EntryUseCase.Delete.Error = toError(throwable)

    fun toError(throwable: Throwable): EntryUseCase.Delete.Error {
        return EntryUseCase.Delete.Error(throwable)
    }
}
