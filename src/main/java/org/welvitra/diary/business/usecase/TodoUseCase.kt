package org.welvitra.diary.business.usecase

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.realm.Realm
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.SuccessResult
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.factory.TodoFactory
import org.welvitra.diary.business.factory.TodoSectionFactory
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.business.usecase.todoSection.TodoSectionUseCase
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.converter.QueryBuilder
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.data.repository.todo.TodoRepository
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository
import org.welvitra.diary.data.sync.ActivityDataModel
import org.welvitra.diary.data.sync.ProgressDataModel
import org.welvitra.diary.entity.CheckToFinish
import org.welvitra.diary.entity.DeleteTodoSection
import org.welvitra.diary.entity.IntervalType
import org.welvitra.diary.entity.OneTimeTodo
import org.welvitra.diary.entity.RepeatableTodo
import org.welvitra.diary.entity.SectionState
import org.welvitra.diary.entity.SetTodoTitle
import org.welvitra.diary.entity.TodoEntity
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.entity.TodoSectionType
import org.welvitra.diary.entity.TodoType
import org.welvitra.diary.entity.TodoVisibility
import org.welvitra.diary.entity.operation.NotifyTodosUpdated
import org.welvitra.diary.entity.operation.ScheduleTodosOperation
import org.welvitra.diary.entity.todo.RepeatableTodoInterval
import org.welvitra.diary.entity.todo.TodoSectionInterval
import org.welvitra.diary.models.Activity
import org.welvitra.diary.models.Progress
import org.welvitra.diary.models.Todo
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.procedure.RemoveCurrentTodoContainers
import org.welvitra.diary.procedure.SetTemplate
import org.welvitra.diary.screen.base.TodosContainer
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.isTheSameDay
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError
import org.welvitra.diary.utils.extensionFunction.toSuccessOrErrorCloseRealm
import org.joda.time.DateTime

