/*
 * Gives each AppleCalendarType object a fixed integer code and wraps that code for serialization.
 * The code table here is what AppleCalendarTypeSerializable reads back from, so renumbering a case
 * changes how codes already written will decode.
 */
package serializable

import component.externalCalendar.apple.AppleCalendarType
import kotlin.reflect.KClass

fun AppleCalendarType.toSerializable(): AppleCalendarTypeSerializable {
    // This `when` is used as an expression without an else branch, so the compiler requires a
    // branch for every subtype.
    return when (this) {
        is AppleCalendarType.Subscription -> AppleCalendarTypeSerializable(AppleCalendarType.Subscription::class.getIntValue())
        is AppleCalendarType.CalDav -> AppleCalendarTypeSerializable(AppleCalendarType.CalDav::class.getIntValue())
        is AppleCalendarType.Local -> AppleCalendarTypeSerializable(AppleCalendarType.Local::class.getIntValue())
        is AppleCalendarType.Birthday -> AppleCalendarTypeSerializable(AppleCalendarType.Birthday::class.getIntValue())
        is AppleCalendarType.Exchange -> AppleCalendarTypeSerializable(AppleCalendarType.Exchange::class.getIntValue())
        is AppleCalendarType.Other -> AppleCalendarTypeSerializable(AppleCalendarType.Other::class.getIntValue())
    }
}

/**
 * Looks up the code by the runtime class of the instance, so Local gives 2.
 */
fun AppleCalendarType.getIntValue(): Int = this::class.getIntValue()

fun <T: AppleCalendarType> KClass<T>.getIntValue(): Int {
    // Compares KClass values by equality. Any class not in the table, such as AppleCalendarType
    // itself, throws IllegalArgumentException with no message.
    return when (this) {
        AppleCalendarType.Subscription::class -> 0
        AppleCalendarType.CalDav::class -> 1
        AppleCalendarType.Local::class -> 2
        AppleCalendarType.Birthday::class -> 3
        AppleCalendarType.Exchange::class -> 4
        AppleCalendarType.Other::class -> 5
        else -> throw IllegalArgumentException()
    }
}
