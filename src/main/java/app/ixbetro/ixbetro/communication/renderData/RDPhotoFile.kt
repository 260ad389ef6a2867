/*
 * Render data pairing an RDFile with its kind, original or thumbnail.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDPhotoFile(
    val file: RDFile,
    val type: RDPhotoFileType
)
