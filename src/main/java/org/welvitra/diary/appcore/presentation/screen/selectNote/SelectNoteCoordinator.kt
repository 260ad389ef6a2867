/*
 * Runs the select-note screen by handing its view state and composers to BaseCoordinator under the
 * name "SelectNote". Each SearchEvent's key is forwarded to the embedded notes-list coordinator's
 * search.
 */
package org.welvitra.diary.appcore.presentation.screen.selectNote

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListCoordinator

class SelectNoteCoordinator(val notesListCoordinator: NotesListCoordinator,
                            viewState: SelectNoteViewState,
                            eventComposer: SelectNoteEventComposer,
                            resultComposer: SelectNoteResultComposer
): BaseCoordinator<SelectNoteViewState, SelectNoteEvent, SelectNoteEventComposer>(
        "SelectNote",
        viewState,
        eventComposer,
        resultComposer) {
    init {
        startEventEmission()
        // SearchEvent is handled here by delegation, because the event composer maps no event to
        // use cases.
        listenToEvent { when(it) {
            is SearchEvent -> notesListCoordinator.search(it.key)
        } }
    }

    /**
     * The owned notes-list coordinator is torn down before the base teardown.
     */
    override fun destroy() {
        notesListCoordinator.destroy()
        super.destroy()
    }
}
