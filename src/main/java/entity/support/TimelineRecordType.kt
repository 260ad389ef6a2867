/*
 * Defines a closed set of record kinds: Entry on its own, plus a nested sealed group of timeline
 * item kinds such as tasks, notes, snapshots, comments and statistics. Each kind turns into an int
 * through the imported intValue on its class, and fromIntValue turns that int back into the
 * object. allExceptComment returns every kind except Comment, in a fixed order.
 */
package entity.support

import serializable.intValue

sealed class TimelineRecordType {
    data object Entry : TimelineRecordType()

    /**
     * The nested sealed class lets callers accept any timeline item kind while ruling out Entry,
     * and the entity-side mapping returns this narrower type.
     */
    sealed class TimelineItem : TimelineRecordType() {
        data object NoteSnapshot : TimelineItem()
        data object TaskSnapshot : TimelineItem()
        data object GoalSnapshot : TimelineItem()
        data object HabitSnapshot : TimelineItem()
        data object Task : TimelineItem()
        data object Note : TimelineItem()
        data object Goal : TimelineItem()
        data object CalendarSession : TimelineItem()
        data object TrackingRecord : TimelineItem()
        data object HabitRecord : TimelineItem()
        data object Comment : TimelineItem()
        data object Statistics : TimelineItem()
    }

    companion object {
        /**
         * The list is written out by hand and holds 12 of the 13 kinds, with Comment alone left
         * out, so a newly added kind is absent here until it is listed.
         */
        fun allExceptComment(): List<TimelineRecordType> = listOf(
            Entry,
            TimelineItem.CalendarSession,
            TimelineItem.TrackingRecord,
            TimelineItem.Note,
            TimelineItem.Task,
            TimelineItem.Goal,
            TimelineItem.NoteSnapshot,
            TimelineItem.TaskSnapshot,
            TimelineItem.GoalSnapshot,
            TimelineItem.Statistics,
            TimelineItem.HabitRecord,
            TimelineItem.HabitSnapshot,
        )

        /**
         * Inverse of intValue for the types listed here. The branches are checked in order, so
         * if two types shared an int only the first would ever be returned. An unknown value
         * throws instead of returning null.
         */
        fun fromIntValue(value: Int): TimelineRecordType {
            // A when over an Int is not checked for completeness against the sealed types, so a
            // new kind needs its own branch here, or its int falls through to the throw.
            return when (value) {
                Entry::class.intValue -> Entry
                TimelineItem.CalendarSession::class.intValue -> TimelineItem.CalendarSession
                TimelineItem.TrackingRecord::class.intValue -> TimelineItem.TrackingRecord
                TimelineItem.Note::class.intValue -> TimelineItem.Note
                TimelineItem.Task::class.intValue -> TimelineItem.Task
                TimelineItem.Goal::class.intValue -> TimelineItem.Goal
                TimelineItem.NoteSnapshot::class.intValue -> TimelineItem.NoteSnapshot
                TimelineItem.TaskSnapshot::class.intValue -> TimelineItem.TaskSnapshot
                TimelineItem.GoalSnapshot::class.intValue -> TimelineItem.GoalSnapshot
                TimelineItem.Statistics::class.intValue -> TimelineItem.Statistics
                // Comment can still be decoded here even though allExceptComment leaves it out.
                TimelineItem.Comment::class.intValue -> TimelineItem.Comment
                TimelineItem.HabitRecord::class.intValue -> TimelineItem.HabitRecord
                TimelineItem.HabitSnapshot::class.intValue -> TimelineItem.HabitSnapshot
                else -> throw IllegalArgumentException("TimelineItem fromIntValue with value $value")
            }
        }
    }
}
