/*
 * Fetches the account's Google calendars, brings the local date schedulers in line with them, then
 * syncs the events of every stored Google-calendar scheduler and gathers one result per scheduler.
 * run calls the API first and maps each error result to a SyncGoogleCalendarResult error without
 * touching the repositories. On success it saves new or changed schedulers before querying them,
 * so the event sync sees what was just saved. The file also turns a TimeOfDay into a Google
 * Calendar event time, placing an item that has only a block after same-day events that start
 * inside that block.
 */
package operation.sync

import com.soywiz.klock.minutes

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.mapNotNull
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.subscribeOn

import component.ApiResult
import component.factory.DateSchedulerFactory
import component.factory.update
import component.googleCalendar.GoogleCalendar
import component.googleCalendar.GoogleCalendarApi
import component.googleCalendar.getDateSchedulerId
import component.sync.SyncGoogleCalendarResult

import data.repository.QuerySpec

import entity.DateScheduler
import entity.Scheduler
import entity.entityData.DateSchedulerData

import operation.googleCalendar.GetDateSchedulerOfGoogleCalendar

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.map
import com.soywiz.klock.DateTimeRange
import com.soywiz.klock.TimeSpan
import component.googleCalendar.GoogleCalendarEventTime
import entity.TimeOfDay
import entity.support.calendarPin.CalendarItemState
import entity.support.getBlockOrNull
import operation.timeBlocking.GetDayStructure
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.plusCappedAtEndOfDay

class SyncGoogleCalendar(val api: GoogleCalendarApi, val repositories: Repositories): Operation {
    /**
     * The returned Single emits one result. Because toList waits for every per-scheduler sync, an
     * error from any one of them fails the whole Single rather than giving a partial map.
     */
    fun run(): Single<SyncGoogleCalendarResult> = api.getCalendars()
            .flatMap {
                when (it) {
                    is ApiResult.Success -> {
                        val calendars = it.result

                        // andThen enforces the order: the save Completable must finish before the
                        // query runs, otherwise newly created schedulers would be missed by this
                        // sync.
                        return@flatMap createNewOrUpdateDateSchedulers(calendars)
                                .andThen(repositories.dateSchedulers.queryCast<DateScheduler.CalendarSession.GoogleCalendar>(QuerySpec.googleCalendar(true)).flatMap { dateSchedulers ->
                                    dateSchedulers.toIterableObservable().flatMapSingle {
                                        // Each scheduler syncs over
                                        // Scheduler.defaultExternalCalendarSyncRange() and is
                                        // subscribed on the io scheduler, so syncs can run
                                        // concurrently. Pairing each result with its scheduler
                                        // keeps the final map correct whatever order they finish
                                        // in.
                                        SyncGoogleCalendarEventsToScheduler(api, it, Scheduler.defaultExternalCalendarSyncRange(), repositories).run().map { syncResult ->
                                            it to syncResult
                                        }.subscribeOn(DI.schedulers.ios)
                                    }.toList().map { pairs -> SyncGoogleCalendarResult.Success(pairs.toMap()) }
                                })

                    }
                    is ApiResult.Error.Authentication -> singleOf(SyncGoogleCalendarResult.Error.Authentication)
                    is ApiResult.Error.Connection -> singleOf(SyncGoogleCalendarResult.Error.Connection)
                    is ApiResult.Error.Internal -> when (it.statusCode) {
                        // An internal error with HTTP status 401 or 403 is reported as an
                        // authentication failure. Any other status keeps its message as an
                        // Internal error.
                        401 -> singleOf(SyncGoogleCalendarResult.Error.Authentication)
                        403 -> singleOf(SyncGoogleCalendarResult.Error.Authentication)
                        else -> singleOf(SyncGoogleCalendarResult.Error.Internal(it.message))
                    }
                    is ApiResult.Error.Other -> singleOf(SyncGoogleCalendarResult.Error.Other(it.message))
                }
            }
            .doOnBeforeSubscribe { loge { "SyncGoogleCalendar run: start: ${dateTimeNow()}" } }
            .doOnBeforeSuccess { loge { "SyncGoogleCalendar run: success: ${dateTimeNow()}" } }


    /**
     * Each calendar yields at most one scheduler to save. A missing one is created, a changed one
     * is updated, and an unchanged one becomes null and is dropped by mapNotNull, so it causes no
     * write.
     */
    private fun createNewOrUpdateDateSchedulers(calendars: List<GoogleCalendar>): Completable {
        return calendars.flatMapMaybeEach { calendar ->
            //create new DateScheduler if it is not exist
            //or update DateScheduler if the calendar's original data changed
            GetDateSchedulerOfGoogleCalendar(calendar.id, repositories).run()
                    .asSingleOfNullable()
                    .mapNotNull {
                        if (it == null) {
                            // The new scheduler's id comes from the calendar through
                            // getDateSchedulerId, and repositories.shouldEncrypt decides whether
                            // its data is encrypted.
                            val newScheduler = DateSchedulerFactory.fromData(DateSchedulerData.fromGoogleCalendar(calendar), calendar.getDateSchedulerId(), repositories.shouldEncrypt)
                            newScheduler
                        } else {
                            // The raw original JSON is the only change test. Any difference, even
                            // in a field not copied below, triggers the update. Identical JSON
                            // skips the calendar.
                            if (it.calendarOriginalApiData == calendar.originalJson) return@mapNotNull null
                            //check if calendar field changed
                            val updatedScheduler = it.update(repositories) {
                                // Storing the new JSON lets the next sync compare against it. A
                                // null description is saved as an empty string.
                                this.calendarOriginalApiData = calendar.originalJson
                                this.title = calendar.title
                                this.calendarDescription = calendar.description ?: ""
                                this.calendarAccessRole = calendar.accessRole
                                this.calendarIsPrimary = calendar.primary
                                this.calendarIsDeleted = calendar.deleted
                            }
                            updatedScheduler
                        }
                    }
        }.flatMapCompletable { repositories.dateSchedulers.save(it) }
    }
}

