/*
 * Maps a snapshot item to its render form, converting the color and each statistics value only
 * when present.
 */
@file:JvmName("RDStatisticsSnapshotItemKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.snapshot.StatisticsSnapshotItem

/**
 * The casts require each value's toRD to return the matching subtype; any other subtype throws
 * ClassCastException.
 */
fun StatisticsSnapshotItem.toRD() = RDStatisticsSnapshotItem(
        id = id,
        title = title,
        emoji = emoji,
        color = color?.toRD(),
        timelineCount = timelineCount?.toRD() as RDStatisticsValue.ItemCount?,
        plannerCount = plannerCount?.toRD() as RDStatisticsValue.ItemCount?,
        timeSpent = timeSpent?.toRD() as RDStatisticsValue.TimeSpan?
)
