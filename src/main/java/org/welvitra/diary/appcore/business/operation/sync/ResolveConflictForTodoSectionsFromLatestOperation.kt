package org.welvitra.diary.appcore.business.operation.sync

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.single.flatMapCompletable

import org.welvitra.diary.appcore.business.operation.DeleteTodoSection
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.sync.LatestSyncData
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

/**
 * if 2 todo-section For same Todo AND same date is created on 2 device. Keep the one that has comment, if not keep the latest ,delete others
 */
class ResolveConflictForTodoSectionsFromLatestOperation(val latestSyncData: LatestSyncData, val repositories: Repositories): Operation {

    fun run(): Completable {
        return latestSyncData.syncDataItemsForModel(TodoSectionModel)
                .toIterableObservable()
                .flatMapMaybe { todoSectionSyncData ->
                    repositories.todoSections.getLocalItem(todoSectionSyncData.id)
                            .filter { it.todo != null }
                }
                .flatMapCompletable { todoSection ->
                    repositories.todoSections.query(QueryBuilder.todoSectionsOfTodoStartOnDate(todoSection.todo!!, todoSection.intervalStart))
                            .flatMapCompletable { resolveTodoSections(it) }
                }
    }

    /**
     * The first section in query order with at least one comment wins; only when none has comments
     * is the latest dateLastChanged kept. E.g. A (no comments, changed at 200) and B (one comment,
     * changed at 100) keep B. countBlocking runs synchronously for each candidate.
     */
    private fun getTodoSectionToKeep(todoSectionsSameTodoSameDay: List<TodoSection>): TodoSection {
        return todoSectionsSameTodoSameDay.firstOrNull {
            repositories.comments.countBlocking(QueryBuilder.commentsOfCommentable(it)) > 0
        }
                ?: todoSectionsSameTodoSameDay.maxBy { it.dateLastChanged.millis }!!
    }

    private fun resolveTodoSections(todoSectionsSameTodoSameDay: List<TodoSection>): Completable {
        // A group of zero or one section has no conflict, and this guard also ensures maxBy never
        // sees an empty list.
        if (todoSectionsSameTodoSameDay.size <= 1) return completableOfEmpty()
        val todoSectionToKeep = getTodoSectionToKeep(todoSectionsSameTodoSameDay)
        // Removal compares with equals, so any section equal to the kept one also survives.
        return todoSectionsSameTodoSameDay.filter { it != todoSectionToKeep }.toIterableObservable()
                .flatMapCompletable { DeleteTodoSection(it, repositories).run() }

    }

}
