/*
 * Render-side copy of a viewed photo, and each variant passes its own name as className.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDViewingPhoto(open val file: RDFile?, val className: String) {
    data class PhotoWithFile(val photo: RDEntity, override val file: RDFile?) : RDViewingPhoto(file, "PhotoWithFile")
    data class FileOnly(override val file: RDFile?) : RDViewingPhoto(file, "FileOnly")
}
