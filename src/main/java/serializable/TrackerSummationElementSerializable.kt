/*
 * Holds a summation element as a field name and a factor, with JSON encoding and conversion back
 * to the domain type.
 */
package serializable

import entity.support.tracker.TrackerSummationElement
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TrackerSummationElementSerializable(
        val field: String,
        val factor: Double
) {
    /**
     * Encodes with the generated serializer through the shared JSON component.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toTrackerSummationElement(): TrackerSummationElement {
        return TrackerSummationElement(field, factor)
    }
}
