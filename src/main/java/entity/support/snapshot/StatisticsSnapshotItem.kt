/*
 * Holds one statistics entry's identity, display fields and metrics; the timeline count, planner
 * count and time spent are each nullable, so any of them may be absent.
 */
package entity.support.snapshot

import business.data.statistics.StatisticsValue
import org.welvitra.diary.appcore.entity.support.Color

data class StatisticsSnapshotItem (
    val id: String,
    val title: String,
    val emoji: String?,
    val color: Color?,
    val timelineCount: StatisticsValue.ItemCount?,
    val plannerCount: StatisticsValue.ItemCount?,
    val timeSpent: StatisticsValue.TimeSpan?
)
