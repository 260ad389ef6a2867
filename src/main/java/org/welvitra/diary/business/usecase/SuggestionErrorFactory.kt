/*
 * Wraps a Throwable in a GetTimeAndPlaceSuggestionFromPhotos error. It implements RxJava's
 * Function rather than a Kotlin function type, so it fits Rx operators such as onErrorReturn
 * directly.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function

object SuggestionErrorFactory: Function<Throwable, EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos.Error> {
    override fun apply(t: Throwable): EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos.Error = toError(t)

    fun toError(throwable: Throwable): EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos.Error {
        return EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos.Error(throwable)
    }
}
