package org.welvitra.diary.appcore.business.operation.todo

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.observable.flatMapCompletable as observableFlatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable
import org.welvitra.diary.appcore.business.operation.timeline.UpdateTimelineEntryDetailItems
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.TimelineItem
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class SaveTodo(val todo: Todo, val repositories: Repositories) : Operation {
    fun run(): Completable {
        // `andThen` starts the section query only after the save completes, so a failed save skips
        // all section updates.
        return repositories.todos.save(todo).andThen(
                repositories.todoSections.queryDeprecated(QueryBuilder.todoSectionsOfTodo(todo)).flatMapCompletable { todoSections ->
                    todoSections.toIterableObservable().observableFlatMapCompletable { todoSection ->
                        UpdateTimelineEntryDetailItems(todoSection as TimelineItem, todo.detailItems, repositories).run()
                                .doOnBeforeComplete { EventBus.notifyItemsChanged((todoSection as Entity).toItem()) }
                    }
                }
        )
    }
}
