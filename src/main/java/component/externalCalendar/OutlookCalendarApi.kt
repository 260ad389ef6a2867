/*
 * Wraps the Microsoft Graph calendar endpoints to list calendars, page through events in a date
 * window, and read, create, patch and delete single events. Every public call sends its request
 * through withAuthRetry, which gets a token from the OAuthAccessTokenProvider and repeats the
 * request once after a forced refresh on a 401. That work runs inside runWithAuthErrorMapping,
 * which turns integration exceptions into ApiResult errors. Responses go through toApiResult and
 * are parsed into serializable types, and the top-level mapping functions turn those into
 * ExternalCalendar.Outlook and OutlookCalendarEvent values. Outgoing event models take the reverse
 * path through toSerializable and toOutlookDateTimeSerializable.
 */
package component.externalCalendar

import app.ixbetro.ixbetro.extensionFunction.DateUtils
import component.ApiResult
import component.toApiResult
import component.auth.SignInProvider
import component.integration.IntegrationNotFoundException
import component.integration.IntegrationReAuthRequiredException
import component.integration.IntegrationTokenRefreshException
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLPath
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.drive.OAuthAccessTokenProvider
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import com.soywiz.klock.DateTimeTz
import entity.support.dateScheduler.ExternalCalendarAccessRole
import org.welvitra.diary.core.component.DateTimeDate
import utils.StringUtils

/**
 * Holds only the token provider and networking client, so its calls need no set order; each public
 * method passes its optional integrationId unchanged to the token provider.
 */
