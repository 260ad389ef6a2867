/*
 * Holds use cases that create, update and read date schedulers (calendar sessions, reminders, day
 * themes) and the scheduled date items they produce. Each nested class takes its inputs and a
 * Repositories instance in its constructor and builds a Reaktive chain in executeObservable. That
 * chain usually loads an entity, builds or updates data through a factory, saves it with a save
 * operation and maps the outcome to the class's own Success or Error through toSuccessOrError.
 * executeAsFlow hands the same chain to coroutine callers as a Flow. Some chains emit Started
 * before their result, and some run a callback only after a save has succeeded.
 */
package business.useCase

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.doOnAfterComplete
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.doOnAfterSuccess
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.toSuccessOrError
import component.factory.DateSchedulerFactory
import component.factory.ScheduledDateItemFactory
import component.factory.update

import entity.DateScheduler
import entity.DayThemeInfo
import entity.Entity
import entity.Objective
import entity.Organizer
import entity.Repeat
import entity.ScheduledDateItem
import entity.getNextInstanceDate
import entity.entityData.DateSchedulerData
import entity.entityData.DayThemeInfoData
import entity.entityData.ScheduledDateItemData
import entity.entityData.toData
import entity.support.Item
import entity.support.Priority
import entity.support.ScheduledDateItemIdentifier
import entity.support.storingId
import entity.support.toItem
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.CalendarSessionInfoIdentifier
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.ui.UIDateScheduler
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUI

import operation.dateScheduler.GetDateSchedulersOfObjective
import operation.dateScheduler.GetSessionSchedulingDatesFromBaseDate
import operation.dateScheduler.SaveDateScheduler
import operation.dateScheduler.SaveScheduledDateItem
import operation.scheduledDateItem.GetScheduledDateItemFromIdentifier
import operation.timeBlocking.SaveDayThemeInfo

import org.welvitra.diary.appcore.component.factory.DayThemeInfoFactory
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getDateSchedulers
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach

import utils.concatLists
import utils.toSchedulingDate
import com.badoo.reaktive.coroutinesinterop.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * Has no members of its own and only groups the use-case classes below, so each use case is named
 * as DateSchedulerUseCase.X.
 */
class DateSchedulerUseCase {

