/*
 * Drives the notes list screen. On creation it starts event emission, fires a QueryEvent for the
 * view state's querySpec, and subscribes to note database updates so that the same query repeats.
 * A search fires the same kind of QueryEvent with a search key applied to querySpec.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class NotesListCoordinator(viewState: NotesListViewState, eventComposer: NotesListEventComposer, resultComposer: NotesListResultComposer) : BaseCoordinator<NotesListViewState, NotesListEvent, NotesListEventComposer>("NotesList", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()
        fireEvent(QueryEvent(viewState.querySpec))

        // Re-run the query whenever notes change in the database
        disposeOnDestroy(EventBus.onDatabasesUpdated(NoteModel).debounceMillisMain(400).subscribeThreadLocal {
            fireEvent(QueryEvent(viewState.querySpec))
        })
    }

    override fun destroy() {
        loge { "NotesListCoordinator destroy: " }
        super.destroy()
    }

    fun search(key: String) {
        fireEvent(QueryEvent(viewState.querySpec.applySearchKey(key)))
    }
}
