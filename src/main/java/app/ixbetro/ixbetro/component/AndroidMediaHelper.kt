/*
 * Turns a content Uri or a MediaStore cursor row into a Result-wrapped DeviceFileInfo, with a JPEG
 * thumbnail written to a cache file. Uri.toDeviceFileInfo queries the resolver, retrying with
 * smaller projections when a query throws, and passes the first row to Cursor.toDeviceFileInfo.
 * That method reads the required and optional columns and calls loadThumbnail. It then takes
 * rotation, and width and height if they are missing, from MediaMetadataRetriever. Errors come
 * back as Result.failure, while thumbnail and metadata failures only leave nulls.
 */
package app.ixbetro.ixbetro.component

import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import app.ixbetro.component.AndroidMediaHelper
import androidx.core.content.ContentResolverCompat
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.milliseconds
import component.platform.getCacheFile
import java.io.File
import java.io.FileOutputStream
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import org.welvitra.diary.utils.extensionFunction.appContext
import utils.stacktraceAndMessage
import utils.tryOrNull

/**
 * Writes the bitmap as JPEG at the given quality (0 to 100, default 80) and returns compress's
 * success flag; use closes the stream even if compress throws.
 */
fun Bitmap.toJpegFile(file: File, quality: Int = 80) = FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, quality, it) }

fun Bitmap.getSize(): entity.support.Size = entity.support.Size(width, height)

/**
 * Returns the thumbnail file and its bitmap's pixel size, or a pair of nulls when no thumbnail can
 * be made; any Throwable, including a failed write, also yields nulls.
 */
fun Uri.loadThumbnail(thumbnailName: String, filePath: String?): Pair<File?, entity.support.Size?> {
    return try {
        // From API 29 the resolver builds the thumbnail from the Uri alone, with 640x480 as the
        // requested size; the size reported is the returned bitmap's own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val bitmap = appContext.contentResolver.loadThumbnail(this, android.util.Size(640, 480), null)
            val thumbnailFile = FileHelperImpl.getCacheFile(thumbnailName)
            bitmap.toJpegFile(thumbnailFile)
            return Pair(thumbnailFile, bitmap.getSize())
        } else if (filePath != null) {
            val thumbnailFile = FileHelperImpl.getCacheFile(thumbnailName)
            val bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND)
            loge { "AndroidMediaHelper getVideos: bitmap size: ${bitmap?.width} ${bitmap?.height}" }
            if (bitmap != null) {
                bitmap.toJpegFile(thumbnailFile)
                return Pair(thumbnailFile, bitmap.getSize())
            } else Pair(null, null)
        } else Pair(null, null)
    } catch (t: Throwable) {
        Pair(null, null)
    }
}

/**
 * An empty cursor becomes IllegalArgumentException, and a null cursor, meaning every query attempt
 * threw, becomes IllegalStateException.
 */
fun Uri.toDeviceFileInfo(): Result<DeviceFileInfo> {
    // Each retry drops the columns that some providers reject
    val cursor = try {
        ContentResolverCompat.query(
            appContext.contentResolver,
            this,
            AndroidMediaHelper.videoProjection,
            null,
            null,
            "date_added DESC",
            CancellationSignal()
        )
    } catch (t: Throwable) {
        logException(t)
        try {
            ContentResolverCompat.query(
                appContext.contentResolver,
                this,
                AndroidMediaHelper.videoProjection.toMutableList().filterNot { it == "duration" } .toTypedArray(),
                null,
                null,
                "date_added DESC",
                CancellationSignal()
            )
        } catch (t: Throwable) {
            logException(t)
            // Without _data, the pre-Q thumbnail path in loadThumbnail gets no file path and
            // yields nulls.
            try {
                ContentResolverCompat.query(
                    appContext.contentResolver,
                    this,
                    AndroidMediaHelper.videoProjection.toMutableList().filterNot { it == "duration" || it == "_data" } .toTypedArray(),
                    null,
                    null,
                    "date_added DESC",
                    CancellationSignal()
                )
            } catch (t: Throwable) {
                logException(t)
                // Last attempt drops _id and date_added, and with them the date_added sort order;
                // losing _id is tolerated because noneVideoUri = this means the row's _id is never
                // read.
                try {
                    ContentResolverCompat.query(
                        appContext.contentResolver,
                        this,
                        AndroidMediaHelper.videoProjection.toMutableList().filterNot { it in listOf("duration", "_data", "_id", "date_added") } .toTypedArray(),
                        null,
                        null,
                        null,
                        CancellationSignal()
                    )
                } catch (t: Throwable) {
                    logException(t)
                    null
                }
            }
        }
    }

    return cursor?.use {
        if (it.moveToFirst()){
            return@use it.toDeviceFileInfo(noneVideoUri = this)
        } else {
            Result.failure(IllegalArgumentException("Failed to process, cursor empty, uri: $this"))
        }
    } ?: Result.failure(IllegalStateException("Error on querying for: $this"))
}

