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

class OutlookCalendarApi(
    val accessTokenProvider: OAuthAccessTokenProvider,
    val networking: Networking
) {
    companion object {
        const val API_NAME = "Outlook Calendar"
        const val BASE_URL = "https://graph.microsoft.com/v1.0"
        private const val CALENDAR_VIEW_MAX_DAYS = 1820
        private const val EVENT_SELECT_FIELDS =
            "id,subject,body,start,end,isAllDay,isCancelled,showAs,importance,isOrganizer,organizer," +
                "attendees,createdDateTime,lastModifiedDateTime,webLink,recurrence,seriesMasterId"
    }

    internal fun headers(accessToken: String, others: Map<String, String> = mapOf()): Map<String, String> {
        val defaultHeaders = mapOf(
            "Authorization" to "Bearer $accessToken",
            "Accept" to "application/json"
        )
        // Map plus lets entries in others replace the default headers when keys match.
        return defaultHeaders + others
    }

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

    suspend fun getEvents(calendarId: String, range: DateRange, integrationId: String? = null): ApiResult<List<OutlookCalendarEvent>> {
        return runWithAuthErrorMapping {
            val start = range.from.dateMidNight
            // The end bound is exclusive, so one day is added to include all of range.to. For
            // example, 1 Jan to 3 Jan requests 1 Jan 00:00 up to 4 Jan 00:00.
            val requestedEnd = range.to.plusDays(1).dateMidNight
            // The calendar view window is capped at CALENDAR_VIEW_MAX_DAYS from the start date
            val maxEndDate = range.from.plusDays(CALENDAR_VIEW_MAX_DAYS).dateMidNight
            // A longer range is cut short without any error. For example, a 3000-day range only
            // returns events in its first 1820 days.
            val end = if (requestedEnd <= maxEndDate) requestedEnd else maxEndDate
            val startDateTime = DateUtils.formatRFC3339DateTimeUTC(start)
            val endDateTime = DateUtils.formatRFC3339DateTimeUTC(end)
            val response = withAuthRetry(integrationId) { accessToken ->
                val url = buildString {
                    append(BASE_URL)
                    append("/me/calendars/")
                    // Calendar and event ids are encoded before being placed in the URL path.
                    append(calendarId.encodeURLPath())
                    append("/calendarView?startDateTime=")
                    append(startDateTime.encodeURLParameter())
                    append("&endDateTime=")
                    append(endDateTime.encodeURLParameter())
                    // The backslash keeps "$select" as literal OData query text rather than a
                    // Kotlin string template.
                    append("&\$select=")
                    append(EVENT_SELECT_FIELDS)
                    // Only this one response is parsed, and it asks for at most 500 events.
                    append("&\$top=500")
                }
                networking.get(
                    url,
                    headers = headers(accessToken)
                )
            }
            response.toApiResult(API_NAME) {
                parse(OutlookEventListResponse.serializer(), it).value.map { event -> event.toOutlookCalendarEvent() }
            }
        }
    }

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
            // Only the error's class name is logged, not the event or the response body. The
            // result is returned unchanged.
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
            // Any response that toApiResult accepts as a success maps to true. The returned data
            // is only logged.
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
        val initialAccessToken = getAccessToken(integrationId)
        val result = request(initialAccessToken)
        // Only an HTTP 401 triggers the retry. Success, other status codes and non-HTTP failures
        // are returned unchanged. The second attempt's result is returned whatever it is, so there
        // are at most two requests.
        if (result !is NetworkingResult.HttpError || result.statusCode != 401) {
            return result
        }
        // The rejected token is passed along so the provider can recognise it as stale and issue a
        // new one.
        val refreshedAccessToken = forceRefreshAccessToken(integrationId, initialAccessToken)
        return request(refreshedAccessToken)
    }

    private suspend fun forceRefreshAccessToken(integrationId: String?, previousAccessToken: String): String {
        return accessTokenProvider.forceRefreshAccessToken(SignInProvider.Microsoft, integrationId, previousAccessToken)
    }

    private suspend fun <T> runWithAuthErrorMapping(
        block: suspend () -> ApiResult<T>
    ): ApiResult<T> {
        return try {
            block()
        } catch (e: CancellationException) {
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
