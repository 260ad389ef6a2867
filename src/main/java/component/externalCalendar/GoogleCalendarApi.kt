/*
 * Wraps the Google Calendar v3 REST endpoints (calendar list, and list, get, insert, patch and
 * delete of events) and converts between the parsed JSON models and the app's calendar types. Each
 * public call runs inside runWithAuthErrorMapping, which turns integration exceptions into
 * ApiResult errors. Inside it, withAuthRetry supplies a token and retries once on a 401. The HTTP
 * result then goes through toApiResult, whose lambda parses the body. Parsed calendars and events
 * keep their raw JSON object next to the typed fields. The top-level extensions map times, states,
 * attendees and response statuses in both directions; an all-day end date is written one day later
 * than the app holds it.
 */
package component.externalCalendar

import app.ixbetro.ixbetro.extensionFunction.DateUtils

import com.soywiz.klock.DateTime

import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.EventAttendeeResponseStatus
import entity.support.dateScheduler.OnExternalCalendarData

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.timeOfDay
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

import serializable.DateTimeSerializable

import support.LocalTime

import component.ApiResult
import component.auth.SignInProvider
import component.integration.IntegrationNotFoundException
import component.integration.IntegrationReAuthRequiredException
import component.integration.IntegrationTokenRefreshException
import component.toApiResult
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLPath
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.drive.OAuthAccessTokenProvider
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJsonObject
import org.welvitra.diary.core.extensionFunction.logException

/**
 * Google Calendar v3 REST calls for one signed-in Google account (the integration), in the form of
 * OutlookCalendarApi: a 401 is retried once with a refreshed token; sign-in failures map to
 * ApiResult.Error.Authentication, token refresh failures to Connection.
 */
