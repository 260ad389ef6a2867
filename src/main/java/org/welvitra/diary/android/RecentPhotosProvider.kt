/*
 * Delivers up to 50 recent readable photo files from the device, first from a cache file and then
 * from a fresh MediaStore query. The cached list is emitted only if it loads without error and is
 * not empty. The query result is always emitted, and the stream then completes. The new list is
 * saved afterwards, so the next subscription starts from it. The cache file holds a header line
 * and then one path per line.
 */
package org.welvitra.diary.android

import android.content.Context
import android.provider.MediaStore
import io.reactivex.Observable
import java.io.File
import org.welvitra.diary.MyApplication

class RecentPhotosProvider(val context: Context) {
    private val MSG = "RecentPhotosProvider"
    private val FILE_NAME = "recent_photos.txt"
    private val COUNT_RECENT_PHOTOS = 50
    private fun recentPhotosFile() = File(MyApplication.getContext().cacheDir, FILE_NAME)

    fun getRecentPhotos(): Observable<RecentPhotosResult> {
        return Observable.create {
            try {
                // If the cache file is absent, as on first use, the read throws, the error is only
                // logged, and no Cached item is sent.
                with(loadFromCache()) {
                    if (!this.isNullOrEmpty()) it.onNext(RecentPhotosResult.Cached(this))
                }
            } catch (e: Exception) {
                MyLogger.e{MSG + " getRecentPhotos: error getting from cache: $e" }
            }

            val listFile = arrayListOf<DevicePhoto.File>()
            val contentResolver = context.contentResolver
            val projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.MIME_TYPE)
            // Column 1 of this projection is DATA, the file path read below, and sorting by
            // DATE_TAKEN descending puts the newest photos first.
            val cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")
            if (cursor != null) cursor.use { _ -> if (cursor.moveToFirst()) {
                while (true) {
                    val filePath = cursor.getString(1)
                    val file = File(filePath)
                    if (file.canRead() && file.exists())  listFile.add(DevicePhoto.File(file))
                    // The size check runs after adding, so at most 50 files are kept, and rows
                    // that are skipped as unreadable do not count toward that limit.
                    if (!cursor.moveToNext() || listFile.size >= COUNT_RECENT_PHOTOS) {
                        cursor.close()
                        break
                    }
                }
            } }

            it.onNext(RecentPhotosResult.New(listFile))
            it.onComplete()
            // This runs after onComplete, so subscribers never wait on the write.
            saveToCache(listFile)
        }
    }

    private fun saveToCache(list: List<DevicePhoto.File>) {
        val globalFile = recentPhotosFile()
        // writeText replaces any old contents, and this header is the line that loadFromCache
        // skips.
        globalFile.writeText("recent photos:")
        list.forEach {
            globalFile.appendText("\n${it.file.path}")
        }
    }

    // The first line of the cache file is a header and is skipped
    private fun loadFromCache(): ArrayList<DevicePhoto.File> {
        val list = arrayListOf<DevicePhoto.File>()
        var isFirstLine = true
        recentPhotosFile().bufferedReader().use {
            it.lineSequence().forEach {
                if (!isFirstLine) {
                    val file = File(it)
                    if (file.exists() && file.canRead()) {
                        list.add(DevicePhoto.File(file))
                    }
                } else {
                    isFirstLine = false
                }
            }
        }
        return list
    }

}
