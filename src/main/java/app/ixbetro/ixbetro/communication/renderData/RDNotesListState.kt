/*
 * Flattens the notes list feature state into render data: notes are converted one by one, and the
 * reminder period, container and error stay null when absent.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListViewState

data class RDNotesListState(
        val notes: List<RDUINote>,
        val notesUpdated: Boolean,
        val notifySetReminderSuccess: RDPeriod?,
        val container: RDEntity?,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)

fun NotesListViewState.toRD(): RDNotesListState {
    /**
     * Positional arguments must follow the constructor order; uiNotes and uiNotesUpdated fill
     * notes and notesUpdated.
     */
    return RDNotesListState(uiNotes.map { it.toRDUINote() }, uiNotesUpdated, this.notifySetReminderSuccess?.toRD(), container?.toRDEntity(), renderContent,
            finished, progressIndicatorShown, progressIndicatorVisibilityChanged, error?.toRD()
    )
}
