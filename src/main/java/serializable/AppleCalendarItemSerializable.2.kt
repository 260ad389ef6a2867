package serializable

import component.externalCalendar.AppleCalendarItem
import kotlin.reflect.KClass

/**
 * Each branch writes its subtype's code first, then only that subtype's fields; the other
 * subtype's fields take the constructor defaults.
 */
fun AppleCalendarItem.toSerializable(): AppleCalendarItemSerializable = when (this) {
    is AppleCalendarItem.Event -> {
        AppleCalendarItemSerializable(
                AppleCalendarItem.Event::class.intValue,
                id = id,
                calendar = calendar,
                title = title,
                note = note,
                creationDate = creationDate.toSerializable(),
                lastModifiedDate = lastModifiedDate?.toSerializable(),
                timeZone = timeZone?.toSerializable(),
                time = time.toSerializable(),
                canceled = isCanceled,
                recurring = isRecurring,
                birthday = isBirthday,
                appleIdentifier = appleIdentifier
        )
    }
    is AppleCalendarItem.Reminder -> {
        AppleCalendarItemSerializable(
                AppleCalendarItem.Reminder::class.intValue,
                id = id,
                calendar = calendar,
                title = title,
                note = note,
                creationDate = creationDate.toSerializable(),
                lastModifiedDate = lastModifiedDate?.toSerializable(),
                timeZone = timeZone?.toSerializable(),
                occurrenceDate = occurrenceDate.toSerializable(),
                start = start?.toSerializable(),
                due = due?.toSerializable(),
                priority = priority.toSerializable(),
                completed = completed
        )
    }
}

/**
 * Reads the runtime class, so an item whose class is exactly neither Event nor Reminder throws
 * IllegalArgumentException.
 */
val AppleCalendarItem.intValue: Int get() = this::class.intValue

// Stable numeric code stored as the serialized item type
val <T : AppleCalendarItem> KClass<T>.intValue: Int get() = when (this) {
    // Must stay distinct from 1, or Event and Reminder items get the same type code.
    AppleCalendarItem.Event::class -> 0
    AppleCalendarItem.Reminder::class -> 1
    else -> throw IllegalArgumentException()
}