    /**
     * Writes edited session details back into an internal calendar-session scheduler. target picks
     * whether the base session or one derived session gets the new values, and the whole scheduler
     * is then saved again.
     */
    class ApplyChangesFromScheduledDateItem(val scheduler: String,
                                            val sessionInfo: CalendarSessionInfo,
                                            val parent: Item<Objective>?,
                                            val target: CalendarSessionInfoIdentifier,
                                            val repositories: Repositories
    ): UseCase() {
        /**
         * Every use case here exposes its Reaktive chain to coroutine code this way, so the work
         * starts only when the Flow is collected.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // A missing scheduler ends up empty through notNull, and filter drops any scheduler
            // that is not an internal calendar session. In both cases flatMapSingle never runs, so
            // nothing is saved and no notify callback fires.
            return singleFromCoroutine { repositories.dateSchedulers.getItem(scheduler) }.notNull()
                .filter { it is DateScheduler.CalendarSession.Internal }.map { it as DateScheduler.CalendarSession.Internal }
                .flatMapSingle { scheduler ->
                    //todo should sync with google calendar?
                    scheduler.toData().run {
                        // The constructor's parent always replaces the stored one, so passing null
                        // clears the scheduler's parent.
                        this.parent = this@ApplyChangesFromScheduledDateItem.parent
                        when (target) {
                            CalendarSessionInfoIdentifier.Base -> {
                                // The !! requires the data to hold a base session; if it does not,
                                // the exception fails the chain and comes out as Error. The copy
                                // arguments are positional, so their order must match the
                                // parameter order of the base session's copy.
                                baseSession = baseSession!!.copy(sessionInfo.title, sessionInfo.subtasks, sessionInfo.timeOfDay, sessionInfo.note, sessionInfo.reminderTimes, sessionInfo.organizers, sessionInfo.swatch, sessionInfo.priority, sessionInfo.addToTimeline)
                            }
                            is CalendarSessionInfoIdentifier.Derived -> {
                                // Only the derived session whose id equals target.id is replaced.
                                // For example, with derived ids [a, b] and target b, only b gets
                                // the new fields. If no id matches, the list is unchanged but the
                                // scheduler is still saved.
                                derivedSessions = derivedSessions.map { if (it.id == target.id) it.copy(title = sessionInfo.title, subtasks = sessionInfo.subtasks, timeOfDay = sessionInfo.timeOfDay, note = sessionInfo.note, reminderTimes = sessionInfo.reminderTimes, organizers = sessionInfo.organizers, swatch = sessionInfo.swatch, priority = sessionInfo.priority, addToTimeline = sessionInfo.addToTimeline) else it }
                            }
                            else -> {}
                        }
                        // Passing the existing id keeps the saved scheduler under the same id.
                        // The change is announced only after the save succeeds.
                        SaveDateScheduler(DateSchedulerFactory.fromData(this, scheduler.id, repositories.shouldEncrypt), repositories).run()
                            .doOnAfterSuccess(ApplyChangesFromScheduledDateItemNotify)
                            .map { Success(scheduler.id) }
                    }
                }
                .toSuccessOrError({ it }, ::Error)
        }

        /**
         * Carries the id of the scheduler that was saved, not the saved object.
         */
        class Success(val scheduler: String): SuccessResult
        /**
         * Wraps any failure from the load, the !! above or the save.
         */
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Loads the calendar sessions that onDueInEffectCalendarSessions selects for this scheduler,
     * updates each one and saves them all in one call. The update object is given this whole use
     * case, so it can read defaultBlock from it.
     */
    class ApplyDefaultBlockToUpcomingSessions(val scheduler: String, val defaultBlock: String?, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // The order of operators fixes what callers see: Started comes first, then Success
            // only after the save completes and the notify callback has been attached. An empty
            // query result still leads to a save of an empty list and to Success.
            return repositories.scheduledDateItems.queryCastOld<ScheduledDateItem.CalendarSession>(QueryBuilder.onDueInEffectCalendarSessions(scheduler, null))
                .flatMapCompletable {  sessions ->
                    repositories.scheduledDateItems.save( sessions.map { it.update(repositories, ApplyDefaultBlockToUpcomingSessionsUpdate(this@ApplyDefaultBlockToUpcomingSessions)) })
                }
                .doOnAfterComplete(ApplyDefaultBlockToUpcomingSessionsNotify)
                .toSuccessOrError(Success, { Error(it) })
                .startWithValue(Started)
        }

        /**
         * Emitted right away on subscription, before the query runs, so a caller can show
         * progress.
         */
        object Started: UseCaseResult
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Works like ApplyDefaultBlockToUpcomingSessions, but the update object applies newSwatch,
     * which may be null.
     */
    class ApplyNewSwatchToUpcomingSessions(val scheduler: String, val newSwatch: Swatch?, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return repositories.scheduledDateItems.queryCastOld<ScheduledDateItem.CalendarSession>(QueryBuilder.onDueInEffectCalendarSessions(scheduler, null))
                .flatMapCompletable { sessions ->
                    repositories.scheduledDateItems.save(sessions.map {
                        // Each session is updated separately, and the whole list goes to a single
                        // save call.
                        it.update(repositories, ApplyNewSwatchToUpcomingSessionsUpdate(this@ApplyNewSwatchToUpcomingSessions))
                    })
                }
                .doOnAfterComplete(ApplyNewSwatchToUpcomingSessionsNotify)
                .toSuccessOrError(Success, { Error(it) })
                .startWithValue(Started)
        }
        object Started: UseCaseResult
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Works like the other bulk updates and pushes newPriority onto the sessions the query selects
     * for this scheduler.
     */
    class ApplyNewPriorityToUpcomingSessions(val scheduler: String, val newPriority: Priority, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return repositories.scheduledDateItems.queryCastOld<ScheduledDateItem.CalendarSession>(QueryBuilder.onDueInEffectCalendarSessions(scheduler, null))
                .flatMapCompletable { sessions ->
                    repositories.scheduledDateItems.save(sessions.map {
                        it.update(repositories, ApplyNewPriorityToUpcomingSessionsUpdate(this@ApplyNewPriorityToUpcomingSessions))
                    })
                }
                .doOnAfterComplete(ApplyNewPriorityToUpcomingSessionsNotify)
                .toSuccessOrError(Success, { Error(it) })
                .startWithValue(Started)
        }
        object Started: UseCaseResult
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Works like the other bulk updates and pushes this organizers list onto the sessions the
     * query selects for this scheduler.
     */
    class ApplyNewOrganizersToUpcomingSessions(val scheduler: String, val organizers: List<Item<Organizer>>, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return repositories.scheduledDateItems.queryCastOld<ScheduledDateItem.CalendarSession>(QueryBuilder.onDueInEffectCalendarSessions(scheduler, null))
                .flatMapCompletable { sessions ->
                    repositories.scheduledDateItems.save(sessions.map {
                        it.update(repositories, ApplyNewOrganizersToUpcomingSessionsUpdate(this@ApplyNewOrganizersToUpcomingSessions))
                    })
                }
                .doOnAfterComplete(ApplyNewOrganizersToUpcomingSessionsNotify)
                .toSuccessOrError(Success, { Error(it) })
                .startWithValue(Started)
        }
        object Started: UseCaseResult
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Adds one extra, custom-scheduled instance of an internal calendar session scheduler, meaning
     * its base session plus its derived sessions, for the given scheduling date. event is passed
     * through unchanged into Success.
     */
    class ScheduleCustomInstanceOfCalendarSession(val scheduler: String, val schedulingDate: SchedulingDate, val repositories: Repositories, val preferences: Preferences, val event: Event? = null): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // Only a SchedulingDate.Date is resolved to a concrete date. Every other kind gives
            // null here, and toConcreteDateOrNull can give null too; a null date sends
            // scheduleSessions down its branch that has no concrete date.
            val getConcreteDateSingle = if (schedulingDate is SchedulingDate.Date) {
                singleFromCoroutine { schedulingDate.toConcreteDateOrNull(null, null, repositories, null) }
            } else {
                singleOf(null)
            }
            // If the scheduler is missing or is not an internal calendar session, flatMapSingle is
            // skipped and no session is created.
            return repositories.dateSchedulers.getItemCast<DateScheduler.CalendarSession.Internal>(scheduler)
                .flatMapSingle { scheduler ->
                    val baseSessionIdSingle = singleOf(IdGenerator.newId())
                    // zip waits for both the date lookup and the id, then hands them on together
                    // as a pair.
                    zip(getConcreteDateSingle, baseSessionIdSingle) { concreteDate, baseSessionId ->
                        concreteDate to baseSessionId
                    }
                        .flatMap { (concreteDate, baseSessionId) ->
                            scheduleSessions(scheduler, concreteDate, schedulingDate, baseSessionId)
                        }
                }
                .toSuccessOrError({ sessions -> Success(sessions, event)}, ::Error)
        }

