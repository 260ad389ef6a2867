package entity.support

import serializable.getIntValue

sealed class TimelineRecordType {
    data object Entry : TimelineRecordType()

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
         * Every type except Comment. A new subtype is not picked up by itself, so it must be added
         * here and in fromIntValue.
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
         * Inverse of getIntValue for the types listed here. The branches are checked in order, so
         * if two types shared an int only the first would ever be returned. An unknown value
         * throws instead of returning null.
         */
        fun fromIntValue(value: Int): TimelineRecordType {
            return when (value) {
                getIntValue(Entry::class) -> Entry
                getIntValue(TimelineItem.CalendarSession::class) -> TimelineItem.CalendarSession
                getIntValue(TimelineItem.TrackingRecord::class) -> TimelineItem.TrackingRecord
                getIntValue(TimelineItem.Note::class) -> TimelineItem.Note
                getIntValue(TimelineItem.Task::class) -> TimelineItem.Task
                getIntValue(TimelineItem.Goal::class) -> TimelineItem.Goal
                getIntValue(TimelineItem.NoteSnapshot::class) -> TimelineItem.NoteSnapshot
                getIntValue(TimelineItem.TaskSnapshot::class) -> TimelineItem.TaskSnapshot
                getIntValue(TimelineItem.GoalSnapshot::class) -> TimelineItem.GoalSnapshot
                getIntValue(TimelineItem.Statistics::class) -> TimelineItem.Statistics
                // Comment is decoded here even though allExceptComment leaves it out.
                getIntValue(TimelineItem.Comment::class) -> TimelineItem.Comment
                getIntValue(TimelineItem.HabitRecord::class) -> TimelineItem.HabitRecord
                getIntValue(TimelineItem.HabitSnapshot::class) -> TimelineItem.HabitSnapshot
                else -> throw IllegalArgumentException("TimelineItem fromIntValue with value $value")
            }
        }
    }
}
