/*
 * Gives each event time kind a fixed integer code and turns domain values into the flat
 * serializable form. toSerializable writes the kind's code and fills only that kind's fields,
 * leaving the others null, which is the layout toExternalCalendarEventTime expects when decoding.
 */
package serializable

import component.externalCalendar.ExternalCalendarEventTime
import kotlin.reflect.KClass

fun ExternalCalendarEventTime.getIntValue(): Int = this::class.getIntValue()

// Stable type code stored in the serialized form for each event time kind.
fun <T : ExternalCalendarEventTime> KClass<T>.getIntValue(): Int = when(this) {
    // These codes are written into stored data, so renumbering them makes existing records decode
    // as another kind or fail.
    ExternalCalendarEventTime.AllDay::class -> 0
    ExternalCalendarEventTime.ByDateTimeRange::class -> 1
    ExternalCalendarEventTime.ByDateTime::class -> 2
    else -> throw IllegalArgumentException()
}

fun ExternalCalendarEventTime.toSerializable(): ExternalCalendarEventTimeSerializable {
    // The when has no else branch, so adding a new event time subclass stops this from compiling
    // until a branch is added.
    return when (this) {
        is ExternalCalendarEventTime.AllDay -> {
            ExternalCalendarEventTimeSerializable(
                    ExternalCalendarEventTime.AllDay::class.getIntValue(),
                    dateStart.toSerializable(),
                    dateEndExclusive.toSerializable()
            )
        }
        is ExternalCalendarEventTime.ByDateTimeRange -> {
            // Named arguments skip the two date slots, so dateStart and dateEndExclusive stay
            // null.
            ExternalCalendarEventTimeSerializable(
                    ExternalCalendarEventTime.ByDateTimeRange::class.getIntValue(),
                    dateTimeRange = dateTimeRange.toSerializable()
            )
        }
        is ExternalCalendarEventTime.ByDateTime -> {
            ExternalCalendarEventTimeSerializable(
                    ExternalCalendarEventTime.ByDateTime::class.getIntValue(),
                    dateTime = dateTime.toSerializable()
            )
        }
    }
}