        /**
         * Builds the base and derived sessions for one custom instance, saves them together and
         * returns them as calendar sessions. baseSessionId has to be the id that the derived
         * sessions will reference.
         */
        internal fun scheduleSessions(scheduler: DateScheduler.CalendarSession.Internal, concreteDate: DateTimeDate?, schedulingDate: SchedulingDate, baseSessionId: String): Single<List<ScheduledDateItem.CalendarSession>> {
            val newSessionsSingle: Single<List<ScheduledDateItem>> =
            if (concreteDate == null) {
                // With no concrete date, the list holds the base item under baseSessionId followed
                // by one derived item for each derived session. For example, a scheduler with two
                // derived sessions gives three items, and all are saved in one call.
                singleOf(concatLists(
                    listOf(ScheduledDateItemFactory.fromData(ScheduledDateItemData.persistCustomBase(
                        null,
                        scheduler,
                        scheduler.baseSession,
                        schedulingDate,
                        scheduler.parent
                    ), baseSessionId, repositories.shouldEncrypt)),
                    scheduler.derivedSessions.map {
                        // Each derived item refers to the base through Base.Custom(baseSessionId),
                        // and date stays null because this branch has no concrete date.
                        ScheduledDateItemData.forSchedulingInfoDerived(
                            info = ScheduledDateItemSessionInfo.Derived.Persisted.Custom(
                                scheduler = scheduler.id,
                                schedulerType = scheduler.type,
                                base = ScheduledDateItemIdentifier.Base.Custom(baseSessionId)
                            ),
                            sessionInfo = it,
                            date = concreteDate,
                            schedulingDate = schedulingDate,
                            parent = scheduler.parent
                            )
                    }.map {
                        // Derived items get a null id from the caller, unlike the base item, which
                        // uses the id made earlier.
                        ScheduledDateItemFactory.fromData(it, null, repositories.shouldEncrypt) }
                )).flatMap { scheduledItems ->
                    repositories.scheduledDateItems.save(scheduledItems).asSingle(scheduledItems)
                }

            } else {
                // With a concrete date, the scheduling infos come from runForCustomSessions, given
                // the base id. Each info becomes one item with the scheduler's parent, and all of
                // them are saved before they are returned.
                GetSessionSchedulingDatesFromBaseDate(concreteDate, scheduler, repositories)
                    .runForCustomSessions(baseSessionId)
                    .flatMap { scheduleJobInfos ->
                        val sessions = scheduleJobInfos.map {
                            ScheduledDateItemFactory.fromData(ScheduledDateItemData.forSchedulingInfo(it, scheduler.parent), null, repositories.shouldEncrypt)
                        }
                        repositories.scheduledDateItems.save(sessions).asSingle(sessions)
                    }
            }

            // Each saved item is cast to a calendar session; an item of any other subtype would
            // throw and fail the chain.
            return newSessionsSingle.map { it.map { it as ScheduledDateItem.CalendarSession } }
        }

