/*
 * Wraps a suggestion list, each item a photo, time and optional place, in a
 * GetTimeAndPlaceSuggestionFromPhotos success typed as Result.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function

import kotlin.Triple

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.placeFinder.PlaceInfo
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.joda.time.DateTime

object SuggestionSuccessMapper: Function<List<Triple<PhotoInfo, DateTime, PlaceInfo?>>, Result> {
    override fun apply(t: List<Triple<PhotoInfo, DateTime, PlaceInfo?>>): Result = toSuccess(t)

    /**
     * No length check is made here, so an empty list also becomes a Success; dropping empty lists
     * is left to NonEmptySuggestionPredicate.
     */
    fun toSuccess(suggestions: List<Triple<PhotoInfo, DateTime, PlaceInfo?>>): Result {
        return EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos.Success(suggestions)
    }
}
