package org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories

class TodoSectionEntryCoordinator(
        entryId: String,
        repositories: Repositories,
        viewState: TodoSectionEntryViewState,
        eventComposer: TaskOccurrenceEntryEventComposer,
        resultComposer: TaskOccurrenceEntryResultComposer
): BaseCoordinator<TodoSectionEntryViewState, TodoSectionEntryEvent, TaskOccurrenceEntryEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        // Streams are wired and emission started before the load, so the result fired below has
        // somewhere to go.
        coordinateDataStreamAndStartEventEmission()
        // An entry without a todo section fires nothing instead of failing with no error handler.
        val disposable = repositories.entries.getLocalItem(entryId).filter { it.todoSection != null }.flatMap {entry ->
            repositories.todoSections.getLocalItem(entry.todoSection!!)
        }.subscribe({
            fireResult(GotTaskOccurrence(it))
        })
        // The subscription is released on destroy, so a late load cannot fire into a dead
        // coordinator.
        disposeOnDestroy(disposable)
    }
}