        class Success(val sessions: List<ScheduledDateItem.CalendarSession>, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Collects the schedulers of one objective and the sessions they are expected to produce in
     * focusedMonth. The result is a map from each date to the UI forms of its sessions.
     */
    class GetOfCalendarSessionParent(val parent: Item<Objective>, val focusedMonth: DateTimeMonth, val repositories: Repositories): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return GetDateSchedulersOfObjective(parent, repositories).run()
                .flatMap { schedulers ->
                    schedulers.flatMapSingleEach { scheduler ->
                        getMonthAnticipatedSessions(scheduler, focusedMonth, repositories)
                    }.map {
                        // Each scheduler gives a list of date-keyed maps. These are flattened
                        // across all schedulers and combined by mergeMaps into one map, so
                        // sessions from different schedulers on the same date end up together.
                        it.flatten().mergeMaps { it }
                    }.flatMap { monthAnticipatedSessions ->
                        monthAnticipatedSessions.toList().flatMapSingleEach { (date, sessions) ->
                            sessions.flatMapSingleEach { session -> session.toUI(repositories) }.map { date to it }
                        }
                    }.map { datesWithSessions ->
                        datesWithSessions.associate { (date, sessions) -> date to sessions.map { it as UIScheduledDateItem.CalendarSession } }
                    }.map {
                        // The final map is built with associate, which relies on each date
                        // appearing only once in the merged pairs.
                        Success(parent, schedulers, focusedMonth, it)
                    }
                }
                .toSuccessOrError({ it }, ::Error)
        }

