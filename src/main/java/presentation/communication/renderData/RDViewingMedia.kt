/*
 * Render-data form of media shown in a viewer, from either the device or a stored file.
 */
package presentation.communication.renderData

/**
 * Each subclass overrides isVideo and passes it to the base constructor, so both values match.
 */
sealed class RDViewingMedia(open val isVideo: Boolean) {

    data class OfDeviceMedia (val deviceMedia: RDDeviceMedia,
                                     override val isVideo: Boolean): RDViewingMedia(isVideo)
    data class OfMedia (val media: RDUIJIFile,
                               override val isVideo: Boolean): RDViewingMedia(isVideo)
}
