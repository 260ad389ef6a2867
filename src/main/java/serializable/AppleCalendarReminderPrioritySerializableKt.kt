/*
 * Maps each priority subtype to a fixed integer code from 0 to 3. The wrapper's decoder uses the
 * same numbers, so a code change here alters both directions at once.
 */
@file:JvmName("AppleCalendarReminderPrioritySerializableKt")

package serializable

import component.externalCalendar.apple.AppleCalendarReminderPriority
import kotlin.reflect.KClass

/**
 * This when has no else branch. Adding a priority subtype therefore stops compiling until a case
 * is added here.
 */
fun AppleCalendarReminderPriority.toSerializable(): AppleCalendarReminderPrioritySerializable = when (this) {
    is AppleCalendarReminderPriority.None -> AppleCalendarReminderPrioritySerializable(AppleCalendarReminderPriority.None::class.intValue)
    is AppleCalendarReminderPriority.High -> AppleCalendarReminderPrioritySerializable(AppleCalendarReminderPriority.High::class.intValue)
    is AppleCalendarReminderPriority.Medium -> AppleCalendarReminderPrioritySerializable(AppleCalendarReminderPriority.Medium::class.intValue)
    is AppleCalendarReminderPriority.Low -> AppleCalendarReminderPrioritySerializable(AppleCalendarReminderPriority.Low::class.intValue)
}


/**
 * Matches the class object exactly. High::class yields 1, and any other subclass throws
 * IllegalArgumentException without a message.
 */
val <T : AppleCalendarReminderPriority> KClass<T>.intValue: Int get() = when (this) {
    AppleCalendarReminderPriority.None::class -> 0
    AppleCalendarReminderPriority.High::class -> 1
    AppleCalendarReminderPriority.Medium::class -> 2
    AppleCalendarReminderPriority.Low::class -> 3
    else -> throw IllegalArgumentException()
}
