/*
 * Runs the diary's entity use cases with RxJava: querying, generating initial data, saving an
 * edited entity, keyword search and adding a detail item to several entities. Each nested class is
 * a UseCase whose execute() returns an Observable of Result, and it turns completion or failure
 * into its own Success or Error type. Query and Search diff the new list against the caller's
 * oldResult, so callers must pass the list they currently show. The save paths post EventBus
 * notifications only after the write has completed.
 */
package org.welvitra.diary.appcore.business.useCase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.operation.QueryEntity
import org.welvitra.diary.appcore.business.operation.SaveEntity
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.SchedulerType
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.ActivitiesContainer
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.PeopleContainer
import org.welvitra.diary.appcore.entity.ProgressesContainer
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy
import org.welvitra.diary.appcore.extensionFunction.calculateDiff
import org.welvitra.diary.appcore.extensionFunction.model
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.extensionFunction.toSuccessOrError

class EntityUseCase {

    data class Query<T: Entity>(
            val querySpec: QuerySpec,
            val oldResult: List<T>,
            val repository: NewRepository<out T>
    ): UseCase() {
        data class Success<T: Entity>(
                val items: List<T>,
                val diffResult: DiffUtil.DiffResult,
                val querySpec: QuerySpec
        ): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * The operation's result supplies both the item list and the diff. The querySpec is
             * passed back so the receiver can tell which query a late result answers.
             * onErrorReturn turns a failure into an emitted Error instead of a terminal error.
             */
            return QueryEntity(querySpec, oldResult, repository).run()
                    .map { result -> Success(result.first(), result.second, querySpec) as Result }
                    .onErrorReturn { Error(it) }
                    .toObservable()
        }
    }

    data class GenerateInitialData(val generator: InitialDataGenerator): UseCase() {
        /**
         * Replaces the UseCase default scheduler type with SchedulerType.Sync for this case only.
         */
        override val schedulerType: SchedulerType
            get() = SchedulerType.Sync

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return generator.generate().toSuccessOrError(Success, ::Error)
        }
    }

    data class SaveEdited<out T: Entity>(
            val entity: T,
            val repositories: Repositories
    ): UseCase() {
        data class Success<out T: Entity>(val entity: T): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * Wraps SaveEntity in a new Completable so that the EventBus notifications in
             * doOnComplete run before the emitter completes. Success is therefore emitted only
             * after every notification has been posted.
             */
            return Completable.create { emittor ->
                SaveEntity(entity, repositories)
                        .run()
                        .doOnComplete {
                            EventBus.notifyItemChanged(entity.toItem())
                            // The three container checks are separate ifs, not a when, because one
                            // entity can implement several of these interfaces and each nested
                            // list needs its own notifications.
                            if (entity is PeopleContainer) {
                                entity.people.forEach {
                                    EventBus.notifyItemChanged(Item(PersonModel, it))
                                }
                            }
                            if (entity is ProgressesContainer) {
                                entity.progresses.forEach {
                                    EventBus.notifyItemChanged(Item(ProgressModel, it))
                                }
                            }
                            if (entity is ActivitiesContainer) {
                                entity.activities.forEach {
                                    EventBus.notifyItemChanged(Item(ActivityModel, it))
                                }
                            }
                        }
                        .subscribe({
                            emittor.onComplete()
                        }, {
                            emittor.onError(it)
                        })
            }.toSuccessOrError(Success(entity), ::Error)
        }

    }

    /**
     * Only the entries query honours limit. Every other repository is searched without a limit.
     */
    data class Search(
            val keyword: String,
            val itemOf: Item<out Entity>?,
            val repositories: Repositories,
            val oldResult: List<Entity>,
            val limit: Long = QUERY_LIMIT_STEP_FIRST
    ): UseCase() {
        data class Success(
                val result: List<Entity>,
                val diffResult: DiffUtil.DiffResult,
                val limit: Long,
                val searchKey: String
        ): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * limitedSpec is used only for entries. unlimitedSpec uses Long.MAX_VALUE so that the
             * other kinds return every match.
             */
            val limitedSpec = QueryBuilder.search(keyword, itemOf, limit)
            val unlimitedSpec = QueryBuilder.search(keyword, itemOf, Long.MAX_VALUE)
            /**
             * All queries run synchronously, one after another, on the subscribing thread through
             * blockingGet. The first query that throws aborts the search and produces Error.
             */
            return Single.fromCallable {
                val notesFromNote = repositories.notes.query(unlimitedSpec).blockingGet()
                // A matching note item is replaced by its parent note. mapNotNull drops items
                // whose note reference is null and items whose note lookup returns null.
                val notesFromNoteItem = repositories.noteItems.query(unlimitedSpec).blockingGet().mapNotNull {
                    it.note?.let{ bl -> repositories.notes.getBlocking(bl) }
                }
                // distinct merges notes that match both directly and through one of their items.
                // For example, if note A matches and one of A's items also matches, A appears
                // once.
                val allNotes = (notesFromNote + notesFromNoteItem).distinct()
                // The order of concatenation fixes the order of the result: feels, progresses,
                // activities, people, tags, categories, places, notes, then entries. A changed
                // order changes the diff against oldResult.
                repositories.feels.query(unlimitedSpec).blockingGet() +
                        repositories.progresses.query(unlimitedSpec).blockingGet() +
                        repositories.activities.query(unlimitedSpec).blockingGet() +
                        repositories.people.query(unlimitedSpec).blockingGet() +
                        repositories.tags.query(unlimitedSpec).blockingGet() +
                        repositories.categories.query(unlimitedSpec).blockingGet() +
                        repositories.places.query(unlimitedSpec).blockingGet() +
                        allNotes +
                        // entries use the limited spec and only entries of type 100
                        repositories.entries.query(limitedSpec.copy(equals = hashMapOf("type" to 100))).blockingGet()
            }.toSuccessOrError({
                val result = it
                // limit and keyword are returned with the result so the caller can match it to the
                // request that produced it and page further.
                Success(
                        result,
                        result.calculateDiff(oldResult),
                        limit,
                        keyword
                )
            }, ::Error)
        }

    }

    data class AddDetailItem(
            val entities: List<Entity>,
            val detailItem: DetailItem,
            val repositories: Repositories
    ): UseCase() {

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * Each entity is changed on a copy and saved. flatMapCompletable completes only when
             * every save has completed, and the first failing save yields Error. Commentable
             * copies go through SaveEntity. Other copies are saved directly through the repository
             * for their model.
             */
            return entities.toIterableObservable().flatMapCompletable {
                val copied = it.applyChangeCopy {
                    addDetailItem(detailItem.toItem())
                }
                if (copied is Commentable)
                    SaveEntity(copied, repositories).run()
                else
                    repositories.forModel(it.model()).save(copied)
            }.toSuccessOrError(Success, ::Error)
                    .doOnComplete {
                        // Only the first entity's model is reported, together with the detail
                        // item's model. An empty list sends no notification.
                        entities.firstOrNull()?.let { entity ->
                            EventBus.notifyDatabaseChanged(entity.model(), detailItem.model())
                        }
                    }
        }
    }

    companion object {
        const val QUERY_LIMIT_STEP = 20L
        /**
         * QUERY_LIMIT_STEP_FIRST is the default entry limit for Search.
         */
        const val QUERY_LIMIT_STEP_FIRST = 5L
    }

}
