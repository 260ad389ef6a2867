/*
 * Pairs a photo entity with a file that may be absent.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDPhotoWithFile(
        val photo: RDEntity,
        val file: RDFile?
)
