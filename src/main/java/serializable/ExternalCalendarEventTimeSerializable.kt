/*
 * Holds an external calendar event time in a flat serializable form: an integer type code plus
 * nullable fields, filled only for that kind. stringify encodes it to JSON with the configuration
 * from getJSON, and toExternalCalendarEventTime rebuilds the domain value, reversing
 * toSerializable.
 */
package serializable

import component.externalCalendar.ExternalCalendarEventTime
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable

@Serializable
data class ExternalCalendarEventTimeSerializable(
        val type: Int,
        val dateStart: DateTimeDateSerializable? = null,
        val dateEndExclusive: DateTimeDateSerializable? = null,
        val dateTimeRange: DateTimeRangeSerializable? = null,
        val dateTime: DateTimeSerializable? = null

) {
    fun stringify() = stringify(getJSON(), serializer(), this)

    /**
     * Picks the variant by matching type against the codes from getIntValue, so type 1 builds
     * ByDateTimeRange from dateTimeRange. If the field that variant needs is null, !! throws
     * NullPointerException, and an unknown code throws IllegalArgumentException.
     */
    fun toExternalCalendarEventTime(): ExternalCalendarEventTime {
        return when (type) {
            ExternalCalendarEventTime.AllDay::class.getIntValue() -> ExternalCalendarEventTime.AllDay(dateStart!!.toDateTimeDate(), dateEndExclusive!!.toDateTimeDate())
            ExternalCalendarEventTime.ByDateTimeRange::class.getIntValue() -> ExternalCalendarEventTime.ByDateTimeRange(dateTimeRange!!.toDateTimeRange())
            ExternalCalendarEventTime.ByDateTime::class.getIntValue() -> ExternalCalendarEventTime.ByDateTime(dateTime!!.toDateTime())
            else -> throw IllegalArgumentException("ExternalCalendarEventTimeSerializable toExternalCalendarEventTime with type $type")
        }
    }
}