/**
 * Converts the row the cursor currently points at, so callers must move it onto a row first.
 * Missing _display_name or _size makes getColumnIndexOrThrow throw, which the catch below turns
 * into a failure; other columns are optional and read as null.
 */
fun Cursor.toDeviceFileInfo(noneVideoUri: Uri?): Result<DeviceFileInfo> {
    return try {
        val displayNameColumn = getColumnIndexOrThrow("_display_name")
        val durationColumn = getColumnIndex("duration").takeIf { it != -1 }
        val dataColumn = getColumnIndex("_data").takeIf { it != -1 }
        val sizeColumn = getColumnIndexOrThrow("_size")
        val dateAddedColumn = getColumnIndex("date_added").takeIf { it != -1 }
        val widthColumn = getColumnIndex("width").takeIf { it != -1  }
        val heightColumn = getColumnIndex("height").takeIf { it != -1  }

        val displayName = this.getString(displayNameColumn)
        val duration = durationColumn?.let { this.getInt(it) }
        val data = dataColumn?.let { if (this.isNull(it)) null else this.getString(it) }
        val size = this.getLong(sizeColumn)
        // Zero or negative sizes count as unknown so the metadata step can fill them in.
        var width = widthColumn?.let { if (this.isNull(it)) null else this.getInt(it) }?.takeIf { it > 0 }
        var height = heightColumn?.let { if (this.isNull(it)) null else this.getInt(it) }?.takeIf { it > 0 }
        val startingName = if (this.isNull(displayNameColumn)) null else this.getString(displayNameColumn)
        if (startingName == null) return Result.failure(IllegalStateException("Failed to get displaying name, cursor: $this"))
        // date_added holds seconds, so it is scaled to milliseconds: 1,500 becomes 1,500,000.
        val startingDate = dateAddedColumn?.let { if (this.isNull(it)) null else this.getLong(it) }?.times(1000)?.toDateTimeFromWithTzMillis()


        // With no Uri given, the row's _id is appended to the external video collection, so _id 42
        // gives that collection's Uri ending in /42.
        val uri = noneVideoUri ?: ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.getLong(this.getColumnIndexOrThrow("_id")))
        // Strips the last extension: clip.mp4 gives tn_clip.jpg, and a name without a dot is kept
        // whole.
        val thumbnailName = "tn_${displayName.substringBeforeLast(".")}.jpg"
        val (cacheFile, cacheFileSize) = uri.loadThumbnail(thumbnailName, data)

        var rotate = 0

        // Metadata is best effort: any failure, including in setDataSource, leaves rotate at 0 and
        // width and height as the cursor gave them.
        try {
            MediaMetadataRetriever().apply {
                try {
                    setDataSource(appContext, uri)
                    rotate = tryOrNull { extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!.toInt() } ?: 0
                    // Both dimensions are re-read when either is missing, so a cursor width is
                    // kept only if the height was present too.
                    if (width == null || height == null) {
                        width = tryOrNull { extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt() }?.takeIf { it > 0 }
                        height = tryOrNull { extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt() }?.takeIf { it > 0 }
                    }
                } finally {
                    release()
                }
            }
        } catch (t: Throwable) {}

        val videoSize = if (width != null && height != null) {
            var videoSize = entity.support.Size(width!!, height!!)

            // A 90 or 270 degree rotation swaps the axes: 1920x1080 with rotation 90 is reported
            // as 1080x1920.
            if (rotate == 90 || rotate == 270) {
                videoSize = entity.support.Size(videoSize.height, videoSize.width)
            }
            videoSize
        } else null

        // The extension is the text after the last dot, so a name without a dot yields the whole
        // name; duration is taken as milliseconds, and each call draws a new id.
        Result.success(
            DeviceFileInfo(
                IdGenerator.newId(),
                FileProvider.AndroidUri(uri.toString()),
                cacheFile,
                displayName.substringAfterLast("."),
                startingDate,
                duration?.milliseconds,
                size,
                videoSize,
                cacheFileSize,
                startingName
            )
        )

    } catch (t: Throwable) {
        // Any other Throwable is logged and returned as a failure carrying its stack trace and
        // message.
        logException(t)
        Result.failure(IllegalStateException("Cursor.toVideoDeviceFileInfo error, error: ${t.stacktraceAndMessage()}"))
    }
}
