/*
 * Gives upload code one interface for a photo's byte stream and EXIF data, whether it comes from a
 * content Uri or a local file; a failed EXIF read yields null.
 */
package org.welvitra.diary.data.repository.photo

import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import org.welvitra.diary.MyApplication
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.appcore.extensionFunction.currentTime
import timber.log.Timber

sealed class PhotoInfo {
  abstract val inputStream: InputStream
  abstract val exif: ExifInterface?

  class UriPhoto(val uri: Uri, val uriInputStream: InputStream): PhotoInfo() {

    var uriExif: ExifInterface? = null

    // Reads EXIF once at construction and logs how long it took; on IOException uriExif stays
    // null.
    init {
      val startTime = currentTime()
      try {
        uriExif = Utils.getExif(MyApplication.getContext(), uri)
      }catch (e: IOException) {
        Timber.e("Can not get Exif from uri $uri")
      }
      MyLogger.e{"UriPhoto time to get exif: ${currentTime() - startTime}"}
    }

    override val inputStream: InputStream
      get() = uriInputStream

    override val exif: ExifInterface?
      get() = uriExif

  }

  class FilePhoto(val file: java.io.File): PhotoInfo() {

    /**
     * Opens a new FileInputStream on each access, so every read starts at the beginning and each
     * stream is the caller's to close.
     */
    override val inputStream: InputStream
      get() {
        return FileInputStream(file)
      }

    /**
     * Re-read from the file on every access, unlike UriPhoto, which reads it once.
     */
    override val exif: ExifInterface?
      get() {
        return try {
          Utils.getExif(file)
        }catch (e: IOException) {
          Timber.e("Can not get Exif from file: $file")
          null
        }
      }
  }
}
