package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.models.Entry
import org.welvitra.diary.appcore.extensionFunction.lazyFast

class TodoSectionEntryViewState constructor(var isEditMode: Boolean = false, var switchToEditMode: Boolean = false, var switchToViewMode: Boolean = false, var commentField: CharSequence = "") : ViewState() {
    lateinit var occurrence: TodoSectionEntity
    
    /**
     * Reading entry before gotData has set occurrence throws, and an occurrence whose entry is
     * null fails at the !! check.
     */
    private val entryLazy = lazyFast { occurrence.entry!! }
    val entry: Entry by entryLazy
    private val entryIdLazy = lazyFast { entry.id }
    val entryId: String by entryIdLazy
    private val occurrenceIdLazy = lazyFast { occurrence.id }
    val occurrenceId: String by occurrenceIdLazy
    
    /**
     * Only the two one-shot switch flags are cleared here, so isEditMode and commentField keep
     * their values across a reset.
     */
    override fun reset() {
        super.reset()
        switchToEditMode = false
        switchToViewMode = false
    }
    
    fun gotData(occurrence: TodoSectionEntity): TodoSectionEntryViewState {
        this.occurrence = occurrence
        // An entry with null text gives an empty comment field rather than null.
        commentField = entry.text ?: ""
        renderContent()
        return this
    }
    
    fun switchToEditMode(): TodoSectionEntryViewState {
        this.switchToEditMode = true
        return this
    }

    fun switchToViewMode(): TodoSectionEntryViewState {
        this.switchToViewMode = true
        return this
    }
}
