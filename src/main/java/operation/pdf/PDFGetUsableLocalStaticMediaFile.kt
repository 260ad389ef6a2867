/*
 * Resolves a diary media item to a local file ready for PDF export, returning null when no usable
 * local file can be found. Photos come from GetUsableLocalPhotoFilePreferThumbnail and, when at
 * least 300,000 bytes, are recompressed into a cache JPEG tagged Thumbnail. Videos are looked up
 * through the assets repository using the item's thumbnail, then fetched from file storage by the
 * stored title. Any other media type throws IllegalArgumentException.
 */
package operation.pdf

import common.nameWithoutExtension_
import component.platform.getCacheFile
import data.pdf.StaticMediaFile
import entity.JIFile
import entity.mediaType
import entity.support.MediaType
import org.welvitra.diary.appcore.business.operation.GetUsableLocalPhotoFilePreferThumbnail
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.Thumbnail
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.operation.Operation

class PDFGetUsableLocalStaticMediaFile(
    val media: JIFile,
    val repositories: Repositories,
) : Operation {
    suspend fun run(): StaticMediaFile? {
        when (media.mediaType) {
            MediaType.Photo -> {
                val mediaFile = GetUsableLocalPhotoFilePreferThumbnail(
                    JIFile = media,
                    fileStorage = repositories.fileStorage,
                    repositories = repositories
                ).run() ?: return null
                with(repositories.fileHelper) {
                    // Small photos are used as they are, larger ones get compressed into the cache
                    if ((length(mediaFile.file) ?: 0L) < 300 * 1000) {
                        return StaticMediaFile.Photo(mediaFile.file, mediaFile.fileType)
                    }
                    // The compressed copy is written to a cache file named after the source's name
                    // without its extension plus ".jpg".
                    val compressedFile = repositories.photoFileHelper.compress(
                        mediaFile.file,
                        getCacheFile(mediaFile.file.nameWithoutExtension_() + ".jpg"),
                        540,
                        70
                    )
                    val compressedSize = length(compressedFile)
                    // The compressed result is reported with type Thumbnail instead of the
                    // source's own file type.
                    return StaticMediaFile.Photo(
                        compressedFile,
                        Thumbnail
                    )
                }

            }
            MediaType.Video -> {
                // Each lookup makes run return null, rather than throw, when the stored data or
                // the local file is missing.
                val storingData = repositories.assets.getLocalStoringData(media.thumbnail) ?: return null
                val videoFile = repositories.fileStorage.getUsableLocalFile(storingData.title) ?: return null
                return StaticMediaFile.Video(videoFile)
            }
            else -> throw IllegalArgumentException("GetUsableLocalMediaFile not supported for $media")
        }
    }


}
