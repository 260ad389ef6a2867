/*
 * Describes one media item found on the device, with its file source, optional thumbnail and
 * metadata. It derives the media kind and the aspect ratio from the extension and the sizes.
 */
package org.welvitra.diary.core.component

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import entity.support.FileType
import entity.support.MediaType
import entity.support.Size
import entity.support.asMediaType
import java.io.File
import org.welvitra.diary.core.data.FileProvider

data class DeviceMedia(
    val id: String,
    val fileProvider: FileProvider,
    val thumbnail: File?,
    val extension: String,
    val dateAdded: DateTime? = null,
    val duration: TimeSpan? = null,
    val fileLength: Long? = null,
    val size: Size? = null,
    val thumbnailSize: Size? = null,
    val title: String? = null
){
    /**
     * Construction fails with IllegalArgumentException for any extension whose FileType maps to no
     * media type, which is what lets mediaType below use !! without throwing.
     */
    init {
        val fileType = FileType.fromExtension(extension)
        require(fileType.asMediaType != null){
            "DeviceMedia init, error: not support extension: $extension"
        }
    }

    val mediaType: MediaType
        get() {
            return FileType.fromExtension(extension).asMediaType!!
        }

    val isVideo: Boolean
        get() {
            return mediaType == MediaType.Video
        }

    val fileType: FileType
        get() {
            return FileType.fromExtension(extension)
        }

    /**
     * Prefers the full size and falls back to the thumbnail's size; null when both are absent.
     */
    val ratio: Float?
        get() {
            return (size ?: thumbnailSize)?.ratio
        }
}
