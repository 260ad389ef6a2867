/*
 * Saves a scheduled date item and carries the change through to related data. run first updates
 * container relationships and then saves by item kind. Reminders and day themes are saved
 * directly. Calendar sessions load their stored version and their scheduler, save through
 * saveAndDateSchedulerProcessing, then push edits or deletions to Google Calendar and update their
 * timeline info. For an internal scheduler, a session whose date moved may produce a new
 * next-instance date for the scheduler, which is returned in the UpdateEntityResult with the
 * updated items. The top-level extensions build the Google Calendar event update from a session.
 */
package operation.dateScheduler

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

import component.googleCalendar.getAsGoogleCalendarEventState
import component.googleCalendar.GoogleCalendarEventTime
import component.googleCalendar.GoogleCalendarEventUpdateModel

import entity.ScheduledDateItem
import entity.support.asPlainText
import entity.support.dateScheduler.SchedulingDate

import operation.sync.toGoogleCalendarEventTime

import org.welvitra.diary.core.data.Repositories
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.concat
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.notNull
import entity.DateScheduler
import component.schedule.Repeat
import component.schedule.nextInstanceDate
import entity.calculateTimeOnTimeline
import entity.getBase
import entity.support.CompletableItemState
import entity.support.OnTimelineInfo
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.OnGoogleCalendarData
import entity.support.toItem
import entity.toItem
import operation.UpdateEntityResult
import operation.UpdatedSchedulerNextInstance
import operation.googleCalendar.DeleteEventOnGoogleCalendar
import operation.googleCalendar.EditEventOnGoogleCalendar
import operation.relationship.UpdateRelationshipsOfContainer
import operation.scheduledDateItem.GetAllInEffectSessionsFromBaseSession
import operation.timeline.SaveOnTimelineInfo
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.Operation
import component.isConnectedOrUnknown
import utils.concatLists

// Backlog sessions are taken off Google Calendar; remembers whether the session was on it before.
internal fun ScheduledDateItem.CalendarSession.updateGoogleCalendarSyncData() = copy(onGoogleCalendarBefore = onGoogleCalendarData != null, onGoogleCalendarData = onGoogleCalendarData.takeIf { schedulingDate !is SchedulingDate.Backlog })

/**
 * Builds the event update from the title, the plain-text note and the state. An undated session
 * gets a null time; otherwise the time is derived from the time of day, the date and the
 * scheduler.
 */
fun ScheduledDateItem.CalendarSession.asGoogleCalendarEventUpdateModel(repositories: Repositories): Single<GoogleCalendarEventUpdateModel> {
    // Copied into a local so the null check smart-casts it for the call below.
    val date = date
    return (if (date == null) singleOf<GoogleCalendarEventTime?>(null) else timeOfDay.toGoogleCalendarEventTime(date, scheduler, repositories))
            .map { time ->
                GoogleCalendarEventUpdateModel(
                        customTitle,
                        note.asPlainText(),
                        state.getAsGoogleCalendarEventState(),
                        time
                )
            }
}

/**
 * Builds the same fields as asGoogleCalendarEventUpdateModel; handleOnGoogleCalendar chooses this
 * one when the scheduler is internal or missing.
 */
fun ScheduledDateItem.CalendarSession.asGoogleCalendarEventUpdateModelForInternalSession(repositories: Repositories): Single<GoogleCalendarEventUpdateModel> {
    val date = date
    return (if (date == null) singleOf<GoogleCalendarEventTime?>(null) else timeOfDay.toGoogleCalendarEventTime(date, scheduler, repositories))
            .map { time ->
                GoogleCalendarEventUpdateModel(
                        customTitle,
                        note.asPlainText(),
                        state.getAsGoogleCalendarEventState(),
                        time
                )
            }
}

/**
 * Saves one scheduled date item. When onTimelineInfo is given, it overrides a calendar session's
 * organizers and swatch, and it is also what gets saved as the session's timeline entry.
 */
