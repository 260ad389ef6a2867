/*
 * Stores a timeline filter as an integer type code with optional field and choice-option lists,
 * which can be written as JSON text or rebuilt into a TimelineUIFilter.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.newTimeline.TimelineUIFilter

@Serializable
data class TimelineUIFilterSerializable(
        val type: Int,
        val forFields: List<String>? = null,
        val forChoiceOptions: List<String>? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Code 0 rebuilds TrackingRecord with both lists as stored, nulls included; code 1 yields
     * NotOrganized and ignores the lists; any other code throws.
     */
    fun toTimelineUIFilter(): TimelineUIFilter {
        return when (type) {
            TimelineUIFilter.TrackingRecord::class.intValue -> TimelineUIFilter.TrackingRecord(forFields, forChoiceOptions)
            TimelineUIFilter.NotOrganized::class.intValue -> TimelineUIFilter.NotOrganized
            else -> throw IllegalArgumentException("TimelineUIFilterSerializable toTimelineUIFilter with type $type")
        }
    }
}
