package org.welvitra.diary.business.usecase

import androidx.exifinterface.media.ExifInterface

import com.google.android.gms.maps.model.LatLng

import io.reactivex.functions.Function

import org.welvitra.diary.utils.extensionFunction.getLatLgn

/**
 * Maps an ExifInterface to its LatLng coordinates.
 */
object ExifLatLgnMapper: Function<ExifInterface, LatLng> {
    override fun apply(t: ExifInterface): LatLng = toLatLgn(t)

    fun toLatLgn(exif: ExifInterface): LatLng {
        // !! throws NullPointerException when the EXIF has no coordinates; inside an Rx map that
        // becomes an onError signal.
        return exif.getLatLgn()!!
    }
}
