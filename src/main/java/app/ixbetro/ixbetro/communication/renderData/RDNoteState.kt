/*
 * Flattens a note screen's view state into an immutable render-data snapshot. toRD copies each
 * flag and counter as it is, and converts the mode, both note contents and the error through their
 * own toRD extensions.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState

/**
 * toRD fills these fields by position, so the order matters. Reordering or inserting fields of the
 * same type, such as the many Booleans, would silently shift values instead of failing to compile.
 */
data class RDNoteState(
        val noteId: String?,
        val modeChanged: Boolean,
        val mode: RDNoteViewStateMode,
        val onEditing: Boolean,
        val noteChanged: Boolean,
        val startComposing: Boolean,
        val noteReady: Boolean,
        val noteContent: RDUINoteContent,
        val editingNoteContent: RDUINoteContent,
        val updateSwatch: Boolean,
        val withCheckboxesUpdated: Boolean,
        val setPlaceSuccess: Boolean,
        val notifyNoteEmpty: Boolean,
        val loadCommentsListResultCount: Int?,
        val triggerSave: Boolean,
        val itemsCountChanged: Boolean,
        val onDueItemsCount: Int,
        val snoozedCount: Int,
        val finishedItemsCount: Int,
        val forceUpdateContent: Boolean,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)

fun NoteViewState.toRD(): RDNoteState {
    // The note may not be initialized yet; its id is null then
    val noteId = try {
        note.id
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    /**
     * The error is converted only when present and stays null otherwise, while mode and both
     * contents are converted on every call.
     */
    return RDNoteState(
            noteId, modeChanged, mode.toRD(), onEditing, noteChanged,
            startComposing, noteReady, noteContent.toRD(),
            editingNoteContent.toRD(), updateSwatch, withCheckboxesUpdated,
            setPlaceSuccess, notifyNoteEmpty, loadCommentsListResultCount, triggerSave,
            itemsCountChanged, onDueItemsCount, snoozedCount, finishedItemsCount,
            forceUpdateContent, renderContent, finished, progressIndicatorShown,
            progressIndicatorVisibilityChanged,
            error?.toRD()
    )
}
