/*
 * Links the select-note screen to the notes list. Once built, it starts event emission and listens
 * for events, passing each search key straight to the notes list coordinator's search.
 */
package org.welvitra.diary.core.presentation.screen.selectNote

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.presentation.screen.notesList.NotesListCoordinator

class SelectNoteCoordinator(
        val notesListCoordinator: NotesListCoordinator,
        viewState: SelectNoteViewState,
        eventComposer: SelectNoteEventComposer,
        resultComposer: SelectNoteResultComposer
) : BaseCoordinator<SelectNoteViewState, SelectNoteEvent, SelectNoteEventComposer>(
        "SelectNote", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()
        listenToEvent {
            // Events other than SearchEvent match no branch and are ignored.
            when (it) {
                is SearchEvent -> {
                    notesListCoordinator.search(it.key)
                }
            }
        }
    }
}