class GoogleCalendarApi(
    val accessTokenProvider: OAuthAccessTokenProvider,
    val networking: Networking
) {
    /**
     * API_NAME labels every ApiResult built here. BASE_URL is a getter, so the system property is
     * read again on each request rather than once.
     */
    companion object {
        const val API_NAME = "Google Calendar"
        // The system property diary.endpoint.googlecalendar, where set, points the calls elsewhere.
        val BASE_URL get() = System.getProperty("diary.endpoint.googlecalendar") ?: "https://www.googleapis.com/calendar/v3"
    }

    /**
     * Caller headers are added after the defaults; Kotlin's Map plus keeps the right-hand value on
     * duplicate keys, so an entry in others with the same key replaces Authorization or Accept.
     */
    private fun headers(accessToken: String, others: Map<String, String> = mapOf()): Map<String, String> {
        return mapOf(
            "Authorization" to "Bearer $accessToken",
            "Accept" to "application/json"
        ) + others
    }

    /**
     * Lists every calendar of the account, including deleted and hidden ones. A null integrationId
     * is passed as-is to the token provider.
     */
    suspend fun getCalendars(integrationId: String? = null): ApiResult<List<ExternalCalendar.Google>> {
        return runWithAuthErrorMapping {
            val response = withAuthRetry(integrationId) { accessToken ->
                networking.get("$BASE_URL/users/me/calendarList?showDeleted=true&showHidden=true", headers = headers(accessToken))
            }
            response.toApiResult(API_NAME) { text ->
                // Each calendar keeps its own raw JSON object, matched by id.
                val itemsJson = text.toJsonObject()["items"]?.jsonArray ?: emptyList()
                // The body is parsed twice: once typed, once as raw JSON. A typed calendar with no
                // raw item of the same id is dropped by mapNotNull; if two raw items share an id,
                // the first one is used. The search is linear per calendar.
                parse(GoogleCalendarListSerializable.serializer(), text).items.mapNotNull { calendar ->
                    itemsJson.map { it.jsonObject }.firstOrNull { it["id"]?.jsonPrimitive?.content == calendar.id }
                        ?.let { calendar.toGoogleCalendar(it) }
                }
            }
        }
    }

    /**
     * range.to is inclusive. singleEvents = true expands recurring events into their instances,
     * false returns the series; cancelled events are listed too. While a page names a nextPageToken,
     * the next page (asked for with pageToken) is fetched and its events follow; an error on a later
     * page is the result.
     */
    suspend fun getEvents(calendarId: String, range: DateRange, singleEvents: Boolean = true, googleAccountId: String? = null, pageToken: String? = null): ApiResult<List<GoogleCalendarEvent>> {
        // timeMax is midnight of the day after range.to, both bounds formatted as UTC. A range
        // from day D to day D+2 asks for [D 00:00, D+3 00:00), so events on the last day are
        // included. eventTypes=default leaves out Google's special event types, and
        // maxResults=2500 caps one page.
        return runWithAuthErrorMapping {
            val response = withAuthRetry(googleAccountId) { accessToken ->
                networking.get(
                    "$BASE_URL/calendars/${calendarId.encodeURLPath()}/events" +
                        "?timeMin=" + DateUtils.formatRFC3339DateTimeUTC(range.from.dateMidNight).encodeURLParameter() +
                        "&timeMax=" + DateUtils.formatRFC3339DateTimeUTC(range.to.plusDays(1).dateMidNight).encodeURLParameter() +
                        "&singleEvents=$singleEvents&showDeleted=true&eventTypes=default&maxResults=2500" +
                        (if (pageToken != null) "&pageToken=" + pageToken.encodeURLParameter() else ""),
                    headers = headers(accessToken)
                )
            }
            // toApiResult hands back only the event list, so the page token is carried out of the
            // parsing lambda through this local var.
            var nextPageToken: String? = null
            val page = response.toApiResult(API_NAME) { text ->
                parse(EventsOfGoogleCalendarSerializable.serializer(), text).toEventsOfGoogleCalendar(text.toJsonObject())
                    .also { nextPageToken = it.nextPageToken }.events
            }
            // The captured var is copied into a val because Kotlin cannot smart-cast a var that a
            // lambda assigns; the null check below needs a stable value.
            val next = nextPageToken
            // Each further page is a recursive getEvents call with its own token fetch, 401 retry
            // and error mapping. Results are joined in page order, so three pages give page1 +
            // (page2 + page3). The recursion depth grows with the page count.
            if (page !is ApiResult.Success || next == null) page
            else getEvents(calendarId, range, singleEvents, googleAccountId, next).let { rest -> if (rest is ApiResult.Success) ApiResult.Success(API_NAME, page.result + rest.result) else rest }
        }
    }

    /**
     * Calendar and event ids are path-encoded, so ids containing characters such as '@' or '#'
     * stay a single path segment.
     */
    suspend fun getEvent(eventId: String, calendarId: String, integrationId: String? = null): ApiResult<GoogleCalendarEvent> {
        return runWithAuthErrorMapping {
            val response = withAuthRetry(integrationId) { accessToken ->
                networking.get("$BASE_URL/calendars/${calendarId.encodeURLPath()}/events/${eventId.encodeURLPath()}", headers = headers(accessToken))
            }
            response.toApiResult(API_NAME) { text ->
                parse(GoogleCalendarEventSerializable.serializer(), text).toGoogleCalendarEvent(text.toJsonObject())
            }
        }
    }

    /**
     * The body is built by GoogleCalendarEventInsertModel.toSerializable, which also carries
     * calendarId inside the JSON besides the URL path.
     */
    suspend fun insertEvent(calendarId: String, event: GoogleCalendarEventInsertModel, integrationId: String? = null): ApiResult<GoogleCalendarEvent> {
        return runWithAuthErrorMapping {
            val response = withAuthRetry(integrationId) { accessToken ->
                networking.post(
                    "$BASE_URL/calendars/${calendarId.encodeURLPath()}/events",
                    body = stringify(GoogleCalendarEventInsertModelSerializable.serializer(), event.toSerializable()),
                    headers = headers(accessToken, mapOf("Content-Type" to "application/json"))
                )
            }
            val result = response.toApiResult(API_NAME) { text ->
                parse(GoogleCalendarEventSerializable.serializer(), text).toGoogleCalendarEvent(text.toJsonObject())
            }
            // Only the error subclass name is logged as an exception; the error result itself is
            // returned unchanged.
            if (result is ApiResult.Error) logException(IllegalStateException("GoogleCalendarApi insertEvent error type=${result::class.simpleName}"))
            result
        }
    }

    /**
     * sendUpdates=none: attendees are not notified of the change.
     */
    suspend fun editEvent(calendarId: String, eventId: String, updateModel: GoogleCalendarEventUpdateModel, authId: String? = null): ApiResult<GoogleCalendarEvent> {
        // Sent as a PATCH built from GoogleCalendarEventUpdateModel.toSerializable, where each
        // part the model leaves null (title, description, state, time) becomes a null field.
        return runWithAuthErrorMapping {
            val response = withAuthRetry(authId) { accessToken ->
                networking.patch(
                    "$BASE_URL/calendars/${calendarId.encodeURLPath()}/events/${eventId.encodeURLPath()}?sendUpdates=none",
                    body = stringify(GoogleCalendarEventUpdateModelSerializable.serializer(), updateModel.toSerializable()),
                    headers = headers(accessToken, mapOf("Content-Type" to "application/json"))
                )
            }
            response.toApiResult(API_NAME) { text ->
                parse(GoogleCalendarEventSerializable.serializer(), text).toGoogleCalendarEvent(text.toJsonObject())
            }
        }
    }

    suspend fun deleteEvent(calendarId: String, eventId: String, integrationId: String? = null): ApiResult<Boolean> {
        return runWithAuthErrorMapping {
            val response = withAuthRetry(integrationId) { accessToken ->
                networking.delete("$BASE_URL/calendars/${calendarId.encodeURLPath()}/events/${eventId.encodeURLPath()}", headers = headers(accessToken))
            }
            // Any successful response, whatever its body, yields true; the body is only written to
            // the log.
            response.toApiResult(API_NAME) { data ->
                loge { "GoogleCalendarApi deleteEvent: calendar: $calendarId, event: $eventId, returned data: $data" }
                true
            }
        }
    }

    // Retries the request once with a force-refreshed token when it gets a 401
    private suspend fun withAuthRetry(integrationId: String?, request: suspend (String) -> NetworkingResult): NetworkingResult {
        // The first token is kept so that it can be handed to forceRefreshAccessToken. That tells
        // the provider which token was rejected.
        val initialAccessToken = accessTokenProvider.getAccessToken(SignInProvider.Google, integrationId)
        val result = request(initialAccessToken)
        // A success, a network failure or any HTTP status other than 401 is returned from the
        // first attempt as it is.
        if (result !is NetworkingResult.HttpError || result.statusCode != 401) return result
        // The second response is returned whatever it is, including another 401; there is no
        // further retry.
        return request(accessTokenProvider.forceRefreshAccessToken(SignInProvider.Google, integrationId, initialAccessToken))
    }

    /**
     * Only the three integration exceptions are converted; any other exception thrown by block
     * propagates to the caller.
     */
    private suspend fun <T> runWithAuthErrorMapping(block: suspend () -> ApiResult<T>): ApiResult<T> {
        return try {
            block()
        } catch (e: CancellationException) {
            // Rethrown first so coroutine cancellation is not swallowed. On the JVM the coroutine
            // CancellationException is this java.util.concurrent type.
            throw e
        } catch (e: IntegrationReAuthRequiredException) {
            ApiResult.Error.Authentication(API_NAME)
        } catch (e: IntegrationNotFoundException) {
            ApiResult.Error.Authentication(API_NAME)
        } catch (e: IntegrationTokenRefreshException) {
            ApiResult.Error.Connection(API_NAME)
        }
    }
}

