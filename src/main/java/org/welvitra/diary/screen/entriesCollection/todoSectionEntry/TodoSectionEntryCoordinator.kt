package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.models.Todo
import org.welvitra.diary.models.TodoSection

class TodoSectionEntryCoordinator(
        entryId: String,
        entryRepository: EntryRepository,
        todoSectionRepository: TodoSectionRepository,
        viewState: TodoSectionEntryViewState,
        eventComposer: TaskOccurrenceEntryEventComposer,
        resultComposer: TaskOccurrenceEntryResultComposer,
        realm: Realm,
        schedulers: Schedulers
): BaseCoordinator<
        TodoSectionEntryViewState,
        TodoSectionEntryEvent,
        UseCaseActionComposer,
        TaskOccurrenceEntryEventComposer
        >(
        viewState, UseCaseActionComposer(), eventComposer, resultComposer, realm, schedulers
) {
    init {
        coordinateDataStreamAndStartEventEmission()
        // The subscription is passed to disposeOnDestroy so that it is disposed when the
        // coordinator is destroyed, not left listening to the Realm data.
        disposeOnDestroy(entryRepository.getLocalItem(entryId, realm).subscribe { entry ->
            val section = entry.todoSectionsLocal.firstOrNull()
            val todo = section?.todosLocal?.firstOrNull()
            if (section != null && todo != null) {
                val entity = TodoSectionEntity(section as TodoSection,
                        todo as Todo)
                fireResult(GotTaskOccurrence(entity))
            }
        })


    }
}
