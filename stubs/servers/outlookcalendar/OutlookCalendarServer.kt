// Stands in for the calendar part of Microsoft Graph v1.0 (https://graph.microsoft.com/v1.0),
// which can't be had here: an in-memory calendar service on the loopback address with the calls
// that component.externalCalendar.OutlookCalendarApi makes (/me/calendars, a calendar's
// calendarView of a time range page by page, get, create, update and delete of an event). Data is kept per
// account: the middle part of the bearer token "microsoft-calendar.<accountKey>.<random>" that the
// backend's integration exchange issues; any other token is refused with 401. Each account has its
// default calendar "Calendar". Times are answered in UTC, as Graph does without a time-zone
// preference; deleted events are gone.
// start() listens on a free port and points the program at it (system property
// diary.endpoint.outlookcalendar, read by OutlookCalendarApi.BASE_URL).
package servers.outlookcalendar

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import servers.LoopbackServer
import servers.accountOfToken
import servers.reply
import servers.queryParameters

object OutlookCalendarServer : LoopbackServer("diary.endpoint.outlookcalendar") {
    const val PROVIDER = "microsoft-calendar"

    private val WRITABLE = setOf("subject", "body", "start", "end", "isAllDay", "showAs", "importance", "location", "attendees")
    private val UTC_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS")

    class Calendar(val id: String, val name: String, val isDefault: Boolean) {
        val events = LinkedHashMap<String, JsonObject>()
    }

    private val accounts = HashMap<String, LinkedHashMap<String, Calendar>>()

    /** The account's calendars, the default one first (made on first use, as every mailbox has one). */
    @Synchronized
    fun calendars(account: String): List<Calendar> = calendarsOf(account).values.toList()

    /** Adds a calendar to the account, as the user would in Outlook. */
    @Synchronized
    fun addCalendar(account: String, name: String): Calendar =
        Calendar(newId(), name, false).also { calendarsOf(account)[it.id] = it }

    /** Puts an event (Graph's create body) into a calendar of the account, as the user would in Outlook. */
    @Synchronized
    fun putEvent(account: String, calendarId: String, event: JsonObject): JsonObject =
        create(account, calendarsOf(account).getValue(calendarId), event).let { (_, body) -> Json.parseToJsonElement(body).jsonObject }

    private fun calendarsOf(account: String) = accounts.getOrPut(account) {
        newId().let { linkedMapOf(it to Calendar(it, "Calendar", true)) }
    }

    private fun newId() = "AAMk" + UUID.randomUUID().toString().replace("-", "")

    @Synchronized
    override fun handle(ex: HttpExchange) {
        val account = ex.accountOfToken(PROVIDER)
            ?: return ex.reply(401, error("InvalidAuthenticationToken", "Access token validation failure. Invalid audience."))
        val path = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        val query = ex.queryParameters()
        val method = ex.requestMethod
        val calendars = calendarsOf(account)
        if (path == listOf("me", "calendars") && method == "GET") {
            return ex.reply(200, buildJsonObject { put("value", buildJsonArray { calendars.values.forEach { add(calendar(account, it)) } }) }.toString())
        }
        if (path.size !in 4..5 || path.take(2) != listOf("me", "calendars")) return ex.reply(400, error("BadRequest", "Resource not found for the segment."))
        val calendar = calendars[path[2]] ?: return ex.reply(404, error("ErrorItemNotFound", "The specified object was not found in the store."))
        if (path[3] == "calendarView" && path.size == 4 && method == "GET") {
            val start = query["startDateTime"]?.let { instant(it, "UTC") }
            val end = query["endDateTime"]?.let { instant(it, "UTC") }
            if (start == null || end == null) return ex.reply(400, error("ErrorInvalidParameter", "This request requires a time window specified by the query string parameters StartDateTime and EndDateTime."))
            // A page holds $top (10 unless given); when more follow, @odata.nextLink asks for the next with $skip.
            val from = query["\$skip"]?.toInt() ?: 0
            val pageSize = query["\$top"]?.toInt() ?: 10
            val matching = calendar.events.values
                .filter { startOf(it) < end && endOf(it) > start }
                .sortedBy { startOf(it) }
            val events = matching.drop(from).take(pageSize)
            val nextQuery = ex.requestURI.rawQuery.split('&').filter { URLDecoder.decode(it.substringBefore('='), "UTF-8") != "\$skip" } + "\$skip=${from + pageSize}"
            return ex.reply(200, buildJsonObject {
                put("value", buildJsonArray { events.forEach { add(it) } })
                if (from + pageSize < matching.size) put("@odata.nextLink", "$baseUrl${ex.requestURI.rawPath}?" + nextQuery.joinToString("&"))
            }.toString())
        }
        if (path[3] != "events") return ex.reply(400, error("BadRequest", "Resource not found for the segment '${path[3]}'."))
        val eventId = path.getOrNull(4)
        if (eventId == null) {
            if (method != "POST") return ex.reply(405, error("ErrorInvalidRequest", "The OData request is not supported."))
            return create(account, calendar, ex.jsonBody()).let { (status, body) -> ex.reply(status, body) }
        }
        val event = calendar.events[eventId] ?: return ex.reply(404, error("ErrorItemNotFound", "The specified object was not found in the store."))
        when (method) {
            "GET" -> ex.reply(200, event.toString())
            "PATCH" -> {
                val changes = ex.jsonBody().filter { (key, value) -> key in WRITABLE && value !is JsonNull }
                val patched = normalized(JsonObject(event + changes + mapOf("lastModifiedDateTime" to JsonPrimitive(now()))))
                    ?: return ex.reply(400, error("ErrorInvalidRequest", "Your request can't be completed. The start and end times are invalid."))
                calendar.events[eventId] = patched
                ex.reply(200, patched.toString())
            }
            "DELETE" -> {
                calendar.events.remove(eventId)
                ex.reply(204, "")
            }
            else -> ex.reply(405, error("ErrorInvalidRequest", "The OData request is not supported."))
        }
    }

