/*
 * Groups use cases that load, edit, save, export and list scheduled date items, especially
 * calendar sessions. Each nested class takes its inputs and Repositories in its constructor. Its
 * executeObservable builds a Reaktive chain from operation classes: typically
 * GetScheduledDateItemFromIdentifier to load, a change through the factory or update,
 * SaveScheduledDateItem to persist, and then a database-change notice or a UI model. The chain
 * ends in toSuccessOrError with that class's Success and Error results. executeAsFlow exposes the
 * same chain as a coroutine Flow. Several classes emit Started before their result.
 */
package business.useCase

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import business.data.search.OrganizerFilter

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asObservable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.doOnAfterComplete
import com.badoo.reaktive.maybe.asCompletable
import com.badoo.reaktive.maybe.asObservable
import com.badoo.reaktive.maybe.doOnAfterSuccess
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.flatMapObservable
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.mapNotNull
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.ofType
import com.badoo.reaktive.maybe.onErrorResumeNext
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concatWith
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.observable.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.mapNotNull
import com.badoo.reaktive.single.ofType
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.toSingle
import com.badoo.reaktive.single.zip
import com.soywiz.klock.DateTimeRange

import component.BlockFilter
import component.architecture.ErrorResult
import component.architecture.LoadEntityNotFound
import component.architecture.LoadEntitySuccess
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.toSuccessOrError
import component.factory.ScheduledDateItemFactory
import component.factory.update
import component.googleCalendar.GoogleCalendarApi

import data.repository.QuerySpec

import entity.CompletableItem
import entity.DateScheduler
import entity.Scheduler
import entity.Entity
import entity.ScheduledDateItem
import entity.Task
import entity.TimeOfDay
import entity.getNextInstanceDate
import entity.entityData.ScheduledDateItemData
import entity.entityData.TrackingRecordData
import entity.entityData.toData
import entity.support.AutoDoneSessionConfirmation
import entity.support.CompletableItemState
import entity.support.EntityData
import entity.support.LocalNotificationIdentifier
import entity.support.Priority
import entity.support.ScheduledDateItemIdentifier
import entity.support.storingId
import entity.support.toItem
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.toConcreteDate
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.planner.RemoveBlockSuggestion
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession
import entity.ui.ScheduledDateItemsOfScheduler

import operation.aiding.GetCrossDevicesPreferences
import operation.dateScheduler.GetAutoSchedulingDateSchedulers
import operation.dateScheduler.GetScheduledDateItemsOfRange
import operation.dateScheduler.SaveScheduledDateItem
import operation.planning.CheckShouldSuggestToRemoveBlockAfterMovingOrDeletingAnCalendarSession
import operation.reminder.DeleteAndCancelLocalNotificationsOfTarget
import operation.scheduledDateItem.ExportToGoogleCalendar
import operation.scheduledDateItem.FindOrderForCalendarSession
import operation.scheduledDateItem.GetScheduledDateItemFromIdentifier
import operation.scheduledDateItem.MarkScheduledDateItemAsDismissed
import operation.scheduledDateItem.UpdateCalendarSessionStateOperation
import operation.sync.SyncGoogleCalendarEventsToScheduler
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem

import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.doIf
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.extensionFunction.loge

import utils.getOfIdOrNull
import utils.updateOrder
import com.badoo.reaktive.coroutinesinterop.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own. Every nested use case receives its own Repositories, so separate
 * instances share nothing except what those repositories hold.
 */
