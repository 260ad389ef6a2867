/*
 * Defines the render-data snapshot of the linked subtask rotation screen and the conversion that
 * builds it from the view state. Each UI field is mapped to its RD counterpart and plain values
 * are copied. The base state's render flags are then carried over.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIEmbedding
import presentation.communication.renderData.toRDUIPlannerItem

data class RDLinkedSubtaskRotationState(
    val currentSubtask: RDUIEmbedding.SubtaskNode.Subtask?,
    val nextSubtask: RDUIEmbedding.SubtaskNode.Subtask?,
    val sectionPath: List<RDUIItem.Valid>,
    val linkedCollections: List<RDUIItem.Valid>,
    val isLoading: Boolean,
    val schedulerId: String,
    val currentScheduledItem: RDUIScheduledItem.Planner?,
    val nextSubtaskFromCollection: Boolean
): RDState()

fun LinkedSubtaskRotationViewState.toRD(): RDLinkedSubtaskRotationState {
    /**
     * The subtasks go through the general embedding mapper and are then cast. If the result is not
     * an RD subtask, as? yields null instead of throwing.
     */
    return RDLinkedSubtaskRotationState(
        currentSubtask = currentSubtask?.toRDUIEmbedding() as? RDUIEmbedding.SubtaskNode.Subtask,
        nextSubtask = nextSubtask?.toRDUIEmbedding() as? RDUIEmbedding.SubtaskNode.Subtask,
        sectionPath = sectionPath.map { it.toRD() },
        linkedCollections = linkedCollections.map { it.toRD() },
        isLoading = isLoading,
        schedulerId = schedulerId,
        currentScheduledItem = currentScheduledItem?.toRDUIPlannerItem(),
        nextSubtaskFromCollection = nextSubtaskFromCollection
    ).apply {
        // These base-class flags are not constructor parameters, so they are set after
        // construction. renderContent takes the view state's toRenderContent value.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // The notification is converted only when it is present, and null stays null.
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
