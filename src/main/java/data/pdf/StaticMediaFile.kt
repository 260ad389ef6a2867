/*
 * Wraps a photo with its file type, or a video by its thumbnail, behind one file property.
 */
package data.pdf

import java.io.File

import org.welvitra.diary.core.data.MediaFileType

sealed class StaticMediaFile(open val file: File) {
    data class Photo(override val file: File, val fileType: MediaFileType): StaticMediaFile(file)
    data class Video(val thumbnail: File): StaticMediaFile(thumbnail)
}
