/*
 * Mirrors SchedulingDateAndTime as a kotlinx-serializable data class that converts back to the
 * domain type field by field and encodes itself as JSON text through the shared JSON component.
 */
package serializable

import entity.support.dateScheduler.SchedulingDateAndTime
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SchedulingDateAndTimeSerializable(
    val date: SchedulingDateSerializable,
    val timeOfDay: TimeOfDaySerializable,
    val repeat: RepeatScheduleSerializable? = null,
    val dueDate: DateTimeDateSerializable? = null,
    val span: SchedulingSpanSerializable? = null,
    val skippingDates: List<DateTimeDateSerializable>? = null
) {

    fun toSchedulingDateAndTime(): SchedulingDateAndTime {
        // A null skippingDates becomes an empty list, so the domain object never gets null there,
        // while the other optional fields pass through as null.
        return SchedulingDateAndTime(
            date.toSchedulingDate(), timeOfDay.toTimeOfDay(), repeat?.toRepeatSchedule(), dueDate?.toDateTimeDate(), span?.toSchedulingSpan(), skippingDates?.map { it.toDateTimeDate() } ?: emptyList()
        )
    }

    fun stringify(): String = JSON.stringify(serializer(), this)


}