class SaveScheduledDateItem(
        val entity: ScheduledDateItem,
        val repositories: Repositories,
        val onTimelineInfo: OnTimelineInfo? = null
): Operation {
    fun run(): Single<UpdateEntityResult> {

        //update organizers and swatch of a session from onTimelineInfo if provided
        val updated = if (entity is ScheduledDateItem.CalendarSession && onTimelineInfo != null) {
            // The swatch falls back to the session's own when the info has none, but the
            // organizers are always replaced.
            entity.copy(
                    organizers = onTimelineInfo.organizers,
                    swatch = onTimelineInfo.swatch ?: entity.swatch
            )
        } else entity

        // Cold Completable: it runs only when subscribed, which happens before updateItem in the
        // chain at the end.
        val updateRelationshipsOfContainer = completableFromCoroutine { UpdateRelationshipsOfContainer(updated, repositories).run() }
        // Emits the scheduler's new next instance when one was computed, else null. Only calendar
        // sessions on internal schedulers can produce one.
        val updateItem: Single<UpdatedSchedulerNextInstance?> = when (updated) {
            is ScheduledDateItem.Reminder, is ScheduledDateItem.DayTheme -> {
                // Reminders and day themes need no scheduler processing, so they are saved and
                // emit null.
                repositories.scheduledDateItems.save(updated).asSingle(null)
            }
            is ScheduledDateItem.CalendarSession -> {
                // The stored version is loaded first so that a date change can be detected later.
                // An absent item or scheduler continues as null.
                repositories.scheduledDateItems.getItem(updated.id).asSingleOfNullable()
                        .flatMap { oldEntity ->
                            repositories.dateSchedulers.getItemCast(updated.scheduler).asSingleOfNullable().flatMap { dateScheduler ->
                                val fromNotSyncedGoogleCalendarSession = dateScheduler is DateScheduler.CalendarSession.GoogleCalendar && !dateScheduler.sync
                                // Only sessions of synced Google Calendar schedulers get their
                                // sync data adjusted. A Backlog session therefore drops its event
                                // link and records that it had one.
                                val sessionToSave = if (dateScheduler is DateScheduler.CalendarSession.GoogleCalendar && dateScheduler.sync) updated.updateGoogleCalendarSyncData() else updated
                                // Google Calendar handling and timeline saving run only after the
                                // save, and the next-instance value from the save is still
                                // emitted. They receive updated rather than sessionToSave, so the
                                // event ids are still there for deleting a Backlog session's
                                // event.
                                saveAndDateSchedulerProcessing(oldEntity as ScheduledDateItem.CalendarSession?, sessionToSave, dateScheduler).flatMap {session->
                                    concat(
                                            if (updated.onGoogleCalendarData != null)
                                                handleOnGoogleCalendar(updated, fromNotSyncedGoogleCalendarSession, updated.onGoogleCalendarData!!, dateScheduler)
                                            else completableOfEmpty(),
                                            saveOnTimelineInfo(updated)
                                    ).asSingle(session)
                                }
                            }
                        }
            }
        }

        // The relationship update completes before the item save starts. Updated items are the
        // item itself, the scheduler when a next instance was computed, and a calendar session's
        // parent when it is set.
        return updateRelationshipsOfContainer.andThen(updateItem).map { nextInstance: UpdatedSchedulerNextInstance? ->
            UpdateEntityResult(
                    updatedItems = listOfNotNull(
                            updated.toItem(),
                            nextInstance?.scheduler?.toItem(DateSchedulerModel),
                            (updated as? ScheduledDateItem.CalendarSession)?.parent
                    ),
                    updatedSchedulerNextInstance = nextInstance
            )
        }
    }

    /**
     * Mirrors a session change onto its Google Calendar event: a Backlog session deletes the
     * event, and any other session edits it. When the scheduler is a Google Calendar one with sync
     * off, nothing is sent.
     */
    internal fun handleOnGoogleCalendar(
            session: ScheduledDateItem.CalendarSession,
            fromNotSyncedGoogleCalendar: Boolean,
            onGoogleCalendarData: OnGoogleCalendarData,
            dateScheduler: DateScheduler.CalendarSession?
    ): Completable {
        return when {
            session.schedulingDate is SchedulingDate.Backlog -> {
                if (fromNotSyncedGoogleCalendar) completableOfEmpty()
                else DeleteEventOnGoogleCalendar(onGoogleCalendarData.calendarId, onGoogleCalendarData.eventId, repositories).run()
            }
            else -> {
                // Internal or missing schedulers use the internal-session builder; Google Calendar
                // schedulers use the regular one.
                val googleCalendarEventUpdateModelSingle = when (dateScheduler) {
                    null, is DateScheduler.CalendarSession.Internal -> session.asGoogleCalendarEventUpdateModelForInternalSession(repositories)
                    is DateScheduler.CalendarSession.GoogleCalendar -> session.asGoogleCalendarEventUpdateModel(repositories)
                }
                googleCalendarEventUpdateModelSingle.flatMapCompletable {
                    if (fromNotSyncedGoogleCalendar) completableOfEmpty()
                    else EditEventOnGoogleCalendar(it, session, onGoogleCalendarData.calendarId, onGoogleCalendarData.eventId, repositories).run()
                }
            }
        }
    }

    /**
     * The creator returns the provided onTimelineInfo, or else copies the given info with the
     * session's organizers. The time passed to run is a Maybe: only an ended session with
     * addToTimeline set gets a computed time, and every other session passes empty.
     */
    internal fun saveOnTimelineInfo(session: ScheduledDateItem.CalendarSession): Completable {
        return singleFromCoroutine { SaveOnTimelineInfo(session, repositories, creator = {
            onTimelineInfo ?: it.copy(organizers = session.organizers)
        }).run(
                when (session.completableState) {
                    is CompletableItemState.Ended -> {
                        if (session.addToTimeline) {
                            // An undated ended session falls back to a default DateTimeDate() for
                            // the timeline calculation.
                            session.calculateTimeOnTimeline(session.date ?: DateTimeDate(), repositories).asMaybe()
                        } else {
                            maybeOfEmpty()
                        }
                    }
                    is CompletableItemState.OnDue -> maybeOfEmpty()
                }
        ) }
    }

    /**
     * Saves the session. For an internal scheduler, it also works out whether the scheduler's next
     * instance should move because the session's date changed.
     */
    internal fun saveAndDateSchedulerProcessing(oldEntity: ScheduledDateItem.CalendarSession?, session: ScheduledDateItem.CalendarSession, scheduler: DateScheduler.CalendarSession?): Single<UpdatedSchedulerNextInstance?> {
        // With no scheduler, or with a Google Calendar scheduler, the session gets a plain save
        // and no next-instance update.
        return when {
            scheduler == null
                    || scheduler is DateScheduler.CalendarSession.GoogleCalendar -> repositories.scheduledDateItems.save(session).asSingle(null)
            else -> {//for Internal Session
                // The session and its anticipated sibling sessions are saved first, and only then
                // is the date change checked.
                saveIncludingInEffectSessionsFromBaseSession(session, scheduler)
                        .andThen(
                                if (oldEntity?.date != null
                                        && entity.date != null
                                        && oldEntity.date != entity.date
                                ) {
                                    // Reached only when the stored and new dates both exist and
                                    // differ, so a session with no stored version never moves the
                                    // scheduler.
                                    val state = scheduler.state
                                    // Only an active single-timeframe scheduler with an exact
                                    // next-instance date and an exact-days repeat goes on; every
                                    // other case yields null.
                                    if (state is AutoSchedulingState.SingleTimeframe.Active) {
                                        val nextInstanceDate = state.nextInstanceDate
                                        if (nextInstanceDate is SchedulingDate.Date.Exact) {
                                            val repeat = scheduler.repeat
                                            if (repeat is Repeat.ExactDays) {
                                                // Computes the repeat's next instance from the new
                                                // session date, using the preferred week start. A
                                                // null result becomes null.
                                                singleOf(
                                                    repeat.nextInstanceDate(entity.date!!, repositories.preferences.getWeekStart())
                                                ).notNull().filter {
                                                    // The candidate is kept if it falls after the
                                                    // current next instance or after today. Example:
                                                    // with the current next instance on the 10th and
                                                    // today the 5th, a candidate on the 12th is kept,
                                                    // while a candidate on the 4th is dropped and gives
                                                    // null.
                                                    it > nextInstanceDate.date || it > DateTimeDate.today()
                                                }.map {
                                                    // Carries the scheduler id, its repeat, the old
                                                    // next-instance date and the new one.
                                                    UpdatedSchedulerNextInstance(scheduler.id, repeat, nextInstanceDate.date, it)
                                                }.switchIfEmpty(singleOf(null))
                                            } else singleOf(null)
                                        } else singleOf(null)
                                    } else singleOf(null)
                                } else singleOf(null)
                        )
            }
        }
    }

    /**
     * Saves the session together with the anticipated sessions that
     * GetAllInEffectSessionsFromBaseSession returns for its base and this scheduler.
     */
    private fun saveIncludingInEffectSessionsFromBaseSession(session: ScheduledDateItem.CalendarSession, scheduler: DateScheduler.CalendarSession): Completable {
        //All from base session that is in effect with scheduler and this session
        return GetAllInEffectSessionsFromBaseSession(session.base, scheduler.id, repositories).run()
                .flatMapCompletable {
                    // The session comes first in the list, so distinctBy keeps this version over
                    // any fetched copy with the same id.
                    val toBeSaved: List<ScheduledDateItem> = concatLists(listOf(session), it.filter { item -> item.isAnticipated })
                            .distinctBy { item -> item.id }
                    // When connected, or when connectivity is unknown, the regular save is used;
                    // offline, the items are saved locally with the true flag.
                    if (DI.connectivityState.isConnectedOrUnknown()) {
                        repositories.scheduledDateItems.save(toBeSaved)
                    } else {
                        repositories.scheduledDateItems.saveToLocal(toBeSaved, true)
                    }
                }
    }

}
