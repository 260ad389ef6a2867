/*
 * Describes a device media file with optional metadata and derives its type from the file
 * extension. If no extension was given, the name of a local or temp file supplies it. The
 * resulting FileType then yields the media type and the video check.
 */
package org.welvitra.diary.core.component

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import common.name_
import entity.support.FileType
import entity.support.MediaType
import entity.support.Size
import entity.support.asMediaType
import java.io.File
import org.welvitra.diary.core.data.FileProvider
import utils.getExtensionOrNull

data class DeviceFileInfo(val id: String,
                          val fileProvider: FileProvider,
                          val thumbnail: File?,
                          val extension: String?,
                          val dateAdded: DateTime? = null,
                          val duration: TimeSpan? = null,
                          val fileLength: Long? = null,
                          val size: Size? = null,
                          val thumbnailSize: Size? = null,
                          val title: String? = null) {
    val providedExtensionOrFromFileProvider: String?
        get() = extension ?: when (fileProvider) {
            is FileProvider.LocalFile -> fileProvider.file.name_.getExtensionOrNull()
            is FileProvider.TempFile -> fileProvider.tempFile.name_.getExtensionOrNull()
            else -> null
        }
    val fileType: FileType?
        get() = providedExtensionOrFromFileProvider?.let { FileType.fromExtension(it) }

    val mediaType: MediaType?
        get() = fileType?.asMediaType

    val isVideo: Boolean
        get() = mediaType == MediaType.Video

    /**
     * Prefers the full size and falls back to the thumbnail size; null when neither is known.
     */
    val ratio: Float?
        get() = (size ?: thumbnailSize)?.ratio

    companion object {
        /**
         * Delegates to asDeviceFileInfo, so only id, provider and title are filled.
         */
        fun fromFileProvider(fileProvider: FileProvider): DeviceFileInfo = fileProvider.asDeviceFileInfo()
    }

}
