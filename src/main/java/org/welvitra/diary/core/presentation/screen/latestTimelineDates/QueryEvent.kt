/*
 * Event carrying the timeline configs and the number of days for which the latest dates should be
 * queried.
 */
package org.welvitra.diary.core.presentation.screen.latestTimelineDates

import org.welvitra.diary.core.component.architecture.Excluded
import presentation.screen.newTimeline.TimelineConfigs

@Excluded
data class QueryEvent (
        val configs: TimelineConfigs,
        val numberOfDays: Int
): LatestTimelineDatesEvent()
