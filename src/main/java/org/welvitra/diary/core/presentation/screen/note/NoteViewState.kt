/*
 * Holds the note screen's edit state on top of the generic entity edit state. It adds an editing
 * flag whose switches re-render the content.
 */
package org.welvitra.diary.core.presentation.screen.note

import component.architecture.editEntity.EditEntityViewState
import entity.Note
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.NoteModel

class NoteViewState constructor(override val isNew: Boolean, var onEditing: Boolean) : EditEntityViewState<Note>(isNew, NoteModel) {

    val noteId: String
        get() = persistedUI.entityId

    val noteItem: Item<Note>
        get() = noteId.toItem(NoteModel)

    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Both switches set onEditing, request a content render, and return the same instance so calls
     * can be chained.
     */
    fun switchToEdit(): NoteViewState {
        onEditing = true
        renderContent()
        return this
    }

    fun switchToView(): NoteViewState {
        onEditing = false
        renderContent()
        return this
    }
}
