/*
 * Wraps a Throwable in a FindAndAddPlace error result. The object can be invoked directly or
 * passed as a (Throwable) -> Error function.
 */
package org.welvitra.diary.business.usecase

object FindAndAddPlaceErrorFactory: (Throwable) -> EntryUseCase.FindAndAddPlace.Error {
    override fun invoke(throwable: Throwable): EntryUseCase.FindAndAddPlace.Error = toError(throwable)

    fun toError(throwable: Throwable): EntryUseCase.FindAndAddPlace.Error {
        return EntryUseCase.FindAndAddPlace.Error(throwable)
    }
}
