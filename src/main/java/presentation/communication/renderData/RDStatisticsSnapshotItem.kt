/*
 * Serializable render-data record for one statistics snapshot item; emoji, color and each
 * statistic may be null.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDStatisticsSnapshotItem(
        val id: String,
        val title: String,
        val emoji: String?,
        val color: RDColor?,
        val timelineCount: RDStatisticsValue.ItemCount?,
        val plannerCount: RDStatisticsValue.ItemCount?,
        val timeSpent: RDStatisticsValue.TimeSpan?
)