        class Success(val parent: Item<Objective>, val schedulers: List<DateScheduler.CalendarSession.Internal>, val month: DateTimeMonth, val monthAnticipatedSessions: Map<DateTimeDate, List<UIScheduledDateItem.CalendarSession>>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Returns the UI forms of the reminder schedulers that the active-reminders query finds for
     * the given entity.
     */
    class GetActiveRemindersOfEntity(val item: Item<Entity>,
        val repositories: Repositories): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // Each reminder is converted to its UI form and cast to UIDateScheduler.Reminder; an
            // empty query result gives Success with an empty list.
            return repositories.dateSchedulers.queryCastOld<DateScheduler.Reminder>(QueryBuilder.activeReminderDateSchedulersOfEntity(item))
                .flatMap { reminders ->
                    reminders.flatMapSingleEach { scheduler ->
                        scheduler.toUI(repositories).map { it as UIDateScheduler.Reminder }
                    }
                }
                .toSuccessOrError(::Success, ::Error)
        }

        class Success(val dateSchedulers: List<UIDateScheduler.Reminder>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Discards a scheduler by saving an updated copy through SaveDateScheduler rather than by
     * deleting it.
     */
    class Discard(val dateScheduler: String, val repositories: Repositories): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // The update sets the scheduler's state to inactive. The saved value
            // is dropped, so success carries no data.
            return getDateSchedulers(repositories, dateScheduler)
                .flatMapSingle { SaveDateScheduler(it.update(repositories, DiscardSetInactive), repositories).run() }
                .flatMapCompletable { completableOfEmpty() }
                .toSuccessOrError(Success, {Error(it)})
        }

        object Success: SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Creates and saves a new reminder scheduler for a tracker using the given repeat.
     */
    class NewForTrackerReminder(
        val tracker: String,
        val repeat: Repeat,
        val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // A null id is passed to the factory, and the created scheduler is returned rather
            // than whatever the save operation gives back.
            return singleOf(DateSchedulerFactory.fromData(DateSchedulerData.reminder(tracker.toItem(TrackerModel), repeat), null, repositories.shouldEncrypt))
                .flatMap { scheduler ->
                    SaveDateScheduler(scheduler, repositories).run().map { scheduler as DateScheduler.Reminder }
                }
                .toSuccessOrError(::Success, ::Error)
        }

        class Success(val dateScheduler: DateScheduler.Reminder): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Adds one saved scheduled item on a chosen date for a reminder scheduler.
     */
    class ScheduleCustomDateForReminderScheduler(val scheduler: String, val date: DateTimeDate, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // If the id does not load as a reminder scheduler, the inner steps are skipped and
            // nothing is saved.
            return repositories.dateSchedulers.getItemCast<DateScheduler.Reminder>(scheduler)
                .flatMapSingle { scheduler ->
                    val scheduledDateItem = ScheduledDateItemFactory.fromData(ScheduledDateItemData.persistCustomBase(date, scheduler, null, date.toSchedulingDate(), null), null, repositories.shouldEncrypt)
                    // The custom item uses the date both as its concrete date and as its
                    // scheduling date, with no session info and no parent. The change is announced
                    // only after it is saved.
                    SaveScheduledDateItem(scheduledDateItem, repositories).run()
                }
                .doOnAfterSuccess(ScheduleCustomDateForReminderSchedulerNotifyChanged)
                .toSuccessOrError({ Success(date) }, {Error(it)})
        }

        class Success(val date: DateTimeDate): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Does the same as ScheduleCustomDateForReminderScheduler, but for a day-theme scheduler.
     */
    class ScheduleCustomDateForTheme(val scheduler: String, val date: DateTimeDate, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            return repositories.dateSchedulers.getItemCast<DateScheduler.DayTheme>(scheduler)
                .flatMapSingle { scheduler ->
                    val scheduledDateItem = ScheduledDateItemFactory.fromData(ScheduledDateItemData.persistCustomBase(date, scheduler, null, date.toSchedulingDate(), null), null, repositories.shouldEncrypt)
                    // The after-success callback below is attached only to this save, so it runs
                    // only when the item has been stored.
                    SaveScheduledDateItem(scheduledDateItem, repositories).run()
                }
                .doOnAfterSuccess(ScheduleCustomDateForThemeNotifyChanged)
                .toSuccessOrError({ Success(date) }, {Error(it)})
        }

