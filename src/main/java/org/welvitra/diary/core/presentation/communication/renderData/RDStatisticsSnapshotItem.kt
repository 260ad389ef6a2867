/*
 * Render data for one statistics snapshot row; the emoji, the color and each of the three
 * statistics values may be null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDStatisticsSnapshotItem(
    val id: String,
    val title: String,
    val emoji: String?,
    val color: RDColor?,
    val timelineCount: RDStatisticsValue.ItemCount?,
    val plannerCount: RDStatisticsValue.ItemCount?,
    val timeSpent: RDStatisticsValue.TimeSpan?
)
