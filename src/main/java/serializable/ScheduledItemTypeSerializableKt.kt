/*
 * Maps scheduled item types to stored integer codes. toSerializable and the instance intValue both
 * read the KClass intValue table, which ScheduledItemTypeSerializable also uses when decoding, so
 * encoding and decoding share one set of numbers.
 */
@file:JvmName("ScheduledItemTypeSerializableKt")

package serializable

import kotlin.reflect.KClass
import value.ScheduledItemType

/**
 * The when has no else branch, so the compiler requires it to cover every ScheduledItemType
 * subtype; Tracker is matched by equality instead of an is-check.
 */
fun ScheduledItemType.toSerializable() = ScheduledItemTypeSerializable(
        when (this) {
            is ScheduledItemType.Planner.Reminder.HabitRecord -> ScheduledItemType.Planner.Reminder.HabitRecord::class.intValue
            is ScheduledItemType.Planner.Reminder.Regular -> ScheduledItemType.Planner.Reminder.Regular::class.intValue
            is ScheduledItemType.Planner.CalendarSession -> ScheduledItemType.Planner.CalendarSession::class.intValue
            is ScheduledItemType.Planner.PinnedItem -> ScheduledItemType.Planner.PinnedItem::class.intValue
            is ScheduledItemType.DayTheme -> ScheduledItemType.DayTheme::class.intValue
            ScheduledItemType.Tracker -> ScheduledItemType.Tracker::class.intValue
        }
)

val ScheduledItemType.intValue: Int
    get() = this::class.intValue

// Stable integer code stored for each scheduled item type
val <T : ScheduledItemType> KClass<T>.intValue: Int
    get() = when(this){
        // Any class not listed throws IllegalArgumentException; for example, DayTheme::class gives
        // 5.
        ScheduledItemType.Planner.Reminder.HabitRecord::class -> 1
        ScheduledItemType.Planner.Reminder.Regular::class -> 2
        ScheduledItemType.Planner.CalendarSession::class -> 3
        ScheduledItemType.Planner.PinnedItem::class -> 4
        ScheduledItemType.DayTheme::class -> 5
        ScheduledItemType.Tracker::class -> 6
        else -> throw IllegalArgumentException()
    }
