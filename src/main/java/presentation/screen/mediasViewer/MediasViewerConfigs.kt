/*
 * Chooses the viewer's source, either device files or media strings, each carrying a startAt index
 * exposed through the base class.
 */
package presentation.screen.mediasViewer

import org.welvitra.diary.core.component.DeviceFileInfo

sealed class MediasViewerConfigs(open val startAt: Int) {
    data class DeviceMedias(val deviceFileInfos: List<DeviceFileInfo>, override val startAt: Int):
            MediasViewerConfigs(startAt)
    data class Medias(val medias: List<String>, override val startAt: Int): MediasViewerConfigs(startAt)
}
