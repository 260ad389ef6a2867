/*
 * Defines the render-data snapshot of the timeline screen and the conversion that builds it from
 * NewTimelineViewState. The conversion maps the scope and items to their render forms and copies
 * the selection and loading flags.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTimelineItem
import presentation.communication.renderData.RDUITimelineScope
import presentation.communication.renderData.toRD

data class RDNewTimelineState(
        val scope: RDUITimelineScope?,
        val timeline: List<RDTimelineItem>,
        val selecting: Boolean,
        val selected: List<String>,
        val sortedAscending: Boolean,
        val hasMore: Boolean,
        val loaded: Boolean
): RDState()

fun NewTimelineViewState.toRD(): RDNewTimelineState {
    return RDNewTimelineState(
        scope = scope?.toRD(),
        timeline = timeline.map { it.toRD() },
        selecting = selecting,
        selected = selectedTimelineEntries.toList(),
        sortedAscending = timelineConfigs.scope.dateAscending,
        hasMore = hasMore,
        loaded = loaded
    ).also {
        // The base state's render and progress flags are set after construction, since they are
        // not constructor parameters here.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
