package serializable

import kotlinx.serialization.Serializable
import presentation.screen.timelineItemList.TimelineItemListConfigs

/**
 * The serializable form of [TimelineItemListConfigs]: type TrackingRecord 0, TaskInstance 1, Task 2.
 * An unknown type, or a TrackingRecord or TaskInstance without its id, converts to null.
 */
@Serializable
data class TimelineItemListConfigsSerializable(
        val type: Int,
        val tracker: String? = null,
        val task: String? = null,
        val ofScheduler: String? = null
) {
    fun toTimelineItemListConfigs(): TimelineItemListConfigs? {
        return when (type) {
            0 -> tracker?.let { TimelineItemListConfigs.TrackingRecord(it) }
            1 -> task?.let { TimelineItemListConfigs.TaskInstance(it) }
            2 -> TimelineItemListConfigs.Task(ofScheduler)
            else -> null
        }
    }
}
