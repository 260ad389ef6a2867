/*
 * Supplies recent device photos as an observable stream. It first emits a list read from a text
 * file in the cache directory, then a fresh list from the MediaStore, and then writes the fresh
 * list back to that file. Each photo pairs a file provider for the original with a small thumbnail
 * that is compressed once and reused from the cache directory. At most two values are emitted
 * before completion. The cached value is skipped when the file is missing, unreadable or yields no
 * usable photos.
 */
package app.ixbetro.ixbetro.component

import android.content.Context
import android.provider.MediaStore

import app.ixbetro.ixbetro.MyApplication

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observable
import com.badoo.reaktive.single.blockingGet

import java.io.File

import org.welvitra.diary.core.getStringStackTrace
import org.welvitra.diary.core.component.DevicePhoto
import org.welvitra.diary.core.component.PhotoCompressor
import org.welvitra.diary.core.component.RecentPhotosProvider
import org.welvitra.diary.core.component.RecentPhotosResult
import org.welvitra.diary.core.extensionFunction.getKodein
import org.welvitra.diary.core.extensionFunction.isUsable
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.isFromMyAppFolder
import org.welvitra.diary.utils.extensionFunction.isSupportedPhotoFormat
import org.welvitra.diary.utils.extensionFunction.toFileProvider
import org.kodein.type.erased
import org.kodein.di.DirectDIAware

class RecentPhotosProviderImpl(val context: Context): RecentPhotosProvider {

    /**
     * The single list file. Its first line is a header and each later line holds one photo path.
     */
    private fun getCacheFile(): File = File(MyApplication.context.cacheDir, "recent_photos.txt")

    private fun getCachedFile(fileName: String): File {
        return File(MyApplication.context.cacheDir, fileName)
    }

    /**
     * Thumbnails are cached by a hash of the original's full path plus its file name. If compression fails, the full-size
     * original is returned instead.
     */
    private fun getCachedThumbnail(original: File): File {
        // For example, a photo named a.jpg becomes "<path hash>_a.jpg". Adding the path hash lets
        // same-named photos from different folders get separate thumbnails.
        val cachedFile = getCachedFile("${original.absolutePath.hashCode()}_${original.name}")
        // Compression runs only when no usable thumbnail exists yet, so later calls reuse the
        // stored one.
        if (!cachedFile.isUsable()) {
            try {
                // The compressor is resolved from the DI container on each call, and blockingGet
                // waits until compression finishes.
                val compressor = (getKodein() as DirectDIAware).directDI.Instance(erased(PhotoCompressor::class.java), null)
                compressor.compressTiny(original, cachedFile).blockingGet()
            } catch (e: Exception) {
                loge { "RecentPhotosProviderImpl getCachedThumbnail: can't compress to thumbnailTiny " + e.getStringStackTrace() }
                return original
            }

        }
        return cachedFile
    }

    private fun readFromCache(): List<DevicePhoto> {
        // This throws when no list has been stored yet; getRecentPhotos catches that and skips the
        // cached emission.
        val fileInputStream = getCacheFile().inputStream()
        val result = mutableListOf<DevicePhoto>()
        fileInputStream
                .bufferedReader()
                .useLines { lines ->
                    // the first line is the header written by storeInCache
                    lines.drop(1).forEach {
                        val file = File(it)
                        // Paths whose files were deleted or became unreadable since they were
                        // stored are dropped.
                        if (file.exists() && file.canRead()) {
                            result.add(DevicePhoto(file.toFileProvider(), getCachedThumbnail(file)))
                        }
                    }
                }
        return result
    }

    private fun storeInCache(photos: List<DevicePhoto>) {
        val file = getCacheFile().apply {
            // writeText replaces the whole file, so earlier paths are cleared before the new ones
            // are appended.
            writeText("recent photos:")
        }
        // Photos whose provider yields no file are left out of the stored list.
        photos.mapNotNull { it.file.getFile()?.path }.forEach {
            file.appendText("\n$it")
        }
    }

    override fun getRecentPhotos(): Observable<RecentPhotosResult> = observable { emitter ->

        
        //get data from cache
        try {
            // An empty list is treated like a missing cache, so no Cached value is sent.
            val fromCache = readFromCache().takeIf() { it.isNotEmpty() }
            if (fromCache != null) {
                emitter.onNext(RecentPhotosResult.Cached(fromCache))
            }
        } catch (e: Exception) {
            LoggerImpl.e { "RecentPhotosProvider getRecentPhotos: error getting from cache: $e" }
        }

        val newPhotos = mutableListOf<DevicePhoto>()
        // get new data from MediaStore
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE)
        // Rows come newest first, so the cap of 50 keeps the most recently taken accepted photos.
        val sortOrder = "${MediaStore.Images.Media.DATE_TAKEN} DESC"

        // If the resolver or the cursor is null, newPhotos stays empty and an empty New result is
        // still emitted.
        context.contentResolver?.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                sortOrder
        )?.apply {
            if (moveToFirst()) {
                // loop until 50 photos
                do {
                    // column 1 of the projection is DATA
                    val originalFile = getString(1)?.let { File(it) }

                    // Skips missing, unreadable and unsupported files, as well as images from the
                    // app's own folder.
                    if (originalFile != null && originalFile.canRead() && originalFile.exists() && originalFile.isSupportedPhotoFormat() && !originalFile.isFromMyAppFolder()) {
                        newPhotos.add(DevicePhoto(FileProviderImpl(originalFile), getCachedThumbnail(originalFile)))
                    }
                } while (moveToNext() && newPhotos.size < 50)
            }

            close()
        }



        // Emitted even when empty, so subscribers always get a fresh result.
        emitter.onNext(RecentPhotosResult.New(newPhotos))
        emitter.onComplete()

        // Runs after completion; the stored list is what the next call emits as Cached.
        storeInCache(newPhotos)
    }

}