        class Success(val date: DateTimeDate): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Creates a scheduler for a day theme. If alsoSaveData is given, the theme info is built from
     * it and saved first; otherwise the existing theme info is loaded.
     */
    class NewForDayTheme(val dayThemeInfo: String,
                         val alsoSaveData: DayThemeInfoData?,
                         val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // If there is no theme info, the Maybe is empty and no scheduler is created.
            return getDayThemeInfo(dayThemeInfo, alsoSaveData)
                .flatMapSingle { dayThemeInfo ->
                    singleOf(DateSchedulerFactory.fromData(DateSchedulerData.theme(dayThemeInfo.id, AutoSchedulingState.SingleTimeframe.Inactive, null), IdGenerator.newId(), repositories.shouldEncrypt)).flatMap { dateScheduler ->
                        SaveDateScheduler(dateScheduler, repositories).run().map { dateScheduler }
                    }
                }.toSuccessOrError(::Success, ::Error)
        }

        /**
         * Loads the theme info by id, or builds it from alsoSaveData under that same id and saves
         * it, then hands on the built object.
         */
        private fun getDayThemeInfo(id: String, alsoSaveData: DayThemeInfoData?): Maybe<DayThemeInfo> {
           // A null alsoSaveData means the info must already exist; a missing one makes the result
           // empty.
           return if (alsoSaveData == null) {
                singleFromCoroutine { repositories.dayThemeInfos.getItem(id) }.notNull()
            } else {
                // The save result is thrown away and the info built before the save is handed on.
                singleOf(DayThemeInfoFactory.fromData(alsoSaveData, id, repositories.shouldEncrypt)).flatMapMaybe {
                    singleFromCoroutine { SaveDayThemeInfo(it, repositories).run() }.map { _ -> it }.asMaybe()
                }

            }
        }

