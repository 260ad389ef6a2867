/*
 * Drives the notes list: once the event stream is wired, it queries with the view state's query
 * spec, then re-queries with the spec as it stands whenever the note databases change, debounced
 * by 200 ms so a burst of writes gives one query.
 */
package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.extensionFunction.debounceMillis

class NotesListCoordinator(viewState: NotesListViewState, eventComposer: NotesListEventComposer,
                           resultComposer: NotesListResultComposer = NotesListResultComposer(viewState)) :
        BaseCoordinator<NotesListViewState, NotesListEvent, NotesListEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
        fireEvent(QueryEvent(viewState.querySpec))
        EventBus.onDatabasesUpdated(NoteModel)
                .debounceMillis(200)
                .subscribe {
                    fireEvent(QueryEvent(viewState.querySpec))
                }.disposeOnDestroy()
    }
}
