/*
 * Pairs a render-ready photo with a flag saying whether it is currently uploading.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDNotSyncedPhoto (
        val photo: RDUIPhoto,
        val onUploading: Boolean
)
