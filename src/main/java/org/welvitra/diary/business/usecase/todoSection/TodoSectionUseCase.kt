package org.welvitra.diary.business.usecase.todoSection

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.factory.EntryFactory
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository
import org.welvitra.diary.entity.DeleteTodoSection
import org.welvitra.diary.entity.SectionState
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.entity.operation.ApplyTemplateToEntry
import org.welvitra.diary.entity.operation.ConsumeTodoSection
import org.welvitra.diary.entity.operation.NotifyTodosUpdated
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Todo
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError
import org.welvitra.diary.utils.extensionFunction.toSuccessOrErrorCloseRealm
import org.joda.time.DateTime

/**
 * Serves only as a namespace for the nested use cases and the companion helpers, and holds no
 * state of its own.
 */
class TodoSectionUseCase {

    data class MarkAsDone(val id: String, val dateConsumed: DateTime, val repositories: Repositories): UseCase() {

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            // Consumes the section as Done on the same Realm that is later passed in for closing.
            // The optional SectionEntryInfo it yields is passed on unchanged after the template
            // step, so Success reports what the consume produced.
            val single = ConsumeTodoSection(id, SectionState.Done, dateConsumed, repositories, realm).run()
                    .flatMap { sectionEntryInfoOptional ->
                        val sectionEntryInfo: SectionEntryInfo? = sectionEntryInfoOptional.toNullable()
                        // Applies the section's template to the newly created entry, if there is one
                        (if (sectionEntryInfo?.template != null) {
                            ApplyTemplateToEntry(sectionEntryInfo.template.id, sectionEntryInfo.id, repositories, realm).run()
                        }else Completable.complete())
                        .toSingleDefault(sectionEntryInfoOptional)
                    }
            return single.toSuccessOrErrorCloseRealm(
                    {
                        // toNullable turns an empty optional into a null sectionEntryInfo, so
                        // callers must handle Success with no entry info.
                        Success(id, it.toNullable())
                    },
                    { Error(it) },
                    realm
            )

        }

