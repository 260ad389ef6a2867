/*
 * Wraps Google Calendar v3 REST endpoints and converts between their JSON and the app's calendar
 * models. Each GoogleCalendarApi method first gets an access token from the provider, then makes
 * one HTTP call through Networking inside singleFromCoroutine, and turns the NetworkingResult into
 * an ApiResult tagged with API_NAME. Response bodies are decoded twice: once into serializable
 * classes, and once into a raw JsonObject that is kept as originalJson on each event or calendar.
 * The top-level extension functions translate both ways between serializable types, Google-side
 * models and the app's scheduler enums and states. They also build the request bodies for the
 * insert and patch calls.
 */
package component.googleCalendar

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import component.ApiResult
import component.externalCalendar.GoogleCalendarAttendee
import component.externalCalendar.GoogleCalendarAttendeeResponseStatus
import component.RuntimeEnvironment
import component.toApiResult

import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLPath

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import app.ixbetro.ixbetro.extensionFunction.DateUtils

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.drive.GoogleDriveAccessTokenProvider
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJsonObject
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import com.soywiz.klock.DateTime
import component.factory.DateSchedulerFactory
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.EventAttendeeResponseStatus
import entity.support.dateScheduler.OnGoogleCalendarData
import entity.support.ui.UIScheduledDateItem
import entity.ui.asPlainText
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTime
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import serializable.DateTimeSerializable
import serializable.GoogleCalendarEventTimeSerializable

/**
 * Every request sends the bearer token from accessTokenProvider and appends the platform key from
 * getNeededString as the key query parameter.
 */
class GoogleCalendarApi (val accessTokenProvider: GoogleDriveAccessTokenProvider, val networking: Networking){
    // API key for the platform the app is running on
    internal val getNeededString: String
        get() = when (DI.environment.info.runtimeEnvironment) {
            // The getter is a when expression, so it must cover every RuntimeEnvironment value;
            // adding an environment makes this fail to compile until a branch is added.
            RuntimeEnvironment.Android -> "YOUR_ANDROID_GOOGLE_API_KEY"
            RuntimeEnvironment.IOS -> "YOUR_IOS_GOOGLE_API_KEY"
            RuntimeEnvironment.Web -> "YOUR_WEB_GOOGLE_API_KEY"
            RuntimeEnvironment.MacOS -> "YOUR_MACOS_GOOGLE_API_KEY"
            RuntimeEnvironment.Windows -> "YOUR_WINDOWS_GOOGLE_API_KEY"
        }

    /**
     * The others map is added after the defaults, so a key in others replaces Authorization or
     * Accept. insertEvent and editEvent pass Content-Type through it.
     */
    private fun headers(accessToken: String, others: Map<String, String> = mapOf()): Map<String, String> {
        return mapOf(
            "Authorization" to "Bearer " + accessToken,
            "Accept" to "application/json"
        ) + others
    }

