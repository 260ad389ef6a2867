/*
 * Use cases that act on date schedulers: pushing edits from a scheduled item back to its
 * scheduler, loading reminders and the backlog, moving schedulers into and out of the backlog,
 * checking off or discarding backlog tasks, and scheduling a custom dated item. Each nested class
 * takes its inputs and a Repositories in the constructor, builds a Reaktive chain in
 * executeObservable, and exposes it as a coroutine Flow through executeAsFlow. Most chains load a
 * scheduler, save a changed copy through an operation such as SaveDateScheduler, and then send
 * database-change notifications. toSuccessOrError turns the emission or completion into a Success,
 * and any error raised along the chain into Error.
 */
package business.useCase

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.doOnBeforeSuccess
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleFromFunction
import com.soywiz.klock.DateTime

import component.factory.DateSchedulerFactory
import component.factory.ScheduledDateItemFactory
import component.factory.TaskFactory
import component.factory.update

import entity.DateScheduler
import entity.Entity
import entity.Organizer
import entity.Task
import entity.TaskInstanceSpan
import entity.entityData.ScheduledDateItemData
import entity.entityData.TaskData
import entity.entityData.toData
import entity.support.Item
import entity.support.toItem
import entity.support.calendarPin.DateSchedulerState
import serializable.DateSchedulerItemInfoSchema1
import serializable.DateSchedulerItemTypeSchema1
import entity.support.ui.UIDateScheduler
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUI

import operation.UpdateEntityResult
import operation.scheduledDateItem.DeleteScheduledDateItem
import operation.dateScheduler.SaveDateScheduler
import operation.dateScheduler.SaveScheduledDateItem
import operation.planningItem.SaveTask

import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.SuccessResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.architecture.UseCaseResult
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getDateSchedulers
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.flatMapMaybeList
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.extensionFunction.toSuccessOrError
import com.badoo.reaktive.coroutinesinterop.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own and only groups the use cases below.
 */
class DateSchedulerUserCase {

