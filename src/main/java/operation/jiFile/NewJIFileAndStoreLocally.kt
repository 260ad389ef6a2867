/*
 * Ingests one device file into local storage and records it as a JIFile with its Asset. run
 * rejects the file if its reported length is over the limit, then loads it through the
 * repositories; processFile checks that it exists, and processForNewJIFile checks its length,
 * builds and saves the entities and stores the file. The file provider's working resources are
 * cleaned up in a finally block whether the load succeeds, fails or throws. Photos get a
 * compressed jpg thumbnail and a swatch; other files reuse the device's thumbnail when there is
 * one. On success the result also carries the EXIF time and any existing place matching the EXIF
 * coordinates.
 */
package operation.jiFile

import common.extension_
import common.name_
import common.path_

import entity.Organizer
import entity.toItem
import entity.entityData.AssetData
import entity.entityData.JIFileData
import entity.support.FileType
import entity.support.Item
import entity.support.MediaType
import entity.support.asMediaType
import entity.support.isPhoto
import entity.support.ui.toUIPlace

import java.io.File

import org.welvitra.diary.appcore.business.useCase.TimeAndPlaceFromMedia
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.cleanUpWorkingResourceForFile
import org.welvitra.diary.core.data.deviceIdNN
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.data.getNewJIFileOrder
import org.welvitra.diary.core.data.loadFile
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.ratio
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeSpan
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import org.welvitra.diary.core.operation.place.FindExistingPlaceFromWithLatLgn
import org.welvitra.diary.core.presentation.screen.mediasViewer.ViewingMedia

import component.platform.LoadFileResult

import value.FileManagerInfo

/**
 * File-ingest operation. Saves a new [entity.JIFile] + [entity.Asset] (+ an optional thumbnail Asset)
 * from a [DeviceFileInfo] (which carries the source [org.welvitra.diary.core.data.FileProvider]).
 */
