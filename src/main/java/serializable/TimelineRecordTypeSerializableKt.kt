/*
 * Maps each TimelineRecordType subtype to a fixed integer code and wraps that code in a
 * TimelineRecordTypeSerializable. toSerializable gets each code from the KClass table below, and
 * the instance-level intValue uses the same table through the value's runtime class. All three
 * therefore share one numbering, from 0 for Entry to 12 for HabitSnapshot. Any class that the
 * table does not list makes the lookup throw IllegalArgumentException.
 */
package serializable

import entity.support.TimelineRecordType
import kotlin.reflect.KClass

/**
 * The when is used as an expression with no else branch, so the compiler requires it to cover
 * every TimelineRecordType case. Each branch passes that case's code; for example, a Note value
 * yields TimelineRecordTypeSerializable(3).
 */
fun TimelineRecordType.toSerializable(): TimelineRecordTypeSerializable {
    return when (this) {
        is TimelineRecordType.Entry -> TimelineRecordTypeSerializable(TimelineRecordType.Entry::class.intValue)
        is TimelineRecordType.TimelineItem.CalendarSession -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.CalendarSession::class.intValue)
        is TimelineRecordType.TimelineItem.TrackingRecord -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.TrackingRecord::class.intValue)
        is TimelineRecordType.TimelineItem.Note -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.Note::class.intValue)
        is TimelineRecordType.TimelineItem.Task -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.Task::class.intValue)
        is TimelineRecordType.TimelineItem.Goal -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.Goal::class.intValue)
        is TimelineRecordType.TimelineItem.NoteSnapshot -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.NoteSnapshot::class.intValue)
        is TimelineRecordType.TimelineItem.TaskSnapshot -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.TaskSnapshot::class.intValue)
        is TimelineRecordType.TimelineItem.GoalSnapshot -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.GoalSnapshot::class.intValue)
        is TimelineRecordType.TimelineItem.Statistics -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.Statistics::class.intValue)
        is TimelineRecordType.TimelineItem.Comment -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.Comment::class.intValue)
        is TimelineRecordType.TimelineItem.HabitRecord -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.HabitRecord::class.intValue)
        is TimelineRecordType.TimelineItem.HabitSnapshot -> TimelineRecordTypeSerializable(TimelineRecordType.TimelineItem.HabitSnapshot::class.intValue)
    }
}

/**
 * Looks up the value's exact runtime class, so only classes listed in the table below resolve to a
 * code.
 */
val TimelineRecordType.intValue: Int get() = this::class.intValue

val <T : TimelineRecordType> KClass<T>.intValue: Int
    get() {
        // Matches by class equality, not by is-checks. Changing a number changes the code that is
        // produced for that type.
        return when (this) {
            TimelineRecordType.Entry::class -> 0
            TimelineRecordType.TimelineItem.CalendarSession::class -> 1
            TimelineRecordType.TimelineItem.TrackingRecord::class -> 2
            TimelineRecordType.TimelineItem.Note::class -> 3
            TimelineRecordType.TimelineItem.Task::class -> 4
            TimelineRecordType.TimelineItem.Goal::class -> 5
            TimelineRecordType.TimelineItem.NoteSnapshot::class -> 6
            TimelineRecordType.TimelineItem.TaskSnapshot::class -> 7
            TimelineRecordType.TimelineItem.GoalSnapshot::class -> 8
            TimelineRecordType.TimelineItem.Statistics::class -> 9
            TimelineRecordType.TimelineItem.Comment::class -> 10
            TimelineRecordType.TimelineItem.HabitRecord::class -> 11
            TimelineRecordType.TimelineItem.HabitSnapshot::class -> 12
            else -> throw IllegalArgumentException()
        }
    }
