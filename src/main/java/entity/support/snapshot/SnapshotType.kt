/*
 * Closed set of snapshot kinds: tasks and goals (each single or repeatable), habits, four note
 * forms, and statistics. Stored integers map back to a kind through the serializable form.
 */
package entity.support.snapshot

import serializable.SnapshotTypeSerializable

sealed class SnapshotType {
    sealed class Objective: SnapshotType() {
        sealed class Task: Objective() {
            data object Single: Task()
            data object Repeatable: Task()
        }

        sealed class Goal: Objective() {
            data object Single: Goal()
            data object Repeatable: Goal()
        }

        data object Habit: Objective()
    }

    sealed class Note: SnapshotType() {
        data object Text: Note()
        data object Whiteboard: Note()
        data object Outline: Note()
        data object List: Note()
    }

    data object Statistics: SnapshotType()

    companion object {
        /**
         * Wraps the integer in the serializable type and asks it for the kind, so the
         * integer-to-kind mapping is kept only there.
         */
        fun fromIntValue(intValue: Int): SnapshotType {
            return SnapshotTypeSerializable(intValue)
                .toSnapshotType()
        }
    }
}