class OutlookCalendarApi(
    val accessTokenProvider: OAuthAccessTokenProvider,
    val networking: Networking
) {
    companion object {
        const val API_NAME = "Outlook Calendar"
        // The system property diary.endpoint.outlookcalendar, where set, points the calls elsewhere.
        val BASE_URL get() = System.getProperty("diary.endpoint.outlookcalendar") ?: "https://graph.microsoft.com/v1.0"
        private const val CALENDAR_VIEW_MAX_DAYS = 1820
        /**
         * Used by both getEvents and getEvent, so listed and single events return the same fields
         * for OutlookEventSerializable to parse.
         */
        private const val EVENT_SELECT_FIELDS =
            "id,subject,body,start,end,isAllDay,isCancelled,showAs,importance,isOrganizer,organizer," +
                "attendees,createdDateTime,lastModifiedDateTime,webLink,recurrence,seriesMasterId"
    }

    /**
     * Map plus lets the right side win, so an entry in others with the same key replaces a
     * default; insertEvent and editEvent use this to add Content-Type alongside the defaults.
     */
    internal fun headers(accessToken: String, others: Map<String, String> = mapOf()): Map<String, String> {
        val defaultHeaders = mapOf(
            "Authorization" to "Bearer $accessToken",
            "Accept" to "application/json"
        )
        return defaultHeaders + others
    }

    /**
     * Requests one listing of calendars and maps each through toExternalCalendar; unlike getEvents
     * it does not follow a next link.
     */
    suspend fun getCalendars(integrationId: String? = null): ApiResult<List<ExternalCalendar.Outlook>> {
        return runWithAuthErrorMapping {
            val response = withAuthRetry(integrationId) { accessToken ->
                networking.get(
                    "$BASE_URL/me/calendars?\$select=id,name,color,changeKey,canEdit,isDefaultCalendar,owner,canShare",
                    headers = headers(accessToken)
                )
            }
            response.toApiResult(API_NAME) {
                parse(OutlookCalendarListResponse.serializer(), it).value.map { calendar ->
                    calendar.toExternalCalendar()
                }
            }
        }
    }

    suspend fun getEvents(calendarId: String, range: DateRange, integrationId: String? = null, nextLink: String? = null): ApiResult<List<OutlookCalendarEvent>> {
        return runWithAuthErrorMapping {
            val start = range.from.dateMidNight
            // range.to is moved forward one day so the last requested day falls inside the window;
            // for a range of days 1 to 3, the window runs from day 1 to day 4.
            val requestedEnd = range.to.plusDays(1).dateMidNight
            // The calendar view window is capped at CALENDAR_VIEW_MAX_DAYS from the start date
            val maxEndDate = range.from.plusDays(CALENDAR_VIEW_MAX_DAYS).dateMidNight
            // Example: with range.from on day 0 and range.to on day 2000, requestedEnd is day 2001
            // and maxEndDate is day 1820, so the query stops at day 1820 and later events are not
            // requested.
            val end = if (requestedEnd <= maxEndDate) requestedEnd else maxEndDate
            val startDateTime = DateUtils.formatRFC3339DateTimeUTC(start)
            val endDateTime = DateUtils.formatRFC3339DateTimeUTC(end)
            val response = withAuthRetry(integrationId) { accessToken ->
                val url = nextLink ?: buildString {
                    append(BASE_URL)
                    append("/me/calendars/")
                    append(calendarId.encodeURLPath())
                    append("/calendarView?startDateTime=")
                    append(startDateTime.encodeURLParameter())
                    append("&endDateTime=")
                    append(endDateTime.encodeURLParameter())
                    append("&\$select=")
                    append(EVENT_SELECT_FIELDS)
                    // A page holds at most 500 events; while a page gives an @odata.nextLink, the
                    // next page is fetched and its events follow. An error on a later page is the result.
                    append("&\$top=500")
                }
                networking.get(
                    url,
                    headers = headers(accessToken)
                )
            }
            // following is assigned only inside the parse lambda; if toApiResult does not run that
            // lambda, it stays null and no further page is requested.
            var following: String? = null
            val page = response.toApiResult(API_NAME) {
                parse(OutlookEventListResponse.serializer(), it).also { list -> following = list.nextLink }
                    .value.map { event -> event.toOutlookCalendarEvent() }
            }
            // Copied into a val because a var captured and changed in a lambda cannot be smart
            // cast to non-null for the recursive call.
            val next = following
            // Each recursive call appends its events after the current page's events, and each
            // repeats its own token lookup and 401 retry. For example, pages of 500, 500 and 120
            // events give 1120 events in server order.
            if (page !is ApiResult.Success || next == null) page
            else getEvents(calendarId, range, integrationId, next).let { rest -> if (rest is ApiResult.Success) ApiResult.Success(API_NAME, page.result + rest.result) else rest }
        }
    }

    /**
     * Reads one event by calendar and event id, with both ids percent-encoded for the path by
     * Ktor's encodeURLPath.
     */
    suspend fun getEvent(calendarId: String, eventId: String, integrationId: String? = null): ApiResult<OutlookCalendarEvent> {
        return runWithAuthErrorMapping {
            val response = withAuthRetry(integrationId) { accessToken ->
                val url = buildString {
                    append(BASE_URL)
                    append("/me/calendars/")
                    append(calendarId.encodeURLPath())
                    append("/events/")
                    append(eventId.encodeURLPath())
                    append("?\$select=")
                    append(EVENT_SELECT_FIELDS)
                }
                networking.get(url, headers = headers(accessToken))
            }
            response.toApiResult(API_NAME) {
                parse(OutlookEventSerializable.serializer(), it).toOutlookCalendarEvent()
            }
        }
    }

    /**
     * Posts the serialized model as JSON and maps the event the server returns, so the caller gets
     * the stored event with its server-assigned id.
     */
    suspend fun insertEvent(calendarId: String, event: OutlookEventInsertModel, integrationId: String? = null): ApiResult<OutlookCalendarEvent> {
        return runWithAuthErrorMapping {
            val response = withAuthRetry(integrationId) { accessToken ->
                val url = "$BASE_URL/me/calendars/${calendarId.encodeURLPath()}/events"
                networking.post(
                    url,
                    body = stringify(OutlookEventInsertModelSerializable.serializer(), event.toSerializable(), JSON_NO_EXPLICIT_NULL),
                    headers = headers(accessToken, mapOf("Content-Type" to "application/json"))
                )
            }
            val result = response.toApiResult(API_NAME) {
                parse(OutlookEventSerializable.serializer(), it).toOutlookCalendarEvent()
            }
            // Only the error's class name is logged, not the event contents; the error result is
            // still returned to the caller unchanged.
            if (result is ApiResult.Error) {
                logException(
                    IllegalStateException(
                        "OutlookCalendarApi insertEvent error type=${result::class.simpleName}"
                    )
                )
            }
            result
        }
    }

    suspend fun editEvent(
        calendarId: String,
        eventId: String,
        updateModel: OutlookEventUpdateModel,
        integrationId: String? = null
    ): ApiResult<OutlookCalendarEvent> {
        return runWithAuthErrorMapping {
            val response = withAuthRetry(integrationId) { accessToken ->
                val url = "$BASE_URL/me/calendars/${calendarId.encodeURLPath()}/events/${eventId.encodeURLPath()}"
                // Sends a PATCH and maps the event in the response, so the caller gets the
                // server's state rather than the update model.
                networking.patch(
                    url,
                    body = stringify(OutlookEventUpdateModelSerializable.serializer(), updateModel.toSerializable(), JSON_NO_EXPLICIT_NULL),
                    headers = headers(accessToken, mapOf("Content-Type" to "application/json"))
                )
            }
            response.toApiResult(API_NAME) {
                parse(OutlookEventSerializable.serializer(), it).toOutlookCalendarEvent()
            }
        }
    }

    suspend fun deleteEvent(calendarId: String, eventId: String, integrationId: String? = null): ApiResult<Boolean> {
        return runWithAuthErrorMapping {
            val response = withAuthRetry(integrationId) { accessToken ->
                val url = "$BASE_URL/me/calendars/${calendarId.encodeURLPath()}/events/${eventId.encodeURLPath()}"
                networking.delete(url, headers = headers(accessToken))
            }
            // The response body is only logged; any success maps to true, so the Boolean carries
            // no more than success itself.
            response.toApiResult(API_NAME) { data ->
                loge { "OutlookCalendarApi deleteEvent: calendar: $calendarId, event: $eventId, returned data: $data" }
                true
            }
        }
    }

    private suspend fun getAccessToken(integrationId: String?): String {
        return accessTokenProvider.getAccessToken(SignInProvider.Microsoft, integrationId)
    }

    // Retries the request once with a force-refreshed token when it gets a 401
    internal suspend fun withAuthRetry(
        integrationId: String?,
        request: suspend (String) -> NetworkingResult
    ): NetworkingResult {
        // The first attempt always uses the provider's current token; any exception the provider
        // throws propagates up to runWithAuthErrorMapping.
        val initialAccessToken = getAccessToken(integrationId)
        val result = request(initialAccessToken)
        // Any other result, including other HTTP errors and non-HTTP failures, is returned after a
        // single request.
        if (result !is NetworkingResult.HttpError || result.statusCode != 401) {
            return result
        }
        // The failed token is passed along with the refresh request. The second response is
        // returned as is, even another 401, so a call makes at most two requests.
        val refreshedAccessToken = forceRefreshAccessToken(integrationId, initialAccessToken)
        return request(refreshedAccessToken)
    }

    private suspend fun forceRefreshAccessToken(integrationId: String?, previousAccessToken: String): String {
        return accessTokenProvider.forceRefreshAccessToken(SignInProvider.Microsoft, integrationId, previousAccessToken)
    }

    private suspend fun <T> runWithAuthErrorMapping(
        block: suspend () -> ApiResult<T>
    ): ApiResult<T> {
        // Missing integrations and ones that need re-auth become Authentication errors, and a
        // failed token refresh becomes a Connection error; any other exception passes through to
        // the caller.
        return try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // an API result.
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

// ── Mapping functions ──────────────────────────────────────────────────────────

fun OutlookCalendarSerializable.toExternalCalendar(): ExternalCalendar.Outlook {
    // canShare counts only together with canEdit: editable and shareable gives Owner, editable
    // alone gives Writer, and anything not editable gives Reader even when canShare is true.
    val role = when {
        canEdit && canShare -> ExternalCalendarAccessRole.Owner
        canEdit -> ExternalCalendarAccessRole.Writer
        else -> ExternalCalendarAccessRole.Reader
    }
    // A missing name falls back to the id for the title, and an owner with missing name or address
    // gets empty strings for them.
    return ExternalCalendar.Outlook(
        id = id,
        title = name ?: id,
        accessRole = role,
        color = color,
        changeKey = changeKey,
        canEdit = canEdit,
        isDefaultCalendar = isDefaultCalendar,
        owner = owner?.let { OutlookCalendarOwner(name = it.name ?: "", address = it.address ?: "") },
    )
}

fun OutlookEventSerializable.toOutlookCalendarEvent(
): OutlookCalendarEvent {
    // Both start and end must be present. If either is missing, the event becomes all-day on
    // today, so its date depends on the day it is read.
    val time = if (start != null && end != null) {
        ExternalCalendarEventTime.fromStartAndEnd(
            start = start.toExternalCalendarStartOrEndTime(isAllDay),
            endTime = end.toExternalCalendarStartOrEndTime(isAllDay)
        )
    } else {
        // Fallback: treat as all-day today if start/end are absent
        ExternalCalendarEventTime.fromStartAndEnd(
            start = ExternalCalendarStartOrEndTime.AllDay(DateTimeDate.today()),
            endTime = ExternalCalendarStartOrEndTime.AllDay(DateTimeDate.today())
        )
    }

    // Turns any parse failure into null and always passes UTC, so timestamp fields never log the
    // non-UTC warning.
    fun parseDateTime(dateTime: String): DateTimeTz? = try {
        parseOutlookDateTime(dateTime, "UTC")
    } catch (e: Throwable) {
        null
    }

    val organizer = organizer?.emailAddress?.let {
        OutlookEventOrganizer(name = it.name, email = it.address)
    }
    // An attendee without a status is read as "none"; name and email stay null when the
    // emailAddress object is absent.
    val attendees = attendees.map { att ->
        OutlookEventAttendee(
            name = att.emailAddress?.name,
            email = att.emailAddress?.address,
            responseStatus = OutlookResponseStatus.fromString(att.status?.response ?: "none"),
            type = OutlookAttendeeType.fromString(att.type)
        )
    }

    val createdTime = createdDateTime?.let { parseDateTime(it) }
    // updated falls back from lastModifiedDateTime to createdDateTime to the current time, so it
    // is never null even when both fields are missing or unparseable.
    val updatedTime = lastModifiedDateTime?.let { parseDateTime(it) }
        ?: createdTime
        ?: DateTimeTz.nowLocal()
    // A blank body becomes null. An HTML body is converted to plain text and dropped again if that
    // text is blank, while any other contentType is kept as sent.
    val fetchedBody = body?.content?.takeIf { it.isNotBlank() }?.let {
        if (body.contentType.equals("html", ignoreCase = true)) {
            StringUtils.convertHTMLToPlainText(it)
        } else {
            it
        }
    }?.takeIf { it.isNotBlank() }

    // The event maps to Cancelled or Active only by isCancelled.
    return if (isCancelled) {
        // isRecurring comes only from recurrence being present, so an event that has only a
        // seriesMasterId gets false.
        OutlookCalendarEvent.Cancelled(
            id = id,
            title = subject ?: "Untitled",
            time = time,
            description = fetchedBody,
            created = createdTime,
            updated = updatedTime,
            webLink = webLink,
            isAllDay = isAllDay,
            showAs = OutlookShowAs.fromString(showAs),
            importance = OutlookImportance.fromString(importance),
            isRecurring = recurrence != null,
            seriesMasterId = seriesMasterId,
            organizer = organizer,
            attendees = attendees
        )
    } else {
        OutlookCalendarEvent.Active(
            id = id,
            title = subject ?: "Untitled",
            time = time,
            description = fetchedBody,
            created = createdTime,
            updated = updatedTime,
            webLink = webLink,
            isCancelled = false,
            isAllDay = isAllDay,
            showAs = OutlookShowAs.fromString(showAs),
            importance = OutlookImportance.fromString(importance),
            isRecurring = recurrence != null,
            seriesMasterId = seriesMasterId,
            organizer = organizer,
            attendees = attendees
        )
    }
}

/**
 * Parses an Outlook event's [dateTime] string into [DateTimeTz], treating it as UTC
 * when a bare (no offset) value is returned.
 */
private fun parseOutlookDateTime(dateTime: String, timeZone: String): DateTimeTz {
    return try {
        // Handles values that already carry an explicit offset or Z suffix
        DateUtils.parseRFC3339DateTimeTz(dateTime)
    } catch (e: Throwable) {
        // Bare value without offset — strip sub-second digits and treat as UTC
        val bare = if (dateTime.length >= 19) {
            dateTime.substring(0, 19)  // "YYYY-MM-DDTHH:mm:ss"
        } else {
            throw IllegalArgumentException("OutlookCalendarApi: invalid dateTime '$dateTime'")
        }
        // A non-UTC zone is only reported; the value is still read as UTC, so its clock time is
        // kept as written without any shift.
        if (!timeZone.equals("UTC", ignoreCase = true)) {
            // Log unexpected non-UTC values
            logException(IllegalStateException("OutlookCalendarApi: unexpected non-UTC timezone '$timeZone' for '$dateTime'"))
        }
        // Example: a value with seven fractional digits keeps its first 19 characters, and ".000Z"
        // is appended so the UTC parser gets whole seconds with an explicit zone.
        DateUtils.parseRFC3339DateTimeUTC("${bare}.000Z")
    }
}

/**
 * Converts [OutlookDateTimeSerializable] to [ExternalCalendarStartOrEndTime].
 * For all-day events only the date portion before "T" is used.
 */
fun OutlookDateTimeSerializable.toExternalCalendarStartOrEndTime(
    isAllDay: Boolean
): ExternalCalendarStartOrEndTime {
    return if (isAllDay) {
        // Only the date is read for all-day values; a dateTime with no "T" is passed whole to the
        // date parser.
        val datePart = dateTime.substringBefore("T")
        ExternalCalendarStartOrEndTime.AllDay(
            DateUtils.parseDateTimeDate("yyyy-MM-dd", datePart)
        )
    } else {
        // The event's own timeZone is passed along, but it only decides whether a bare value is
        // reported.
        ExternalCalendarStartOrEndTime.DateTime(
            parseOutlookDateTime(dateTime, timeZone)
        )
    }
}

/**
 * Converts an [ExternalCalendarStartOrEndTime] back to [OutlookDateTimeSerializable].
 *
 * Outlook expects:
 * - For all-day events: `dateTime = "YYYY-MM-DDT00:00:00.0000000"`, `timeZone = "UTC"`.
 *   The end date should be exclusive (e.g. a single-day event has start=D, end=D+1).
 * - For timed events: `dateTime` in RFC 3339 + `timeZone = "UTC"`.
 */
fun ExternalCalendarStartOrEndTime.toOutlookDateTimeSerializable(
    isEnd: Boolean
): OutlookDateTimeSerializable =
    when (this) {
        is ExternalCalendarStartOrEndTime.AllDay -> {
            // Outlook all-day end is exclusive: add one day to the end date.
            val displayDate = if (isEnd) {
                date.plusDays(1)
            } else date
            // The date is formatted as year-month-day, and the fixed midnight time with seven
            // fractional zeros is appended below.
            val datePart = DateUtils.formatDate("yyyy-MM-dd", displayDate)
            OutlookDateTimeSerializable(
                dateTime = "${datePart}T00:00:00.0000000",
                timeZone = "UTC"
            )
        }

        is ExternalCalendarStartOrEndTime.DateTime -> {
            // Use RFC 3339 format (with offset)
            OutlookDateTimeSerializable(
                dateTime = DateUtils.formatRFC3339DateTimeTz(dateTime),
                timeZone = "UTC"
            )
        }
    }

/**
 * A description is always sent as a plain text body, and a null description sends no body object.
 * Only the end time gets isEnd set, so only an all-day end moves forward a day.
 */
fun OutlookEventInsertModel.toSerializable(): OutlookEventInsertModelSerializable {
    return OutlookEventInsertModelSerializable(
        subject = title,
        body = description?.let { OutlookBodySerializable(contentType = "text", content = it) },
        start = time.start.toOutlookDateTimeSerializable(isEnd = false),
        end = time.end.toOutlookDateTimeSerializable(isEnd = true),
        isAllDay = isAllDay,
    )
}

/**
 * Every field may be null. A null time leaves both start and end null, while a set time always
 * rewrites both together.
 */
fun OutlookEventUpdateModel.toSerializable(): OutlookEventUpdateModelSerializable {
    return OutlookEventUpdateModelSerializable(
        subject = title,
        body = description?.let { OutlookBodySerializable(contentType = "text", content = it) },
        start = time?.start?.toOutlookDateTimeSerializable(isEnd = false),
        end = time?.end?.toOutlookDateTimeSerializable(isEnd = true),
        isAllDay = isAllDay,
    )
}
