/*
 * Serializable mirror of a tracking section that encodes itself to JSON and rebuilds the domain
 * section, converting each field in order.
 */
package serializable

import entity.support.tracker.TrackingSection
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * If the input has no fields entry, it decodes to an empty list through the default.
 */
@Serializable
data class TrackingSectionSerializable(
    val id: String,
    val fields: List<TrackingFieldSerializable> = listOf()
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toTrackingSection(): TrackingSection {
        return TrackingSection(
            id = id,
            fields = fields.map { it.toTrackingField() }
        )
    }
}
