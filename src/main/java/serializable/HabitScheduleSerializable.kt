/*
 * Holds a habit schedule in a form kotlinx.serialization can encode and rebuilds the domain
 * HabitSchedule from it. The integer type chooses which schedule variant is built and which
 * nullable fields that variant reads. stringify encodes through the shared JSON component.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class HabitScheduleSerializable(
    val type: Int,
    val dateStart: DateTimeDateSerializable,
    val endPolicy: HabitEndPolicySerializable,
    val slots: List<HabitSlotSerializable>,
    val numberOfDays: Int? = null,
    val weekDays: List<WeekDaySerializable>? = null,
    val periodType: PeriodTypeSerializable? = null,
    val startDateOffset: Int? = null,
    val interval: Int? = null,
    val endDate: DateTimeDateSerializable? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)
    // Only the first 10 slots are kept.
    fun toHabitSchedule(): HabitSchedule {
        // Types 0 and 3 read numberOfDays, and type 2 also reads periodType, startDateOffset and
        // interval; if any of these is null, !! throws NullPointerException. Any other type value,
        // such as 4, throws IllegalArgumentException.
        return when(type) {
            0 -> HabitSchedule.EveryNumberOfDays(numberOfDays!!, dateStart.toDateTimeDate(), endPolicy.toHabitEndPolicy(), slots.take(10).map { it.toHabitSlot() })
            // A null weekDays list becomes an empty list instead of failing.
            1 -> HabitSchedule.DaysOfTheWeek(weekDays?.map { it.toWeekDay() } ?: emptyList(), dateStart.toDateTimeDate(), endPolicy.toHabitEndPolicy(), slots.take(10).map { it.toHabitSlot() })
            2 -> HabitSchedule.NumberOfDaysPerPeriod(numberOfDays!!, periodType!!.toPeriodType(), startDateOffset!!, interval!!, dateStart.toDateTimeDate(), endPolicy.toHabitEndPolicy(), slots.take(10).map { it.toHabitSlot() })
            3 -> HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay(numberOfDays!!, dateStart.toDateTimeDate(), endPolicy.toHabitEndPolicy(), slots.take(10).map { it.toHabitSlot() })
            else -> throw IllegalArgumentException("HabitScheduleSerializable toHabitSchedule with type $type")
        }
    }
}
