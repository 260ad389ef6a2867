package org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.entity.TodoSection

class TodoSectionEntryViewState(var isEditMode: Boolean = false,
                                var switchToEditMode: Boolean = false,
                                var switchToViewMode: Boolean = false,
                                var commentField: CharSequence = ""
): ViewState() {

    /**
     * Unset until gotData runs, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var occurrence: TodoSection

    override fun reset() {
        super.reset()
        switchToEditMode = false
        switchToViewMode = false
    }

    fun gotData(occurrence: TodoSection): TodoSectionEntryViewState {
        this.occurrence = occurrence
        renderContent()
        return this
    }

    fun switchToEditMode(): TodoSectionEntryViewState {
        switchToEditMode = true
        return this
    }
    fun switchToViewMode(): TodoSectionEntryViewState {
        switchToViewMode = true
        return this
    }

}
