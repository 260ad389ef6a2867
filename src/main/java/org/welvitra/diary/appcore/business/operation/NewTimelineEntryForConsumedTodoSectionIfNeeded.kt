package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.single.flatMapMaybe

import org.welvitra.diary.appcore.business.useCase.SectionEntryInfo
import org.welvitra.diary.appcore.component.factory.EntryFactory
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.Operation

class NewTimelineEntryForConsumedTodoSectionIfNeeded(val todoSection: TodoSection,
                                                     val state: TodoSectionState, val dateConsumed: Long,
                                                     val repositories: Repositories
): Operation {
    fun run(): Maybe<SectionEntryInfo> {
        return repositories.entries.first(QueryBuilder.itemsOf(todoSection.toItem()))
                .asSingleOfNullable()
                .flatMapMaybe { entry ->
                    return@flatMapMaybe if (entry == null) {
                        repositories.todos.getLocalItem(todoSection.todo!!)
                                .flatMap { todo ->
                                    val newEntry = EntryFactory.consumedSection(todoSection, todo.detailItems,
                                            todo.title, state, dateConsumed, repositories.shouldEncrypt)
                                    // A null from the factory means no entry is created, so
                                    // nothing is saved and the Maybe completes empty.
                                    if (newEntry != null) {
                                        // The andThen chain saves the entry before the section
                                        // refers to its id. If the entry save fails, the error
                                        // ends the chain, so the section is not updated and no
                                        // info is emitted.
                                        repositories.entries.save(newEntry)
                                                .andThen(repositories.todoSections.save(todoSection.applyChangeCopy { this.entry = newEntry.id }))
                                                .andThen(maybeOf(SectionEntryInfo(newEntry.id, todoSection.type, todo.template)))
                                    } else maybeOfEmpty()
                                }
                    } else maybeOfEmpty()
                }
    }
}
