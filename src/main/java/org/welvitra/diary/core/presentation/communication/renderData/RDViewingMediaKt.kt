/*
 * Converts a viewing media into render data of the matching variant.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIVideo
import org.welvitra.diary.core.presentation.screen.mediasViewer.ViewingMedia

/**
 * Video flag: a UIVideo type check for media, isVideo() for device media.
 */
internal fun ViewingMedia.toRD(): RDViewingMedia = when(this) {
    is ViewingMedia.OfMedia -> RDViewingMedia.OfMedia(media.toRDUIMedia(),  media is UIVideo)
    is ViewingMedia.OfDeviceMedia -> RDViewingMedia.OfDeviceMedia(deviceMedia.toRD(), deviceMedia.isVideo())
}
