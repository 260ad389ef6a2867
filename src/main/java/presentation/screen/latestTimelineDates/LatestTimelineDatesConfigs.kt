/*
 * Pairs a set of timeline configs with a number of days.
 */
package presentation.screen.latestTimelineDates

import presentation.screen.newTimeline.TimelineConfigs

data class LatestTimelineDatesConfigs(
    val timelineConfigs: TimelineConfigs,
    val numberOfDays: Int
)
