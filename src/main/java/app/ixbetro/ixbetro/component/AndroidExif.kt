/*
 * Reads location, capture time and rotation from a photo's EXIF metadata, opened either from a
 * File or from a content Uri. The two subclasses differ only in how they get the ExifInterface.
 * The shared getters in the base class turn its attributes into the app's ExifInfo values, giving
 * null or zero when the metadata cannot be read.
 */
package app.ixbetro.ixbetro.component

import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import app.ixbetro.ixbetro.MyApplication
import app.ixbetro.utils.Utils

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.parse

import entity.LatLgn

import java.io.File
import java.io.IOException

import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.getLatLgn

import utils.tryOrNull

sealed class AndroidExif: ExifInfo {
    abstract val exif: ExifInterface?

    override val latLgn: LatLgn?
        get() {
            // Copies the platform latitude and longitude into the app's own LatLgn type; a null
            // from either the exif or getLatLgn gives null.
            val android = exif?.getLatLgn()
            return if (android == null) {
                null
            } else {
                LatLgn(android.latitude, android.longitude)
            }
        }

    override val time: DateTimeTz?
        get() {
            exif?.getAttribute(ExifInterface.TAG_DATETIME)?.let {dateString ->
                tryOrNull {
                    // EXIF writes DateTime with colons between the date parts and a space before
                    // the time; a parse failure caught by tryOrNull makes the getter return null.
                    DateFormat("yyyy:MM:dd HH:mm:ss").parse(dateString)
                }?.let {
                    loge { "AndroidExif rotation: ${exif!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)}"}
                    return it
                }
            }
            return null
        }

    override val rotationDegree: Int
        get() {
            exif?.let {
                try {
                    // Only the three pure rotation tags map to degrees, so ORIENTATION_ROTATE_270
                    // gives 270, while flipped, transposed or missing orientations all give 0.
                    return when (it.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL)) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> 0
                    }
                } catch (ex: IOException) {

                }
            }
            return 0
        }

    data class FromFile(val file: File): AndroidExif() {
        override val width: Int? get() = null
        override val height: Int? get() = null

        /**
         * This getter has no backing field, so every access of exif, and so each of the three base
         * getters, opens and reads the file again.
         */
        override val exif: ExifInterface?
            get() = try {
                Utils.getExif(file)
            } catch (e: IOException) {
                null
            }
    }

    data class FromUri(val uri: Uri): AndroidExif() {
        override val width: Int? get() = null
        override val height: Int? get() = null

        override val exif: ExifInterface?
            get() {
                return try {
                    Utils.getExif(MyApplication.context, uri)
                } catch (ex: Exception) {
                    null
                }
            }
    }
}
