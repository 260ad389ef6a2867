/*
 * Gives each TimelineRecordUIType case an integer code from 0 to 7. The codes are used both to
 * wrap a value in TimelineRecordUITypeSerializable and to look a code up by class. The numbers are
 * written out twice, once in toSerializable and once in the KClass table, so the two must be kept
 * in step. Decoding uses the class table.
 */
package serializable

import business.data.search.TimelineRecordUIType
import kotlin.reflect.KClass

/**
 * Uses literal codes rather than intValue, so each one must match its class table entry below. For
 * example, Snapshot must be 6 in both places.
 */
fun TimelineRecordUIType.toSerializable(): TimelineRecordUITypeSerializable
= when (this) {
    is TimelineRecordUIType.Entry -> TimelineRecordUITypeSerializable(0)
    is TimelineRecordUIType.HabitRecord -> TimelineRecordUITypeSerializable(1)
    is TimelineRecordUIType.TrackingRecord -> TimelineRecordUITypeSerializable(2)
    is TimelineRecordUIType.Task -> TimelineRecordUITypeSerializable(3)
    is TimelineRecordUIType.CalendarSession -> TimelineRecordUITypeSerializable(4)
    is TimelineRecordUIType.Note -> TimelineRecordUITypeSerializable(5)
    is TimelineRecordUIType.Snapshot -> TimelineRecordUITypeSerializable(6)
    is TimelineRecordUIType.Goal -> TimelineRecordUITypeSerializable(7)
}

val TimelineRecordUIType.intValue: Int get() = this::class.intValue

/**
 * Any class other than the eight listed throws IllegalArgumentException.
 */
val <T: TimelineRecordUIType> KClass<T>.intValue: Int
    get() {
        return when(this) {
            TimelineRecordUIType.Entry::class -> 0
            TimelineRecordUIType.HabitRecord::class -> 1
            TimelineRecordUIType.TrackingRecord::class -> 2
            TimelineRecordUIType.Task::class -> 3
            TimelineRecordUIType.CalendarSession::class -> 4
            TimelineRecordUIType.Note::class -> 5
            TimelineRecordUIType.Snapshot::class -> 6
            TimelineRecordUIType.Goal::class -> 7
            else -> throw IllegalArgumentException()
        }
    }
