/*
 * Holds the timeline items shown by the list screen and signals when fresh data should be
 * rendered.
 */
package org.welvitra.diary.core.presentation.screen.timelineItemList

import org.welvitra.diary.core.component.architecture.ViewState
import presentation.TimelineItem

class TimelineItemListViewState(
        var timeline: List<TimelineItem> = emptyList()
): ViewState() {

    fun gotData(timeline: List<TimelineItem>): TimelineItemListViewState {
        this.timeline = timeline
        renderContent()
        return this
    }

    /**
     * Only the base reset runs here, so the timeline keeps its items.
     */
    override fun reset() {
        super.reset()
    }
}