    /**
     * Returns the signed-in user's calendar list. Each calendar is built from its decoded fields
     * and from its own entry in the raw items array.
     */
    fun getCalendars(): Single<ApiResult<List<GoogleCalendar>>> {
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            singleFromCoroutine { networking.get(
                url = "https://www.googleapis.com/calendar/v3/users/me/calendarList?key=" + getNeededString,
                headers = headers(accessToken)
            ) }.map { result ->
                try {
                    result.toApiResult(API_NAME) { text ->
                        val serializables = parse(GoogleCalendarListSerializable.serializer(), text).items
                        return@toApiResult serializables.map { serializable ->
                            val itemsJson = text.toJsonObject()["items"]!!
                            // Entries are matched by id. If no entry matches, first throws. The
                            // outer catch turns that into ApiResult.Error.Other, and it does the
                            // same when the !! on the items field fails.
                            val calendarJson = itemsJson.jsonArray.first { element -> element.jsonObject["id"]!!.jsonPrimitive.content == serializable.id }.jsonObject
                            serializable.toGoogleCalendar(calendarJson)
                        }
                    }
                } catch (e: MissingFieldException) {
                    // A MissingFieldException from decoding is reported as an authentication
                    // error, not as a parse error.
                    ApiResult.Error.Authentication(API_NAME)
                } catch (e: Throwable) {
                    // If the HTTP call succeeded, the raw response body is put into the error so
                    // the unexpected payload can be inspected. Otherwise the exception's stack
                    // trace is used.
                    ApiResult.Error.Other(
                        API_NAME,
                        (result as? NetworkingResult.Success)?.data ?: e.stackTraceToString(),
                        e
                    )
                }
            }
        }
    }

    /**
     * Adding a day to range.to makes the last day inclusive. For example, 3 Mar to 5 Mar gives
     * timeMin at 3 Mar midnight and timeMax at 6 Mar midnight, both formatted in UTC.
     * singleEvents=true expands recurring events into instances, and showDeleted=true keeps
     * cancelled events in the list. While a page names a nextPageToken, the next page (asked for
     * with pageToken) is fetched and its events follow; an error on a later page is the result.
     */
    fun getEvents(calendarId: String, range: DateRange, pageToken: String? = null): Single<ApiResult<List<GoogleCalendarEvent>>> {
        // Each recursive call for a later page starts here again, so every page asks the provider
        // for an access token.
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            singleFromCoroutine { networking.get(
                url = "https://www.googleapis.com/calendar/v3/calendars/" + calendarId.encodeURLPath() + "/events" +
                        "?timeMax=" + DateUtils.formatRFC3339DateTimeUTC(range.to.plusDays(1).dateMidNight).encodeURLPath() +
                        "&timeMin=" + DateUtils.formatRFC3339DateTimeUTC(range.from.dateMidNight).encodeURLPath() +
                        "&singleEvents=true&showDeleted=true&eventTypes=default&key=" + getNeededString +
                        (if (pageToken != null) "&pageToken=" + pageToken.encodeURLParameter() else ""),
                headers = headers(accessToken)
            ) }.flatMap { result ->
                var nextPageToken: String? = null
                // nextPageToken is set as a side effect inside the transform. It stays null unless
                // decoding reaches the also block, so a failed page never triggers a further
                // request.
                val page = result.toApiResult(API_NAME) { text ->
                   parse(EventsOfGoogleCalendarSerializable.serializer(), text).toEventsOfGoogleCalendar(text.toJsonObject())
                           .also { nextPageToken = it.nextPageToken }.events
                }
                // Copied into a val because a captured var cannot be smart cast to non-null in the
                // check below.
                val next = nextPageToken
                // Pages are concatenated in request order. With three pages, the result is page
                // 1's events, then page 2's, then page 3's, and the recursion goes as deep as the
                // number of pages.
                if (page !is ApiResult.Success || next == null) singleOf(page)
                else getEvents(calendarId, range, next).map { rest -> if (rest is ApiResult.Success) ApiResult.Success(API_NAME, page.result + rest.result) else rest }
            }
        }
    }

    /**
     * Fetches one event by id. Whether it becomes GoogleCalendarEvent.Effective or Deleted depends
     * on how its status string maps in toGoogleCalendarEvent.
     */
    fun getEvent(eventId: String, calendarId: String): Single<ApiResult<GoogleCalendarEvent>> {
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            singleFromCoroutine { networking.get(
                url = "https://www.googleapis.com/calendar/v3/calendars/" + calendarId.encodeURLPath() + "/events/" + eventId.encodeURLPath() + "?key=" + getNeededString,
                headers = headers(accessToken)
            ) }
        }.map {
            it.toApiResult(API_NAME) { text ->
                parse(GoogleCalendarEventSerializable.serializer(), text).toGoogleCalendarEvent(text.toJsonObject())
            }
        }
    }

    /**
     * Posts the event as JSON and decodes the event the API sends back, which carries the
     * server-assigned id.
     */
    fun insertEvent(calendarId: String, event: GoogleCalendarEventInsertModel): Single<ApiResult<GoogleCalendarEvent>> {
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            singleFromCoroutine { networking.post(
                url = "https://www.googleapis.com/calendar/v3/calendars/" + calendarId.encodeURLPath() + "/events?key=" + getNeededString,
                headers = headers(accessToken, mapOf("Content-Type" to "application/json")),
                body = stringify(GoogleCalendarEventInsertModelSerializable.serializer(), event.toSerializable())
            ) }
        }.map {
            val result = it.toApiResult(API_NAME) { text ->
                parse(GoogleCalendarEventSerializable.serializer(), text).toGoogleCalendarEvent(text.toJsonObject())
            }
            // Errors are logged together with the request model and then passed on unchanged;
            // successes are not logged.
            if (result is ApiResult.Error) logException(IllegalStateException("GoogleCalendarApi insertEvent: error $result\ninserting event: $event"))
            return@map result
        }
    }

    /**
     * Uses PATCH, so only the fields present in the body are changed. sendUpdates=none asks the
     * API not to notify attendees about the change.
     */
    fun editEvent(calendarId: String, eventId: String, updateModel: GoogleCalendarEventUpdateModel): Single<ApiResult<GoogleCalendarEvent>> {
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            singleFromCoroutine { networking.patch(
                url = "https://www.googleapis.com/calendar/v3/calendars/" + calendarId.encodeURLPath() + "/events/" + eventId.encodeURLPath() + "?sendUpdates=none&key=" + getNeededString,
                headers = headers(accessToken, mapOf("Content-Type" to "application/json")),
                body = updateModel.toSerializable().stringify()
            ) }
        }.map {
            it.toApiResult(API_NAME) { text ->
                parse(GoogleCalendarEventSerializable.serializer(), text).toGoogleCalendarEvent(text.toJsonObject())
            }
        }
    }

    fun deleteEvent(calendarId: String, eventId: String): Single<ApiResult<Boolean>> {
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            singleFromCoroutine { networking.delete(
                url = "https://www.googleapis.com/calendar/v3/calendars/" + calendarId.encodeURLPath() + "/events/" + eventId.encodeURLPath() + "?key=" + getNeededString,
                headers = headers(accessToken)
            ) }
        }.map {
            // A successful delete carries no event, so any body that comes back is only logged and
            // the result is reported as true.
            it.toApiResult(API_NAME) { text ->
                loge { "GoogleCalendarApi deleteEvent: calendar: $calendarId, event: $eventId, returned data: $text" }
                true
            }
        }
    }

    companion object {
        /**
         * Tag passed into every ApiResult built in this class.
         */
        const val API_NAME = "Google Calendar"
    }
}

