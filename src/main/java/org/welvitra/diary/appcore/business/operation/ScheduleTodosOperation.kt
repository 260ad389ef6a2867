package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.flatMapObservable
import org.welvitra.diary.appcore.business.operation.todo.MarkTodoAsFinished
import org.welvitra.diary.appcore.component.factory.TodoFactory
import org.welvitra.diary.appcore.component.factory.TodoSectionFactory
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.andThenDefer
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import org.joda.time.DateTime

class ScheduleTodosOperation(val repositories: Repositories): Operation, Repositories by repositories {
    fun run(): Completable {
        return findAllFinishedOneTimeTodoButNotMarkedAsEndYetAndMarkAsEnd()
                .andThen(scheduleForNotFinishedTodos())
                .andThen(findAndConsumeOverdueSections())
                .doOnBeforeComplete {
                    loge { "ScheduleTodosOperation run: completed" }
                }
    }

    /**
     * The intervalEnd!! assertion means a matched section with no interval end fails the whole
     * pass.
     */
    private fun findAndConsumeOverdueSections(): Completable =
            todoSections
                    .query(QueryBuilder.onDueSectionThatIntervalEndBeforeToday())
                    .flatMapObservable { it.toIterableObservable() }
                    .flatMapCompletable {
                        // Dismissed one millisecond before the section's interval ends
                        ConsumeTodoSection(it.id, TodoSectionState.Dismissed, DateTime(it.intervalEnd!!.millis - 1), this@ScheduleTodosOperation)
                                .run()
                                .asCompletable()
                    }


    private fun scheduleForNotFinishedTodos(): Completable {
        return todos
                .query(QueryBuilder.unfinishedTodos())
                .flatMapObservable { it.toIterableObservable() }
                .flatMapCompletable { todo ->
                    val result = todo.schedule.scheduleToNow()
                    result
                            .sectionInfos
                            .toIterableObservable()
                            .map {
                                // A null intervalEnd gives false through the == true comparison,
                                // so a section with no interval end is never built as already
                                // past.
                                TodoSectionFactory.fromSectionInfo(it, todo, it.intervalEnd?.isBeforeToday() == true, repositories.shouldEncrypt)
                            }
                            .flatMapCompletable { section ->
                                todoSections.save(section).andThen(consumeIfNeeded(section))
                            }
                            .andThen(when(todo.schedule) {
                                is TodoSchedule.Repeatable -> {
                                    // Only repeatable schedules store the new
                                    // lastCycleStartOrdinal; every other schedule kind skips this
                                    // save.
                                    todos.save(TodoFactory.updateLastCycleOrdinal(todo, result.lastCycleStartOrdinal, repositories.shouldEncrypt))
                                }
                                else -> completableOfEmpty()
                            })
                            .andThenDefer {
                                if (result.todoSchedulingFinished) {
                                    MarkTodoAsFinished(todo, repositories).run()
                                } else completableOfEmpty()
                            }
                }
    }

    private fun Todo.isValid(): Boolean = !title.isBlank()

    private fun findAllFinishedOneTimeTodoButNotMarkedAsEndYetAndMarkAsEnd(): Completable {
        return todos
                .query(QueryBuilder.unfinishedOneTimeTodos())
                .flatMapObservable { it.toIterableObservable() }
                .filter {
                    repositories.todoSections.countBlocking(QueryBuilder.todoSectionsOfTodo(it)) > 0
                }
                .flatMapCompletable {
                    repositories.todos.save(TodoFactory.markOneTimeTodoEnded(it, repositories.shouldEncrypt))
                }
    }

    private fun consumeIfNeeded(section: TodoSection): Completable {
        return if (section.state == TodoSectionState.Dismissed) {
            // Uses the same dismissal time as the overdue pass: an intervalEnd of 10,000 ms gives
            // 9,999 ms.
            ConsumeTodoSection(section.id, TodoSectionState.Dismissed, DateTime(section.intervalEnd!!.millis - 1), this).run().asCompletable()
        } else completableOfEmpty()
    }
}
