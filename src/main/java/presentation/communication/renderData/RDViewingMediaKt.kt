/*
 * Maps viewer media to render data and keeps the device-or-file case.
 */
package presentation.communication.renderData

import entity.support.isVideo
import entity.support.ui.fileType
import org.welvitra.diary.core.presentation.screen.mediasViewer.ViewingMedia

/**
 * isVideo is read from deviceFileInfo for device media and is derived from the file's fileType for
 * stored media.
 */
fun ViewingMedia.toRD() : RDViewingMedia = when (this) {
    is ViewingMedia.OfDeviceMedia -> RDViewingMedia.OfDeviceMedia(deviceMedia = deviceFileInfo.toRD(), isVideo = deviceFileInfo.isVideo)
    is ViewingMedia.OfMedia -> RDViewingMedia.OfMedia(isVideo = media.fileType.isVideo(), media = media.toRDUIJIFile())
}
