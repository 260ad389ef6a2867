/*
 * Converts snapshot types to and from the integer codes used in serialized data. toSerializable
 * matches the instance's subtype and wraps that subtype's code. getIntValue, called on an instance
 * or on its class, looks the code up in a single table, and
 * SnapshotTypeSerializable.toSnapshotType reads the same table when decoding.
 */
package serializable

import entity.support.snapshot.SnapshotType
import kotlin.reflect.KClass

fun SnapshotType.toSerializable(): SnapshotTypeSerializable {
    // This when has no else branch, so it must cover every subtype of SnapshotType to compile; a
    // new subtype needs a branch here, a code in the table below and a case in toSnapshotType.
    return when (this) {
        is SnapshotType.Objective.Goal.Single -> SnapshotTypeSerializable(SnapshotType.Objective.Goal.Single::class.getIntValue())
        is SnapshotType.Objective.Goal.Repeatable -> SnapshotTypeSerializable(SnapshotType.Objective.Goal.Repeatable::class.getIntValue())
        is SnapshotType.Note.Text -> SnapshotTypeSerializable(SnapshotType.Note.Text::class.getIntValue())
        is SnapshotType.Note.List -> SnapshotTypeSerializable(SnapshotType.Note.List::class.getIntValue())
        is SnapshotType.Note.Outline -> SnapshotTypeSerializable(SnapshotType.Note.Outline::class.getIntValue())
        is SnapshotType.Statistics -> SnapshotTypeSerializable(SnapshotType.Statistics::class.getIntValue())
        is SnapshotType.Objective.Task.Single -> SnapshotTypeSerializable(SnapshotType.Objective.Task.Single::class.getIntValue())
        is SnapshotType.Objective.Task.Repeatable -> SnapshotTypeSerializable(SnapshotType.Objective.Task.Repeatable::class.getIntValue())
        is SnapshotType.Note.Whiteboard -> SnapshotTypeSerializable(SnapshotType.Note.Whiteboard::class.getIntValue())
        is SnapshotType.Objective.Habit -> SnapshotTypeSerializable(SnapshotType.Objective.Habit::class.getIntValue())
    }
}

fun SnapshotType.getIntValue(): Int {
    // Uses the runtime class of the instance, so a Note.List value gives 5.
    return this::class.getIntValue()
}

// Integer codes stored in serialized data for each snapshot type
fun KClass<out SnapshotType>.getIntValue(): Int {
    // These codes are written into serialized data, so changing an existing number would make
    // stored data decode to a different type; any class not listed throws.
    return when (this) {
        SnapshotType.Objective.Goal.Single::class -> 0
        SnapshotType.Note.Text::class -> 1
        SnapshotType.Statistics::class -> 2
        SnapshotType.Objective.Task.Single::class -> 3
        SnapshotType.Objective.Goal.Repeatable::class -> 4
        SnapshotType.Note.List::class-> 5
        SnapshotType.Note.Outline::class -> 6
        SnapshotType.Objective.Task.Repeatable::class -> 7
        SnapshotType.Note.Whiteboard::class -> 8
        SnapshotType.Objective.Habit::class -> 9
        else -> {
            throw IllegalArgumentException()
        }
    }
}
