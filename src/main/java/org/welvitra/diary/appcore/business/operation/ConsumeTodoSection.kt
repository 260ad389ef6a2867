package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asCompletable
import org.welvitra.diary.appcore.business.useCase.SectionEntryInfo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.ForNoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.Operation
import org.joda.time.DateTime

class ConsumeTodoSection(
        val id: String,
        val state: TodoSectionState,
        val dateConsumed: DateTime,
        val repositories: Repositories
): Operation {
    private fun setNoteItemStateIfNeeded(todoSection: TodoSection): Completable {
        return if (todoSection.type == ForNoteItem) {
            repositories.todos.getLocalItem(todoSection.todo!!).filter { it.noteItem != null }.flatMapCompletable { todoItem ->
                repositories.noteItems.getLocalItem(todoItem.noteItem!!).flatMapCompletable { item ->
                    SetNoteItemState(item, state, repositories).run().asCompletable()
                }
            }
        } else {
            completableOfEmpty()
        }
    }

    fun run(): Single<SectionEntryInfo> {
        return repositories.todoSections.getLocalItem(id).filter { it.todo != null }.map {
            it.applyChangeCopy {
                // The qualified this selects the operation's fields, because inside
                // applyChangeCopy the receiver is the section copy, which has properties with the
                // same names.
                this.dateConsumed = this@ConsumeTodoSection.dateConsumed
                this.state = this@ConsumeTodoSection.state
            }
        }.flatMap { section ->
            repositories.todoSections.save(section).andThen(setNoteItemStateIfNeeded(section)).andThen(NewTimelineEntryForConsumedTodoSectionIfNeeded(section, state, dateConsumed.millis, repositories).run())
        }.asSingleOfNullable()
    }
}
