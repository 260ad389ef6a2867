/*
 * Render data for photo info; file stays null when the source has none.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDPhotoInfo(
    val file: RDFile?
)