/**
 * NeedAction has no app counterpart and becomes UNKNOWN. The function below maps UNKNOWN back to
 * NeedAction, so the two functions are inverses for all four values.
 */
fun GoogleCalendarAttendeeResponseStatus.toEventAttendeeResponseStatus(): EventAttendeeResponseStatus {
    return when (this) {
        GoogleCalendarAttendeeResponseStatus.NeedAction -> EventAttendeeResponseStatus.UNKNOWN
        GoogleCalendarAttendeeResponseStatus.Declined -> EventAttendeeResponseStatus.DECLINED
        GoogleCalendarAttendeeResponseStatus.Tentative -> EventAttendeeResponseStatus.TENTATIVE
        GoogleCalendarAttendeeResponseStatus.Accepted -> EventAttendeeResponseStatus.ACCEPTED
    }
}

fun EventAttendeeResponseStatus.toGoogleCalendarAttendeeResponseStatus(): GoogleCalendarAttendeeResponseStatus {
    return when (this) {
        EventAttendeeResponseStatus.UNKNOWN -> GoogleCalendarAttendeeResponseStatus.NeedAction
        EventAttendeeResponseStatus.DECLINED -> GoogleCalendarAttendeeResponseStatus.Declined
        EventAttendeeResponseStatus.TENTATIVE -> GoogleCalendarAttendeeResponseStatus.Tentative
        EventAttendeeResponseStatus.ACCEPTED -> GoogleCalendarAttendeeResponseStatus.Accepted
    }
}

/**
 * InEffect always maps to Confirmed. Any other Effective subtype therefore comes back as Confirmed
 * after going through getAsCalendarItemState and back.
 */
fun CalendarItemState.getAsGoogleCalendarEventState(): GoogleCalendarEventState {
    return when (this) {
        CalendarItemState.InEffect -> GoogleCalendarEventState.Effective.Confirmed
        CalendarItemState.Dismissed -> GoogleCalendarEventState.Deleted
    }
}

/**
 * The is check matches every Effective subtype, so they all become InEffect.
 */
fun GoogleCalendarEventState.getAsCalendarItemState(): CalendarItemState {
    return when (this) {
        is GoogleCalendarEventState.Effective -> CalendarItemState.InEffect
        GoogleCalendarEventState.Deleted -> CalendarItemState.Dismissed
    }
}

fun GoogleCalendar.getDateSchedulerId(): String {
    return DateSchedulerFactory.idForGoogleCalendar(id)
}

