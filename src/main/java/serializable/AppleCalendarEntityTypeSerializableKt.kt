/*
 * Gives each AppleCalendarEntityType subtype an integer code and wraps an instance as
 * AppleCalendarEntityTypeSerializable. The instance extension defers to the class table, which the
 * decoder also reads, so every path agrees on the codes.
 */
@file:JvmName("AppleCalendarEntityTypeSerializableKt")

package serializable

import component.externalCalendar.apple.AppleCalendarEntityType
import kotlin.reflect.KClass

fun AppleCalendarEntityType.toSerializable(): AppleCalendarEntityTypeSerializable = when(this) {
    is AppleCalendarEntityType.Events -> {
        AppleCalendarEntityTypeSerializable(AppleCalendarEntityType.Events::class.getIntValue())
    }
    is AppleCalendarEntityType.Reminders -> {
        AppleCalendarEntityTypeSerializable(AppleCalendarEntityType.Reminders::class.getIntValue())
    }
    is AppleCalendarEntityType.Both -> {
        AppleCalendarEntityTypeSerializable(AppleCalendarEntityType.Both::class.getIntValue())
    }
}

/**
 * Any class other than the three listed throws with no message; Reminders maps to 1.
 */
fun <T : AppleCalendarEntityType> KClass<T>.getIntValue(): Int = when(this) {
    AppleCalendarEntityType.Events::class -> 0
    AppleCalendarEntityType.Reminders::class -> 1
    AppleCalendarEntityType.Both::class -> 2
    else -> throw IllegalArgumentException()
}

fun AppleCalendarEntityType.getIntValue() : Int = this::class.getIntValue()
