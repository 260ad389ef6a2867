/*
 * Supplies the device's recent images and videos as a flow. When the cached list read from a text
 * file is non-empty, it is emitted first. A fresh list is then built from MediaStore image rows
 * plus the videos from AndroidMediaHelper, emitted, and written back to that file. Each image is
 * copied into the cache directory and given a small thumbnail. After the write, image_picker and
 * cached_image_picker files that are no longer referenced are deleted.
 */
package app.ixbetro.component

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

import app.ixbetro.utils.activity

import common.getStringStackTrace

import component.di.AppLifeCycleDelegate
import component.platform.checkIfUsable
import component.platform.getCacheFile

import entity.support.type
import entity.support.isPhoto
import entity.support.isVideo

import java.io.File
import java.io.FileNotFoundException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.RecentMediasProvider
import org.welvitra.diary.core.component.RecentPhotosResult
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import org.welvitra.diary.utils.extensionFunction.toFile
import utils.tryOrNull

class RecentMediasProviderImpl(
    val context: Context,
    val lifeCycleDelegate: AppLifeCycleDelegate
) : RecentMediasProvider {
    /**
     * Emits at most two results, Cached then New; a collector sees only New when the cache file is
     * missing, empty or unreadable.
     */
    override fun getRecentMedias(limit: Int): Flow<RecentPhotosResult> = flow {
        var photosFromCache: List<DeviceFileInfo>? = null
        // A missing cache file makes readFromCache throw FileNotFoundException; any exception here
        // is only logged, so the fresh query still runs.
        try {
            photosFromCache = readFromCache()
        } catch (e: Exception) {
            LoggerImpl.e { "RecentPhotosProvider getRecentPhotos: error getting from cache: $e" }
        }
        if (photosFromCache != null && photosFromCache.isNotEmpty()) {
            emit(RecentPhotosResult.Cached(photosFromCache))
        }

        val photos = mutableListOf<DeviceFileInfo>()

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE
        )

        // Android Q and later query the external volume by name; older versions use the fixed
        // external content URI.
        val collection =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

        val cursor = context.contentResolver.query(
            collection,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )
        // toFile needs an activity; without one every row is skipped, so New carries only the
        // helper's videos.
        val activity = lifeCycleDelegate.viewContext?.activity

        cursor?.use {
            if (activity == null) return@use
            if (it.moveToFirst()) {
                // The limit is tested only after a row is handled and the cursor advanced, and
                // excluded rows don't count, so with limit 3 reading stops once three files have
                // been kept.
                do {
                    val idColumn = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                    val dateAddedColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        idColumn
                    )
                    // DATE_ADDED is stored in seconds
                    val dateAdded = (it.getLong(dateAddedColumn) * 1000).toDateTimeFromWithTzMillis()
                    // Copies the image into a file with the image_picker prefix; a zero-length
                    // copy is treated like a failed copy.
                    val file = uri.toFile(activity, "image_picker")?.takeIf { it.length() > 0 }
                    // An entry is kept only if the copy exists and its type is a photo or video in
                    // the supported list; anything else is logged and dropped.
                    if (file != null && (file.type.isPhoto() || file.type.isVideo()) && EnvironmentImpl.supportedMediaTypes.contains(file.type)) {
                        photos.add(
                            DeviceFileInfo(
                                id = file.name,
                                fileProvider = FileProvider.AndroidUri(uri = uri.toString()),
                                thumbnail = getCachedThumbnail(file),
                                extension = file.extension,
                                dateAdded = dateAdded,
                                null,
                            )
                        )
                    } else {
                        loge { "RecentMediasProviderImpl getRecentMedias: exclude: ${file?.path}" }
                    }
                } while (it.moveToNext() && photos.size < limit)
                it.close()
            }
        }
        // Videos from AndroidMediaHelper are not capped by limit; failed results are dropped, and
        // the merged list is ordered newest first.
        val result = (photos + AndroidMediaHelper.getVideos().mapNotNull { it.getOrNull() }).sortedByDescending { it.dateAdded }
        emit(
            RecentPhotosResult.New(
                result
            )
        )
        // Runs after New is emitted, so the collector already has the fresh list before the cache
        // is rewritten and old files are removed.
        storeInCacheAndDeleteObsoleteCacheFiles(result)
    }

    /**
     * Builds the thumbnail name by swapping the prefix, e.g. image_picker123.jpg becomes
     * cached_image_picker123.jpg. A usable existing file is reused; otherwise the original is
     * compressed into it. If compression fails, the full copy serves as its own thumbnail. Both
     * calls block the flow's thread through runBlocking.
     */
    private fun getCachedThumbnail(original: File): File {
        val newPath = FileHelperImpl.getCacheFile("cached_image_picker${original.name.removePrefix("image_picker")}")
        if (!runBlocking { FileHelperImpl.checkIfUsable(newPath) }) {
            try {
                runBlocking { PhotoCompressorImpl.compressTiny(original, newPath) }
            } catch (e: Exception) {
                loge { "RecentPhotosProviderImpl getCachedThumbnail: can't compress to thumbnailTiny ${e.getStringStackTrace()}" }
                return original
            }
        }
        return newPath
    }

    /**
     * The file holds one header line, then one serialized entry per line; readFromCache depends on
     * this layout.
     */
    private val cacheFile: File
        get() = FileHelperImpl.getCacheFile("recent_medias.txt")

    /**
     * Rewrites the whole list file first. It then deletes only those image_picker and
     * cached_image_picker files in the cache directory whose names aren't kept for the listed
     * entries, so other cache files, including the list file, stay.
     */
    private fun storeInCacheAndDeleteObsoleteCacheFiles(medias: List<DeviceFileInfo>) {
        val file = cacheFile
        file.writeText("recent medias:")
        medias.forEach { info ->
            file.appendText("\n${info.toCachedDeviceFileInfo().stringify()}")
        }
        val cacheFileNamesToKeep = mutableListOf<String>()
        medias.forEach { info ->
            cacheFileNamesToKeep.addAll(getCacheFileNamesIfPhoto(info))
        }
        loge { "RecentMediasProviderImpl storeInCacheAndDeleteObsoleteCacheFiles: cacheFileNamesToKeep: $cacheFileNamesToKeep" }
        runBlocking { FileHelperImpl.listFiles(context.cacheDir) }.filter { !cacheFileNamesToKeep.contains(it.name) }.forEach {
            if (it.name.startsWith("image_picker") || it.name.startsWith("cached_image_picker")) {
                loge { "RecentMediasProviderImpl storeInCacheAndDeleteObsoleteCacheFiles: delete: ${it.name}" }
                it.delete()
            }
        }
    }

    @Throws(FileNotFoundException::class)
    private fun readFromCache(): List<DeviceFileInfo> {
        // Skips the header line; lines that fail to parse or to convert are dropped rather than
        // failing the whole read.
        val text = cacheFile.readLines().drop(1)
        return text.mapNotNull { line -> tryOrNull { parse(CachedDeviceFileInfo.serializer(), line) } }.mapNotNull { it.toDeviceFileInfo() }
    }
}
