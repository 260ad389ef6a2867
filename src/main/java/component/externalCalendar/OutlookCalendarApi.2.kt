package component.externalCalendar

import app.ixbetro.ixbetro.extensionFunction.DateUtils

import com.soywiz.klock.DateTimeTz

import entity.support.dateScheduler.ExternalCalendarAccessRole

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.logException

import utils.StringUtils

// ── Mapping functions ──────────────────────────────────────────────────────────

fun OutlookCalendarSerializable.toExternalCalendar(): ExternalCalendar.Outlook {
    // Owner needs both edit and share rights. Edit alone gives Writer, and anything else gives
    // Reader.
    val role = when {
        canEdit && canShare -> ExternalCalendarAccessRole.Owner
        canEdit -> ExternalCalendarAccessRole.Writer
        else -> ExternalCalendarAccessRole.Reader
    }
    // A null name falls back to the id for summary. Missing owner name or address becomes an empty
    // string.
    return ExternalCalendar.Outlook(
        id = id,
        summary = name ?: id,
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
    val time = if (start != null && end != null) {
        ExternalCalendarEventTime.fromStartAndEnd(
            start = start.toExternalCalendarStartOrEndTime(isAllDay),
            end = end.toExternalCalendarStartOrEndTime(isAllDay)
        )
    } else {
        // Fallback: treat as all-day today if start/end are absent
        ExternalCalendarEventTime.fromStartAndEnd(
            start = ExternalCalendarStartOrEndTime.AllDay(DateTimeDate.today()),
            end = ExternalCalendarStartOrEndTime.AllDay(DateTimeDate.today())
        )
    }

    // Any parse failure becomes null, so one bad created or modified timestamp does not fail the
    // whole event.
    fun parseDateTime(dateTime: String): DateTimeTz? = try {
        parseOutlookDateTime(dateTime, "UTC")
    } catch (e: Throwable) {
        null
    }

    val organizer = organizer?.emailAddress?.let {
        OutlookEventOrganizer(name = it.name, address = it.address)
    }
    // An attendee with no response is mapped from "none".
    val attendees = attendees.map { att ->
        OutlookEventAttendee(
            name = att.emailAddress?.name,
            address = att.emailAddress?.address,
            status = OutlookResponseStatus.fromString(att.status?.response ?: "none"),
            type = OutlookAttendeeType.fromString(att.type)
        )
    }

    val createdTime = createdDateTime?.let { parseDateTime(it) }
    // updatedTime is never null. It falls back to createdTime, then to the current local time.
    val updatedTime = lastModifiedDateTime?.let { parseDateTime(it) }
        ?: createdTime
        ?: DateTimeTz.nowLocal()
    // Blank content is dropped both before and after HTML conversion, because the converted text
    // may be only whitespace. In that case the body is null.
    val fetchedBody = body?.content?.takeIf { it.isNotBlank() }?.let {
        if (body.contentType.equals("html", ignoreCase = true)) {
            StringUtils.convertHTMLToPlainText(it)
        } else {
            it
        }
    }?.takeIf { it.isNotBlank() }

    // The event maps to Cancelled or Active only by isCancelled. Active is always built here with
    // isExpired = false.
    return if (isCancelled) {
        OutlookCalendarEvent.Cancelled(
            id = id,
            subject = subject ?: "Untitled",
            time = time,
            body = fetchedBody,
            createdTime = createdTime,
            updatedTime = updatedTime,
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
            subject = subject ?: "Untitled",
            time = time,
            body = fetchedBody,
            createdTime = createdTime,
            updatedTime = updatedTime,
            webLink = webLink,
            isExpired = false,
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
            // Anything shorter than 19 characters cannot hold a full date and time. The local
            // parseDateTime wrapper turns this throw into null.
            throw IllegalArgumentException("OutlookCalendarApi: invalid dateTime '$dateTime'")
        }
        // A non-UTC zone is only logged. Parsing still goes on and treats the value as UTC.
        if (!timeZone.equals("UTC", ignoreCase = true)) {
            // Log unexpected non-UTC values
            logException(IllegalStateException("OutlookCalendarApi: unexpected non-UTC timezone '$timeZone' for '$dateTime'"))
        }
        // A bare value has no offset, so ".000Z" is appended to read it as UTC. For example,
        // "YYYY-MM-DDT09:30:00.0000000" is cut to 19 characters and parsed as 09:30 UTC.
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
        // Only the date before "T" is used. The time and timeZone are ignored for all-day events.
        val datePart = dateTime.substringBefore("T")
        ExternalCalendarStartOrEndTime.AllDay(
            DateUtils.parseDateTimeDate("yyyy-MM-dd", datePart)
        )
    } else {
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
                // For an all-day event on day D, this sends start D and end D+1.
                date.plusDays(1)
            } else date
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
 * A null time leaves both start and end null. A set all-day end still gets the extra day through
 * isEnd = true.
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
