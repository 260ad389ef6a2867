package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.reactivex.Maybe
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.business.factory.EntryFactory
import org.welvitra.diary.business.usecase.todoSection.SectionEntryInfo
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.entity.SectionState
import org.welvitra.diary.entity.TodoSectionEntity

class NewEntryForConsumedTodoSectionIfNeeded(
    val todoSection: TodoSectionEntity,
    val state: SectionState,
    val dateConsumed: Long,
    val repositories: Repositories,
    val realm: Realm
) : Operation {
    fun run(): Maybe<SectionEntryInfo> {
        // A null entry means this state needs no entry, so nothing is written and the result is an
        // empty Maybe.
        val entry = EntryFactory.consumedSection(todoSection, state, dateConsumed)
        return if (entry != null) {
            repositories.entries.addNew(entry, realm)
                .map(ItemId::id)
                .flatMapMaybe { entryId ->
                    val addToTodoSection = repositories.todoSections.addEntry(todoSection.id, entryId, realm)
                    val containerEntity = todoSection.container
                    // Also attach the new entry to the section's container, if it has one
                    val addToContainerCompletable = if (containerEntity != null) {
                        // The repository is chosen from the container's data model class and cast
                        // to EntriesContainerRepository; a null from its addEntry is treated as
                        // done.
                        val repository = repositories.forClass(DataModel.fromItem(containerEntity).clazz)
                        (repository as EntriesContainerRepository<*>)
                            .addEntry(containerEntity.id, entryId, realm) ?: Completable.complete()
                    } else {
                        Completable.complete()
                    }
                    addToTodoSection.andThen(addToContainerCompletable)
                        .toSingleDefault(SectionEntryInfo(entryId, todoSection.type, todoSection.todo.templatesLocal.firstOrNull()))
                        .toMaybe()
                }
        } else {
            Maybe.empty()
        }
    }

}
