/*
 * Render-data photo file kind, Original or Thumbnail, with className holding that name.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDPhotoFileType(val className: String) {
    object Original : RDPhotoFileType("Original")
    object Thumbnail : RDPhotoFileType("Thumbnail")
}
