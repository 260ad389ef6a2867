/*
 * Turns any Throwable into an AddToContainer error result. It can be called directly through
 * toError or used as a (Throwable) -> Error function value.
 */
package org.welvitra.diary.business.usecase

object AddToContainerErrorFactory: (Throwable) -> EntryUseCase.AddToContainer.Error {
    override fun invoke(throwable: Throwable): EntryUseCase.AddToContainer.Error = toError(throwable)

    fun toError(throwable: Throwable): EntryUseCase.AddToContainer.Error {
        return EntryUseCase.AddToContainer.Error(throwable)
    }
}
