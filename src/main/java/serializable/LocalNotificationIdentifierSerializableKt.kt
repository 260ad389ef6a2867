/*
 * Converts notification identifiers into a flat serializable record tagged with an integer type
 * code, and maps each identifier class to that code. toSerializable picks the subtype with an
 * exhaustive when, stores the code from the class-level intValue, and fills only the fields that
 * subtype carries. The instance-level intValue forwards to the class-level lookup through the
 * runtime class, so both always give the same number for the same subtype.
 */
package serializable

import entity.support.LocalNotificationIdentifier
import kotlin.reflect.KClass

/**
 * Fields a branch does not pass keep the record's default values. Both Timer subtypes carry only
 * their type code. Tracker puts its scheduledItem into the shared identifier field rather than a
 * field of its own.
 */
fun LocalNotificationIdentifier.toSerializable(): LocalNotificationIdentifierSerializable {
    // Used as an expression without else, this when must cover every subtype, so a new subtype
    // cannot compile until it gets a branch here.
    return when (this) {
        is LocalNotificationIdentifier.Challenge -> LocalNotificationIdentifierSerializable(
                LocalNotificationIdentifier.Challenge::class.intValue,
                date = this.date.toSerializable()
        )
        is LocalNotificationIdentifier.Flashback -> LocalNotificationIdentifierSerializable(
                LocalNotificationIdentifier.Flashback::class.intValue,
                date = this.date.toSerializable()
        )
        is LocalNotificationIdentifier.CalendarSessionsOfTheDay -> LocalNotificationIdentifierSerializable(
                LocalNotificationIdentifier.CalendarSessionsOfTheDay::class.intValue,
                date = this.date.toSerializable()
        )
        is LocalNotificationIdentifier.CalendarSession -> LocalNotificationIdentifierSerializable(
                LocalNotificationIdentifier.CalendarSession::class.intValue,
                identifier = this.identifier.toSerializable(),
                reminder = this.reminder
        )
        is LocalNotificationIdentifier.Timer.SessionDone -> LocalNotificationIdentifierSerializable(LocalNotificationIdentifier.Timer.SessionDone::class.intValue)
        is LocalNotificationIdentifier.Timer.BreakOver -> LocalNotificationIdentifierSerializable(LocalNotificationIdentifier.Timer.BreakOver::class.intValue)
        is LocalNotificationIdentifier.Statistics.Weekly -> LocalNotificationIdentifierSerializable(
                LocalNotificationIdentifier.Statistics.Weekly::class.intValue,
                week = this.week.toSerializable()
        )
        is LocalNotificationIdentifier.Statistics.Monthly -> LocalNotificationIdentifierSerializable(
                LocalNotificationIdentifier.Statistics.Monthly::class.intValue,
                month = this.month.toSerializable()
        )
        is LocalNotificationIdentifier.Reminder.HabitSlot -> LocalNotificationIdentifierSerializable(
                LocalNotificationIdentifier.Reminder.HabitSlot::class.intValue,
                identifier = this.identifier.toSerializable(),
                reminder = this.reminder
        )
        is LocalNotificationIdentifier.Reminder.Regular -> LocalNotificationIdentifierSerializable(
                LocalNotificationIdentifier.Reminder.Regular::class.intValue,
                identifier = this.identifier.toSerializable(),
                reminder = this.reminder
        )
        is LocalNotificationIdentifier.Tracker -> LocalNotificationIdentifierSerializable(
                LocalNotificationIdentifier.Tracker::class.intValue,
                identifier = this.scheduledItem.toSerializable()
        )
    }
}

/**
 * Example: a Statistics.Weekly instance has runtime class Weekly::class, which the lookup below
 * maps to 8.
 */
val LocalNotificationIdentifier.intValue: Int
    get() = this::class.intValue


/**
 * Matching is by exact class equality, so a runtime class not listed here, including a subclass of
 * a listed one, reaches else and throws IllegalArgumentException.
 */
val <T : LocalNotificationIdentifier> KClass<T>.intValue: Int
    get() = when(this) {
        // The codes are written out rather than taken from declaration order, so reordering or
        // adding subtypes leaves existing codes unchanged. Values 3, 7, 10 and 11 are not
        // assigned.
        LocalNotificationIdentifier.Challenge::class -> 0
        LocalNotificationIdentifier.Flashback::class -> 1
        LocalNotificationIdentifier.CalendarSessionsOfTheDay::class -> 2
        LocalNotificationIdentifier.CalendarSession::class -> 4
        LocalNotificationIdentifier.Timer.SessionDone::class -> 5
        LocalNotificationIdentifier.Timer.BreakOver::class -> 6
        LocalNotificationIdentifier.Statistics.Weekly::class -> 8
        LocalNotificationIdentifier.Statistics.Monthly::class -> 9
        LocalNotificationIdentifier.Reminder.HabitSlot::class -> 12
        LocalNotificationIdentifier.Reminder.Regular::class -> 13
        LocalNotificationIdentifier.Tracker::class -> 14
        else -> throw IllegalArgumentException()
    }
