package org.welvitra.diary.business.usecase

import androidx.exifinterface.media.ExifInterface

import io.reactivex.functions.Predicate

import org.welvitra.diary.utils.extensionFunction.getLatLgn

/**
 * Predicate that passes an ExifInterface only when getLatLgn returns non-null. ExifLatLgnMapper
 * throws on exactly the case rejected here, so filtering with this first keeps that mapper from
 * failing.
 */
object ExifHasLatLgnPredicate: Predicate<ExifInterface> {
    override fun test(t: ExifInterface): Boolean = hasLatLgn(t)

    fun hasLatLgn(exif: ExifInterface): Boolean {
        return exif.getLatLgn() != null
    }
}