        class Success(val dateScheduler: DateScheduler): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Creates and saves a calendar-session scheduler for an objective, using today as the date it
     * is based on.
     */
    class NewForParent(val parent: Item<Objective>,
                       val repeat: Repeat,
        val repositories: Repositories
    ): UseCase() {
        /**
         * Like every other use case here, the Flow comes from executeObservable.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // If the parent cannot be loaded, the result is empty and no scheduler is built.
            return singleFromCoroutine { repositories.getItem(parent) }.notNull().flatMapSingle { calendarSessionParent ->
                singleOf(DateSchedulerFactory.fromData(DateSchedulerData.forCalendarSessionParent(calendarSessionParent, repeat, DateTimeDate.today()), null, repositories.shouldEncrypt))
                    .flatMap { dateScheduler ->
                        SaveDateScheduler(dateScheduler, repositories).run().map { dateScheduler }
                    }
            }.toSuccessOrError(::Success, ::Error)
        }

        class Success(val dateScheduler: DateScheduler): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Turns calendar sync on or off for a stored Google Calendar scheduler and saves it.
     */
    class SetGoogleCalendarSync(val dateScheduler: String, val sync: Boolean, val repositories: Repositories): UseCase(){
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // A scheduler that is missing or of another type skips the update and the save.
            // Success carries the updated scheduler, not the one that was loaded.
            return repositories.dateSchedulers.getItemCast<DateScheduler.CalendarSession.GoogleCalendar>(dateScheduler).flatMapSingle { scheduler ->
                singleOf(scheduler.update(repositories) { it.setSync(sync) }).flatMap { updatedScheduler ->
                    SaveDateScheduler(updatedScheduler, repositories).run().map { updatedScheduler as DateScheduler.CalendarSession.GoogleCalendar }
                }
            }.toSuccessOrError(::Success, ::Error)
        }

        class Success(val dateScheduler: DateScheduler.CalendarSession.GoogleCalendar): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Makes sure a calendar session has a scheduler. It reuses a stored one or creates a new one
     * from the session and repeat, and returns the scheduler with the session's data and UI form.
     */
    class PrepareForCalendarSession(val session: ScheduledDateItemIdentifier,
                                    val repeat: Repeat,
                                    val alsoSaveDataBeforeCreatingNew: ScheduledDateItemData?,
                                    val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // The scheduler id is worked out from the session's storing id, so that id is looked
            // up first.
            return singleOf(DateSchedulerFactory.idForCalendarSession(session.storingId))
                .flatMapMaybe { id ->
                    repositories.dateSchedulers.getItemCast<DateScheduler>(id).asSingleOfNullable().flatMapMaybe { existingScheduler ->
                        getSession(session, alsoSaveDataBeforeCreatingNew).flatMapSingle { calendarSession ->
                            // reuse the stored scheduler if there is one, otherwise create it from the session
                            (existingScheduler?.let { singleOf(it) } ?: createAndSaveNewDateScheduler(id, repeat, calendarSession))
                                .flatMap { dateScheduler ->
                                    singleFromCoroutine { calendarSession.toUI(repositories) }.map { ui ->
                                        Success(dateScheduler, calendarSession.toData(), ui as UIScheduledDateItem.CalendarSession)
                                    }
                                }
                        }
                    }
                }
                .doOnAfterSuccess { success ->
                    when (success.dateScheduler) {
                        is DateScheduler.CalendarSession.Internal,
                        is DateScheduler.CalendarSession.GoogleCalendar -> {
                            // Called before adviseToImmediatelyUpdateJobs, so the scheduling info
                            // is flagged before the job update is requested.
                            adviseToUpdateSchedulingInfo(success.dateScheduler)
                            adviseToImmediatelyUpdateJobs()
                        }
                        else -> {}
                    }
                }
                .toSuccessOrError({ it }, ::Error)
        }

        /**
         * Gives the session as a calendar session, or empty. When alsoSaveData is set, the item is
         * built under the session's storing id and saved before the type check, so an item of
         * another subtype is still stored but the result is empty.
         */
        internal fun getSession(session: ScheduledDateItemIdentifier, alsoSaveData: ScheduledDateItemData?): Maybe<ScheduledDateItem.CalendarSession> {
            return if (alsoSaveData == null) {
                // Items that have been dismissed are ignored, so such a session gives an empty
                // result and no scheduler is made.
                GetScheduledDateItemFromIdentifier(session, repositories, false).runIgnoreDismissedItems()
                    .filter { it is ScheduledDateItem.CalendarSession }.map { it as ScheduledDateItem.CalendarSession }
            } else {
                singleOf(ScheduledDateItemFactory.fromData(alsoSaveData, session.storingId, repositories.shouldEncrypt)).flatMapMaybe { item ->
                    SaveScheduledDateItem(item, repositories).run().map { _ -> item }.asMaybe()
                }
                    .filter { it is ScheduledDateItem.CalendarSession }.map { it as ScheduledDateItem.CalendarSession }
            }
        }

        /**
         * Builds an internal calendar-session scheduler under the given id, based on the next
         * instance date of the session for the repeat, and saves it before returning it.
         */
        internal fun createAndSaveNewDateScheduler(id: String, repeat: Repeat, session: ScheduledDateItem.CalendarSession): Single<DateScheduler> {
            // A session without a date falls back to DateTimeDate() as both base and reference. If
            // no next instance is found, today is used.
            return getNextInstanceDate(repeat, session.date ?: DateTimeDate(), repositories, session.date ?: DateTimeDate())
                .switchIfEmpty(singleOf(DateTimeDate.today()))
                .flatMap { nextInstanceDate ->
                    singleOf(DateScheduler.CalendarSession.Internal.from(session, nextInstanceDate, repeat, id))
                        .map { DateSchedulerFactory.fromData(it, id, repositories.shouldEncrypt) }
                        .flatMap { dateScheduler ->
                            SaveDateScheduler(dateScheduler, repositories).run().map { dateScheduler }
                        }
                }
        }

        /**
         * data is the session converted back to data, and ui is its UI form cast to a calendar
         * session.
         */
        class Success(val dateScheduler: DateScheduler, val data: ScheduledDateItemData, val ui: UIScheduledDateItem.CalendarSession): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
