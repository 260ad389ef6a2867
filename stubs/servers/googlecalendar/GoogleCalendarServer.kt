// Stands in for Google Calendar API v3 (https://www.googleapis.com/calendar/v3), which can't be had
// here: an in-memory calendar service on the loopback address with the calls that
// component.externalCalendar.GoogleCalendarApi makes (calendar list, events in a time range page by
// page, get, insert, patch and delete of an event). Data is kept per account: the middle part of the bearer
// token "google-calendar.<accountKey>.<random>" that the backend's integration exchange issues; any
// other token is refused with 401. Each account has its primary calendar; deleted events stay
// listed as "cancelled", as the service lists them with showDeleted.
// start() listens on a free port and points the program at it (system property
// diary.endpoint.googlecalendar, read by GoogleCalendarApi.BASE_URL).
package servers.googlecalendar

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import servers.LoopbackServer
import servers.accountOfToken
import servers.reply
import servers.queryParameters

object GoogleCalendarServer : LoopbackServer("diary.endpoint.googlecalendar") {
    const val PROVIDER = "google-calendar"

    private val WRITABLE = setOf("summary", "description", "location", "status", "start", "end", "colorId", "extendedProperties", "attendees", "recurrence")

    class Calendar(val id: String, val summary: String, val primary: Boolean) {
        val events = LinkedHashMap<String, JsonObject>()
    }

    private val accounts = HashMap<String, LinkedHashMap<String, Calendar>>()

    /** The account's calendars, the primary one first (made on first use, as every account has one). */
    @Synchronized
    fun calendars(account: String): List<Calendar> = calendarsOf(account).values.toList()

    /** Adds a secondary calendar to the account, as the user would on the service's site. */
    @Synchronized
    fun addCalendar(account: String, summary: String): Calendar =
        Calendar(UUID.randomUUID().toString().replace("-", "") + "@group.calendar.google.com", summary, false)
            .also { calendarsOf(account)[it.id] = it }

    /** Puts an event into a calendar of the account, as the user would on the service's site. */
    @Synchronized
    fun putEvent(account: String, calendarId: String, event: JsonObject): JsonObject =
        insert(account, calendarsOf(account).getValue(calendarId), event).let { (_, body) -> Json.parseToJsonElement(body).jsonObject }

    private fun calendarsOf(account: String) = accounts.getOrPut(account) {
        linkedMapOf(account to Calendar(account, account, true))
    }

    @Synchronized
    override fun handle(ex: HttpExchange) {
        val account = ex.accountOfToken(PROVIDER)
            ?: return ex.reply(401, error(401, "authError", "Request had invalid authentication credentials."))
        val path = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        val query = ex.queryParameters()
        val method = ex.requestMethod
        val calendars = calendarsOf(account)
        if (path == listOf("users", "me", "calendarList") && method == "GET") {
            return ex.reply(200, buildJsonObject {
                put("kind", "calendar#calendarList")
                put("etag", "\"${calendars.size}\"")
                put("items", buildJsonArray { calendars.values.forEach { add(entry(it)) } })
            }.toString())
        }
        if (path.size !in 3..4 || path[0] != "calendars" || path[2] != "events") return ex.reply(404, error(404, "notFound", "Not Found"))
        val calendar = calendars[path[1]] ?: return ex.reply(404, error(404, "notFound", "Not Found"))
        val eventId = path.getOrNull(3)
        if (eventId == null) {
            return when (method) {
                "GET" -> ex.reply(200, list(calendar, query))
                "POST" -> insert(account, calendar, ex.jsonBody()).let { (status, body) -> ex.reply(status, body) }
                else -> ex.reply(405, error(405, "httpMethodNotAllowed", "Method not allowed"))
            }
        }
        val event = calendar.events[eventId] ?: return ex.reply(404, error(404, "notFound", "Not Found"))
        when (method) {
            "GET" -> ex.reply(200, event.toString())
            "PATCH" -> {
                val changes = ex.jsonBody().filter { (key, value) -> key in WRITABLE && value !is JsonNull }
                val patched = JsonObject(event + changes + mapOf("updated" to JsonPrimitive(now())))
                timeRangeError(patched)?.let { return ex.reply(400, it) }
                calendar.events[eventId] = patched
                ex.reply(200, patched.toString())
            }
            "DELETE" -> {
                if (event["status"]?.jsonPrimitive?.content == "cancelled") return ex.reply(410, error(410, "deleted", "Resource has been deleted"))
                calendar.events[eventId] = JsonObject(event + mapOf("status" to JsonPrimitive("cancelled"), "updated" to JsonPrimitive(now())))
                ex.reply(204, "")
            }
            else -> ex.reply(405, error(405, "httpMethodNotAllowed", "Method not allowed"))
        }
    }

