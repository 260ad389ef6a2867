package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState

fun NoteViewState.toRD(): RDNoteState {
    // The note may not be initialized yet; its id is null then
    val noteId = try {
        note.id
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    // Positional arguments must follow the constructor's field order.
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
