/*
 * Holds viewer settings as a type code plus optional lists and turns them back into
 * MediasViewerConfigs by matching the code against the intValue mapping, while stringify encodes
 * the instance with the shared JSON component.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.mediasViewer.MediasViewerConfigs

@Serializable
data class MediasViewerConfigsSerializable(
    val type: Int,
    val startAt: Int,
    val medias: List<String>? = null,
    val deviceFileInfos: List<DeviceFileInfoSerializable>? = null,
) {
    fun stringify(): String {
        return stringify(JSON, serializer(), this)
    }

    fun toMediasViewerConfigs(): MediasViewerConfigs {
        return if (type == MediasViewerConfigs.Medias::class.intValue) {
            // A missing medias list becomes an empty list, so type 0 never fails on null.
            MediasViewerConfigs.Medias(medias?: emptyList(), startAt)
        } else if (type == MediasViewerConfigs.DeviceMedias::class.intValue) {
            // Type 1 needs deviceFileInfos to be present, because the non-null assertion throws
            // otherwise; any code other than 0 or 1 ends in IllegalArgumentException.
            MediasViewerConfigs.DeviceMedias(deviceFileInfos!!.map { it.toDeviceFileInfo() }, startAt)
        } else throw IllegalArgumentException("MediasViewerConfigsSerializable toMediasViewerConfigs with type $type")

    }
}
