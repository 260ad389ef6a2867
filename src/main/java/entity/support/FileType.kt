/*
 * Classifies files by extension into a closed set of types, with photo and video kinds grouped
 * under Media, each carrying a MediaType. fromFileName takes the extension of a name and passes it
 * to fromExtension. fromExtension lowercases the extension and checks it against each known type's
 * extension list. Anything unmatched becomes Other, which holds the lowercased extension.
 */
package entity.support

import io.ktor.util.toLowerCasePreservingASCIIRules
import utils.getExtension

sealed class FileType(open val extensions: List<String>) {
    sealed class Media(override val extensions: List<String>, val mediaType: MediaType): FileType(extensions) {
        object PNG: Media(listOf("png"), MediaType.Photo)
        object JPEG: Media(listOf("jpg", "jpeg"), MediaType.Photo)
        object GIF: Media(listOf("gif"), MediaType.Photo)
        object MP4: Media(listOf("mp4"), MediaType.Video)
        object MOV: Media(listOf("mov"), MediaType.Video)
        object HEIC: Media(listOf("heic", "heif"), MediaType.Photo)
    }

    object PDF: FileType(listOf("pdf"))
    object Zip: FileType(listOf("zip"))
    object Json: FileType(listOf("json"))
    object Csv: FileType(listOf("csv"))
    /**
     * When built by fromExtension the extension is already lowercased, e.g. "TXT" gives
     * Other("txt").
     */
    data class Other(val lowerCaseExtension: String): FileType(listOf(lowerCaseExtension))
    /**
     * Has no extensions, so fromExtension never returns it; it can only be chosen directly.
     */
    object Unknown: FileType(listOf())

    companion object {
        val supportedPhotoTypes: List<Media>
            get() = listOf(Media.PNG, Media.JPEG, Media.HEIC)

        val supportedVideoTypes: List<Media>
            get() = listOf(Media.MP4, Media.MOV)

        fun fromFileName(fileName: String): FileType {
            val fileExtension = fileName.getExtension()
            return fromExtension(fileExtension)
        }

        /**
         * A null name gives null rather than Unknown.
         */
        fun fromNullableFileName(fileName: String?): FileType? {
            return fileName?.let { fromFileName(it) }
        }

        fun fromExtension(extension: String): FileType {
            val fileExtension = extension.toLowerCasePreservingASCIIRules()
            // when(true) takes the first branch whose condition holds; no two types share an
            // extension, so the branch order does not change the result.
            return when (true) {
                Media.PNG.extensions.contains(fileExtension) -> Media.PNG
                Media.JPEG.extensions.contains(fileExtension) -> Media.JPEG
                Media.MP4.extensions.contains(fileExtension) -> Media.MP4
                Media.MOV.extensions.contains(fileExtension) -> Media.MOV
                Media.HEIC.extensions.contains(fileExtension) -> Media.HEIC
                Media.GIF.extensions.contains(fileExtension) -> Media.GIF
                PDF.extensions.contains(fileExtension) -> PDF
                Zip.extensions.contains(fileExtension) -> Zip
                Json.extensions.contains(fileExtension) -> Json
                Csv.extensions.contains(fileExtension) -> Csv
                else -> Other(fileExtension)
            }
        }

    }
}
