/*
 * Holds the mutable state of the linked subtask rotation screen. It starts empty and loading, and
 * gotData fills in the subtasks, section path, collections and planner item in one step before
 * marking the content for rendering. toRD reads these fields to build the render data.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import entity.Embedding
import entity.Note
import entity.support.UIItem
import entity.support.ui.UIEmbedding
import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.component.architecture.ViewState

class LinkedSubtaskRotationViewState(
    var currentSubtask: UIEmbedding.SubtaskNode.Subtask? = null,
    var nextSubtask: UIEmbedding.SubtaskNode.Subtask? = null,
    var sectionPath: List<UIItem.Valid<Embedding>> = emptyList(),
    var linkedCollections: List<UIItem.Valid<Note.Collection>> = emptyList(),
    var isLoading: Boolean = true,
    var schedulerId: String = "",
    var currentScheduledItem: UIScheduledItem.Planner? = null,
    var nextSubtaskFromCollection: Boolean = false
): ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Updates the loaded fields in place and returns the same instance. schedulerId is not one of
     * its parameters, so it keeps whatever value it already had, which starts out empty.
     */
    fun gotData(
        currentSubtask: UIEmbedding.SubtaskNode.Subtask?,
        nextSubtask: UIEmbedding.SubtaskNode.Subtask?,
        sectionPath: List<UIItem.Valid<Embedding>>,
        linkedCollections: List<UIItem.Valid<Note.Collection>>,
        currentScheduledItem: UIScheduledItem.Planner?,
        nextSubtaskFromCollection: Boolean
    ): LinkedSubtaskRotationViewState {
        return apply { 
            // isLoading stays true from construction until the first gotData call.
            isLoading = false
            this.currentSubtask = currentSubtask
            this.nextSubtask = nextSubtask
            this.sectionPath = sectionPath
            this.linkedCollections = linkedCollections
            this.currentScheduledItem = currentScheduledItem
            this.nextSubtaskFromCollection = nextSubtaskFromCollection
            // This runs last, so it runs only after every field holds the new data.
            renderContent()
        }
    }
}