/**
 * Only nextPageToken comes from the typed object. Events are rebuilt from originalJson's items
 * array, each item parsed again from its own text so that every event keeps its own JSON object. A
 * missing items array gives no events.
 */
fun EventsOfGoogleCalendarSerializable.toEventsOfGoogleCalendar(originalJson: JsonObject): EventsOfGoogleCalendar {
    return EventsOfGoogleCalendar(
            nextPageToken,
            originalJson["items"]?.jsonArray?.map { jsonItem ->
                parse(GoogleCalendarEventSerializable.serializer(),
                        jsonItem.toString()
                ).toGoogleCalendarEvent(jsonItem.jsonObject)
            } ?: emptyList()
    )
}

/**
 * Each nullable part of the update model maps to a nullable field. The start is written with isEnd
 * false and the end with true, so an all-day end is moved forward a day.
 */
fun GoogleCalendarEventUpdateModel.toSerializable(): GoogleCalendarEventUpdateModelSerializable {
    return GoogleCalendarEventUpdateModelSerializable(
            title,
            description,
            state?.stringValue,
            time?.start?.toGoogleCalendarStartOrEndTimeSerializable(false),
            time?.end?.toGoogleCalendarStartOrEndTimeSerializable(true)
    )
}

/**
 * The status string picks the branch. Both branches fill the same fields, and only Effective
 * carries the state. A missing summary becomes "Untitled"; created may be absent, but updated is
 * always parsed.
 */
