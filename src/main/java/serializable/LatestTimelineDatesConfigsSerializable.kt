/*
 * Holds a serializable copy of the latest-timeline-dates settings, a serializable timeline config
 * plus a day count, which can be written as JSON or turned back into the screen's config.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.latestTimelineDates.LatestTimelineDatesConfigs

@Serializable
data class LatestTimelineDatesConfigsSerializable(
        val timelineConfigs: TimelineConfigsSerializable,
        val numberOfDays: Int
) {
    fun stringify() = stringify(JSON, serializer(), this)

    /**
     * The nested timeline config is converted first, and numberOfDays is passed through unchanged.
     */
    fun toLatestTimelineDatesConfigs() = LatestTimelineDatesConfigs(timelineConfigs.toTimelineConfigs(), numberOfDays)
}
