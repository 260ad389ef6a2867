/*
 * Exports one scheduled calendar session to Google Calendar and records the created event on the
 * stored item. The item is looked up by identifier and converted to its UI form. Only a calendar
 * session with no Google Calendar data yet continues. Its time is turned into a calendar event
 * time, the event is inserted, and the returned event's id, link and JSON are written onto the
 * entity and saved. API failures come back as a typed error result.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf

import component.ApiResult
import component.factory.update
import component.googleCalendar.toInsertGoogleCalendarEventModel

import entity.ScheduledDateItem
import entity.support.ScheduledDateItemIdentifier
import entity.support.dateScheduler.OnGoogleCalendarData
import entity.support.ui.toUIScheduledDateItemCalendarSession

import operation.sync.toGoogleCalendarEventTime

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * Takes the session to export, the target calendar and the repositories that every step reads from
 * or writes to.
 */
class ExportToGoogleCalendar(
        val session: ScheduledDateItemIdentifier,
        val calendarId: String,
        val repositories: Repositories): Operation {
    /**
     * Completes empty when the item is missing, is not a calendar session, or already carries
     * Google Calendar data; otherwise emits one success or error result.
     */
    fun run(): Maybe<ApiResult<ScheduledDateItem.CalendarSession>> {
        return GetScheduledDateItemFromIdentifier(
                session,
                repositories
        ).run()
                .filter { it is ScheduledDateItem.CalendarSession }
                .flatMapSingle {
                    (it as ScheduledDateItem.CalendarSession).toUIScheduledDateItemCalendarSession(repositories, false)
                }
                // only sessions not yet exported
                .filter { it.onGoogleCalendarData == null }
                .flatMapSingle {
                    // A session without a date falls back to a default-constructed DateTimeDate;
                    // the session's scheduler, if any, is passed along for working out the event
                    // time.
                    it.entity.timeOfDay.toGoogleCalendarEventTime(it.date ?: DateTimeDate(), it.sessionInfo?.scheduler, repositories).flatMap { googleCalendarEventTime ->
                        val model = it.toInsertGoogleCalendarEventModel(calendarId, googleCalendarEventTime)
                        // Wraps the suspending insert call so its result can flow on through the
                        // Single chain.
                        singleFromCoroutine { repositories.googleCalendarApi.insertEvent(calendarId, model) }
                                .flatMap { calendarResult ->
                                    when(calendarResult) {
                                        is ApiResult.Success -> {
                                            val event = calendarResult.result
                                            singleOf(
                                                    it.entity.update(repositories) {
                                                        // Setting this field is what makes the earlier null
                                                        // check skip the session on any later export.
                                                        onGoogleCalendarData = OnGoogleCalendarData(
                                                                calendarId,
                                                                event.id,
                                                                event.htmlLink,
                                                                event.originalJson
                                                        )
                                                    }
                                            ).flatMap {
                                                // The success result is emitted only after the save
                                                // completes, labelled "Google Calendar". The cast
                                                // expects the updated entity to still be a calendar
                                                // session.
                                                repositories.scheduledDateItems.save(it).asSingle(ApiResult.Success(
                                                        "Google Calendar",
                                                        it as ScheduledDateItem.CalendarSession
                                                ))
                                            }

                                        }
                                        is ApiResult.Error -> {
                                            // same error kind, retyped for the session result
                                            val error: ApiResult<ScheduledDateItem.CalendarSession> = when (calendarResult) {
                                                is ApiResult.Error.Connection -> ApiResult.Error.Connection(calendarResult.apiName)
                                                is ApiResult.Error.Authentication -> ApiResult.Error.Authentication(calendarResult.apiName)
                                                is ApiResult.Error.Internal -> ApiResult.Error.Internal(calendarResult.apiName, calendarResult.statusCode, calendarResult.message)
                                                is ApiResult.Error.Other -> ApiResult.Error.Other(calendarResult.apiName, calendarResult.message, calendarResult.error)
                                            }
                                            // Failures are emitted as a value rather than as a
                                            // stream error, so subscribers see the same Error kind
                                            // through the normal success path.
                                            singleOf(error)
                                        }
                                    }
                                }
                    }
                }
    }
}
