package component.googleCalendar

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import component.ApiResult
import component.RuntimeEnvironment
import component.toApiResult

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

class GoogleCalendarApi (val accessTokenProvider: GoogleDriveAccessTokenProvider, val networking: Networking){
    // API key for the platform the app is running on
    internal val getNeededString: String
        get() = when (DI.environment.info.runtimeEnvironment) {
            RuntimeEnvironment.Android -> "YOUR_ANDROID_GOOGLE_API_KEY"
            RuntimeEnvironment.IOS -> "YOUR_IOS_GOOGLE_API_KEY"
            RuntimeEnvironment.Web -> "YOUR_WEB_GOOGLE_API_KEY"
        }

    /**
     * Entries in others are added after the defaults, so a key given here replaces the default
     * Authorization or Accept value.
     */
    private fun headers(accessToken: String, others: Map<String, String> = mapOf()): Map<String, String> {
        return mapOf(
            "Authorization" to "Bearer " + accessToken,
            "Accept" to "application/json"
        ) + others
    }

    fun getCalendars(): Single<ApiResult<List<GoogleCalendar>>> {
        // Each call first fetches an access token, and the request is built only after the token
        // arrives.
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            networking.get(
                url = "https://www.googleapis.com/calendar/v3/users/me/calendarList?key=" + getNeededString,
                headers = headers(accessToken)
            ).map { result ->
                try {
                    result.toApiResult(API_NAME) { text ->
                        val serializables = parse(GoogleCalendarListSerializable.serializer(), text).items
                        // Each typed calendar is paired with its raw JSON object so that
                        // toGoogleCalendar can read fields the serializable class does not hold.
                        return@toApiResult serializables.map { serializable ->
                            val itemsJson = text.toJsonObject()["items"]!!
                            // Matching is by id. If no raw item has that id, first throws and the
                            // throwable branch below turns it into Error.Other.
                            val calendarJson = itemsJson.jsonArray.first { element -> element.jsonObject["id"]!!.jsonPrimitive.content == serializable.id }.jsonObject
                            serializable.toGoogleCalendar(calendarJson)
                        }
                    }
                } catch (e: MissingFieldException) {
                    ApiResult.Error.Authentication(API_NAME)
                } catch (e: Throwable) {
                    // When a response body exists, it is kept as the error detail. Otherwise the
                    // stack trace is used.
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
     * cancelled events in the list.
     */
    fun getEvents(calendarId: String, range: DateRange): Single<ApiResult<List<GoogleCalendarEvent>>> {
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            networking.get(
                url = "https://www.googleapis.com/calendar/v3/calendars/" + calendarId.encodeURLPath() + "/events" +
                        "?timeMax=" + DateUtils.formatRFC3339DateTimeUTC(range.to.plusDays(1).dateMidNight).encodeURLPath() +
                        "&timeMin=" + DateUtils.formatRFC3339DateTimeUTC(range.from.dateMidNight).encodeURLPath() +
                        "&singleEvents=true&showDeleted=true&eventTypes=default&key=" + getNeededString,
                headers = headers(accessToken)
            ).map { result ->
                result.toApiResult(API_NAME) { text ->
                   parse(EventsOfGoogleCalendarSerializable.serializer(), text).toEventsOfGoogleCalendar(text.toJsonObject()).events
                }
            }
        }
    }

    fun getEvent(eventId: String, calendarId: String): Single<ApiResult<GoogleCalendarEvent>> {
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            networking.get(
                url = "https://www.googleapis.com/calendar/v3/calendars/" + calendarId.encodeURLPath() + "/events/" + eventId.encodeURLPath() + "?key=" + getNeededString,
                headers = headers(accessToken)
            )
        }.map {
            it.toApiResult(API_NAME) { text ->
                parse(GoogleCalendarEventSerializable.serializer(), text).toGoogleCalendarEvent(text.toJsonObject())
            }
        }
    }

    fun insertEvent(calendarId: String, event: GoogleCalendarEventInsertModel): Single<ApiResult<GoogleCalendarEvent>> {
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            networking.post(
                url = "https://www.googleapis.com/calendar/v3/calendars/" + calendarId + "/events?key=" + getNeededString,
                headers = headers(accessToken, mapOf("Content-Type" to "application/json")),
                body = stringify(GoogleCalendarEventInsertModelSerializable.serializer(), event.toSerializable())
            )
        }.map {
            // Failed inserts are logged together with the event that was sent, so the payload can
            // be checked.
            val result = it.toApiResult(API_NAME) { text ->
                parse(GoogleCalendarEventSerializable.serializer(), text).toGoogleCalendarEvent(text.toJsonObject())
            }
            if (result is ApiResult.Error) logException(IllegalStateException("GoogleCalendarApi insertEvent: error $result\ninserting event: $event"))
            return@map result
        }
    }

    /**
     * sendUpdates=none asks Google Calendar not to notify attendees of the change.
     */
    fun editEvent(calendarId: String, eventId: String, updateModel: GoogleCalendarEventUpdateModel): Single<ApiResult<GoogleCalendarEvent>> {
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            networking.patch(
                url = "https://www.googleapis.com/calendar/v3/calendars/" + calendarId.encodeURLPath() + "/events/" + eventId.encodeURLPath() + "?sendUpdates=none&key=" + getNeededString,
                headers = headers(accessToken, mapOf("Content-Type" to "application/json")),
                body = updateModel.toSerializable().stringify()
            )
        }.map {
            it.toApiResult(API_NAME) { text ->
                parse(GoogleCalendarEventSerializable.serializer(), text).toGoogleCalendarEvent(text.toJsonObject())
            }
        }
    }

    fun deleteEvent(calendarId: String, eventId: String): Single<ApiResult<Boolean>> {
        return accessTokenProvider.getAccessToken().flatMap { accessToken ->
            networking.delete(
                url = "https://www.googleapis.com/calendar/v3/calendars/" + calendarId.encodeURLPath() + "/events/" + eventId.encodeURLPath() + "?key=" + getNeededString,
                headers = headers(accessToken)
            )
        }.map {
            // The response body is only logged. Any successful result maps to true.
            it.toApiResult(API_NAME) { text ->
                loge { "GoogleCalendarApi deleteEvent: calendar: $calendarId, event: $eventId, returned data: $text" }
                true
            }
        }
    }

    companion object {
        const val API_NAME = "Google Calendar"
    }
}
