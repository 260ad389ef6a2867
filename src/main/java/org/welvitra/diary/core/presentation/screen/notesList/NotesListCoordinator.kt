/*
 * Drives the notes list by turning start-up, database changes and caller requests into fired
 * events. Queries build on the querySpec in the shared NotesListViewState, so a requery keeps its
 * search, filter and limit.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator

class NotesListCoordinator (
        withFilters: Boolean,
        userCoordinator: UserCoordinator,
        viewState: NotesListViewState,
        eventComposer: NotesListEventComposer,
        resultComposer: NotesListResultComposer

        ) : BaseCoordinator<NotesListViewState, NotesListEvent, NotesListEventComposer>("NotesList", viewState, eventComposer, resultComposer) {
    init {
        // Called before the bus subscriptions and the first fireEvent below.
        startEventEmission()

        // Note updates arriving within 400 ms of each other collapse into one requery, which reads
        // the spec when it runs, not when the flow is built.
        EventBus.onDatabasesUpdatedFlow(NoteModel).debounce(400).onEach {
            fireEvent(QueryEvent(viewState.querySpec))
        }.launchIn(coordinatorScope)

        // Filters are loaded once on start and again whenever aiding data changes
        if (withFilters) EventBus.onDatabasesUpdatedFlow(AidingModel).debounce(200).onStart { emit(Unit) }.onEach {
            fireEvent(LoadFiltersEvent)

        }.launchIn(coordinatorScope)

        fireEvent(QueryEvent(viewState.querySpec))
    }

    /**
     * The caller maps the current spec to a new one, e.g. { it.copy(limit = 10) }; this only fires
     * the event and does not change the view state.
     */
    fun query(spec: (OldQuerySpec) -> OldQuerySpec) {
        fireEvent(QueryEvent(spec(viewState.querySpec)))
    }

    /**
     * Builds the same spec that SearchEvent builds inside the composer.
     */
    fun search(key: String) {
        fireEvent(QueryEvent(viewState.querySpec.applySearchKey(key)))
    }

}
