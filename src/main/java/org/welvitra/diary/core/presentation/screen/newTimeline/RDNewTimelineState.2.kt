package org.welvitra.diary.core.presentation.screen.newTimeline

import presentation.communication.renderData.toRD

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
        // renderContent through showInAppNotification are set on the built object rather than
        // passed to its constructor; a null notification stays null.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
