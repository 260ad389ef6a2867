package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.OldRepeat

@Serializable
data class OldRepeatSerializable(
    val type: Int,
    val exceptions: List<OldRepeatExceptionSerializable> = listOf(),
    val daysOfWeek: List<WeekDaySerializable> = listOf(),
    val numberOfDays: Int? = 1,
    val numberOfWeeks: Int? = 1,
    val numberOfMonths: Int? = 1,
    val endDate: DateTimeDateSerializable? = null,
    val dayTheme: String? = null,
    val dayBlock: String? = null,
    val periodType: PeriodTypeSerializable? = null,
    val startDateOffset: Int? = null,
    val interval: Int? = null
) {
    fun stringify() = JSON.stringify(serializer(), this)

    fun toOldRepeat(): OldRepeat {
        val repeatExceptions = exceptions.map { it.toRepeatException() }
        // Type codes 0 to 5 pick the variant, and any other code throws IllegalArgumentException.
        // Fields the chosen variant doesn't read are ignored.
        return when (type) {
            // The count fields default to 1 when absent, but an explicit null fails the !! check.
            0 -> OldRepeat.ExactDays.EveryNumberOfDays(numberOfDays!!, repeatExceptions, endDate?.toDateTimeDate())
            1 -> OldRepeat.ExactDays.DaysOfWeek(daysOfWeek.map { it.toWeekDay()}, repeatExceptions, endDate?.toDateTimeDate())
            2 -> OldRepeat.ExactDays.EveryNumberOfWeeks(numberOfWeeks!!, repeatExceptions, endDate?.toDateTimeDate())
            3 -> OldRepeat.ExactDays.EveryNumberOfMonths(numberOfMonths!!, repeatExceptions, endDate?.toDateTimeDate())

            // dayTheme and dayBlock default to null, so types 4 and 5 throw unless their field is
            // present.
            4 -> OldRepeat.DaysOfTheme(dayTheme!!, repeatExceptions, endDate?.toDateTimeDate())
            5 -> OldRepeat.DaysWithBlock(dayBlock!!, repeatExceptions, endDate?.toDateTimeDate())

            else -> throw IllegalArgumentException("TaskScheduleSerializable toTaskSchedule with type $type")
        }
    }

}
