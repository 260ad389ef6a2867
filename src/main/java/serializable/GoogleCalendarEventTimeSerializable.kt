package serializable

import component.googleCalendar.GoogleCalendarEventTime
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify

/**
 * Flat form of a Google Calendar event time, laid out like ExternalCalendarEventTimeSerializable:
 * type 0 is AllDay (dateStart, dateEndExclusive), 1 is ByDateTimeRange (dateTimeRange); only the
 * fields that kind uses are set.
 */
@Serializable
data class GoogleCalendarEventTimeSerializable(
        val type: Int,
        val dateStart: DateTimeDateSerializable? = null,
        val dateEndExclusive: DateTimeDateSerializable? = null,
        val dateTimeRange: DateTimeRangeSerializable? = null
) {
    fun stringify() = stringify(getJSON(), serializer(), this)

    /**
     * A missing field for the given type throws NullPointerException; an unknown code throws
     * IllegalArgumentException.
     */
    fun toGoogleCalendarEventTime(): GoogleCalendarEventTime {
        return when (type) {
            ALL_DAY -> GoogleCalendarEventTime.AllDay(dateStart!!.toDateTimeDate(), dateEndExclusive!!.toDateTimeDate())
            BY_DATE_TIME_RANGE -> GoogleCalendarEventTime.ByDateTimeRange(dateTimeRange!!.toDateTimeRange())
            else -> throw IllegalArgumentException("GoogleCalendarEventTimeSerializable toGoogleCalendarEventTime with type $type")
        }
    }

    companion object {
        // Stored in serialized data: the same codes as ExternalCalendarEventTime's AllDay and ByDateTimeRange.
        const val ALL_DAY = 0
        const val BY_DATE_TIME_RANGE = 1
    }
}

fun GoogleCalendarEventTime.toSerializable(): GoogleCalendarEventTimeSerializable {
    return when (this) {
        is GoogleCalendarEventTime.AllDay -> GoogleCalendarEventTimeSerializable(
                GoogleCalendarEventTimeSerializable.ALL_DAY,
                dateStart = dateStart.toSerializable(),
                dateEndExclusive = dateEndExclusive.toSerializable()
        )
        is GoogleCalendarEventTime.ByDateTimeRange -> GoogleCalendarEventTimeSerializable(
                GoogleCalendarEventTimeSerializable.BY_DATE_TIME_RANGE,
                dateTimeRange = dateTimeRange.toSerializable()
        )
    }
}
