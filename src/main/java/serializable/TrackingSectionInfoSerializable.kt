/*
 * Mirrors a tracking section for JSON: toTrackingSectionInfo builds the domain object, stringify
 * writes JSON text, and the defaults let input that lacks fields, archived or organizers still
 * decode.
 */
package serializable

import entity.support.tracker.TrackingSectionInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TrackingSectionInfoSerializable (
        val id: String,
        val title: String,
        val fields: List<TrackingFieldInfoSerializable> = emptyList(),
        val archived: Boolean = false,
        val organizers: List<ItemSerializable> = emptyList()
    ) {
    /**
     * Field entries whose conversion returns null are dropped, so the result can hold fewer fields
     * than this object.
     */
    fun toTrackingSectionInfo(): TrackingSectionInfo {
        return TrackingSectionInfo(
                id = id,
                title = title,
                fields = fields.mapNotNull { it.toTrackingFieldInfo() },
                archived = archived,
                organizers = organizers.map { it.toItem()}
        )
    }

    fun stringify() = JSON.stringify(TrackingSectionInfoSerializable.serializer(), this)
}
