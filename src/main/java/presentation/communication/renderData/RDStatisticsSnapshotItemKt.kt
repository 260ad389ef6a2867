/*
 * Converts a domain snapshot item into its render form, mapping each nullable field through a safe
 * call.
 */
@file:JvmName("RDStatisticsSnapshotItemKt")

package presentation.communication.renderData

import entity.support.snapshot.StatisticsSnapshotItem

/**
 * The casts narrow the sealed toRD result to the expected variant and throw ClassCastException if
 * it differs.
 */
fun StatisticsSnapshotItem.toRD(): RDStatisticsSnapshotItem =
    RDStatisticsSnapshotItem(
        id,
        title,
        emoji,
        color?.toRD(),
        timelineCount?.toRD() as RDStatisticsValue.ItemCount?,
        plannerCount?.toRD() as RDStatisticsValue.ItemCount?,
        timeSpent?.toRD() as RDStatisticsValue.TimeSpan?
    )