class NewJIFileAndStoreLocally(
    val deviceFileInfo: DeviceFileInfo,
    val repositories: Repositories,
    val order: Double? = null,
    val sizeLimit: Long = 256_000_000L,
    val withId: String? = null,
    organizers: List<Item<Organizer>> = emptyList(),
    val fileManagerInfo: FileManagerInfo? = null,
    val forInbox: Boolean = false
) : Operation {

    /**
     * Caller-supplied organizers; processForNewJIFile merges them with the target folder's
     * organizers before building the JIFile.
     */
    val organizers: List<Item<Organizer>> = organizers

    /**
     * Read from deviceFileInfo on each access, so load, error results and cleanup all name the
     * same provider.
     */
    private val fileProvider: FileProvider get() = deviceFileInfo.fileProvider

    /**
     * The size check runs before the try, so a FileTooBig result skips cleanup; a null fileLength
     * skips the check. Example: a reported 300_000_000 bytes against the default 256_000_000 limit
     * returns FileTooBig.
     */
    suspend fun run(): NewJIFileResult {
        val size = deviceFileInfo.fileLength
        if (size != null && size > sizeLimit) {
            return NewJIFileResult.Error.FileTooBig(fileProvider)
        }
        // The finally runs cleanup after a success, an error result or a thrown exception.
        try {
            val loadResult = repositories.loadFile(fileProvider)
            val file = loadResult?.file
            // A null load result and a result without a file both map to FileNotFound.
            if (loadResult == null || file == null) {
                return NewJIFileResult.Error.FileNotFound(fileProvider)
            }
            return processFile(file, loadResult)
        } finally {
            cleanUpBestEffort()
        }
    }

    /**
     * Best-effort cleanup of the working resources for this operation's file provider.
     * See [Repositories.cleanUpWorkingResourceForFile].
     *
     * Errors are logged and swallowed.
     */
    private suspend fun cleanUpBestEffort() {
        try {
            repositories.cleanUpWorkingResourceForFile(fileProvider)
        } catch (t: Throwable) {
            loge { "NewJIFileAndStoreLocally cleanUpBestEffort: swallowed: $t" }
        }
    }

    private suspend fun processFile(file: File, loadFileResult: LoadFileResult): NewJIFileResult {
        val exists = repositories.fileHelper.exist(file)
        loge { "NewJIFileAndStoreLocally processFile: file: ${file.path_}; extension: ${file.extension_}; isSupportedMediaType: ${MediaType.isSupportedMediaType(file.extension_)}" }
        if (!exists) return NewJIFileResult.Error.FileNotFound(fileProvider)
        return processForNewJIFile(file, loadFileResult)
    }

    private suspend fun processForNewJIFile(file: File, loadFileResult: LoadFileResult): NewJIFileResult {
        // A length the helper cannot give counts as 0. Example: expected 1024 bytes and a null
        // length give CorruptedFile.
        val actualLength = repositories.fileHelper.length(file) ?: 0L
        val expectedLength = deviceFileInfo.fileLength
        if (expectedLength != null && actualLength != expectedLength) {
            return NewJIFileResult.Error.CorruptedFile(
                fileProvider,
                "file length: $actualLength, expected length: ${deviceFileInfo.fileLength}"
            )
        }

        // An explicit order wins; otherwise the repositories supply the order for a new JIFile.
        val order = this.order ?: repositories.getNewJIFileOrder()
        // The folder is looked up by the last segment of the given folder; the key is null when
        // there is no fileManagerInfo or folder.
        val folder = repositories.folders.getItem(fileManagerInfo?.folder?.lastSegment)

        // The new-id prefix keeps files with the same name distinct. The title that comes back is
        // stored as the asset title and names the locally stored file.
        val (swatch, finalThumbnail, assetTitle) = processThumbnailAndExtractSwatch(
            file,
            deviceFileInfo.thumbnail,
            originalTitle = "${IdGenerator.newId()}_${file.name_}"
        )
        loge { "NewJIFileAndStoreFileLocally run: processThumbnailAndExtractSwatch result: originalName: ${loadFileResult.originalName} thumbnail: ${finalThumbnail?.name_} assetTitle: $assetTitle, swatch: $swatch " }

        val exifInfo = loadFileResult.exif
        val assetId = IdGenerator.newId()
        // A thumbnail id is always generated but is only used when a thumbnail file was produced.
        val thumbnailAssetId = IdGenerator.newId()
        val thumbnailAssetIdOrNull = if (finalThumbnail == null) null else thumbnailAssetId

        // Preference order: (1) the explicit `originalFileName` on a `TempFile`,
        // (2) the loaded file's `originalName`, (3) the on-disk file name.
        val displayName = (fileProvider as? FileProvider.TempFile)?.originalFileName
            ?: loadFileResult.originalName
            ?: file.name_

        // distinct keeps the first occurrence, so caller organizers come before folder ones and
        // duplicates are dropped.
        val organizersAll = (organizers + (folder?.organizers ?: emptyList())).distinct()
        // Outside the inbox, files that aren't a media type get a `fileManagerInfo` when none was given.
        val resolvedFileManagerInfo: FileManagerInfo? = when {
            // Inbox files skip the default, so they keep whatever fileManagerInfo was given,
            // including null.
            forInbox -> fileManagerInfo
            fileManagerInfo == null && FileType.fromFileName(file.name_).asMediaType == null -> FileManagerInfo(null)
            else -> fileManagerInfo
        }
        // The asset and thumbnail ids are fixed before the JIFile is built because the JIFile
        // refers to them.
        val jiFile = JIFileData.new(
            fileName = displayName,
            asset = assetId,
            thumbnail = thumbnailAssetIdOrNull,
            order = order,
            swatch = swatch,
            organizers = organizersAll,
            fileManagerInfo = resolvedFileManagerInfo
        ).toEntity(withId, repositories)

        // Ratio precedence is the device info, then EXIF, then a value computed from the file,
        // which happens only for Photo media; otherwise it stays null.
        val ratio = deviceFileInfo.ratio ?: exifInfo?.ratio ?: if (deviceFileInfo.mediaType == MediaType.Photo) {
            repositories.photoFileHelper.getRatio(file, exifInfo)
        } else null

        val asset = AssetData.new_(
            title = assetTitle,
            originalFileName = file.name_,
            ratio = ratio,
            fileLength = actualLength,
            container = jiFile.toItem(),
            exifInfo = exifInfo,
            duration = deviceFileInfo.duration?.toDateTimeSpan(),
            originalDevice = repositories.deviceIdNN
        ).toEntity(assetId, repositories)

        // The file is stored before any entity is saved, so an exception here leaves no asset or
        // JIFile saved.
        repositories.fileStorage.storeFileLocally(file, asset.title)

        repositories.assets.save(asset)
        repositories.save(jiFile)
        // thumbnailAssetIdOrNull is non-null exactly when finalThumbnail is, so the let at the end
        // of this block always runs here.
        if (finalThumbnail != null) {
            // As with the main file, a missing length counts as 0.
            val thumbSize = repositories.fileHelper.length(finalThumbnail) ?: 0L
            val thumbData = AssetData.thumbnail(
                original = deviceFileInfo,
                thumbnailFile = finalThumbnail,
                thumbnailFileLength = thumbSize,
                container = jiFile.toItem(),
                exifInfo = exifInfo,
                originalDevice = repositories.deviceIdNN
            )
            thumbnailAssetIdOrNull?.let { thumbData.toEntity(it, repositories).let { t -> repositories.assets.save(t) } }
        }

        val time = extractTimeAndPlaceInfo(exifInfo)
        return NewJIFileResult.Success(jiFile, time, asset)
    }

    /**
     * Returns null with no EXIF or no EXIF time. With a time but no coordinates, place and
     * coordinates are null; otherwise the coordinates are matched against existing places.
     */
    private suspend fun extractTimeAndPlaceInfo(exifInfo: ExifInfo?): TimeAndPlaceFromMedia? {
        if (exifInfo == null) return null
        val time = exifInfo.time ?: return null
        val latLgn = exifInfo.latLgn ?: return TimeAndPlaceFromMedia(ViewingMedia.OfDeviceMedia(deviceFileInfo), time, null, null)
        val place = FindExistingPlaceFromWithLatLgn(latLgn, repositories).run()?.toUIPlace(repositories)
        return TimeAndPlaceFromMedia(ViewingMedia.OfDeviceMedia(deviceFileInfo), time, place, exifInfo.latLgn)
    }

    /**
     * The title passed in is returned unchanged; only the swatch and the thumbnail file depend on
     * the media kind.
     */
    private suspend fun processThumbnailAndExtractSwatch(
        file: File,
        thumbnailFile: File?,
        originalTitle: String
    ): ProcessThumbnailResult {
        // Photos: compress into a local jpg thumbnail and take the swatch from it.
        val isPhoto = FileType.fromFileName(originalTitle).isPhoto()
        // Photo detection reads originalTitle, which ends with the source file name, so the file
        // extension decides.
        if (isPhoto) {
            // The compressed output is itself the thumbnail, and its swatch is taken from that
            // compressed file.
            val compressed = repositories.photoFileHelper.compress(
                photoFile = file,
                toFile = repositories.fileStorage.getLocalFileUncheckedBlocking(thumbnailTitle(originalTitle, "jpg"))
            )
            return ProcessThumbnailResult(swatchBestEffort(compressed), compressed, originalTitle)
        }

        // Non-photos: store the provided thumbnail locally, if any.
        if (thumbnailFile == null) {
            return ProcessThumbnailResult(null, null, originalTitle)
        }
        val thumbName = thumbnailTitle(originalTitle, thumbnailFile.extension_)
        val finalThumbnailFile = repositories.fileStorage.storeFileLocally(thumbnailFile, thumbName)
        // The swatch comes from the device thumbnail, while the locally stored copy becomes the
        // thumbnail file.
        return ProcessThumbnailResult(swatchBestEffort(thumbnailFile), finalThumbnailFile, originalTitle)
    }

    /**
     * Extracts a colour swatch from the file. Any failure is logged and gives null.
     */
    private suspend fun swatchBestEffort(file: File): Swatch? = try {
        // A null swatch from the helper also gives null.
        repositories.photoFileHelper.extractSwatch(file)?.toSwatch()
    } catch (t: Throwable) {
        loge { "NewJIFileAndStoreLocally swatchBestEffort: swallowed: $t" }
        null
    }

    /**
     * Example: "abc_photo.heic" with "jpg" gives "tn_abc_photo", then a new id, then ".jpg". A
     * title without a dot is used whole, because substringBeforeLast returns the whole string when
     * the dot is missing.
     */
    private fun thumbnailTitle(originalTitle: String, extension: String): String {
        return "tn_" + originalTitle.substringBeforeLast(".") + IdGenerator.newId() + "." + extension
    }
}