    private fun entry(calendar: Calendar) = buildJsonObject {
        put("kind", "calendar#calendarListEntry")
        put("etag", "\"${calendar.events.size}\"")
        put("id", calendar.id)
        put("summary", calendar.summary)
        put("timeZone", "UTC")
        put("accessRole", "owner")
        put("selected", true)
        if (calendar.primary) put("primary", true)
    }

    /**
     * Events that overlap [timeMin, timeMax), by start time; cancelled ones only with showDeleted. A page holds maxResults
     * (250 unless given); when more follow, nextPageToken names the next page, which pageToken then asks for.
     */
    private fun list(calendar: Calendar, query: Map<String, String>): String {
        val min = query["timeMin"]?.let { OffsetDateTime.parse(it).toInstant() } ?: Instant.MIN
        val max = query["timeMax"]?.let { OffsetDateTime.parse(it).toInstant() } ?: Instant.MAX
        val from = query["pageToken"]?.toInt() ?: 0
        val pageSize = query["maxResults"]?.toInt() ?: 250
        val matching = calendar.events.values
            .filter { query["showDeleted"] == "true" || it["status"]?.jsonPrimitive?.content != "cancelled" }
            .filter { instant(it["start"]) < max && instant(it["end"]) > min }
            .sortedBy { instant(it["start"]) }
        val items = matching.drop(from).take(pageSize)
        return buildJsonObject {
            put("kind", "calendar#events")
            put("summary", calendar.summary)
            put("timeZone", "UTC")
            if (from + pageSize < matching.size) put("nextPageToken", (from + pageSize).toString())
            put("items", buildJsonArray { items.forEach { add(it) } })
        }.toString()
    }

    private fun insert(account: String, calendar: Calendar, body: JsonObject): Pair<Int, String> {
        val id = UUID.randomUUID().toString().replace("-", "")
        val now = now()
        val owner = buildJsonObject { put("email", account); put("self", true) }
        val event = JsonObject(body.filter { (key, value) -> key in WRITABLE && value !is JsonNull } + buildJsonObject {
            put("kind", "calendar#event")
            put("etag", "\"$now\"")
            put("id", id)
            if (body["status"] !is JsonPrimitive) put("status", "confirmed")
            put("htmlLink", "$baseUrl/event?eid=$id")
            put("created", now)
            put("updated", now)
            put("creator", owner)
            put("organizer", owner)
            put("eventType", "default")
        })
        timeRangeError(event)?.let { return 400 to it }
        calendar.events[id] = event
        return 200 to event.toString()
    }

    private fun timeRangeError(event: JsonObject): String? = when {
        event["start"] !is JsonObject || event["end"] !is JsonObject -> error(400, "required", "Missing time.")
        instant(event["end"]) <= instant(event["start"]) -> error(400, "timeRangeEmpty", "The specified time range is empty.")
        else -> null
    }

    /** An event time: "dateTime" with its offset, or an all-day "date" at midnight UTC (the calendars' zone). */
    private fun instant(time: JsonElement?): Instant {
        val fields = time as? JsonObject ?: return Instant.MIN
        fields["dateTime"]?.takeIf { it is JsonPrimitive && it.isString }?.let { return OffsetDateTime.parse(it.jsonPrimitive.content).toInstant() }
        return LocalDate.parse(fields.getValue("date").jsonPrimitive.content).atStartOfDay().toInstant(ZoneOffset.UTC)
    }

    private fun now() = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString().let { if (it.length == 20) it.dropLast(1) + ".000Z" else it }

    private fun error(code: Int, reason: String, message: String) = buildJsonObject {
        put("error", buildJsonObject {
            put("code", code)
            put("message", message)
            put("errors", buildJsonArray { add(buildJsonObject { put("domain", "global"); put("reason", reason); put("message", message) }) })
        })
    }.toString()

    private fun HttpExchange.jsonBody(): JsonObject =
        requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
}