fun GoogleCalendarEventSerializable.toGoogleCalendarEvent(originalJson: JsonObject): GoogleCalendarEvent {
    return when(val state = GoogleCalendarEventState.fromStringValue(status)){
        is GoogleCalendarEventState.Effective -> GoogleCalendarEvent.Effective(
                originalJson,
                id,
                this.summary ?: "Untitled",
                state = state,
                organizer = this.organizer?.toGoogleCalendarIdentity(),
                creator =  this.creator?.toGoogleCalendarIdentity(),
                description = description,
                htmlLink = htmlLink,
                attendees = attendees.map { it.toGoogleCalendarAttendee() },
                created = this.created?.let { DateUtils.parseRFC3339DateTimeUTC(it) },
                updated = DateUtils.parseRFC3339DateTimeUTC(this.updated),
                time = ExternalCalendarEventTime.fromStartAndEnd(
                        this.start.toExternalCalendarStartOrEndTime(),
                        this.end.toExternalCalendarStartOrEndTime()
                ),
                extendedProperties = extendedProperties,
                colorId = colorId,
                eventType = eventType,
                recurrence = recurrence,
                recurringEventId = recurringEventId
        )
        GoogleCalendarEventState.Deleted -> GoogleCalendarEvent.Deleted(
                originalJson,
                id,
                this.summary ?: "Untitled",
                organizer = this.organizer?.toGoogleCalendarIdentity(),
                creator =  this.creator?.toGoogleCalendarIdentity(),
                description = description,
                htmlLink = htmlLink,
                attendees = attendees.map { it.toGoogleCalendarAttendee() },
                created = this.created?.let { DateUtils.parseRFC3339DateTimeUTC(it) },
                updated = DateUtils.parseRFC3339DateTimeUTC(this.updated),
                time = ExternalCalendarEventTime.fromStartAndEnd(
                        this.start.toExternalCalendarStartOrEndTime(),
                        this.end.toExternalCalendarStartOrEndTime()
                ),
                extendedProperties = extendedProperties,
                colorId = colorId,
                eventType = eventType,
                recurrence = recurrence,
                recurringEventId = recurringEventId
        )
    }

}

/**
 * The insert model's time is required, unlike the update model's, and its start and end are
 * converted the same way as for an update.
 */