class ScheduledDateItemUseCase {
    /**
     * The edit lambda runs with the item's data as receiver and must return the new data. The
     * optional event is not used by the chain and only comes back inside Success.
     */
    class EditCalendarSession(val session: ScheduledDateItemIdentifier, val repositories: Repositories, val event: Event? = null, val edit: ScheduledDateItemData.() -> ScheduledDateItemData): UseCase() {
        class Success(val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        /**
         * Each class bridges its Reaktive observable to a Flow with asFlow, so collecting the Flow
         * is what subscribes to the chain and runs it.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> = GetScheduledDateItemFromIdentifier(session, repositories).run()
                .flatMapCompletable {
                    /**
                     * The item is turned into data, edited, and rebuilt with its own id and the
                     * repositories' encryption flag, so the edited copy keeps the identity of the
                     * loaded item.
                     */
                    val edited = ScheduledDateItemFactory.fromData(edit(it.toData()), it.id, repositories.shouldEncrypt)
                    SaveScheduledDateItem(edited, repositories).run().flatMapCompletable {
                        // completableFromFunction defers the notice until subscription, so
                        // notifyDatabaseChanged runs only after the save has produced its result,
                        // and it receives that result.
                        completableFromFunction { notifyDatabaseChanged(it) }
                    }
                }.toSuccessOrError(Success(event), ::Error)
    }



    /**
     * isMoving does not affect the chain; it is copied into Success so the caller can tell which
     * flow asked for the subtasks.
     */
    class AddSubtasks(val session: ScheduledDateItemIdentifier, val items: List<CompletableItem>, val isMoving: Boolean, val repositories: Repositories): UseCase() {
        class Success(val session: UIScheduledDateItem.CalendarSession, val isMoving: Boolean): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> = GetScheduledDateItemFromIdentifier(session, repositories).run()
                .ofType<ScheduledDateItem.CalendarSession>()
                .flatMap { originalSession ->
                    // The items are appended to the session's subtasks.
                    originalSession.update(repositories, AddSubtasksUpdateSubtasks(this@AddSubtasks)).toSingle()
                            .ofType<ScheduledDateItem.CalendarSession>()
                            .flatMapSingle { updatedSession ->
                                SaveScheduledDateItem(updatedSession, repositories).run().flatMap {
                                    // The UI model is built from the updated session only after
                                    // the save completes, so Success describes what was stored.
                                    updatedSession.toUIScheduledDateItemCalendarSession(repositories, false)
                                }
                            }
                }.toSuccessOrError({ Success(it, isMoving) }, ::Error)
    }

    /**
     * Dismisses an item, clears its timeline and notification traces, and reports a possible
     * suggestion to remove a block.
     */
    class MarkAsDismissed(val dateItem: ScheduledDateItemIdentifier, val repositories: Repositories, val notificationScheduler: NotificationScheduler): UseCase() {
        data class Success(val removeBlockSuggestion: RemoveBlockSuggestion?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        /**
         * The steps run strictly in sequence through andThen. The item is marked dismissed, the
         * change is announced, its timeline info is deleted, and its local notifications are
         * deleted and cancelled. Only then is the item reloaded to check for a remove-block
         * suggestion, so a failure in an earlier step stops every later one.
         */
        fun executeObservable(): Observable<UseCaseResult> = MarkScheduledDateItemAsDismissed(dateItem, repositories).run()
                .flatMapCompletable {
                    completableFromFunction { notifyDatabaseChanged(it) }
                }
                .andThen(
                        completableFromCoroutine { DeleteOnTimelineInfoOfTimelineItem(dateItem.storingId.toItem(ScheduledDateItemModel), repositories).run() }
                )
                .andThen(
                        completableFromCoroutine { DeleteAndCancelLocalNotificationsOfTarget(LocalNotificationIdentifier.targetTagCalendarSession(dateItem), repositories, notificationScheduler).run() }
                )
                .andThen(
                        GetScheduledDateItemFromIdentifier(dateItem, repositories).run().flatMap {
                            // Only a calendar session can lead to a remove-block suggestion. Other
                            // item kinds give an empty result, and asSingleOfNullable then hands
                            // Success a nullable suggestion.
                            if (it is ScheduledDateItem.CalendarSession) {
                                CheckShouldSuggestToRemoveBlockAfterMovingOrDeletingAnCalendarSession(it, repositories).run()
                            } else {
                                maybeOfEmpty()
                            }
                        }.asSingleOfNullable()
                )
                .toSuccessOrError(::Success, ::Error)
    }

