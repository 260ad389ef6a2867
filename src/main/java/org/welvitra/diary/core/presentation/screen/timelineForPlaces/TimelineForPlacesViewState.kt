/*
 * Holds the timeline items shown on the places screen; gotTimeline swaps the list in place,
 * triggers a render and returns the same instance to the composer.
 */
package org.welvitra.diary.core.presentation.screen.timelineForPlaces

import org.welvitra.diary.core.component.architecture.ViewState

import presentation.TimelineItem

class TimelineForPlacesViewState(timeline: List<TimelineItem> = listOf()): ViewState() {
    var timeline: List<TimelineItem> = timeline

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotTimeline(timeline: List<TimelineItem>): TimelineForPlacesViewState {
        this.timeline = timeline
        renderContent()
        return this
    }
}
