/*
 * Defines the render-side snapshot of the note items screen and converts a NoteItemsViewState into
 * it. The conversion turns each item list into UI items through the repositories and maps the
 * optional entity and error into their render forms.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.toUI
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsViewState
import org.welvitra.diary.core.extensionFunction.getRepositories

data class RDNoteItemsState(
        val editMode:Boolean,
        val noteId:  String?,
        val withCheckboxes:Boolean,
        val switchMode:Boolean,
        val itemsUpdated: Boolean,
        val onDueItems: List<RDUINoteItem>,
        val snoozedAndFinishedItems: List<RDUINoteItem>,
        val todoFromNoteItemDone: RDEntity?,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)

/**
 * getRepositories() is forced non-null with !!, so the conversion throws if it returns null while
 * either item list is non-empty.
 */
fun NoteItemsViewState.toRD(): RDNoteItemsState {
    return RDNoteItemsState(
            editMode = editMode,
            noteId = noteId,
            withCheckboxes = withCheckboxes,
            switchMode = switchMode,
            itemsUpdated = itemsUpdated,
            onDueItems = onDueItems.map { it.toUI(getRepositories()!!).toRDUINoteItem() },
            snoozedAndFinishedItems = snoozedAndFinishedItems.map { it.toUI(getRepositories()!!).toRDUINoteItem() },
            todoFromNoteItemDone = (todoFromNoteItemDone as Entity?)?.toRD(),
            renderContent = renderContent,
            finished = finished,
            progressIndicatorShown = progressIndicatorShown,
            progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
            error = error?.toRD()
    )
}
