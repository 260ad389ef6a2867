/*
 * Holds the screen's mutable state and guards it against stale query results: queryStarted records
 * the active configs and day count, and gotDays applies days only when they match.
 */
package org.welvitra.diary.core.presentation.screen.latestTimelineDates

import org.welvitra.diary.core.component.architecture.ViewState
import presentation.TimelineItem
import presentation.screen.newTimeline.TimelineConfigs

class LatestTimelineDatesViewState (
        var timelineConfigs: TimelineConfigs,
        var numberOfDays: Int,
        var days: List<TimelineItem.Day> = emptyList(),
        var loaded: Boolean = false
): ViewState(){
    fun queryStarted(timelineConfigs: TimelineConfigs, numberOfDays: Int): LatestTimelineDatesViewState = this.also {
        this.timelineConfigs = timelineConfigs
        this.numberOfDays = numberOfDays
        loaded = false
    }

    fun gotDays(days: List<TimelineItem.Day>, timelineConfigs: TimelineConfigs, numberOfDays: Int): LatestTimelineDatesViewState = this.also {
        // A result for an older query fails this check and is dropped without rendering, for
        // example one asking for 3 days that arrives after a switch to 7.
        if (timelineConfigs == this.timelineConfigs && numberOfDays == this.numberOfDays) {
            this.days = days
            loaded = true
            renderContent()
        }
    }
}
