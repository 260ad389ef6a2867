/*
 * Wraps a Throwable as a DeleteMultiple error result. As a function object, it can stand in for a
 * (Throwable) -> Error lambda.
 */
package org.welvitra.diary.business.usecase

object DeleteMultipleErrorFactory: (Throwable) -> EntryUseCase.DeleteMultiple.Error {
    override fun invoke(throwable: Throwable): EntryUseCase.DeleteMultiple.Error = toError(throwable)

    fun toError(throwable: Throwable): EntryUseCase.DeleteMultiple.Error {
        return EntryUseCase.DeleteMultiple.Error(throwable)
    }
}
