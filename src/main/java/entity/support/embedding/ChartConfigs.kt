/*
 * Sealed set of chart settings; each variant is a data class, so equal settings compare equal by
 * value.
 */
package entity.support.embedding

import business.data.search.OrganizerFilter
import entity.support.StatisticsRange

sealed class ChartConfigs {
    data class MoodDistribution(
        val range: StatisticsRange.Bounded?,
        val filter: OrganizerFilter?,
    ) : ChartConfigs()

    data class MoodLevel(
        val range: StatisticsRange.Bounded?,
        val filter: OrganizerFilter?,
    ) : ChartConfigs()

    /**
     * Unlike the mood variants, this one has no range or filter, and its chartId may be null.
     */
    data class Tracker(
        val trackerId: String,
        val chartId: String?,
    ) : ChartConfigs()
}
