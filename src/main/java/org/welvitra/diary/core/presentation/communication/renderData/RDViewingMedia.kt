/*
 * Media being viewed, either app media or device media; each subclass overrides isVideo and passes
 * it to the base constructor.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDViewingMedia (open val isVideo: Boolean) {
    data class OfMedia(
            val media: RDUIMedia,
            override val isVideo: Boolean
    ): RDViewingMedia(isVideo)


    data class OfDeviceMedia(
            val deviceMedia: RDDeviceMedia,
            override val isVideo: Boolean
    ): RDViewingMedia(isVideo)
}
