/*
 * Reconciles the events of one Google Calendar scheduler within a date range with the local
 * scheduled items. run fetches the events, finds each event's local calendar session by its
 * googleEvent id and passes both to processSingleEvent. That method imports unseen events,
 * overwrites a local session when the Google copy is newer, or pushes local edits back to Google
 * when the session is flagged for it. API failures become SyncGoogleCalendarResult errors, except
 * a 404, which turns off sync on the scheduler.
 */
package operation.sync

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.completableOfError
import com.badoo.reaktive.completable.delaySubscription
import com.badoo.reaktive.completable.onErrorResumeNext
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import component.ApiResult
import component.factory.ScheduledDateItemFactory
import component.factory.update
import component.googleCalendar.GoogleCalendarApi
import component.googleCalendar.GoogleCalendarEvent
import component.googleCalendar.getGoogleCalendarData
import component.sync.SyncGoogleCalendarResult

import entity.DateScheduler
import entity.Person
import entity.ScheduledDateItem
import entity.entityData.ScheduledDateItemData
import entity.support.dateScheduler.GoogleCalendarAccessRole
import entity.support.dateScheduler.OnGoogleCalendarData
import entity.support.dateScheduler.googleEvent

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import operation.dateScheduler.SaveScheduledDateItem
import operation.dateScheduler.asGoogleCalendarEventUpdateModel
import operation.dateScheduler.asGoogleCalendarEventUpdateModelForInternalSession
import operation.googleCalendar.HandleGoogleCalendarApiEditResult

import org.welvitra.diary.appcore.component.sync.ExceededApiRateLimitException
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.operation.Operation

/**
 * Holds the API client, the scheduler whose calendarId is read, the range passed to getEvents, and
 * the repositories used for every lookup and save.
 */
