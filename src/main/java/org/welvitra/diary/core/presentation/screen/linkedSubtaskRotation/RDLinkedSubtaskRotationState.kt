package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIScheduledItem

/**
 * Value-equal snapshot mirroring the view state field for field, with entities in their
 * render-data form.
 */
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