/**
 * A start time gives a timed event. With no start but a block, the start comes from the day
 * structure. With neither, the event is all-day. A null duration defaults to 30 minutes, so a
 * start of 14:00 gives 14:00–14:30.
 */
fun TimeOfDay.toGoogleCalendarEventTime(
    date: DateTimeDate,
    scheduler: String?,
    repositories: Repositories
): Single<GoogleCalendarEventTime> {
    return if (from != null) singleOf<GoogleCalendarEventTime>(
        date.toDateTime(from!!).let {
            GoogleCalendarEventTime.ByDateTimeRange(DateTimeRange(it, it + (duration ?: 30.minutes)))
        }
    ) else {
        if (block != null) {
            // Only a scheduler that is a Google Calendar session is used. A missing or different
            // scheduler gives an empty event list, so the block start itself becomes the start.
            repositories.dateSchedulers.getItemCast(scheduler)
                .filter { it is DateScheduler.CalendarSession.GoogleCalendar }
                .map { it as DateScheduler.CalendarSession.GoogleCalendar }
                .asSingleOfNullable()
                .flatMap { calendar: DateScheduler.CalendarSession.GoogleCalendar? ->
                    if (calendar != null) {
                        // Fetches that calendar's items on the same date whose state is InEffect.
                        // These are the events the new item is placed after.
                        repositories.scheduledDateItems.queryCastOld(
                            OldQuerySpec(
                                null,
                                mapOf(
                                    "sessionInfo_scheduler" to calendar.id,
                                    "date" to date.noTzMillis,
                                    "state" to CalendarItemState.InEffect.intValue
                                )
                            )
                        )
                    } else singleOf(emptyList())
                }
                .flatMap { sameDayGoogleCalendarEvents ->
                    GetDayStructure(repositories).runForDate(date)
                        .map { dayStructure ->
                            val blockInDayStructure = dayStructure.getBlockOrNull(block)?.takeIf { it.ranges.isNotEmpty() }
                            // A missing block, or a block with no ranges, yields null, which later
                            // becomes an all-day event. Otherwise only the block's first range is
                            // used, and its end is capped at the end of the day.
                            if (blockInDayStructure == null) {
                                null
                            } else {
                                (blockInDayStructure.ranges.first().start to blockInDayStructure.ranges.first().start.plusCappedAtEndOfDay(blockInDayStructure.ranges.first().span)).let { (start, end) ->
                                    // Start after the latest same-day event that begins inside the block
                                    sameDayGoogleCalendarEvents
                                        .filter { it.timeOfDay.from != null }
                                        .mapNotNull { googleCalendarEvent ->
                                            val googleCalendarEventTimeOfDay = googleCalendarEvent.timeOfDay
                                            // An event starting exactly at the block start counts;
                                            // one starting at the block end does not. For example, with
                                            // block 9:00–11:00 and events at 9:30 (45 min) and
                                            // 10:00 (no duration), the start is 10:30.
                                            if (googleCalendarEventTimeOfDay.from!! >= start && googleCalendarEventTimeOfDay.from!! < end) googleCalendarEventTimeOfDay else null
                                        }
                                        .maxByOrNull { it.from!! }?.let {
                                            // The start is the end of the event with the latest
                                            // start inside the block, capped at the end of the
                                            // day. It is not the latest end: events at 9:30
                                            // lasting 90 minutes and at 10:00 with no duration
                                            // give 10:30, not 11:00.
                                            it.from!!.plusCappedAtEndOfDay(it.duration ?: 30.minutes)
                                        } ?: start
                                }.let { date.toDateTime(it) }
                            }
                        }
                }
                .map { dateTime ->
                    if (dateTime == null) {
                        // An all-day event is used when no block time could be derived; the
                        // duration is passed on unchanged.
                        GoogleCalendarEventTime.allDay(date, duration)
                    } else {
                        // The derived start gets the item's duration, or 30 minutes by default. A
                        // start of 10:30 with no duration gives 10:30–11:00.
                        GoogleCalendarEventTime.ByDateTimeRange(DateTimeRange(dateTime, dateTime + (duration ?: 30.minutes)))
                    }
                }
        } else {
            // With neither a start nor a block, there is nothing to place within the day, so the
            // event is all-day.
            singleOf(GoogleCalendarEventTime.allDay(date, duration))
        }
    }
}
