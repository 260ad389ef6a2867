/*
 * Supplies recent device photos as an Observable that does its work on subscription and emits up
 * to two results: a Cached list loaded from a text file in the app cache directory, sent only when
 * non-empty, then a New list read from MediaStore sorted newest first. The New list keeps
 * existing, readable files of a supported format outside the app's own folder, capped at 50. After
 * completing, it rewrites the cache file with the New paths for the next subscriber.
 */
package org.welvitra.diary.android

import android.content.Context
import android.provider.MediaStore
import io.reactivex.Observable
import org.welvitra.diary.MyApplication
import org.welvitra.diary.appcore.component.RecentPhotosProvider
import org.welvitra.diary.appcore.component.RecentPhotosResult
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.business.FileProviderImpl
import org.welvitra.diary.utils.extensionFunction.isFromMyAppFolder
import org.welvitra.diary.utils.extensionFunction.isSupportedPhotoFormat
import org.welvitra.diary.utils.extensionFunction.toFileProvider
import java.io.File

class RecentPhotosProviderImpl(val context: Context) : RecentPhotosProvider {
    private fun cacheFile() = File(MyApplication.getContext().cacheDir, "recent_photos.txt")

    override val recentPhotos: Observable<RecentPhotosResult> get() {
        return Observable.create { emitter ->
            try {
                val cached = readCache()
                if (cached.isNotEmpty()) {
                    emitter.onNext(RecentPhotosResult.Cached(cached))
                }
            } catch (e: Exception) {
                LoggerImpl.e { "RecentPhotosProvider getRecentPhotos: error getting from cache: $e" }
            }

            val recentPhotos = arrayListOf<PhotoInfo>()
            val projection = arrayOf(
                    MediaStore.Images.ImageColumns._ID,               //0
                    MediaStore.Images.ImageColumns.DATA,              //1
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,//2
                    MediaStore.Images.ImageColumns.DATE_TAKEN,        //3
                    MediaStore.Images.ImageColumns.MIME_TYPE          //4
            )

// content:// style URI for the "primary" external storage volume
            val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            // query may return null, in which case an empty New list is still emitted.
            val cursor = context.contentResolver
                    .query(images, projection, null, null, "${MediaStore.Images.Media.DATE_TAKEN} DESC")
            cursor?.use {
            if (cursor.moveToFirst()) {
                // The first row is processed before any check; the loop ends when rows run out or
                // 50 photos are kept, so more than 50 rows may be scanned.
                do {
                    val imagePath = cursor.getString(1)
                    val file = imagePath?.let { File(imagePath) }
                    if (file != null && file.canRead() && file.exists() && file.isSupportedPhotoFormat() && !file.isFromMyAppFolder()) recentPhotos.add(PhotoInfo(FileProviderImpl(file)))

                } while (cursor.moveToNext() && recentPhotos.size < 50)

                cursor.close()
            }
            }

            emitter.onNext(RecentPhotosResult.New(recentPhotos))

            emitter.onComplete()

            // The cache is written after onComplete, so subscribers already have both results
            // before the disk write.
            writeCache(recentPhotos)
        }
    }

    private fun writeCache(recentPhotos: List<PhotoInfo>) {
        val file = cacheFile()
        // The first line is a header that readCache drops; each later line holds one path.
        file.writeText("recent photos:")
        recentPhotos.forEach {
            if (it.getFile() != null) file.appendText("\n${it.getFile()!!.path}")
        }
    }

    private fun readCache(): ArrayList<PhotoInfo> {
        val file = cacheFile()
        val lines = file.readLines().drop(1)
        val result = arrayListOf<PhotoInfo>()
        lines.forEach {
            val f = File(it)
            // Cached paths are rechecked only for existence and readability, since files may have
            // been removed after the write.
            if (f.exists() && f.canRead()) {
                result.add(PhotoInfo(f.toFileProvider()))
            }
        }
        return result
    }
}