fun GoogleCalendarEventInsertModel.toSerializable(): GoogleCalendarEventInsertModelSerializable {
    return GoogleCalendarEventInsertModelSerializable(
            calendarId = calendarId,
            summary = title,
            description = description,
            start = time.start.toGoogleCalendarStartOrEndTimeSerializable(false),
            end = time.end.toGoogleCalendarStartOrEndTimeSerializable(true)

    )
}

/**
 * Reads the private extended property "dateLastChanged", which holds a JSON-encoded
 * DateTimeSerializable. It gives null when there are no extended properties or no such key.
 */
val GoogleCalendarEvent.dateLastChangedExtendedProperty: DateTime? get() {
    return extendedProperties?.`private`?.get("dateLastChanged")?.let {
        val dateTimeModel: DateTimeSerializable = parse(DateTimeSerializable.serializer(), it)
        dateTimeModel.toDateTime()
    }
}

/**
 * Every Effective subtype collapses to InEffect, so the subtype is lost in this direction.
 */
val GoogleCalendarEventState.asCalendarItemState: CalendarItemState get() = when(this){
    is GoogleCalendarEventState.Effective -> {
        CalendarItemState.InEffect
    }
    GoogleCalendarEventState.Deleted -> {
        CalendarItemState.Dismissed
    }
}

/**
 * Builds the stored external-calendar data from one of four lambdas chosen by runCases. The first
 * copies Google event fields and the raw JSON, the middle two both produce Apple data wrapping the
 * item, and the last copies Outlook-style fields.
 */
fun ExternalCalendarItem.getOnExternalCalendarData(persistedCalendarId: String): OnExternalCalendarData = runCases(
        { OnExternalCalendarData.Google(persistedCalendarId,
                eventId = it.id,
                url = it.htmlLink,
                jsonData = it.originalJson
        ) },
        { OnExternalCalendarData.Apple(
                calendarId = persistedCalendarId,
                item = it
        ) },
        { OnExternalCalendarData.Apple(
                calendarId = persistedCalendarId,
                item = it
        ) },
        { OnExternalCalendarData.Outlook(
                calendarId = persistedCalendarId,
                eventId = it.id,
                webLink = it.webLink,
                eventTime = it.time,
                eventLastModified =  it.updated
        ) }
)

fun GoogleCalendarIdentitySerializable.toGoogleCalendarIdentity(): GoogleCalendarIdentity {
    // A missing self flag is read as false.
    return GoogleCalendarIdentity(displayName, email, self ?: false)
}
fun GoogleCalendarAttendeeSerializable.toGoogleCalendarAttendee(): GoogleCalendarAttendee {
    // responseStatus is mapped through GoogleCalendarAttendeeResponseStatus.fromStringValue; the
    // other fields are copied unchanged.
    return GoogleCalendarAttendee(
            additionalGuests = additionalGuests,
            comment = comment,
            displayName = displayName,
            email = email,
            organizer = organizer,
            optional = optional,
            responseStatus = GoogleCalendarAttendeeResponseStatus.fromStringValue(responseStatus),
            self = self
    )
}

fun GoogleCalendarAttendee.toSerializable(): GoogleCalendarAttendeeSerializable {
    return GoogleCalendarAttendeeSerializable(
            0,
            null,
            null,
            null,
            false,
            false,
            "",
            false
    )
}

fun GoogleCalendarStartOrEndTimeSerializable.toExternalCalendarStartOrEndTime(): ExternalCalendarStartOrEndTime {
    // A present date field means an all-day value parsed as yyyy-MM-dd. Otherwise dateTime is
    // required, and the !! throws when both fields are null.
    return if (date != null) ExternalCalendarStartOrEndTime.AllDay(DateUtils.parseDateTimeDate("yyyy-MM-dd", date))
    else {
        dateTime!!.let { input ->
            try {
                // Parsing with an offset is tried first, so a timed value keeps its zone offset
                // when it has one.
                val dateTimeTz = DateUtils.parseRFC3339DateTimeTz(input)
                ExternalCalendarStartOrEndTime.DateTime(dateTimeTz)
            }catch (e: Throwable) {
                // no offset given, read it as UTC
                loge { "GoogleCalendarStartOrEndTimeSerializable toGoogleCalendarStartOrEndTime: not a DateTimeTz: $this" }
                val dateTime = DateUtils.parseRFC3339DateTimeUTC(input)
                ExternalCalendarStartOrEndTime.DateTime(dateTime)
            }
        }
    }
}

