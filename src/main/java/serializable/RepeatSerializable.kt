/*
 * Converts between the Repeat schedule types and a flat record that kotlinx.serialization can
 * write as JSON. Repeat.toSerializable picks a type code from KClass.intValue and fills only the
 * fields that kind uses. RepeatSerializable.toRepeat reads the code back and rebuilds the matching
 * kind from those fields. Both directions depend on the code table at the end of the file, so each
 * code must name the same kind both ways.
 */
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
import kotlin.reflect.KClass

/**
 * One record holds any Repeat kind: type picks the kind, and each other field stays null unless
 * that kind uses it. numberOfDays is shared by codes 0 and 8.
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
    /**
     * Encodes the record, type code included, with the generated serializer through the shared
     * JSON helper.
     */
    fun stringify(): kotlin.String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Compares type with each class's code and asserts non-null only on the fields that branch
     * reads. For example, a record with type 3 but no daysOfMonth throws NullPointerException, and
     * an unknown code such as 9 reaches the else branch and throws IllegalArgumentException.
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
            // Both lists must be present: the mapped daysOfMonth and numberOfMonths together form
            // one EveryNumberOfMonths.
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
            // Reuses numberOfDays from code 0, and also needs periodType, startDateOffset and
            // interval to be set.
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

/**
 * The when has no else branch, so every Repeat subclass must be listed here. Each branch sets type
 * from the same intValue table that toRepeat reads, and leaves the other fields at their null
 * defaults.
 */
fun Repeat.toSerializable(): RepeatSerializable {
    return when (this) {
        is Repeat.ExactDays.EveryNumberOfDays -> RepeatSerializable(Repeat.ExactDays.EveryNumberOfDays::class.intValue, numberOfDays = numberOfDays)
        is Repeat.ExactDays.DaysOfWeek -> RepeatSerializable(Repeat.ExactDays.DaysOfWeek::class.intValue, daysOfWeek = daysOfWeek.map { it.toSerializable() })
        is Repeat.ExactDays.EveryNumberOfWeeks -> RepeatSerializable(Repeat.ExactDays.EveryNumberOfWeeks::class.intValue, numberOfWeeks = numberOfWeeks)
        is Repeat.ExactDays.EveryNumberOfMonths -> RepeatSerializable(Repeat.ExactDays.EveryNumberOfMonths::class.intValue, numberOfMonths = numberOfMonths, daysOfMonth = days.map { it.toSerializable() })
        is Repeat.DaysOfTheme -> RepeatSerializable(Repeat.DaysOfTheme::class.intValue, dayTheme = dayTheme)
        is Repeat.DaysWithBlock -> RepeatSerializable(Repeat.DaysWithBlock::class.intValue, dayBlock = dayBlock)
        is Repeat.DaysAfterLastStart -> RepeatSerializable(Repeat.DaysAfterLastStart::class.intValue, daysAfterLastStart = daysAfterLastStart)
        is Repeat.DaysAfterLastEnd -> RepeatSerializable(Repeat.DaysAfterLastEnd::class.intValue, daysAfterLastEnd = daysAfterLastEnd)
        is Repeat.NumberOfDaysPerPeriod -> RepeatSerializable(Repeat.NumberOfDaysPerPeriod::class.intValue, numberOfDays = numberOfDays, periodType = periodType.toSerializable(), startDateOffset = startDateOffset, interval = interval)
    }
}

/**
 * Looks up the code from the instance's runtime class, so an EveryNumberOfWeeks value gives 2.
 */
val Repeat.intValue: Int
    get() = this::class.intValue

// Type code stored in RepeatSerializable for each kind of repeat
val <T : Repeat> KClass<T>.intValue: Int
    get() = when (this) {
        // These numbers end up in written JSON as type, so renumbering an existing kind would make
        // old records decode as a different kind. Any class not listed throws
        // IllegalArgumentException.
        Repeat.ExactDays.EveryNumberOfDays::class -> 0
        Repeat.ExactDays.DaysOfWeek::class -> 1
        Repeat.ExactDays.EveryNumberOfWeeks::class -> 2
        Repeat.ExactDays.EveryNumberOfMonths::class -> 3
        Repeat.DaysOfTheme::class -> 4
        Repeat.DaysWithBlock::class -> 5
        Repeat.DaysAfterLastStart::class -> 6
        Repeat.DaysAfterLastEnd::class -> 7
        Repeat.NumberOfDaysPerPeriod::class -> 8
        else -> throw IllegalArgumentException()
    }
