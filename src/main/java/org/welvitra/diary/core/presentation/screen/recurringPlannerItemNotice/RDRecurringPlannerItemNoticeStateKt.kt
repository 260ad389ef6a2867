/*
 * Converts the recurring planner item notice view state into its render-data form, running nested
 * subtasks, section paths, collections and the notification through their own conversions.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIEmbedding

/**
 * Both subtask embeddings are safe-cast, so an embedding that is not
 * RDUIEmbedding.SubtaskNode.Subtask becomes null instead of throwing. hasUpcomingInstance is true
 * only when upcomingItemIdentifier is non-null.
 */
fun RecurringPlannerItemNoticeViewState.toRD(): RDRecurringPlannerItemNoticeState {
    return RDRecurringPlannerItemNoticeState(
        currentSubtask = (currentSubtask?.toRDUIEmbedding() as? RDUIEmbedding.SubtaskNode.Subtask),
        nextSubtask = (nextSubtask?.toRDUIEmbedding() as? RDUIEmbedding.SubtaskNode.Subtask),
        sectionPath = sectionPath.map { it.toRD() },
        linkedCollections = linkedCollections.map { it.toRD() },
        isLoading = isLoading,
        headerTitle = headerTitle,
        hasUpcomingInstance = upcomingItemIdentifier != null,
        habitId = habitContext?.habitId,
    ).also {
        // These five properties are set on the built object inside also rather than passed to the
        // constructor, and toRenderContent lands in renderContent.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }

}
