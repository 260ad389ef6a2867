/*
 * Converts a Throwable into a RemoveFromContainer error result. The object works either through
 * toError or as a (Throwable) -> Error function.
 */
package org.welvitra.diary.business.usecase

object RemoveFromContainerErrorFactory: (Throwable) -> EntryUseCase.RemoveFromContainer.Error {
    override fun invoke(throwable: Throwable): EntryUseCase.RemoveFromContainer.Error = toError(throwable)

    fun toError(throwable: Throwable): EntryUseCase.RemoveFromContainer.Error {
        return EntryUseCase.RemoveFromContainer.Error(throwable)
    }
}
