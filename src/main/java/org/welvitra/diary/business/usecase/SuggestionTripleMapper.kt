/*
 * Builds one suggestion triple per photo by combining a fixed PhotoInfo and its ExifInterface,
 * given at construction, with the Optional place emitted upstream. A new instance is needed for
 * each photo because both values are fixed fields. The result has the element shape consumed by
 * NonEmptySuggestionPredicate and SuggestionSuccessMapper.
 */
package org.welvitra.diary.business.usecase

import androidx.exifinterface.media.ExifInterface

import com.gojuno.koptional.Optional

import io.reactivex.functions.Function

import kotlin.Triple

import org.welvitra.diary.business.placeFinder.PlaceInfo
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.utils.extensionFunction.getTime
import org.joda.time.DateTime

class SuggestionTripleMapper(private val photoInfo: PhotoInfo, private val exifInterface: ExifInterface):
        Function<Optional<PlaceInfo>, Triple<PhotoInfo, DateTime, PlaceInfo?>> {

    override fun apply(t: Optional<PlaceInfo>): Triple<PhotoInfo, DateTime, PlaceInfo?> = toTriple(t)

    fun toTriple(it: Optional<PlaceInfo>): Triple<PhotoInfo, DateTime, PlaceInfo?> {
        // The time comes from this instance's EXIF, not from the place. An empty Optional becomes
        // a null third element, so None yields Triple(photoInfo, time, null).
        return Triple(photoInfo, DateTime(exifInterface.getTime()), it.toNullable())
    }
}