    private fun calendar(account: String, calendar: Calendar) = buildJsonObject {
        put("id", calendar.id)
        put("name", calendar.name)
        put("color", "auto")
        put("changeKey", calendar.events.size.toString())
        put("canShare", true)
        put("canEdit", true)
        put("isDefaultCalendar", calendar.isDefault)
        put("owner", buildJsonObject { put("name", account); put("address", account) })
    }

    private fun create(account: String, calendar: Calendar, body: JsonObject): Pair<Int, String> {
        val id = newId()
        val now = now()
        val event = normalized(JsonObject(mapOf("isAllDay" to JsonPrimitive(false)) + body.filter { (key, value) -> key in WRITABLE && value !is JsonNull } + buildJsonObject {
            put("id", id)
            put("createdDateTime", now)
            put("lastModifiedDateTime", now)
            put("changeKey", now)
            put("isCancelled", false)
            put("isOrganizer", true)
            put("webLink", "$baseUrl/owa/?itemid=$id&exvsurl=1&path=/calendar/item")
            put("organizer", buildJsonObject { put("emailAddress", buildJsonObject { put("name", account); put("address", account) }) })
            if ("attendees" !in body) put("attendees", buildJsonArray { })
        })) ?: return 400 to error("ErrorInvalidRequest", "Your request can't be completed. The start and end times are invalid.")
        calendar.events[id] = event
        return 201 to event.toString()
    }

    /**
     * The event with start and end in UTC, as Graph answers them; null where they are missing or
     * unreadable, end before start, or an all-day event does not start and end at midnight.
     */
    private fun normalized(event: JsonObject): JsonObject? {
        val times = listOf("start", "end").map { key ->
            val time = event[key] as? JsonObject ?: return null
            runCatching { instant(time.getValue("dateTime").jsonPrimitive.content, time["timeZone"]?.jsonPrimitive?.content ?: "UTC") }.getOrNull() ?: return null
        }
        val allDay = event["isAllDay"]?.jsonPrimitive?.boolean == true
        if (times[1] < times[0] || allDay && times.any { it.atOffset(ZoneOffset.UTC).toLocalTime() != LocalTime.MIDNIGHT }) return null
        return JsonObject(event + listOf("start", "end").zip(times).associate { (key, time) ->
            key to buildJsonObject { put("dateTime", UTC_TIME.format(time.atOffset(ZoneOffset.UTC))); put("timeZone", "UTC") }
        })
    }

    private fun startOf(event: JsonObject) = instant(event.getValue("start").jsonObject.getValue("dateTime").jsonPrimitive.content, "UTC")
    private fun endOf(event: JsonObject) = instant(event.getValue("end").jsonObject.getValue("dateTime").jsonPrimitive.content, "UTC")

    /** A Graph time: with its own offset where it has one, else read in the given zone. */
    private fun instant(text: String, zone: String): Instant =
        runCatching { OffsetDateTime.parse(text).toInstant() }.getOrNull()
            ?: LocalDateTime.parse(text).atZone(ZoneId.of(zone)).toInstant()

    private fun now() = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

    private fun error(code: String, message: String) = buildJsonObject {
        put("error", buildJsonObject { put("code", code); put("message", message) })
    }.toString()

    private fun HttpExchange.jsonBody(): JsonObject =
        requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
}