class TodoUseCase {
    /**
     * Uses the Realm supplied by the caller and opens none itself, so the caller keeps ownership
     * and must close it.
     */
    data class NewEmptyOneTimeTodo(val dateStart: DateTimeDate, val intervalType: IntervalType, val todoSectionType: TodoSectionType, val repository: TodoRepository, val realm: Realm): UseCase() {
        data class Success(val id: String): Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * The interval count is 1 for every specified interval type and 0 only for NoSpecify,
             * e.g. Days becomes (Days, 1) and NoSpecify becomes (NoSpecify, 0).
             */
            val interval = TodoSectionInterval(intervalType, if (intervalType != IntervalType.NoSpecify) 1 else 0)
            return repository.addNew(TodoFactory.newOneTimeTodo("", dateStart.millis, todoSectionType, interval), realm)
                    .map<Result> { Success(it.id) }
                    .onErrorReturn { Error(it) }
                    .toObservable()
        }
    }

    data class SetContainer(val todoId: String, val container: Item<out TodosContainer>, val repository: TodoRepository): UseCase() {
        object Success: Result()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            return RemoveCurrentTodoContainers(todoId, repository, realm).run()
                    .andThen(when (container.dataModel) {
                        ActivityDataModel -> repository.addActivity(todoId, container.id, realm)
                        ProgressDataModel -> repository.addProgress(todoId, container.id, realm)
                        else -> throw IllegalArgumentException("Set container for todo: ${container.dataModel}")
                    })
                    .toSuccessOrErrorCloseRealm(Success, realm) { Error(it) }
        }
    }

    /**
     * Runs the SetTemplate procedure on its own Realm. Unlike most cases here, Success extends
     * SuccessResult.
     */
    data class SetToWriteTemplate(val templateId: String, val todoId: String, val todoRepository: TodoRepository): UseCase() {
        object Success: SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            return SetTemplate(todoId, templateId, todoRepository, realm).run()
                    .toSuccessOrErrorCloseRealm(Success, realm) { Error(it) }
        }
    }

    /**
     * Performs the same container removal as SetContainer but attaches nothing afterwards.
     */
    data class RemoveContainer(val todoId: String, val repository: TodoRepository): UseCase() {
        object Success: Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            return RemoveCurrentTodoContainers(todoId, repository, realm).run()
                    .toSuccessOrErrorCloseRealm(Success, realm) { Error(it) }
        }
    }

    data class SetVisibility(val id: String, val visibility: TodoVisibility, val repository: TodoRepository): UseCase() {
        object Success: Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * The realm argument is null and no Realm is opened here, so there is nothing for this
             * use case to close.
             */
            return repository.setVisibility(id, visibility, null)
                    .toSuccessOrError(Success) { Error(it) }
        }
    }

    data class SetTitle(val id: String, val title: String, val repository: TodoRepository): UseCase() {
        object Success: Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * Delegates to the SetTodoTitle operation with a null realm and maps its completion or
             * failure to a Result.
             */
            return SetTodoTitle(id, title, repository, null).run()
                    .toSuccessOrError(Success) { Error(it) }
        }
    }

    data class SetSectionInfo(val id: String, val todoSectionType: TodoSectionType, val sectionInterval: TodoSectionInterval, val todoRepository: TodoRepository): UseCase() {
        object Success: Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            return todoRepository.getLocalItem(id, realm)
                    .map { TodoEntity.fromTodo(it) }
                    .flatMapCompletable(object : Function<TodoEntity, CompletableSource> {
                        override fun apply(entity: TodoEntity): CompletableSource {
                            // A section must not span longer than the repeat interval of a repeatable todo
                            return if (entity is RepeatableTodo && sectionInterval.isLongerThan(entity.repeatInterval))
                                        Completable.error(SectionIntervalLargerThanRepeatIntervalException)
                                    else
                                        todoRepository.setOccurrenceInfo(id, todoSectionType, sectionInterval, null)
                        }

                    })
                    .toSuccessOrErrorCloseRealm(Success, realm) { Error(it) }
        }
    }

    data class SetRepeatInterval(val id: String, val interval: RepeatableTodoInterval, val repository: TodoRepository): UseCase() {
        object Success: Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            return repository.getLocalItem(id, realm)
                    .map { TodoEntity.fromTodo(it) }
                    .flatMapCompletable(object: Function<TodoEntity, CompletableSource> {
                        override fun apply(entity: TodoEntity): CompletableSource {
                            // The checks run in order: a NoSpecify section interval is rejected
                            // first, and only then is its length compared with the new repeat
                            // interval. Both rejections end up as Error results.
                            return if (entity.isSectionIntervalNoSpecify())
                                Completable.error(IllegalArgumentException("Cannot set repeat for no specify time"))
                            else if (entity.sectionInterval.isLongerThan(interval))
                                Completable.error(SectionIntervalLargerThanRepeatIntervalException)
                            else
                                repository.setRepeatInterval(id, interval, null)
                                .andThen(if (entity is OneTimeTodo) repository.setType(entity.id, TodoType.Repeatable, realm) else Completable.complete())
                        }
                    })
                    .toSuccessOrErrorCloseRealm(Success, realm) { Error(it) }

        }
    }

    data class SetType(val id: String, val type: TodoType, val repository: TodoRepository): UseCase() {
        object Success: Result()
        class Error(error: Throwable) : ErrorResult(error)
        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            return repository.getLocalItem(id, realm)
                    .map { TodoEntity.fromTodo(it) }
                    .flatMapCompletable(object : Function<TodoEntity, CompletableSource> {
                        override fun apply(entity: TodoEntity): CompletableSource {
                            // A repeatable todo needs a specified section interval, default to one day
                            return if (type == TodoType.Repeatable && entity.isSectionIntervalNoSpecify())
                                // Reuses SetSectionInfo, which opens its own Realm and reports
                                // failure as an ErrorResult item rather than an error signal.
                                // Rethrowing that item's error makes the failure stop this chain,
                                // so setType below is then skipped.
                                SetSectionInfo(id, entity.todoSectionType, TodoSectionInterval(IntervalType.Days, 1) ,repository)
                                        .execute()
                                        .map { if (it is ErrorResult) throw it.error else it }
                                        .ignoreElements()
                            else
                                Completable.complete()
                        }

                    })
                    .andThen(repository.setType(id, type, null))
                    .toSuccessOrErrorCloseRealm(Success, realm) { Error(it) }
        }
    }

    /**
     * Writes the start date through a null realm. The date is a DateTimeDate, while SetDateEnd
     * takes a full DateTime.
     */
    data class SetDateStart(val id: String, val date: DateTimeDate, val repository: TodoRepository): UseCase() {
        object Success: Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            return repository.setDateStart(id, date, null)
                    .toSuccessOrError(Success) { Error(it) }
        }
    }

    /**
     * Writes the end date through a null realm and maps completion or failure to a Result.
     */
    data class SetDateEnd(val id: String, val date: DateTime, val repository: TodoRepository): UseCase() {
        object Success: Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            return repository.setDateEnd(id, date, null)
                    .toSuccessOrError(Success) { Error(it) }
        }
    }

    data class MarkAsFinished(val id: String, val todoRepository: TodoRepository, val todoSectionRepository: TodoSectionRepository): UseCase() {
        object Success: Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            /**
             * The due-section query runs only after markAsFinished completes. Each returned
             * section is deleted through the same Realm, and the merged Completable finishes once
             * all deletions complete or fails on the first error.
             */
            return todoRepository.markAsFinished(id, realm)
                    .andThen(todoSectionRepository.querySnapshot(QueryBuilder.onDueSectionOfTodo(id), realm)
                            .flatMapCompletable(object : Function<List<TodoSection>, Completable> {
                                override fun apply(sections: List<TodoSection>): Completable {
                                    return Observable.fromIterable(sections)
                                            .flatMapCompletable(object : Function<TodoSection, Completable> {
                                                override fun apply(section: TodoSection): Completable {
                                                    return todoSectionRepository.delete(section.id, realm)
                                                }

                                            })
                                }
                            })
                    ).andThen(NotifyTodosUpdated().run())
                    .toSuccessOrErrorCloseRealm(Success, realm) { Error(it) }
        }
    }

    /**
     * Runs ScheduleTodosOperation over all repositories on a fresh Realm and reports its
     * completion or failure.
     */
    data class ScheduleTodos(val repositories: Repositories): UseCase() {
        object Success: Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            return ScheduleTodosOperation(repositories, realm).run()
                    .toSuccessOrErrorCloseRealm(Success, realm) { Error(it) }

        }
    }

    data class GetScheduleForToday(val todoSectionRepository: TodoSectionRepository, val container: Item<out TodosContainer>? = null): UseCase() {
        data class Success(val todoSections: List<TodoSectionEntity>): Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            /**
             * Queries sections relevant to today's date. Filtering, conversion and sorting then
             * happen in memory on the returned list.
             */
            return todoSectionRepository.queryRelevantToDate(DateTimeDate.today(), realm)
                    .map(object : Function<List<TodoSection>, List<TodoSectionEntity>> {
                        override fun apply(list: List<TodoSection>): List<TodoSectionEntity> {
                            return list
                                    // Keep sections of the given container, or the unrestricted ones when no container is given
                                    .filter {
                                        when(container?.clazz) {
                                            Progress::class.java -> it.todosLocal.firstOrNull()?.progressesLocal?.firstOrNull()?.id == container!!.id
                                            Activity::class.java -> it.todosLocal.firstOrNull()?.activitiesLocal?.firstOrNull()?.id == container!!.id
                                            null -> it.todosLocal.firstOrNull()?.visibility == TodoVisibility.NoRestriction.intValue
                                            else -> throw IllegalArgumentException("filter section by ${container!!.clazz}")
                                        }
                                    }
                                    .map { section -> TodoSectionEntity(section.cloneWithPrimitiveFields(), section.todosLocal.firstOrNull()?.cloneWithPrimitiveFields() ?: Todo().createNewInstantWithTitle("null todo") as Todo) }
                                    .filter { !it.isDone }
                                    .sortedWith(compareBy<TodoSectionEntity> { it.intervalStart.millis })
                                    .toMutableList()
                        }
                    })
                    .map<Result> { Success(it) }
                    .onErrorReturn { Error(it) }
                    .toObservable()
                    .doOnComplete { realm.close() }
        }
    }

    data class GetScheduleForFutureDate(val date: DateTime, val todoRepository: TodoRepository, val todoSectionRepository: TodoSectionRepository): UseCase() {
        data class Success(val occurrences: List<TodoSectionEntity>): Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            return todoSectionRepository.queryRelevantToDate(DateTimeDate(date), realm)
                    .map(object : Function<List<TodoSection>, List<TodoSectionEntity>> {
                        override fun apply(list: List<TodoSection>): List<TodoSectionEntity> {
                            return list.map { TodoSectionEntity(it.cloneWithPrimitiveFields(), it.todosLocal.firstOrNull()?.cloneWithPrimitiveFields() ?: Todo().createNewInstantWithTitle("null todo") as Todo) }
                                    .filter {
                                        (!it.isIntervalNoSpecify || isTheSameDay(it.intervalStart.dateMidNight, date)) &&
                                        it.todo.visibility == TodoVisibility.NoRestriction.intValue
                                    }
                                    .toMutableList()
                        }

                    })
                    .map<Result> { Success(it) }
                    .onErrorReturn { Error(it) }
                    .toObservable()
                    .doOnComplete { realm.close() }
        }
    }

    data class Delete(val id: String, val repositories: Repositories, val storage: PhotoStorage): UseCase() {
        object Success: Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            return repositories.todos.getLocalItem(id, realm)
                    .flatMapCompletable { todo ->
                        Observable.fromIterable(todo.todoSectionsLocal.createSnapshot())
                                .flatMapCompletable { section ->
                                    DeleteTodoSection(section.id, repositories, storage, realm).run()
                                }
                                .andThen(repositories.todos.delete(todo.id, realm))
                    }
                    .andThen(NotifyTodosUpdated().run())
                    .toSuccessOrErrorCloseRealm(Success, realm) { Error(it) }
        }
    }

    data class AddConsumedSection(val id: String, val state: SectionState, val dateConsumed: DateTimeDate, val todoRepository: TodoRepository, val todoSectionRepository: TodoSectionRepository, val entryRepository: EntryRepository): UseCase() {
        data class Success(val sectionId: String): Result()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            return todoSectionRepository.query(QueryBuilder.sectionsOfTodoConsumedAtDate(id, dateConsumed), realm)
                    .flatMapCompletable(object: Function<List<TodoSection>, CompletableSource> {
                        override fun apply(list: List<TodoSection>): CompletableSource {
                            if (list.isNotEmpty()) throw IllegalArgumentException("Todo already has section that occur this day: $id $dateConsumed")
                            return Completable.complete()
                        }
                    })
                    .andThen(TodoSectionFactory.consumedSection(state, CheckToFinish, dateConsumed).let{ section ->
                        todoSectionRepository.addNew(section, realm)
                                .flatMap(object : Function<ItemId, SingleSource<TodoSectionEntity>> {
                                    override fun apply(itemId: ItemId): Single<TodoSectionEntity> {
                                        return todoRepository.addTodoSection(id, itemId.id, realm)
                                                .andThen(TodoSectionUseCase.getSectionEntity(itemId.id, todoSectionRepository, realm))
                                    }
                                })
                                .flatMap(object : Function<TodoSectionEntity, SingleSource<String>> {
                                    override fun apply(entity: TodoSectionEntity): Single<String> {
                                        return consumeSection(state, entity, todoSectionRepository, entryRepository, realm, DateTime())
                                                .toSingleDefault(section.id)
                                    }

                                })
                    })
                    .toSuccessOrErrorCloseRealm({ Success(it) }, { Error(it) }, realm)
                    .doOnTerminate { NotifyTodosUpdated().run().subscribe() }
        }

        /**
         * Sets the section state and consume time, then creates the diary entry for it. The same
         * time.millis is used for the consume time and for the entry.
         */
        internal fun consumeSection(state: SectionState, entity: TodoSectionEntity, repository: TodoSectionRepository, entryRepository: EntryRepository, realm: Realm, time: DateTime): Completable {
            return (if (state == SectionState.Done) {
                repository.consume(entity.id, SectionState.Done, time.millis, realm)
            } else if (state == SectionState.Dismissed) {
                repository.consume(entity.id, SectionState.Dismissed, time.millis, realm)

            } else {
                // Only Done and Dismissed are accepted. Any other state throws while this
                // Completable is being built, not as a Completable error.
                throw IllegalArgumentException("Consumed section can't have this state: $state")
            }).andThen(TodoSectionUseCase.createEntryForConsumedSection(entity, state, entryRepository, repository, realm, time.millis)
                    .ignoreElement())
        }
    }

    /**
     * Saves the title in the same way as SetTitle, but reports it with a SuccessResult-based
     * Success.
     */
    data class SaveBeforeSwitchToAdvance(val id: String, val title: String, val repository: TodoRepository): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return SetTodoTitle(id, title, repository, null).run()
                    .toSuccessOrError(Success) { Error(it) }
        }
    }
}
