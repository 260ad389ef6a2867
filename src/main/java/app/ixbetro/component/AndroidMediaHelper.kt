package app.ixbetro.component

import android.database.Cursor
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import androidx.core.content.ContentResolverCompat
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.utils.extensionFunction.appContext

object AndroidMediaHelper {
    /**
     * The duration column is requested only on Android 10 (Q) and later, so row mapping must
     * tolerate its absence on older versions.
     */
    val videoProjection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
        )
    } else {
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
        )
    }

    /**
     * Newest videos come first, so the 20-item cap keeps the most recent ones.
     */
    const val sortOrderByDateAdded = "${MediaStore.Video.Media.DATE_ADDED} DESC"

    private val videoCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // On Q and later the collection URI is built from the external volume name instead of the
        // legacy constant.
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Returns at most 20 videos, each as its own Result. A null cursor gives an empty list. A
     * query or read error is logged, and the rows collected so far are returned.
     */
    fun getVideos(): List<Result<DeviceFileInfo>> {
        val videos = mutableListOf<Result<DeviceFileInfo>>()
        try {
            val cursor: Cursor? = ContentResolverCompat.query(
                appContext.contentResolver,
                videoCollection,
                videoProjection,
                null,
                null,
                sortOrderByDateAdded,
                CancellationSignal()
            )
            if (cursor == null) {
                return videos
            }
            cursor.use {
                while (it.moveToNext() && videos.size < 20) {
                    videos.add(it.toDeviceFileInfo(null))
                }
            }

        } catch (e: Throwable) {
            loge { "AndroidMediaHelper getVideos: error: $e" }
            e.logException()
        }
        return videos
    }
}