/**
 * isEnd only affects all-day values. An all-day end on day D is written as D+1, because Google
 * Calendar treats an all-day end date as exclusive. Timed values are written in RFC 3339 with
 * their offset.
 */
fun ExternalCalendarStartOrEndTime.toGoogleCalendarStartOrEndTimeSerializable(isEnd: Boolean): GoogleCalendarStartOrEndTimeSerializable {
    return when(this){
        is ExternalCalendarStartOrEndTime.AllDay -> GoogleCalendarStartOrEndTimeSerializable(
                date = DateUtils.formatDate("yyyy-MM-dd", if (isEnd) date.plusDays(1) else date),
                dateTime = null
        )
        is ExternalCalendarStartOrEndTime.DateTime -> GoogleCalendarStartOrEndTimeSerializable(
                date = null,
                dateTime = DateUtils.formatRFC3339DateTimeTz(this.dateTime)
        )
    }
}

/**
 * Gives the calendar day: an all-day value returns its date, and a timed value returns the date
 * part of its DateTime.
 */
val ExternalCalendarStartOrEndTime.date: DateTimeDate get() = when(this){
    is ExternalCalendarStartOrEndTime.AllDay -> date
    is ExternalCalendarStartOrEndTime.DateTime -> this.dateTime.toDateTimeDate()
}
/**
 * All-day values have no time of day, so they give null; timed values give the time part of their
 * DateTime.
 */
val ExternalCalendarStartOrEndTime.toUpdateOrInsertModelTimeOfDay: LocalTime? get() = when(this){
    is ExternalCalendarStartOrEndTime.AllDay -> null
    is ExternalCalendarStartOrEndTime.DateTime -> dateTime.timeOfDay()
}

fun GoogleCalendarAttendeeResponseStatus.toEventAttendeeResponseStatus(): EventAttendeeResponseStatus = when(this){
    // NeedAction and UNKNOWN map to each other in both functions, so each status survives a round
    // trip unchanged.
    GoogleCalendarAttendeeResponseStatus.NeedAction -> EventAttendeeResponseStatus.UNKNOWN
    GoogleCalendarAttendeeResponseStatus.Declined -> EventAttendeeResponseStatus.DECLINED
    GoogleCalendarAttendeeResponseStatus.Tentative -> EventAttendeeResponseStatus.TENTATIVE
    GoogleCalendarAttendeeResponseStatus.Accepted -> EventAttendeeResponseStatus.ACCEPTED
}

fun EventAttendeeResponseStatus.toGoogleCalendarAttendeeResponseStatus(): GoogleCalendarAttendeeResponseStatus = when(this){
    EventAttendeeResponseStatus.UNKNOWN -> GoogleCalendarAttendeeResponseStatus.NeedAction
    EventAttendeeResponseStatus.DECLINED -> GoogleCalendarAttendeeResponseStatus.Declined
    EventAttendeeResponseStatus.TENTATIVE -> GoogleCalendarAttendeeResponseStatus.Tentative
    EventAttendeeResponseStatus.ACCEPTED -> GoogleCalendarAttendeeResponseStatus.Accepted
}

val CalendarItemState.asGoogleCalendarEventState: GoogleCalendarEventState get() = when(this){
    // Writing InEffect always yields Effective.Confirmed. Read back, any Effective subtype becomes
    // InEffect, so only Confirmed survives a round trip.
    CalendarItemState.InEffect -> GoogleCalendarEventState.Effective.Confirmed
    CalendarItemState.Dismissed -> GoogleCalendarEventState.Deleted
}
