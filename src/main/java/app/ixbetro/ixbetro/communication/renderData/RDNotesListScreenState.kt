/*
 * Copies the notes list screen view state into a flat data class of flags, the search key and an
 * optional RDThrowable, field for field.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenViewState

data class RDNotesListScreenState(
        val searchKey: String,
        val searchKeyUpdated: Boolean,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)

fun NotesListScreenViewState.toRD(): RDNotesListScreenState {
    /**
     * Arguments are positional, so their order must match the constructor; searchKeyUpdate fills
     * searchKeyUpdated.
     */
    return RDNotesListScreenState(
            searchKey, searchKeyUpdate, renderContent, finished, progressIndicatorShown, progressIndicatorVisibilityChanged,
            error?.toRD()
    )
}
