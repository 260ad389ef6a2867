/*
 * Holds one statistics range as plain values: start and inclusive end dates, range type, habit,
 * place, progress and activity lists, timeline, mood data and photo count.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDHabitStatistic

data class RDStatisticResult(
    val start: RDDateTimeDate,
    val endInclusive: RDDateTimeDate,
    val rangeType: RDRangeType,
    val habits: List<RDHabitStatistic>,
    val places: List<RDPlaceStatistic>,
    val progresses: List<RDProgressStatistic>,
    val activities: List<RDActivitiesStatistic>,
    val timeline: RDTimelineStatistic,
    val moodData: RDMoodData,
    val photosCount: Int,
)
