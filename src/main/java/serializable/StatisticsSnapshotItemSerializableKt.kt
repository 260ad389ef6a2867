/*
 * Converts a snapshot item to its serializable form, converting each value and the color only when
 * present.
 */
package serializable

import entity.support.snapshot.StatisticsSnapshotItem

fun StatisticsSnapshotItem.toSerializable() = StatisticsSnapshotItemSerializable(
        id = id,
        title = title,
        timelineCount = timelineCount?.toSerializable(),
        plannerCount = plannerCount?.toSerializable(),
        timeSpent = timeSpent?.toSerializable(),
        emoji = emoji,
        color = color?.toSerializable()
)
