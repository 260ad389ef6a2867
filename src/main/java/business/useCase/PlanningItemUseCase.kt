/*
 * Three use cases for planning items, each built as a Reaktive stream and exposed as a coroutine
 * Flow through executeAsFlow. The loading case runs three independent queries, joins them with zip
 * and emits Started before the combined Success or an Error. The state case runs
 * SetPlanningItemStateOperation and then signals a database change before reporting Success. The
 * duplicate case loads the original item, resolves the target date and creates a new id, builds
 * copies of the item and its calendar sessions, then saves the item before the sessions.
 */
package business.useCase

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.asObservable
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.onErrorResumeNext
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.zip

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.toSuccessOrError
import component.factory.PlanningItemFactory
import component.factory.ScheduledDateItemFactory

import entity.DateScheduler
import entity.Organizer
import entity.PlanningItem
import entity.TimeOfDay
import entity.entityData.PlanningItemData
import entity.entityData.ScheduledDateItemData
import entity.support.Item
import entity.support.PlanningItemState
import entity.support.ScheduledDateItemIdentifier
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.ui.UIDateScheduler
import entity.support.ui.UIPlanningItem
import entity.support.ui.toUIDateSchedulerCalendarSessionInternal
import entity.support.ui.toUIPlanningItem

import operation.planningItem.SetPlanningItemStateOperation

import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach

import utils.sortByOrder1
import com.badoo.reaktive.coroutinesinterop.asFlow
import kotlinx.coroutines.flow.Flow

class PlanningItemUseCase {
    /**
     * Loads a container's on-due planning items, its repeating planning-item schedulers and a page
     * of finished items; a null container is passed straight into each query builder.
     */
    class LoadUpcomingRepeatingAndFinished(val container: Item<Organizer>?, val finishedLimit: Long, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            val remoteDatabase = repositories.planningItems

            // Each planning item is converted to its UI form with false as the flag.
            val upcomingSingle = remoteDatabase.query(QueryBuilder.onDuePlanningItems(container)).flatMap { planningItems ->
                planningItems.flatMapMaybeEach { planningItem -> planningItem.toUIPlanningItem(repositories, false) }
            }

            val repeatingDateSchedulerDatabase = repositories.dateSchedulers
            // Only schedulers that have both planningItemInfo and repeat set are kept and
            // converted for the UI.
            val repeatingSessionSingle = repeatingDateSchedulerDatabase
                    .queryCast<DateScheduler.CalendarSession.Internal>(QueryBuilder.repeatingDateSchedulersOfTypePlanningItem(container))
                    .map { schedulers ->
                        schedulers.filter { it.planningItemInfo != null && it.repeat != null }
                    }
                    .flatMap { repeatingDateSchedulers ->
                        repeatingDateSchedulers.flatMapSingleEach { repeatingDateScheduler ->
                            repeatingDateScheduler.toUIDateSchedulerCalendarSessionInternal(repositories)
                        }
                    }

            // The query's limit is replaced with finishedLimit; hasMore is true when the page came
            // back full, for example a limit of 20 returning 20 rows, but false for 19.
            val finishedItemsSingle = remoteDatabase.query(QueryBuilder.finishedPlanningItems(container).copy(limit = finishedLimit)).flatMap {
                planningItems ->
                planningItems.flatMapMaybeEach { planningItem -> planningItem.toUIPlanningItem(repositories, false) }.map {
                    it to (planningItems.size.toLong() == finishedLimit)
                }
            }

            // zip waits for all three queries and fails if any one fails; toSuccessOrError passes
            // the Success through unchanged and wraps a failure in Error.
            val source = zip(upcomingSingle, repeatingSessionSingle, finishedItemsSingle) {
                upcomingPlans, repeatingPlans, (finishedPlans, hasMore) ->
                Success(upcoming = upcomingPlans, repeating = repeatingPlans, finishedItems = finishedPlans,
                        finishedLimit = finishedLimit, finishedHasMore = hasMore)
            }
                    .toSuccessOrError({ it }, ::Error)
                    .startWithValue(Started)
            return source
        }

        object Started: UseCaseResult
        /**
         * finishedLimit is echoed back so the caller can tell which page size produced
         * finishedHasMore.
         */
        class Success(
                val upcoming: List<UIPlanningItem>,
                val repeating: List<UIDateScheduler.CalendarSession.Internal>,
                val finishedItems: List<UIPlanningItem>,
                val finishedLimit: Long,
                val finishedHasMore: Boolean
        ): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Changes a planning item's state, given by its id string.
     */
    class SetPlanningItemState(val planningItem: String, val state: PlanningItemState, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // The database-change notification runs on the operation's result, and Success is
            // emitted only after that notification completes.
            return SetPlanningItemStateOperation(planningItem, state, repositories).run()
                    .flatMapCompletable {
                        it.notifyDatabaseChangedRX()
                    }
                    .toSuccessOrError(Success, ::Error)
        }

        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Copies a planning item and its calendar sessions onto a new date and time of day.
     */
    class Duplicate(
            val planningItem: String,
            val date: SchedulingDate,
            val timeOfDay: TimeOfDay,
            val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // This is a Maybe zip, so the result is empty if the original item is not found or the
            // date does not resolve to a concrete date. In that case nothing is saved and the
            // observable completes without emitting.
            return com.badoo.reaktive.maybe.zip(
                    com.badoo.reaktive.maybe.flatMap(repositories.planningItems.getItem(planningItem)) { planningItem ->
                        planningItem.toUIPlanningItem(repositories, true)
                    },
                    singleFromCoroutine { date.toConcreteDateOrNull(null, null, repositories, null) }.notNull(),
                    maybeOf(IdGenerator.newId())) { uiOriginal, date, newPlanningItemId ->
                // base sessions come first
                val newCalendarSessions = uiOriginal.sessions
                        .sortByOrder1()
                        .sortedByDescending {
                            // sortedByDescending is stable and true sorts above false, so Base
                            // sessions move to the front while each group keeps the order set by
                            // sortByOrder1.
                            it.identifier is ScheduledDateItemIdentifier.Base
                        }
                        .map {
                            // this.date is the requested SchedulingDate, while date is the
                            // concrete date resolved inside the zip. Every copy is tied to
                            // newPlanningItemId.
                            ScheduledDateItemData.duplicateCalendarSessionForNewPlanningItem(it.entity, this.date,
                                    date, timeOfDay, newPlanningItemId)
                        }.map { ScheduledDateItemFactory.fromData(it, null, repositories.shouldEncrypt) }
                // The new item gets the same id that the copied sessions reference, which links
                // them.
                PlanningItemFactory.fromData(PlanningItemData.duplicate(uiOriginal.entity), id = newPlanningItemId, encryption = repositories.shouldEncrypt) to newCalendarSessions
            }
                    .flatMapSingle { (planningItem, calendarSessions) ->
                        repositories.planningItems.save(planningItem).andThen(repositories.scheduledDateItems.save(calendarSessions))
                                .asSingle(Success(planningItem))
                    }
                    .onErrorResumeNext { maybeOf<UseCaseResult>(Error(it)) }
                    .asObservable()
        }

        class Success(val planningItem: PlanningItem): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
