package serializable

import component.schedule.Repeat
import component.schedule.Repeat.DaysAfterLastEnd
import component.schedule.Repeat.DaysAfterLastStart
import component.schedule.Repeat.DaysOfTheme
import component.schedule.Repeat.DaysWithBlock
import component.schedule.Repeat.ExactDays.DaysOfWeek
import component.schedule.Repeat.ExactDays.EveryNumberOfDays
import component.schedule.Repeat.ExactDays.EveryNumberOfMonths
import component.schedule.Repeat.ExactDays.EveryNumberOfWeeks
import component.schedule.Repeat.NumberOfDaysPerPeriod
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * One flat shape for every Repeat variant. type is matched against each variant class's intValue,
 * only that variant's fields are filled, and the rest stay null, which their defaults also allow
 * when absent.
 */
@Serializable
data class RepeatSerializable(
        val type: Int,
        //ExactDays.EveryNumberOfDays
        val numberOfDays: Int? = null,
        //ExactDays.DaysOfWeek
        val daysOfWeek: List<WeekDaySerializable>? = null,
        // ExactDays.EveryNumberOfWeeks
        val numberOfWeeks: Int? = null,
        // ExactDays.EveryNumberOfMonths
        val numberOfMonths: Int? = null,
        // DaysOfTheme
        val dayTheme: String? = null,
        //DaysWithBlock
        val dayBlock: String? = null,
        //DaysAfterLastStart
        val daysAfterLastStart: Int? = null,
        //DaysAfterLastEnd
        val daysAfterLastEnd: Int? = null,
        //NumberOfDaysPerPeriod
        val periodType: PeriodTypeSerializable? = null,
        val startDateOffset: Int? = null,
        val interval: Int? = null,
        // EveryNumberOfMonths
        val daysOfMonth: List<DayOfMonthSerializable>? = null

) {
    fun stringify(): kotlin.String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Each branch reads only its own variant's fields. A missing one fails with
     * NullPointerException from !!, and an unknown type throws IllegalArgumentException.
     */
    fun toRepeat(): Repeat {
        when (type) {
            EveryNumberOfDays::class.intValue -> return EveryNumberOfDays(numberOfDays!!)
            DaysOfWeek::class.intValue -> return DaysOfWeek(
                    daysOfWeek!!.map { it.toWeekDay() }
            )
            EveryNumberOfWeeks::class.intValue -> return EveryNumberOfWeeks(
                    numberOfWeeks!!
            )
            // Needs both daysOfMonth and numberOfMonths.
            EveryNumberOfMonths::class.intValue -> return EveryNumberOfMonths(
                    daysOfMonth!!.map { it.toDayOfMonth() },
                    numberOfMonths!!
            )
            DaysOfTheme::class.intValue -> return DaysOfTheme(
                    dayTheme!!
            )
            DaysWithBlock::class.intValue -> return DaysWithBlock(
                    dayBlock!!
            )
            DaysAfterLastStart::class.intValue -> return DaysAfterLastStart(
                    daysAfterLastStart!!
            )
            DaysAfterLastEnd::class.intValue -> return DaysAfterLastEnd(
                    daysAfterLastEnd!!
            )
            // numberOfDays is shared with EveryNumberOfDays; this type also needs periodType,
            // startDateOffset and interval, so all four must be set.
            NumberOfDaysPerPeriod::class.intValue -> return NumberOfDaysPerPeriod(
                    numberOfDays!!,
                    periodType!!.toPeriodType(),
                    startDateOffset!!,
                    interval!!
            )
            else -> throw IllegalArgumentException("RepeatSerializable toRepeat with type $type")

        }
    }

}