        data class Success(val id: String, val sectionEntryInfo: SectionEntryInfo?): Result()
        class Error(error: Throwable): ErrorResult(error)

    }

    data class Dismiss(val id: String, val dateConsumed: DateTime, val repositories: Repositories): UseCase() {

        override fun execute(): Observable<Result> {
            val newRealm = getNewRealm()
            // Uses the same consume operation as MarkAsDone but with the Dismissed state, and
            // discards the operation's result, so no template is applied and Success carries only
            // the id.
            return ConsumeTodoSection(id, SectionState.Dismissed, dateConsumed, repositories, newRealm).run()
                    .toSuccessOrErrorCloseRealm(
                            { Success(id) },
                            { Error(it) },
                            newRealm
                    )

        }

        data class Success(val id: String): Result()
        class Error(error: Throwable): ErrorResult(error)

    }

    data class ChangeConsumedSectionStateToDone(val id: String,
                                           val repository: TodoSectionRepository): UseCase() {

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            // Reads the stored section first so its existing dateConsume is written back unchanged
            // and only the state moves to Done.
            val completable = repository.getLocalItem(id, realm)
                    .flatMapCompletable { todoSection ->
                        repository.consume(id, SectionState.Done, todoSection.dateConsume, realm)
                    }
            // This overload takes a ready-made Success value rather than a mapping function,
            // because the Completable emits nothing to map.
            return completable.toSuccessOrErrorCloseRealm(
                    Success(id),
                    realm,
                    { Error(it) }
            )
        }

        data class Success(val id: String): Result()
        class Error(error: Throwable): ErrorResult(error)

    }

    data class ChangeConsumedSectionStateToDismissed(val id: String,
                                           val repository: TodoSectionRepository): UseCase() {

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            // Mirrors ChangeConsumedSectionStateToDone: it keeps the original consume date and
            // rewrites only the state, here to Dismissed.
            val completable = repository.getLocalItem(id, realm)
                    .flatMapCompletable { todoSection ->
                        repository.consume(id, SectionState.Dismissed, todoSection.dateConsume, realm)
                    }
            return completable.toSuccessOrErrorCloseRealm(
                    Success(id),
                    realm,
                    { Error(it) }
            )
        }

        data class Success(val id: String): Result()
        class Error(error: Throwable): ErrorResult(error)

    }

    data class Delete(val id: String, val repositories: Repositories, val storage: PhotoStorage): UseCase() {
        override fun execute(): Observable<Result> {
            val newRealm = getNewRealm()
            // DeleteTodoSection receives the photo storage along with the repositories and runs on
            // the Realm that is closed once the chain finishes.
            return DeleteTodoSection(id, repositories, storage, newRealm).run()
                    .toSuccessOrErrorCloseRealm(
                            Success,
                            newRealm,
                            { ErrorResult(it) }
                    )
        }

        /**
         * A singleton works here because a successful delete has no payload.
         */
        object Success: Result()
        class Error(error: Throwable): ErrorResult(error)

    }
    companion object {
        /**
         * The dates are compared at midnight, so the time of day is ignored and the end day must
         * be strictly later. For example, a start and an end both on the same day give isBefore
         * false and throw, while consecutive days pass.
         */
        fun throwIfEndNotGreaterThanStart(start: DateTimeDate, end: DateTimeDate) {
            if (!start.dateMidNight.isBefore(end.dateMidNight))
                throw IllegalArgumentException("End is before Start")
        }

        fun addTodoContainerToEntry(todoSection: TodoSectionEntity,
                                            entryId: String,
                                            todoSectionRepository: TodoSectionRepository,
                                            realm: Realm): Completable {
            // When the section has no container, this completes at once without a repository call.
            return todoSection.container?.let {
                        todoSectionRepository.addEntry(it.id, entryId, realm)
                    } ?: Completable.complete()
        }

        fun getSectionEntity(id: String, repository: TodoSectionRepository, realm: Realm): Single<TodoSectionEntity> {
            return repository.getLocalItem(id, realm)
                    .toSingle()
                    .map { TodoSectionEntity(it, it.todosLocal.first() as Todo) }
        }

        fun createEntryForConsumedSection(section: TodoSectionEntity,
                                                  state: SectionState,
                                                  entryRepository: EntryRepository,
                                                  todoSectionRepository: TodoSectionRepository,
                                                  realm: Realm,
                                                  dateConsumed: Long): Maybe<SectionEntryInfo> {
            val entry: Entry? = EntryFactory.consumedSection(section, state, dateConsumed)
            entry?.let {
                return entryRepository.addNew(entry, realm)
                        .map { it.id }
                        .flatMapMaybe { entryId ->
                            todoSectionRepository.addEntry(section.id, entryId, realm)
                                    .andThen(addTodoContainerToEntry(section, entryId, todoSectionRepository, realm))
                                    .toSingleDefault(SectionEntryInfo(entryId, section.type, section.todo.templatesLocal.firstOrNull()))
                                    .toMaybe()
                        }
            }
            return Maybe.empty()
        }
    }

    data class DeferUntilTomorrow(val id: String, val occurrenceRepository: TodoSectionRepository):
            UseCase() {
        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            // Loads the section the same way as getSectionEntity, and deferUntilTomorrowInterval
            // supplies the new start and end as a pair.
            val completable = occurrenceRepository.getLocalItem(id, realm)
                    .toSingle()
                    .map { TodoSectionEntity(it, it.todosLocal.first() as Todo) }
                    .flatMapCompletable { entity ->
                        val interval = entity.deferUntilTomorrowInterval()
                        // NotifyTodosUpdated is chained after this call, so listeners are notified
                        // only after the interval has been written successfully.
                        occurrenceRepository.setInterval(id, interval.first, interval.second, realm)
                    }
                    .andThen(NotifyTodosUpdated().run())
            return completable.toSuccessOrErrorCloseRealm(
                    Success(id),
                    realm,
                    { Error(it) }
            )
        }

        data class Success(val id: String): Result()
        class Error(error: Throwable): ErrorResult(error)

    }

    data class UpdateInterval(val id: String,
                         val intervalStart: DateTimeDate,
                         val intervalEnd: DateTimeDate,
                         val todoSectionRepository: TodoSectionRepository): UseCase() {
        override fun execute(): Observable<Result> {
            // Validation runs before the chain is built, so an invalid interval throws from
            // execute itself instead of arriving as an Error result.
            throwIfEndNotGreaterThanStart(intervalStart, intervalEnd)
            // No Realm is opened here: null is passed to the repository, and toSuccessOrError is
            // used because there is nothing to close.
            val completable = todoSectionRepository.setInterval(id, intervalStart, intervalEnd, null)
                    .andThen(NotifyTodosUpdated().run())
            return completable.toSuccessOrError(
                    Success(id),
                    { Error(it) }
            )
        }

        data class Success(val id: String): Result()
        class Error(error: Throwable): ErrorResult(error)

    }
}
