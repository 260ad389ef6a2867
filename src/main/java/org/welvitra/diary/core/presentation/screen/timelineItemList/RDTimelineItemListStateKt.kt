/*
 * Converts a timeline view state into render data by mapping each item with toRD and then copying
 * the four render flags across.
 */
package org.welvitra.diary.core.presentation.screen.timelineItemList

import presentation.communication.renderData.toRD

fun TimelineItemListViewState.toRD(): RDTimelineItemListState {
    return RDTimelineItemListState(
        timeline = timeline.map {
            it.toRD()
        }
    ).apply {
        // The flags are set after construction because the constructor takes only the timeline.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    }
}
