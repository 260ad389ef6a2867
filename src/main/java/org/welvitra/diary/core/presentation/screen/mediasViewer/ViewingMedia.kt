/*
 * Tells the media viewer which kind of item to show: a file on the device or a UIJIFile.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import entity.support.ui.UIJIFile
import org.welvitra.diary.core.component.DeviceFileInfo

sealed class ViewingMedia{
    data class OfDeviceMedia(val deviceFileInfo: DeviceFileInfo): ViewingMedia()
    data class OfMedia(val media: UIJIFile): ViewingMedia()
}
