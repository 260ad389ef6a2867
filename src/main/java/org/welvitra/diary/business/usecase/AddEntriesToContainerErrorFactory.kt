/*
 * Wraps any Throwable in an AddEntriesToContainer error result. Because the object is a Kotlin
 * function type, it can be passed wherever a (Throwable) -> Error mapper is expected.
 */
package org.welvitra.diary.business.usecase

object AddEntriesToContainerErrorFactory: (Throwable) -> EntryUseCase.AddEntriesToContainer.Error {
    override fun invoke(throwable: Throwable): EntryUseCase.AddEntriesToContainer.Error = toError(throwable)

    fun toError(throwable: Throwable): EntryUseCase.AddEntriesToContainer.Error {
        return EntryUseCase.AddEntriesToContainer.Error(throwable)
    }
}
