package org.welvitra.diary.business.usecase

import io.reactivex.functions.Predicate

import kotlin.Triple

import org.welvitra.diary.business.placeFinder.PlaceInfo
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.joda.time.DateTime

/**
 * RxJava predicate over photo suggestions, each a triple of photo, time and optional place. It
 * returns true when the list holds at least one triple, so a filter using it drops an empty list
 * entirely.
 */
object NonEmptySuggestionPredicate: Predicate<List<Triple<PhotoInfo, DateTime, PlaceInfo?>>> {
    override fun test(t: List<Triple<PhotoInfo, DateTime, PlaceInfo?>>): Boolean = isNotEmpty(t)

    fun isNotEmpty(it: List<Triple<PhotoInfo, DateTime, PlaceInfo?>>): Boolean {
        return it.isNotEmpty()
    }
}
