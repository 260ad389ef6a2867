/*
 * Reads photo metadata through AndroidX ExifInterface, from either a content Uri or a local file.
 * Each subclass only supplies getExif, and the shared properties call it again on every access. A
 * null ExifInterface gives a null time and position and a rotation of 0.
 */
package app.ixbetro.component

import androidx.exifinterface.media.ExifInterface
import android.net.Uri
import app.ixbetro.MyApplication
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

    data class FromUri(val uri: Uri): AndroidExif() {
        /**
         * Neither subclass reads dimensions, so width and height stay null.
         */
        override val width: Int? = null
        override val height: Int? = null

        override fun getExif(): ExifInterface? {
            // Any failure reading from the Uri becomes null. FromFile gives null only when
            // reading the file fails.
            return try {
                Utils.getExif(MyApplication.context, uri)
            } catch (e: Exception) {
                null
            }
        }

    }
    data class FromFile(val file: File): AndroidExif() {
        override val width: Int? = null
        override val height: Int? = null

        override fun getExif(): ExifInterface? {
            return try {
                Utils.getExif(file)
            } catch (e: IOException) {
                null
            }
        }

    }

    abstract fun getExif(): ExifInterface?
    override val time: DateTimeTz? get() {
        val exif = getExif()
        if (exif != null) {
            val attr = exif.getAttribute(ExifInterface.TAG_DATETIME)
            if (attr != null) {
                val d = tryOrNull {
                    DateFormat("yyyy:MM:dd HH:mm:ss").parse(attr)
                }
                if (d != null) {
                    loge { "AndroidExif rotation: ${getExif()!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)}" }
                    return d
                }
            }
        }
        return null
    }

    override val rotationDegree: Int get() {
        val exif = getExif() ?: return 0
        val rotation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )
        try {
            // Only the three plain rotation values map to degrees; normal, mirrored and transposed
            // orientations all give 0.
            return when (rotation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {

        }
        return 0
    }

    override val latLgn: LatLgn? get() {
        val exif = getExif()
        if (exif != null) {
            // Copies the coordinates into the shared LatLgn entity type.
            val latLgn = exif.getLatLgn()

            if (latLgn != null) return LatLgn(latLgn.latitude, latLgn.longitude)
        }
        return null
    }



}
