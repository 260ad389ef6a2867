@file:JvmName("TimelineItemListConfigsSerializableKt")

package serializable

import presentation.screen.timelineItemList.TimelineItemListConfigs

/**
 * The inverse of [TimelineItemListConfigsSerializable.toTimelineItemListConfigs]: type TrackingRecord 0,
 * TaskInstance 1, Task 2, each with its own id.
 */
fun TimelineItemListConfigs.toSerializable(): TimelineItemListConfigsSerializable = when (this) {
    is TimelineItemListConfigs.TrackingRecord -> TimelineItemListConfigsSerializable(0, tracker = tracker)
    is TimelineItemListConfigs.TaskInstance -> TimelineItemListConfigsSerializable(1, task = task)
    is TimelineItemListConfigs.Task -> TimelineItemListConfigsSerializable(2, ofScheduler = ofScheduler)
}
