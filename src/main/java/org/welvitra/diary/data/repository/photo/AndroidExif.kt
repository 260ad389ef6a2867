/*
 * Reads photo metadata through ExifInterface and turns its tags into capture time, rotation and
 * location for ExifInfo. Subclasses only supply the exif getter, from a content Uri or a File, and
 * the shared getters in the sealed base class do the conversion. Because exif is a getter, each
 * access opens the source again.
 */
package org.welvitra.diary.data.repository.photo

import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.welvitra.diary.appcore.component.ExifInfo
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toDateTime
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getLatLgn
import org.joda.time.DateTime

sealed class AndroidExif: ExifInfo {
    /**
     * Null when the source cannot be read; time and latLgn then give null and rotationDegree gives
     * 0.
     */
    abstract val exif: ExifInterface?

    override val time: DateTime?
        get() {
            val ex = exif ?: return null
            val str = ex.getAttribute(ExifInterface.TAG_DATETIME) ?: return null
            return try {
                // Tries the EXIF form first, a colon-separated date then a time. If that throws
                // ParseException, the same string is tried as an ISO value, and a string that fits
                // neither yields null.
                val date = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault()).parse(str)
                date.time.toDateTime()
            } catch (e: ParseException) {
                try {
                    DateTime.parse(str)
                } catch (ex: Exception) {
                    null
                }
            }?.also {
                loge { "AndroidExif rotation: ${exif!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)}" }
            }
        }

    override val rotationDegree: Int
        get() = try {
            // A missing exif matches no branch. The default 1 (normal) and the mirrored
            // orientations also fall through to 0, so only the three pure rotations give a
            // non-zero angle.
            when (exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            0
        }

    override val latLgn: LatLgn?
        get() = exif?.let { ex ->
            val latLon = ex.getLatLgn()
            latLon?.let { LatLgn(it.latitude, it.longitude) }
        }

    /**
     * Any failure opening the Uri gives null. FromFile gives null only when reading the file fails.
     */
    data class FromUri(val uri: Uri) : AndroidExif() {
        override val exif: ExifInterface?
            get() = try {
                Utils.getExif(getAppContext(), uri)
            } catch (e: Exception) {
                null
            }
    }

    data class FromFile(val file: File) : AndroidExif() {
        override val exif: ExifInterface?
            get() = try {
                Utils.getExif(file)
            } catch (e: IOException) {
                null
            }
    }
}
