/*
 * Serializable form of a timeline's visibility, a hide-from-main flag plus organizer items, which
 * can be written as JSON text or rebuilt into TimelineVisibility.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.TimelineVisibility

@Serializable
data class TimelineVisibilitySerializable(
        val hideFromMain: Boolean,
        val hideFromOrganizers: List<ItemSerializable>
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toTimelineVisibility(): TimelineVisibility {
        // Each item is converted separately, keeping list order.
        return TimelineVisibility(hideFromMain, hideFromOrganizers.map { it.toItem() })
    }
}