    /**
     * Dismisses the scheduled item tied to an entity that has just been created. The identifier is
     * given explicitly or, for tracking records, looked up among today's reminders.
     */
    class MarkAsDismissedForNewlyCreatedEntity(val entityData: EntityData<Entity>, val scheduledDateItem: ScheduledDateItemIdentifier?, val repositories: Repositories, val preferences: Preferences): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            /**
             * Copied into a local so that every null check below and the maybeOf call use the same
             * value.
             */
            val scheduledDateItem = this.scheduledDateItem
            // Without an explicit item, a new tracking record dismisses today's reminder of its tracker
            val target = if (scheduledDateItem == null) {
                // Only tracking records get the reminder lookup. Any other entity created without
                // an identifier yields an empty target, so nothing is dismissed and no database
                // change is announced.
                if (entityData is TrackingRecordData) {
                    // Looks only at today's range. Across all days of the result, the first
                    // reminder whose item id equals the record's tracker is chosen. For example, a
                    // record with tracker t1 matches the reminder whose item id is t1.
                    GetScheduledDateItemsOfRange(DateRange.oneDay(DateTimeDate()), repositories).runForReminders()
                            .mapNotNull { items ->
                                items.values.flatten().firstOrNull {
                                    // firstOrNull gives null when no reminder matches, and
                                    // mapNotNull turns that into an empty target instead of an
                                    // error.
                                    it.item.id == (entityData as TrackingRecordData).tracker
                                }
                            }
                            .map { it.identifier }
                } else {
                    maybeOfEmpty<ScheduledDateItemIdentifier>()
                }
            } else {
                // An explicit identifier wins, and the reminder lookup is skipped even for
                // tracking records.
                maybeOf(scheduledDateItem)
            }
            /**
             * The dismissal result is passed on to notifyDatabaseChanged only when a target
             * exists.
             */
            return target
                    .flatMap { MarkScheduledDateItemAsDismissed(it, repositories).run() }
                    .flatMapCompletable {
                        completableFromFunction { notifyDatabaseChanged(it) }
                    }
                    .toSuccessOrError(Success, ::Error)
        }
    }

    /**
     * Loads one item as both a UI model and raw data, or reports NotFound.
     */
    class Load(val id: ScheduledDateItemIdentifier, val repositories: Repositories): UseCase() {
        class Success(override val ui: UIScheduledDateItem, override val data: ScheduledDateItemData): LoadEntitySuccess<ScheduledDateItem>
        class Error(error: Throwable): ErrorResult(error)
        object NotFound: LoadEntityNotFound
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        /**
         * When the load yields no item, switchIfEmpty makes the stream emit NotFound instead of
         * completing without a result.
         */
        fun executeObservable(): Observable<UseCaseResult> = GetScheduledDateItemFromIdentifier(id, repositories, true).run()
                .flatMapSingle {item ->
                    item.toUIScheduledDateItem(repositories, true).map {
                        // The UI model and the data are both derived from the same loaded item, so
                        // Success never mixes two different states.
                        it to item.toData()
                    }
                }.toSuccessOrError({ Success(it.first, it.second) }, ::Error).switchIfEmpty(observableOf(NotFound))
    }

    /**
     * Copies a calendar session to a new date and time of day. It can optionally mark the original
     * as completed and drop completed subtasks from the copy.
     */
    class DuplicateCalendarSession(val from: ScheduledDateItemIdentifier, val schedulingDate: SchedulingDate, val timeOfDay: TimeOfDay, val repositories: Repositories, val alsoMarkOriginalSessionAsDone: Boolean = false, val removeCompletedSubtasks: Boolean = false, val event: Event? = null): UseCase() {
        class Success(val session: UIScheduledDateItem.CalendarSession, val validDate: DateTimeDate?, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> = GetScheduledDateItemFromIdentifier(from, repositories).run()
                .ofType<ScheduledDateItem.CalendarSession>()
                .flatMapSingle { existingSession ->
                    singleFromCoroutine { schedulingDate.toConcreteDateOrNull(null, null, repositories, null) }.flatMap { validDate ->
                        val newData = existingSession.toData().apply {
                            // The scheduling date is resolved to a concrete date that may be null.
                            // The same value is returned in Success as validDate.
                            date = validDate
                            timeOfDay = this@DuplicateCalendarSession.timeOfDay
                            // Only subtasks in the Ended.Completed state are dropped. For example,
                            // subtasks [A completed, B due] become [B].
                            if (removeCompletedSubtasks) {
                                // Only completed subtasks are removed.
                                subtasks = subtasks.filter { it.state != CompletableItemState.Ended.Completed }
                            }
                        }
                        // A fresh id makes the copy a separate item from the original. The cast
                        // relies on the factory building a calendar session from calendar session
                        // data.
                        val newSession = ScheduledDateItemFactory.fromData(newData, IdGenerator.newId(), repositories.shouldEncrypt) as ScheduledDateItem.CalendarSession
                        // The original is marked completed only after the copy has been saved,
                        // because of the andThen order below. If that save fails, the original
                        // stays unchanged.
                        val markOriginalCompletable = if (alsoMarkOriginalSessionAsDone) {
                            UpdateCalendarSessionStateOperation(from, {
                                completableState = CompletableItemState.Ended.Completed
                            }, repositories).run().asCompletable()
                        } else {
                            completableOfEmpty()
                        }
                        // Order: save the copy, then optionally update the original, then build
                        // the UI model of the copy for Success.
                        SaveScheduledDateItem(newSession, repositories).run().asCompletable()
                                .andThen(markOriginalCompletable)
                                .andThen(newSession.toUIScheduledDateItemCalendarSession(repositories, false))
                                .map { uiNewSession ->
                                    Success(uiNewSession, validDate, event)
                                }
                    }
                }.onErrorResumeNext {
                    // Errors are turned into an Error item here rather than through
                    // toSuccessOrError. A source that is not a calendar session makes the stream
                    // complete with no item at all.
                    maybeOf<UseCaseResult>(Error(it))
                }.asObservable()
    }

    /**
     * Flips one subtask of a session and announces the database change.
     */
    class ToggleCalendarSessionCompletableItem(val session: ScheduledDateItemIdentifier, val itemId: String, val repositories: Repositories): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        /**
         * The item is not filtered by kind before the update; ToggleSubtaskDone receives the whole
         * use case and so sees itemId.
         */
        fun executeObservable(): Observable<UseCaseResult> = GetScheduledDateItemFromIdentifier(session, repositories).run().flatMapCompletable { item ->
            // The subtask of itemId flips between completed and on due.
            val updated = item.update(repositories, ToggleSubtaskDone(this@ToggleCalendarSessionCompletableItem))
            /**
             * The database change is announced only after the updated item has been saved.
             */
            SaveScheduledDateItem(updated, repositories).run().flatMapCompletable {
                completableFromFunction { notifyDatabaseChanged(it) }
            }
        }.toSuccessOrError(Success, ::Error)
    }


    /**
     * Accepts the user's confirmations of automatically completed sessions. It puts the confirmed
     * sessions on the timeline and removes them from the review list.
     */
    class ConfirmAutoDoneOk(val confirmations: List<AutoDoneSessionConfirmation>, val repositories: Repositories): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        /**
         * Moved confirmations add nothing to the timeline, while Duplicated and Ok ones contribute
         * their session. All kinds are still removed from the review list below.
         */
        fun executeObservable(): Observable<UseCaseResult> = confirmations.mapNotNull {
            when (it) {
                is AutoDoneSessionConfirmation.Duplicated -> it.session
                is AutoDoneSessionConfirmation.Moved -> null
                is AutoDoneSessionConfirmation.Ok -> it.session
            }
        }.flatMapCompletableEach { sessionToAddToTimeline ->
            repositories.scheduledDateItems.getItemCast<ScheduledDateItem>(sessionToAddToTimeline)
                    .filter { it is ScheduledDateItem.CalendarSession }
                    .flatMapCompletable {
                        // Only stored items that are calendar sessions get displayOnTimeline set.
                        // Ids that load nothing or load another kind are skipped.
                        SaveScheduledDateItem(it.update(repositories) {
                            displayOnTimeline = true
                        }, repositories).run().asCompletable()
                    }
        }.andThen(
                singleFromCoroutine { GetCrossDevicesPreferences(repositories).run() }.flatMapCompletable { existing ->
                    // Confirmed sessions no longer need a review
                    val remaining = existing.autoDoneSessionsToReview - confirmations.map { it.session }.toSet()
                    // The remaining ids are the existing review list minus every confirmed
                    // session. Only the ids of the entities that getEntities returns are saved
                    // back. For example, a review list {a, b, c} with confirmation {a} leaves {b,
                    // c}, and if only b is returned, the saved list is [b].
                    repositories.scheduledDateItems.getEntities(remaining)
                            .map { sessions -> sessions.map { it.id } }
                            .flatMapCompletable { stillToReview ->
                                repositories.aidingInfos.save(existing.copy(autoDoneSessionsToReview = stillToReview))
                            }
                }.doOnAfterComplete {
                    // Runs only after the updated preferences have been saved.
                    loge { "auto done sessions confirmed" }
                }

        ).toSuccessOrError(Success, ::Error)
    }


    /**
     * Creates and saves a new calendar session from NewItemInfo, applying an optional repeat, and
     * returns its UI model.
     */
    class SaveNewCalendarSession(val newItemInfo: NewItemInfo, val repositories: Repositories): UseCase() {
        class Success(val session: UIScheduledDateItem.CalendarSession): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            /**
             * Runs while the chain is being built, not inside it. A blank title with no parent
             * entity throws directly to the caller instead of becoming an Error result.
             */
            require(newItemInfo.title.isNotBlank() || newItemInfo.parentEntity != null)
            val dateStart = newItemInfo.dateStart
            /**
             * A null dateStart gives a null date, so the session is created without a date.
             */
            return singleFromCoroutine { dateStart?.toConcreteDate(null, null, repositories, null) }.flatMap { date ->
                val id = IdGenerator.newId()
                // The id is generated once, before the repeat step, so processRepeat and the final
                // item use the same id. The order and the parent entity are fetched together with
                // zip. A blank title or a null description falls back to the parent's value.
                zip(
                        FindOrderForCalendarSession(date, newItemInfo.timeOfDay, repositories).run(newItemInfo).asSingleOfNullable(),
                        singleFromCoroutine { repositories.getItem(newItemInfo.parentEntity) }
                ) { order, parent ->
                    order to parent
                }.map { (order, parent) ->
                    ScheduledDateItemFactory.create(
                            date = date,
                            shouldEncrypt = repositories.shouldEncrypt,
                            modifyData =
                            {
                                this.sessionInfo = ScheduledDateItem.CalendarSession.Info(
                                        allDay = newItemInfo.allDay,
                                        timeRange = newItemInfo.timeRange,
                                        note = newItemInfo.sessionNote?.contents,
                                        completableItems = newItemInfo.completableItems
                                )
                                this.date = date
                                this.timeOfDay = newItemInfo.timeOfDay
                                this.event = newItemInfo.schedulerId
                                this.parentEntity = newItemInfo.parentEntity
                                this.order = order
                                this.priority = newItemInfo.priority
                                this.title =
                                        newItemInfo.title.takeIf { it.isNotBlank() } ?: parent?.title
                                this.description =
                                        newItemInfo.description ?: parent?.description
                            }
                    )
                }.flatMap {
                    // Passes the pre-generated id so a repeat can be tied to the item being
                    // created.
                    processRepeat(it, id)
                }.map {
                    // The item is rebuilt from the data, which may have been changed by the repeat
                    // step, under the same id.
                    ScheduledDateItemFactory.fromData(it, id, repositories.shouldEncrypt)
                }.flatMap { item ->
                    SaveScheduledDateItem(item, repositories).run().flatMap {
                        // The UI model is built only after the save. The final cast in Success
                        // assumes this item is a calendar session.
                        item.toUIScheduledDateItem(repositories, false)
                    }
                }
            }.toSuccessOrError({ Success(it as UIScheduledDateItem.CalendarSession) }, ::Error)
        }

        /**
         * Repeat handling applies only when a repeat is given and the data has session info. In
         * every other case the data is returned unchanged.
         */
        fun processRepeat(data: ScheduledDateItemData, id: String): Single<ScheduledDateItemData> = newItemInfo.repeat?.let { repeat ->
            if (data.sessionInfo != null) {
                // The next instance is computed from the session's date. When there is no next
                // instance, switchIfEmpty falls back to today.
                repeat.getNextInstanceDate(data.date ?: DateTimeDate(), repositories, data.date ?: DateTimeDate()).switchIfEmpty(
                        singleOf(DateTimeDate.today())
                ).flatMap {
                    // The next instance date becomes the session's date and the repeat's
                    // lastInstance, and the repeat is rebuilt by getNext from the id and the
                    // original date.
                    singleOf(data.copy(
                            date = it,
                            repeat = repeat.getNext(id, data.date, DateScheduler.CalendarSession.DefaultInternal).copy(
                                    lastInstance = it
                            )
                    ))
                }.map {nextData ->
                    nextData.copy(
                            title = nextData.title ?: data.title,
                            description = nextData.description ?: data.description
                    )
                }
            } else singleOf(data)
        } ?: singleOf(data)
    }

    /**
     * Saves edited session data and then exports the session to the given Google Calendar.
     */
    class SaveAndExportSessionToGoogleCalendar(val identifier: ScheduledDateItemIdentifier, val data: ScheduledDateItemData, val calendarId: String, val repositories: Repositories): UseCase() {
        class Success(val session: UIScheduledDateItem.CalendarSession, val data: ScheduledDateItemData): SuccessResult
        class Unsuccessful(val message: String): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        object Started: UseCaseResult
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        /**
         * The data is saved under identifier.storingId before the export is attempted, so a failed
         * export still leaves the edit saved. Started is emitted before either step produces a
         * result.
         */
        fun executeObservable(): Observable<UseCaseResult> = SaveScheduledDateItem(ScheduledDateItemFactory.fromData(data, identifier.storingId, repositories.shouldEncrypt), repositories).run().flatMapMaybe {
            ExportToGoogleCalendar(identifier, calendarId, repositories).run()
                    .doOnAfterSuccess {
                        // Logged only when the export succeeds. Whatever
                        // SaveAndExportSessionToSingle returns becomes the emitted result
                        // unchanged.
                        loge { "exported to Google Calendar" }
                    }
                    .flatMapSingle(SaveAndExportSessionToSingle(this@SaveAndExportSessionToGoogleCalendar))
        }.toSuccessOrError({ it }, ::Error).startWithValue(Started)
    }

    /**
     * Exports an existing session without saving it first.
     */
    class ExportCalendarSessionToGoogleCalendar(val session: ScheduledDateItemIdentifier, val calendarId: String, val repositories: Repositories): UseCase() {
        class Success(val session: ScheduledDateItem.CalendarSession): SuccessResult
        class Unsuccessful(val message: String): UseCaseResult
        class Error(error: Throwable): ErrorResult(error)
        object Started: UseCaseResult
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        /**
         * The export result is turned into a use case result by
         * ExportCalendarSessionToGoogleCalendarResultMapper, and toSuccessOrError passes that
         * result through as is. Started comes first.
         */
        fun executeObservable(): Observable<UseCaseResult> = ExportToGoogleCalendar(session, calendarId, repositories).run()
                .doOnAfterSuccess {
                    loge { "exported to Google Calendar" }
                }.map(ExportCalendarSessionToGoogleCalendarResultMapper())
                .toSuccessOrError({ it }, ::Error).startWithValue(Started)
    }

    /**
     * Lists the items of one scheduler within a range, syncing from Google Calendar first when
     * needed.
     */
    class GetScheduledDateItemsOfScheduler(val scheduler: String, val range: DateRange, val api: GoogleCalendarApi, val repositories: Repositories): UseCase() {
        class Success(val scheduledDateItems: ScheduledDateItemsOfScheduler): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        object Started: UseCaseResult
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> =
                singleFromCoroutine { repositories.dateSchedulers.getItem(scheduler) }.notNull().flatMapSingle {
                    // Ranges beyond the default sync range need a sync with Google Calendar first
                    val sync = if (it is DateScheduler.CalendarSession.GoogleCalendar && it.sync && range.to > Scheduler.defaultExternalCalendarSyncRange().to) {
                        SyncGoogleCalendarEventsToScheduler(api, it, range, repositories).run().asCompletable()
                    } else {
                        completableOfEmpty()
                    }
                    // The listing starts only after any sync has completed, so newly synced events
                    // are included.
                    sync.andThen(
                        operation.dateScheduler.GetScheduledDateItemsOfScheduler(it, range, repositories).run()
                    )
                }.toSuccessOrError(::Success, ::Error).startWithValue(Started)
    }

    /**
     * Lists upcoming calendar sessions, stored ones plus those generated by auto-scheduling
     * schedulers. The filter values are echoed back in Success.
     */
    class GetUpcomingCalendarSessions(val filter: OrganizerFilter?, val range: DateRange?, val includeBacklog: Boolean, val priority: List<Priority>?, val block: List<BlockFilter>?, val repositories: Repositories): UseCase() {
        class Success(val sessions: List<UIScheduledDateItem.CalendarSession>, val filter: OrganizerFilter?, val range: DateRange?, val includeBacklog: Boolean, val priority: List<Priority>?, val block: List<BlockFilter>?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> = repositories.scheduledDateItems.queryCast<ScheduledDateItem.CalendarSession>(
                QuerySpec.upcomingCalendarSessions(filter, includeBacklog, range, priority, block)
        ).flatMap {persistedSessions ->
            GetAutoSchedulingDateSchedulers(repositories, DateSchedulerType.CALENDAR_SESSION).runCast<DateScheduler>().flatMap {schedulers ->
                if (range == null) {
                    singleOf(emptyList<ScheduledDateItemsOfScheduler>())
                } else {
                    // Each auto-scheduling scheduler produces its own sessions for the range.
                    schedulers.flatMapSingleEach {
                        operation.dateScheduler.GetScheduledDateItemsOfScheduler(it, range, repositories).run()
                    }
                }
            }.map { ofSchedulers ->
                ofSchedulers.flatMap { it.calendarSessions }.filter { generated ->
                    persistedSessions.none { it.id == generated.id }
                }
            }.map {
                // Stored sessions come first, followed by generated sessions whose id is not
                // already stored. For example, stored [s1] and generated [s1, s2] give [s1, s2].
                persistedSessions + it
            }.flatMap { sessions ->
                sessions.flatMapSingleEach {
                    // Each session becomes a UI model, and the list keeps the order built above.
                    it.toUIScheduledDateItemCalendarSession(repositories, false)
                }
            }
        }.toSuccessOrError({ Success(it, filter, range, includeBacklog, priority, block) }, ::Error)
    }

    /**
     * Adds a time range to a calendar session's time spent.
     */
    class AddTimeSpentToCalendarSession(val item: ScheduledDateItemIdentifier, val timeRange: DateTimeRange, val repositories: Repositories): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult>
                = GetScheduledDateItemFromIdentifier(item, repositories).run().mapNotNull {
            /**
             * Items that are not calendar sessions are dropped, so nothing is saved for them.
             */
            it as? ScheduledDateItem.CalendarSession
        }.flatMapCompletable {
            // The time range is added to the session's time spent.
            val updated: ScheduledDateItem = it.update(repositories, AddTimeSpentUpdateTimeSpent(this@AddTimeSpentToCalendarSession))
            // The database change is announced only after the updated session has been saved.
            SaveScheduledDateItem(updated, repositories).run().flatMapCompletable {
                completableFromFunction { notifyDatabaseChanged(it) }
            }
        }.toSuccessOrError(
                Success,
                ::Error
        )


    }

    /**
     * Reassigns the order of items according to the order of the given identifiers.
     */
    class Reorder(val items: List<ScheduledDateItemIdentifier>, val repositories: Repositories): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        /**
         * Each identifier is loaded, and the new orders are then computed over the loaded list.
         */
        fun executeObservable(): Observable<UseCaseResult> = items.flatMapMaybeEach {
            GetScheduledDateItemFromIdentifier(it, repositories).run()
        }.flatMapCompletable { dateItems ->
            // Only items whose order actually changed get saved
            val updated = dateItems.map { it to it.order }.updateOrder().mapNotNull { (item, order) ->
                if (order == dateItems.getOfIdOrNull(item.id)?.order) {
                    null
                } else {
                    item.update(repositories) {
                        this.order = order
                    }
                }
            }
            // Logs the ids of the items whose order changed.
            loge { "reorder, updated: ${updated.map { it.id }}" }
            // Saves even an empty list. Notifications are requested only when at least one item
            // changed, because of doIf.
            repositories.scheduledDateItems.save(updated).andThen(
                    completableFromFunction {
                        EventBus.requestScheduleNotifications()
                    }.doIf { updated.isNotEmpty() }
            )
        }.toSuccessOrError(Success, ::Error)
    }

    /**
     * Sets a session's completion state and reports the updated session, plus any task that has no
     * upcoming session.
     */
    class UpdateCalendarSessionDoneState(val identifier: ScheduledDateItemIdentifier, val state: CompletableItemState, val repositories: Repositories, val notificationScheduler: NotificationScheduler, val event: Event?): UseCase() {
        class Success(val session: UIScheduledDateItem.CalendarSession?, val noUpcomingSessionTask: Task?, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        /**
         * The requested state is written through the lambda receiver as completableState.
         */
        fun executeObservable(): Observable<UseCaseResult> = UpdateCalendarSessionStateOperation(identifier, {
            completableState = this@UpdateCalendarSessionDoneState.state
        }, repositories).run()
                .doOnAfterSuccess {
                    loge { "calendar session state updated" }
                }
                .flatMapObservable { result ->
                    val session = result.session
                    // With no session in the result, Success carries a null UI model but still
                    // passes on noUpcomingSessionTask.
                    val uiSession = if (session == null) {
                        singleOf<Pair<UIScheduledDateItem.CalendarSession?, Task?>>(null to result.noUpcomingSessionTask)
                    } else {
                        session.toUIScheduledDateItemCalendarSession(repositories, false).map {
                            it to result.noUpcomingSessionTask
                        }
                    }
                    // Success is emitted first. The concatenated completable then requests
                    // notification scheduling and adds no item of its own.
                    uiSession
                            .map { (ui, task) -> Success(ui, task, event) }
                            .asObservable()
                            .concatWith(completableFromFunction { EventBus.requestScheduleNotifications() }.asObservable())
                }
                .toSuccessOrError({ it }, ::Error)
    }

}
