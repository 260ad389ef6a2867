/*
 * Describes one sticker rendition with its URL, pixel size, byte size and duration, and refuses
 * any URL whose file name does not resolve to PNG or GIF.
 */
package component.sticker

import com.soywiz.klock.TimeSpan
import entity.support.FileType
import entity.support.Size

data class TenorStickerFile(
    val url: String,
    val size: Size,
    val fileSize: Long,
    val duration: TimeSpan
) {
    init {
        // This works during init because fileType and fileName are getters computed from url on
        // each access.
        require(fileType == FileType.Media.PNG || fileType == FileType.Media.GIF) {
            "TenorStickerFile invalid file type: $fileType"
        }
    }

    val fileType get() = FileType.fromFileName(fileName)

    val fileName: String get() = url.substringBefore("?").split("/").last()
}