fun UIScheduledDateItem.CalendarSession.toInsertGoogleCalendarEventModel(
    calendarId: String,
    time: GoogleCalendarEventTime
): GoogleCalendarEventInsertModel {
    // A note whose plain text is blank, such as only spaces, sends no description rather than an
    // empty one.
    val text = note.body.asPlainText().let { if (it.isBlank()) null else it }
    return GoogleCalendarEventInsertModel(calendarId, displayingTitle, text, time)
}

/**
 * The private property holds a serialized DateTimeSerializable as a string. The result is null
 * when extendedProperties, private or the key is absent.
 */
fun GoogleCalendarEvent.getDateLastChangedExtendedProperty(): DateTime? {
    return this.extendedProperties?.private?.get("dateLastChanged")?.let {
        parse(DateTimeSerializable.serializer(), it).toDateTime()
    }
}

/**
 * Pairs the given calendar id with the event's id, web link and raw JSON.
 */
fun GoogleCalendarEvent.getGoogleCalendarData(calendarId: String): OnGoogleCalendarData {
    return OnGoogleCalendarData(calendarId, id, htmlLink, originalJson)
}

/**
 * A date field marks an all-day event, parsed with the yyyy-MM-dd pattern. Otherwise dateTime is
 * required, and a null there throws at the !! below.
 */
fun GoogleCalendarStartOrEndTimeSerializable.toGoogleCalendarStartOrEndTime(): GoogleCalendarStartOrEndTime {
    return if (this.date != null) {
        GoogleCalendarStartOrEndTime.AllDay(DateUtils.parseDateTimeDate("yyyy-MM-dd", this.date))
    } else {
        val dateTimeString = dateTime!!
        // First parses the value as an RFC 3339 time with its offset. If that throws, it logs and
        // parses the same string again as a UTC time; a failure of that second parse propagates.
        val dateTimeTz = runCatching {
            GoogleCalendarStartOrEndTime.DateTime(DateUtils.parseRFC3339DateTimeTz(dateTimeString))
        }.getOrElse {
            loge { "GoogleCalendarStartOrEndTimeSerializable toGoogleCalendarStartOrEndTime: not a DateTimeTz: $this" }
            // fall back to parsing the value as a UTC date time
            GoogleCalendarStartOrEndTime.DateTime(DateUtils.parseRFC3339DateTimeUTC(dateTimeString))
        }
        dateTimeTz
    }
}

/**
 * Exactly one of date and dateTime is set, which is how the parser above tells all-day values from
 * timed ones. Timed values are written with their offset.
 */
fun GoogleCalendarStartOrEndTime.toSerializable(): GoogleCalendarStartOrEndTimeSerializable {
    return GoogleCalendarStartOrEndTimeSerializable(
        date = when (this) {
            is GoogleCalendarStartOrEndTime.AllDay -> DateUtils.formatDate("yyyy-MM-dd", date)
            is GoogleCalendarStartOrEndTime.DateTime -> null
        },
        dateTime = when (this) {
            is GoogleCalendarStartOrEndTime.AllDay -> null
            is GoogleCalendarStartOrEndTime.DateTime -> DateUtils.formatRFC3339DateTimeTz(dateTime)
        }
    )
}

/**
 * The title becomes the API's summary field; start and end are converted separately.
 */
fun GoogleCalendarEventInsertModel.toSerializable(): GoogleCalendarEventInsertModelSerializable {
    return GoogleCalendarEventInsertModelSerializable(
        calendarId = calendarId,
        summary = title,
        description = description,
        start = time.start.toSerializable(),
        end = time.end.toSerializable()
    )
}

/**
 * Each null field in the update model stays null here. A state is sent as its stringValue in the
 * status field.
 */
fun GoogleCalendarEventUpdateModel.toSerializable(): GoogleCalendarEventUpdateModelSerializable {
    return GoogleCalendarEventUpdateModelSerializable(
        summary = title,
        description = description,
        status = state?.stringValue,
        start = time?.start?.toSerializable(),
        end = time?.end?.toSerializable()
    )
}

/**
 * Gives the calendar date for either kind: an all-day value directly, a timed value through
 * toDateTimeDate.
 */
val GoogleCalendarStartOrEndTime.date: DateTimeDate
    get() = when (this) {
        is GoogleCalendarStartOrEndTime.AllDay -> date
        is GoogleCalendarStartOrEndTime.DateTime -> dateTime.toDateTimeDate()
    }

