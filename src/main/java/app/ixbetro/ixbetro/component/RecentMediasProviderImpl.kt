/*
 * Supplies recent device media as an observable: first whatever the previous run saved, then a
 * fresh list of MediaStore images plus videos from AndroidMediaHelper. Each image is copied into
 * the cache directory under an image_picker prefix and gets a tiny compressed thumbnail named from
 * that copy. After the fresh list is emitted, it is written to a text cache, and picker files the
 * new list no longer names are deleted. All work is synchronous on the subscribing thread, with
 * runBlocking bridging the suspend file helpers.
 */
package app.ixbetro.ixbetro.component

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.badoo.reaktive.observable.observable
import com.badoo.reaktive.single.blockingGet

import component.di.AppLifeCycleDelegate
import component.platform.checkIfUsable
import component.platform.getCacheFile

import entity.support.type
import entity.support.isPhoto
import entity.support.isVideo

import java.io.File

import kotlinx.coroutines.runBlocking

import org.welvitra.diary.core.component.DeviceMedia
import org.welvitra.diary.core.component.RecentMediasProvider
import org.welvitra.diary.core.component.RecentPhotosResult
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import org.welvitra.diary.core.getStringStackTrace
import org.welvitra.diary.utils.extensionFunction.toFile

import app.ixbetro.ixbetro.utils.activity

import utils.tryOrNull

class RecentMediasProviderImpl(
        val context: Context, val lifeCycleDelegate: AppLifeCycleDelegate
): RecentMediasProvider {

    /**
     * Fetched anew on each access. Its first line is a header and each later line is one
     * serialized media.
     */
    private val cacheFile get() = FileHelperImpl.getCacheFile("recent_medias.txt")
    private fun getCachedThumbnail(original: File): File {
        // For example, image_picker42.jpg gives cached_image_picker42.jpg, the same name
        // getCacheFileNamesIfPhoto keeps during cleanup.
        val cache = FileHelperImpl.getCacheFile("cached_image_picker" + original.name.removePrefix("image_picker"))
        if (!runBlocking { FileHelperImpl.checkIfUsable(cache) }) {
            try {
                runBlocking { PhotoCompressorImpl.compressTiny(original, cache) }
            } catch (e: java.lang.Exception) {
                loge {"RecentPhotosProviderImpl getCachedThumbnail: can't compress to thumbnailTiny ${e.getStringStackTrace()}"}
                // If compression fails, the full-size copy serves as the thumbnail, so the media
                // is still listed.
                return original
            }
        }
        return cache
    }

    private fun storeInCacheAndDeleteObsoleteCacheFiles(medias: List<DeviceMedia>) {
        // writeText truncates, so older entries never survive.
        cacheFile.writeText("recent medias:")
        medias.forEach { media ->
            cacheFile.appendText("\n${media.toCachedDeviceMedia().stringify()}")
        }
        val cacheFileNamesToKeep = medias.flatMap { media ->
            getCacheFileNamesIfPhoto(media)
        }
        loge {"RecentMediasProviderImpl storeInCacheAndDeleteObsoleteCacheFiles: cacheFileNamesToKeep: $cacheFileNamesToKeep"}
        val cacheFiles = runBlocking { FileHelperImpl.listFiles(context.cacheDir) }
        // Only the two picker prefixes are touched, so recent_medias.txt and other cache files
        // stay.
        cacheFiles
            .filter { it.name.startsWith("image_picker") || it.name.startsWith("cached_image_picker") }
            .filter { !cacheFileNamesToKeep.contains(it.name) }
            .forEach { fileToDelete ->
                loge {"RecentMediasProviderImpl storeInCacheAndDeleteObsoleteCacheFiles: delete: ${fileToDelete.name}"}
                fileToDelete.delete()
            }
    }

    private fun readFromCache(): List<DeviceMedia> {
        val lines = cacheFile.readLines()
                .drop(1)
        // Unparseable lines and entries whose toDeviceMedia is null are skipped, so a corrupt
        // cache yields a shorter list rather than an error.
        return lines.mapNotNull { line ->
            tryOrNull { parse(CachedDeviceMedia.serializer(), line) }
        }.mapNotNull { it.toDeviceMedia() }

    }

    override fun getRecentMedias(limit: Int) = observable<RecentPhotosResult> { emitter ->
        try {
            // A failure reading the cache is only logged, and the fresh query still runs.
            readFromCache().takeIf { it.isNotEmpty() }?.let { cachedMedias -> emitter.onNext(RecentPhotosResult.Cached(cachedMedias)) }
        } catch (e: Exception) {
            LoggerImpl.e { "RecentPhotosProvider getRecentPhotos: error getting from cache: $e" }
        }
        val medias = mutableListOf<DeviceMedia>()
        val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE
        )

        val queryUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val cr = context.contentResolver
        val cursor = cr.query(
                queryUri,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
        )
        // With no current activity, no image rows are read, so only videos are returned.
        val activity = lifeCycleDelegate.viewContext?.activity
        try {
        if (activity != null && cursor != null && cursor.moveToFirst()) {
            do {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                // DATE_ADDED is in seconds: 1700000000 times 1000 gives 1700000000000 ms.
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                val contentUri: Uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                )
                // date_added is stored in seconds
                val dateAdded = (cursor.getLong(idColumn) * 1000).toDateTimeFromWithTzMillis()
                // A failed or zero-length copy becomes null and is excluded.
                val file = contentUri.toFile(activity, "image_picker")
                        ?.takeIf { it.length() > 0 }
                // The type must be photo or video and must also be in
                // EnvironmentImpl.supportedMediaTypes.
                if (file != null && (file.type.isPhoto() || file.type.isVideo()) && EnvironmentImpl.supportedMediaTypes.contains(file.type)) {
                    medias.add(DeviceMedia(
                            id = file.name,
                            fileProvider = FileProvider.AndroidUri(contentUri.toString()),
                            thumbnail = getCachedThumbnail(file),
                            extension = file.extension,
                            dateAdded = dateAdded,
                            duration = null
                    ))
                } else {
                    loge { "RecentMediasProviderImpl getRecentMedias: exclude: ${file?.path}" }
                }
                // Checked after each row and counting kept images only, so a limit of zero or less
                // still ends after the first row; videos added later ignore the limit.
                if (medias.size >= limit) break
            } while (cursor.moveToNext())
            cursor.close()
        }
        } finally {
            cursor?.close()
        }

        // Failed video results are dropped, and the merged list runs newest first.
        val devicePhotos = AndroidMediaHelper.getVideos().mapNotNull { it.getOrNull() }
        val newMedias = (medias + devicePhotos).sortedByDescending { it.dateAdded }

        emitter.onNext(RecentPhotosResult.New(newMedias))
        emitter.onComplete()
        // Runs after onComplete, so subscribers see the fresh list before the blocking disk work.
        storeInCacheAndDeleteObsoleteCacheFiles(newMedias)
    }
}
