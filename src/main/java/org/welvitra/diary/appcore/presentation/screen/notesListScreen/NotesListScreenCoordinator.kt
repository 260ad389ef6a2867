/*
 * Wires the notes list screen. A SearchEvent is forwarded straight to the nested notes list
 * coordinator, and the event composer also turns it into a SearchKeyUpdated result. That result
 * sets the screen state's searchKeyUpdate flag.
 */
package org.welvitra.diary.appcore.presentation.screen.notesListScreen

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListCoordinator
import org.welvitra.diary.core.data.Repositories

class NotesListScreenCoordinator(val notesListCoordinator: NotesListCoordinator,
                                 repositories: Repositories,
                                 viewState: NotesListScreenViewState,
                                 eventComposer: NotesListScreenEventComposer,
                                 resultComposer: NotesListScreenResultComposer):
        BaseCoordinator<NotesListScreenViewState, NotesListScreenEvent, NotesListScreenEventComposer>
        ("NotesListScreen", viewState, eventComposer, resultComposer) {

    /**
     * Event emission starts first. The listener then handles SearchEvent by passing its key,
     * unchanged, to the nested coordinator's search.
     */
    init {
        startEventEmission()
        listenToEvent {
            when (it) {
                is SearchEvent -> notesListCoordinator.search(it.searchKey)
            }
        }
    }

    /**
     * The nested coordinator is torn down before this coordinator's own base teardown runs.
     */
    override fun destroy() {
        notesListCoordinator.destroy()
        super.destroy()
    }
}
