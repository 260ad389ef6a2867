/*
 * Ties the all-notes screen's view state and composers into the base coordinator, starts event
 * emission as soon as it is built, and owns a nested notes list coordinator.
 */
package org.welvitra.diary.screen.allNotes

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.feature.notesList.NotesListCoordinator

class AllNotesCoordinator(
        val notesListCoordinator: NotesListCoordinator,
        viewState: AllNotesViewState,
        eventComposer: AllNotesEventComposer,
        resultComposer: AllNotesResultComposer


): BaseCoordinator<AllNotesViewState, AllNotesEvent, AllNotesEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()

    }
    override fun destroy() {
        // The nested list coordinator is torn down before the base teardown runs.
        notesListCoordinator.destroy()
        super.destroy()
    }


}