    class ApplyChangesFromScheduledDateItem(
        val scheduledDateItemData: ScheduledDateItemData,
        val repositories: Repositories
    ): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // The scheduler is looked up by the id stored in the item's schedule info. It is
            // rebuilt under its existing id so that the save replaces that scheduler. Encryption
            // follows repositories.shouldEncrypt.
            return getDateSchedulers(repositories, scheduledDateItemData.scheduleInfo.scheduler)
                    .flatMapCompletable { dateScheduler ->
                        val dateSchedulerData = dateScheduler.toData()
                        // The return value is discarded, so the item's changes reach the save only
                        // through dateSchedulerData, which is used on the next line.
                        dateSchedulerData.applyFromScheduledDateItem(scheduledDateItemData)
                        DateSchedulerFactory.fromData(dateSchedulerData, dateScheduler.id, repositories.shouldEncrypt)
                                .let { SaveDateScheduler(it, repositories).run().flatMapCompletable { notifyDatabaseChangedRX(it) } }
                    }.toSuccessOrError(Success, ::Error)
        }

        /**
         * Emitted once the save and the notification have both completed.
         */
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

    }

    class LoadActiveRemindersOfEntity(
            item: Item<out Entity>,
            val repositories: Repositories
    ): UseCase() {

        /**
         * Turns the covariant Item<out Entity> into Item<Entity>. Because of type erasure, the
         * cast is unchecked and cannot fail at this point.
         */
        val item = item as Item<Entity>

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // Each list from the query is mapped scheduler by scheduler through toUI, and each
            // resulting list is emitted as one Success.
            return repositories.dateSchedulers.query(QueryBuilder.activeReminderDateSchedulersOfEntity(item))
                    .flatMap { it.flatMapMaybeList { it.toUI(repositories) } }
                    .toSuccessOrError(::Success, ::Error)
        }


        class Success(val dateSchedulers: List<UIDateScheduler>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class LoadBacklog(
            container: Item<out Organizer>?,
            val repositories: Repositories
    ): UseCase() {

        /**
         * Same unchecked widening as in LoadActiveRemindersOfEntity; a null container stays null
         * and means no filtering by organizer.
         */
        val container = container as Item<Organizer>?

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // Matches on stored integer columns: the ordinal of COMPLETABLE and a fixed state
            // value of 2. Because the ordinal is used, reordering DateSchedulerItemTypeSchema1
            // would change which rows match.
            return repositories.dateSchedulers.query(QuerySpec(
                    sort = SortOption.order(),
                    equals_ = mapOf(
                            "itemInfo_intValue" to DateSchedulerItemTypeSchema1.COMPLETABLE.ordinal,
                    "state_intValue" to 2)
            ))
                    .flatMap {
                        // Without a container every scheduler is kept, otherwise only those organized under it
                        it.filter {
                            // The cast assumes every matching scheduler holds Task info. Any other
                            // kind throws ClassCastException, and the stream then ends as Error.
                            container == null || (it.itemInfo as DateSchedulerItemInfoSchema1.Completable.Task).organizers.contains(container)
                        }.flatMapMaybeList { singleFromCoroutine { it.toUI(repositories, true) }.asMaybe() }
                    }
                    .toSuccessOrError(::Success, ::Error)
        }

        class Success(val backlog: List<UIDateScheduler>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

    }

    /**
     * dateScheduler is the scheduler's id. It is used both for the lookup and for the final
     * item-changed notification.
     */
    class MoveToBacklog(val dateScheduler: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // For each scheduler, every due scheduled item is deleted one at a time. andThen
            // starts the save only after all deletions have completed, so if any deletion fails
            // the scheduler keeps its old state and Error is emitted.
            return getDateSchedulers(repositories, dateScheduler).flatMapCompletable {
                repositories.scheduledDateItems.query(QueryBuilder.onDueScheduledDateItems(it.id))
                        .flatMapCompletable { it.toIterableObservable().flatMapCompletable { DeleteScheduledDateItem(it.id, repositories).run().asCompletable() } }
                        .andThen(
                                SaveDateScheduler(
                                        it.update(repositories) {
                                            // Set inside update's builder, which produces the copy
                                            // that SaveDateScheduler stores.
                                            state = DateSchedulerState.Backlog
                                        },
                                        repositories).run().asCompletable()
                        )
            }.andThen(completableFromFunction {
                // Runs only after the whole chain has completed. It notifies the changed scheduler
                // and, because due items were deleted, the scheduled-date-item data as a whole.
                EventBus.notifyItemChanged(dateScheduler.toItem(DateSchedulerModel))
                EventBus.notifyDatabaseChanged(ScheduledDateItemModel)
            }).toSuccessOrError(Success, ::Error)
        }

        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }


    /**
     * Puts a backlog scheduler back into service, starting from nextInstanceDate with the given
     * span.
     */
    class RemoveFromBacklog(val dateScheduler: String, val nextInstanceDate: DateTimeDate, val span: TaskInstanceSpan, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return getDateSchedulers(repositories, dateScheduler)
                    .flatMapSingle {
                        SaveDateScheduler(
                                it.update(repositories) {
                                    // Active carries the date of the next instance, and the span
                                    // replaces the scheduler's itemSpan.
                                    state = DateSchedulerState.Active(nextInstanceDate)
                                    this.itemSpan = span
                                },
                                repositories).run()
                    }
                    .flatMapCompletable { notifyDatabaseChangedRX(it) }
                    .toSuccessOrError(Success(nextInstanceDate), ::Error)
        }

        /**
         * Returns the nextInstanceDate passed to the constructor, so the caller gets back the date
         * it chose.
         */
        class Success(val nextInstanceDate: DateTimeDate): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }


    class CheckOffBacklogTask(val dateScheduler: String, val done: Boolean, val dateTime: DateTime, val repositories: Repositories): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // Reads the scheduler with getItem instead of getDateSchedulers. The Task is built
            // from the scheduler's task info, time of day and id, together with the done flag and
            // dateTime. The task is saved first and the scheduler second, and the Success is
            // paired with the combined update result.
            return repositories.dateSchedulers.getItem(dateScheduler)
                    .flatMapSingle { dateScheduler ->
                        val task = TaskFactory.fromData(TaskData.fromDateScheduler(dateScheduler.itemInfo as DateSchedulerItemInfoSchema1.Completable.Task, dateScheduler.timeOfDay, done, dateScheduler.id, null, dateTime), null, repositories.shouldEncrypt)
                        // SaveTask runs as a coroutine, wrapped into a Single so it fits the
                        // Reaktive chain.
                        singleFromCoroutine { SaveTask(task, null, repositories).run() }
                                .flatMap { updateDatabaseResult ->
                                    repositories.dateSchedulers.save(
                                            dateScheduler.update(repositories) {
                                                // The scheduler is marked Inactive only after the
                                                // task save has succeeded.
                                                state = DateSchedulerState.Inactive
                                            }
                                    ).asSingle(UpdateEntityResult(updateDatabaseResult.updatedItems, updateDatabaseResult.updatedDatabase + listOf(DateSchedulerModel)))
                                }
                                .map { Success(task) to it }
                    }
                    .doOnBeforeSuccess { notifyDatabaseChanged(it.second) }
                    .toSuccessOrError({ it.first }, ::Error)
        }

        /**
         * Carries the Task that was built and saved, so the caller can show the created task.
         */
        class Success(val task: Task): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Like CheckOffBacklogTask it makes the scheduler Inactive, but no Task is created or saved.
     */
    class Discard(val dateScheduler: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return getDateSchedulers(repositories, dateScheduler)
                    .flatMapSingle {
                        SaveDateScheduler(
                                it.update(repositories) {
                                    state = DateSchedulerState.Inactive
                                },
                                repositories).run()
                    }.flatMapCompletable {
                        // Notification uses the result of the scheduler save, and Success follows
                        // when it completes.
                        notifyDatabaseChangedRX(it)
                    }.toSuccessOrError(Success, ::Error)
        }

        object Success: SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }


    /**
     * Creates a one-off scheduled date item for the scheduler with the given id, on the given date
     * and span.
     */
    class ScheduleCustomItem(val scheduler: String,
                 val date: DateTimeDate,
                 val span: TaskInstanceSpan,
                 val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return getDateSchedulers(repositories, scheduler).flatMap { scheduler ->
                singleFromFunction {
                    // Wrapped in singleFromFunction so the fresh id is generated only when the
                    // chain runs, not when the use case is constructed.
                    ScheduledDateItemFactory.fromData(ScheduledDateItemData.persistCustom(date, scheduler, span), id = IdGenerator.newId(), encryption = repositories.shouldEncrypt)
                }.flatMapMaybe {
                    // Inside this lambda, it is the save result used for notification. The it
                    // given to toUI in andThen is the outer one, the item built above, and it is
                    // converted only after the notification completes.
                    SaveScheduledDateItem(it, repositories).run().flatMapCompletable {
                        notifyDatabaseChangedRX(it)
                    }.andThen(singleFromCoroutine { it.toUI(repositories, false) }).asMaybe()
                }
            }.toSuccessOrError(::Success, ::Error)

        }

        /**
         * Holds the UI form of the newly saved item.
         */
        class Success(val item: UIScheduledDateItem): SuccessResult
        class Error(error: Throwable): ErrorResult(error)


    }



}
