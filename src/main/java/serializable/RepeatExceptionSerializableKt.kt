/*
 * Converts each RepeatException variant into a RepeatExceptionSerializable tagged with an integer
 * type code, and copies across only the field that variant carries. The code comes from the
 * KClass.intValue extension, which maps the four variant classes to 0–3 and throws
 * IllegalArgumentException for any other class.
 */
package serializable

import component.schedule.RepeatException
import kotlin.reflect.KClass

fun RepeatException.toSerializable(): RepeatExceptionSerializable {
    // Each branch sets one optional field by name and leaves the rest to the constructor's
    // defaults; list elements are converted with their own toSerializable.
    return when (this){
        is RepeatException.DaysOfWeek -> {
            RepeatExceptionSerializable(
                RepeatException.DaysOfWeek::class.intValue,
                daysOfWeek = this.daysOfWeek.map { it.toSerializable() }
            )
        }
        is RepeatException.DaysOfMonth -> {
            RepeatExceptionSerializable(
                RepeatException.DaysOfMonth::class.intValue,
                daysOfMonth = this.daysOfMonth.map { it.toSerializable() }
            )
        }
        is RepeatException.DaysOfTheme -> {
            RepeatExceptionSerializable(
                RepeatException.DaysOfTheme::class.intValue,
                dayTheme = this.dayTheme
            )
        }
        is RepeatException.DaysWithBlock -> {
            RepeatExceptionSerializable(
                RepeatException.DaysWithBlock::class.intValue,
                dayBlock = this.dayBlock
            )
        }
    }
}

/**
 * Dispatches on the runtime subclass, so a DaysOfMonth instance yields 1.
 */
val RepeatException.intValue: Int
    get() = this::class.intValue

// Numeric type code stored in the serialized form
val <T : RepeatException> KClass<T>.intValue: Int
    get() {
        return when(this){
            RepeatException.DaysOfWeek::class -> 0
            RepeatException.DaysOfMonth::class -> 1
            RepeatException.DaysOfTheme::class -> 2
            RepeatException.DaysWithBlock::class -> 3
            else -> throw IllegalArgumentException()
        }
    }
