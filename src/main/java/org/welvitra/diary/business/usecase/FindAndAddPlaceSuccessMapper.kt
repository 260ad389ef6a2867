package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function

import org.welvitra.diary.base.architecture.Result

/**
 * Maps a place title to a FindAndAddPlace success. The return type is the broader Result, so it
 * can share a stream with the other Result values.
 */
object FindAndAddPlaceSuccessMapper: Function<String, Result> {
    override fun apply(t: String): Result = toSuccess(t)

    fun toSuccess(placeTitle: String): Result {
        return EntryUseCase.FindAndAddPlace.Success(placeTitle)
    }
}
