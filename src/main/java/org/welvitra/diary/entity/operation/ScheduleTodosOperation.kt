package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.observable.ObservableFromIterable
import io.realm.Realm
import org.welvitra.diary.android.EventBus
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.android.ScheduleFinished
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.business.factory.TodoSectionFactory
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.converter.QueryBuilder
import org.welvitra.diary.entity.OneTimeTodo
import org.welvitra.diary.entity.RepeatableTodo
import org.welvitra.diary.entity.SectionState
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.models.Todo
import org.welvitra.diary.utils.extensionFunction.andThenDefer
import org.joda.time.DateTime
import timber.log.Timber

class ScheduleTodosOperation(repositories: Repositories, val realm: Realm): Operation, Repositories by repositories {

    fun run(): Completable {

        // The overdue sweep runs after both scheduling stages, so sections they just added can be
        // matched by its query.
        return scheduleForOneTimeTodos(realm)
                .andThen(scheduleForRepeatableTodos(realm))
                .andThen(findAndConsumeOverdueSections(realm))
                .andThen(
                        CompletableFromAction {
                            // Reached only if every earlier stage completed; an error from any
                            // stage skips the event.
                            EventBus.fire(ScheduleFinished)
                        }
                )
    }

    private fun scheduleForOneTimeTodos(realm: Realm): Completable {

        return todos.getUnscheduledOneTimeTodos(realm)
                .flatMapObservable { ObservableFromIterable(it) }
                .filter { hasTitle(it) }
                .map { OneTimeTodo(it) }
                .filter { it.todo.todoSectionsLocal.isEmpty() }
                .map { TodoSectionEntity(TodoSectionFactory.forOneTimeTodo(it.todoSectionType, it.dateStart, it.sectionInterval), it.todo) }
                .flatMapCompletable { todoSectionEntity ->
                    todoSections.addNew(todoSectionEntity.section, realm)
                            .flatMapCompletable {
                                todos.addTodoSection(todoSectionEntity.todo.id, it.id, realm)
                                        .andThen(todos.markAsScheduled(todoSectionEntity.todo.id, realm))
                            }
                }
    }

    private fun scheduleForRepeatableTodos(realm: Realm): Completable {
        return todos.getUnfinishedRepeatableTodos(realm)
                .flatMapObservable { Observable.fromIterable(it) }
                .filter { hasTitle(it) }
                .map { RepeatableTodo(it) }
                .doOnNext { Timber.e("execute schedule for todo ${it.id} ${it.todo.title}") }
                .flatMapCompletable { todoEntity ->
                    val result = todoEntity.scheduleToNow()
                    Observable.fromIterable(result.occurrences)
                            .flatMapCompletable { section ->
                                todoSections.addNew(section, realm)
                                        .flatMapCompletable {
                                            todos.addTodoSection(todoEntity.id, it.id, realm)
                                                    // sections created in state 3 are consumed right away as dismissed
                                                    .andThen(if (section.state == SectionState.Dismissed.intValue) {
                                                        // The consume time is one millisecond before
                                                        // intervalEnd, so it falls inside the section's
                                                        // interval; for example, an intervalEnd of 5000
                                                        // gives 4999.
                                                        ConsumeTodoSection(it.id, SectionState.Dismissed, DateTime(section.intervalEnd - 1), this, realm).run().toCompletable()
                                                    } else Completable.complete())
                                        }
                                        .andThen(
                                                todos.setLastCycle(todoEntity.id, result.lastCycleOrdinal, realm)
                                                        .andThen(todos.markAsScheduled(todoEntity.id, realm))
                                        )
                            }
                            .andThenDefer {
                                if (todoEntity.shouldFinish()) todos.markAsFinished(todoEntity.id, realm)
                                else Completable.complete()
                            }
                            .doOnError {
                                MyLogger.e { "ScheduleTodos scheduleForRepeatableTodos: error when schedule for ${todoEntity.id}" }
                            }
                }
    }

    private fun findAndConsumeOverdueSections(realm: Realm): Completable {
        return todoSections.querySnapshot(QueryBuilder.onDueSectionThatIntervalEndBeforeToday(), realm)
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMapCompletable {
                    // Uses the same intervalEnd minus one millisecond timestamp as the dismissals
                    // made during repeatable scheduling.
                    ConsumeTodoSection(it.id, SectionState.Dismissed, DateTime(it.intervalEnd - 1), this, realm).run().toCompletable()
                }
                .doOnError { MyLogger.e { "ScheduleTodos findAndConsumeOverdueSections: consumeOverdue"} }
    }

    private fun hasTitle(todo: Todo): Boolean {
        // Null, empty and whitespace-only titles all count as missing.
        return !todo.title.isNullOrBlank()
    }


}