class SyncGoogleCalendarEventsToScheduler(
    val api: GoogleCalendarApi,
    val scheduler: DateScheduler.CalendarSession.GoogleCalendar,
    val range: DateRange,
    val repositories: Repositories
) : Operation {
    /**
     * When the API call succeeds, the result is a Success with an empty map, however many events
     * were handled.
     */
    fun run(): Single<SyncGoogleCalendarResult> = api.getEvents(scheduler.calendarId, range).flatMap{ apiResult ->
        when (apiResult) {
            is ApiResult.Success -> {
                // For each event, the session lookup matches the stored googleEvent field against
                // the event id. asSingleOfNullable turns "no match" into null, which
                // processSingleEvent treats as a new event.
                apiResult.result
                        .flatMapCompletableEach { event ->
                            repositories.scheduledDateItems.firstCastDeprecated<ScheduledDateItem.CalendarSession>(
                                    OldQuerySpec(equalsTo = mapOf(Pair("googleEvent", event.id)))).asSingleOfNullable()
                                    .flatMapCompletable { processSingleEvent(event, it, scheduler) }
                        }
                        .asSingle(SyncGoogleCalendarResult.Success(mapOf()))
            }
            is ApiResult.Error.Connection -> singleOf(SyncGoogleCalendarResult.Error.Connection)
            is ApiResult.Error.Other -> singleOf(SyncGoogleCalendarResult.Error.Other(apiResult.message))
            is ApiResult.Error.Internal -> when (apiResult.statusCode) {
                // A 401 from the API gives the same Authentication result as
                // ApiResult.Error.Authentication.
                401 -> singleOf(SyncGoogleCalendarResult.Error.Authentication)
                // The disabled scheduler is saved first and only then reported as a Success with
                // an empty map, so the caller sees no error for a missing calendar.
                404 -> {
                    // not found: turn off sync for this scheduler
                    repositories.dateSchedulers.save(scheduler.update(repositories) {
                        sync = false
                    }).asSingle(SyncGoogleCalendarResult.Success(emptyMap()))
               }
                else -> singleOf(SyncGoogleCalendarResult.Error.Internal(apiResult.message))
            }
            is ApiResult.Error.Authentication -> singleOf(SyncGoogleCalendarResult.Error.Authentication)
        }
    }
    /**
     * Zips the event's participants with its Google Calendar data so that both branches below get
     * them together. The session argument is null when no local item refers to this event.
     */
    private fun processSingleEvent(googleCalendarOriginEvent :GoogleCalendarEvent,
                                   scheduledDateItem: ScheduledDateItem.CalendarSession?,
                                   googleCalendarScheduler: DateScheduler.CalendarSession.GoogleCalendar):Completable =
            zip(getParticipants(googleCalendarOriginEvent, repositories), singleOf(
            googleCalendarOriginEvent.getGoogleCalendarData(googleCalendarScheduler.calendarId))){ list, onGoogleCalendarData ->
                list to onGoogleCalendarData
            }.flatMapCompletable { (participants ,onGoogleCalendarData) ->
        if (scheduledDateItem == null) { //create new
            // Events whose title is blank or exactly "Untitled" are never imported and are
            // skipped.
            if (googleCalendarOriginEvent.title.isBlank() || googleCalendarOriginEvent.title == "Untitled") {
                completableOfEmpty()
            } else {
                val data = ScheduledDateItemData.fromGoogleCalendarEvent(googleCalendarOriginEvent, googleCalendarScheduler, participants, onGoogleCalendarData)
                // The id is derived from the Google event id, and encryption follows
                // repositories.shouldEncrypt.
                val newSession = ScheduledDateItemFactory.fromData(data, ScheduledDateItemFactory.idForImportingFromGoogleCalendar(googleCalendarOriginEvent.id), repositories.shouldEncrypt)
                SaveScheduledDateItem(newSession, repositories).run().asCompletable()
            }
        } else {// already exists
            // The stored Google update time and the fetched one decide which side wins. The stored
            // time is null when the session lacks onGoogleCalendarData.
            val originalUpdateTime = scheduledDateItem.onGoogleCalendarData?.googleEvent?.updated
            val newUpdateTime = googleCalendarOriginEvent.updated
            if (originalUpdateTime == null) {
                // The missing data is only logged, inside a completable that then completes, so
                // this event is skipped and sync goes on.
                completableFromFunction { logException(IllegalStateException("scheduledDateItem should have onGoogleCalendarData, id: ${scheduledDateItem.id}, googleEvent: ${googleCalendarOriginEvent.id}")) }
            } else when {
                // This branch is checked before needUpdateGoogleCalendar. A newer Google copy
                // therefore overwrites the local session even when local edits are waiting to be
                // pushed.
                newUpdateTime > originalUpdateTime -> {
                    updateLocalSessionFromGoogle(scheduledDateItem, googleCalendarOriginEvent, onGoogleCalendarData, participants)
                }
                // Local edits are pushed only when Google's copy is not newer. The 200 converted
                // to a Duration and back is still 200 ms, waited on the ios scheduler before
                // subscribing.
                scheduledDateItem.needUpdateGoogleCalendar -> {
                    updateGoogleEventFromLocal(scheduledDateItem, googleCalendarScheduler, googleCalendarOriginEvent)
                            .delaySubscription(200.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds, DI.schedulers.ios)
                }
                else -> completableOfEmpty()
            }
        }
    }
    private fun updateLocalSessionFromGoogle(scheduledDateItem: ScheduledDateItem.CalendarSession,
                                             googleCalendarOriginEvent :GoogleCalendarEvent,
                                             onGoogleCalendarData: OnGoogleCalendarData,
                                             participants: List<Person>
    ): Completable {
        // Builds the updated session from the event, its Google data and its participants, and
        // saves it over the existing item.
        return repositories.scheduledDateItems.save(scheduledDateItem.updateFromGoogleCalendarEvent(
                googleCalendarOriginEvent,
                onGoogleCalendarData,
                participants,
                repositories
        ))
    }
    /**
     * Writes to Google only when the calendar's access role is Writer or Owner. With any other
     * role it completes without calling the API.
     */
    private fun updateGoogleEventFromLocal(scheduledDateItem: ScheduledDateItem.CalendarSession,
                                           googleCalendarScheduler: DateScheduler.CalendarSession.GoogleCalendar,
                                           googleCalendarOriginEvent :GoogleCalendarEvent
    ): Completable {
        // A session whose scheduler is this calendar gets the full update model. A session from
        // another scheduler gets the internal-session model.
        val isOwn = scheduledDateItem.scheduler == googleCalendarScheduler.id
        return if (googleCalendarScheduler.calendarAccessRole == GoogleCalendarAccessRole.Writer || googleCalendarScheduler.calendarAccessRole == GoogleCalendarAccessRole.Owner) (if (isOwn)
                scheduledDateItem.asGoogleCalendarEventUpdateModel(repositories)
                else scheduledDateItem.asGoogleCalendarEventUpdateModelForInternalSession(repositories))
        .flatMapCompletable { updateModel  ->
            api.editEvent(googleCalendarScheduler.calendarId, googleCalendarOriginEvent.id, updateModel).flatMapCompletable {
                // A rate-limit error while handling the edit result is swallowed, so the event is
                // left flagged for a later sync. Any other error is passed on.
                HandleGoogleCalendarApiEditResult(it, scheduledDateItem, googleCalendarScheduler.calendarId, repositories, updateModel).run().onErrorResumeNext { e ->
                    if (e is ExceededApiRateLimitException) {
                        completableOfEmpty()
                    } else {
                        completableOfError(e)
                    }
                }
            }
        } else completableOfEmpty()
    }
}