fun GoogleCalendarIdentitySerializable.toGoogleCalendarIdentity(): GoogleCalendarIdentity {
    // A missing self flag is read as false.
    return GoogleCalendarIdentity(displayName = displayName, email = email, self = self ?: false)
}

/**
 * The response status string is converted to the enum through fromStringValue; the other fields
 * are copied as they are.
 */
fun GoogleCalendarAttendeeSerializable.toGoogleCalendarAttendee(): GoogleCalendarAttendee {
    return GoogleCalendarAttendee(
        additionalGuests = additionalGuests,
        comment = comment,
        displayName = displayName,
        email = email,
        optional = optional,
        organizer = organizer,
        responseStatus = GoogleCalendarAttendeeResponseStatus.fromStringValue(responseStatus),
        self = self
    )
}

fun GoogleCalendarAttendee.toSerializable(): GoogleCalendarAttendeeSerializable {
    return GoogleCalendarAttendeeSerializable(0, null, null, null, false, false, "", false)
}

/**
 * Both branches fill the same fields and differ only in the target class and in state, which only
 * Effective carries. The title falls back to Untitled when summary is null. updated is always
 * parsed, while created may be absent.
 */
fun GoogleCalendarEventSerializable.toGoogleCalendarEvent(originalJson: JsonObject): GoogleCalendarEvent {
    val state = GoogleCalendarEventState.fromStringValue(status)
    return when (state) {
        is GoogleCalendarEventState.Effective -> {
            GoogleCalendarEvent.Effective(
                originalJson = originalJson,
                id = id,
                title = summary ?: "Untitled",
                state = state,
                organizer = organizer?.toGoogleCalendarIdentity(),
                creator = creator?.toGoogleCalendarIdentity(),
                description = description,
                htmlLink = htmlLink,
                attendees = attendees.map { it.toGoogleCalendarAttendee() },
                created = created?.let { DateUtils.parseRFC3339DateTimeUTC(it).toDateTime() },
                updated = DateUtils.parseRFC3339DateTimeUTC(updated).toDateTime(),
                time = GoogleCalendarEventTime.fromStartAndEnd(start.toGoogleCalendarStartOrEndTime(), end.toGoogleCalendarStartOrEndTime()),
                extendedProperties = extendedProperties,
                colorId = colorId
            )
        }
        GoogleCalendarEventState.Deleted -> GoogleCalendarEvent.Deleted(
            originalJson = originalJson,
            id = id,
            title = summary ?: "Untitled",
            organizer = organizer?.toGoogleCalendarIdentity(),
            creator = creator?.toGoogleCalendarIdentity(),
            description = description,
            htmlLink = htmlLink,
            attendees = attendees.map { it.toGoogleCalendarAttendee() },
            created = created?.let { DateUtils.parseRFC3339DateTimeUTC(it).toDateTime() },
            updated = DateUtils.parseRFC3339DateTimeUTC(updated).toDateTime(),
            time = GoogleCalendarEventTime.fromStartAndEnd(start.toGoogleCalendarStartOrEndTime(), end.toGoogleCalendarStartOrEndTime()),
            extendedProperties = extendedProperties,
            colorId = colorId
        )
    }
}

/**
 * The value stored under timeOfDayOnGoogleCalendar is itself a JSON string, parsed into a
 * GoogleCalendarEventTimeSerializable. A missing private map or key gives null.
 */
fun GoogleCalendarEventExtendedPropertiesSerializable.getTimeOfDayOnGoogleCalendar(): GoogleCalendarEventTime? {
    return private
        ?.get("timeOfDayOnGoogleCalendar")
        ?.let {
            parse(GoogleCalendarEventTimeSerializable.serializer(), it)
        }
        ?.toGoogleCalendarEventTime()
}

/**
 * Events are decoded from the raw items array, not from the serializable's own list, so each
 * element's JsonObject becomes that event's originalJson. A missing items field gives an empty
 * list.
 */
fun EventsOfGoogleCalendarSerializable.toEventsOfGoogleCalendar(originalJson: JsonObject): EventsOfGoogleCalendar {
    return EventsOfGoogleCalendar(
        nextPageToken = nextPageToken,
        events = (originalJson["items"]?.jsonArray ?: emptyList())
            .map {
                // Each element is turned back into text and parsed again as a single event.
                parse(GoogleCalendarEventSerializable.serializer(), it.toString())
                    .toGoogleCalendarEvent(it.jsonObject)
            }
    )
}
