/*
 * Classifies a domain timeline item by its runtime class and returns the matching
 * TimelineRecordType.TimelineItem kind, whose class then gives an int through intValue.
 */
package entity.support

import entity.Comment
import entity.Goal
import entity.HabitRecord
import entity.Note
import entity.ScheduledItem
import entity.Snapshot
import entity.Task
import entity.TimelineItem
import entity.TrackingRecord

/**
 * Each kind of entity.TimelineItem has its record type; any other kind throws. Entry is never
 * returned here.
 */
val TimelineItem.timelineRecordType: TimelineRecordType.TimelineItem
    get() {
        // Naming the type in full marks this as the entity class, not the record-kind TimelineItem
        // that has the same simple name.
        val timelineItem: entity.TimelineItem = this
        // The branches are tested top to bottom and the first match wins, so order matters
        // wherever one of these twelve checked classes is a subtype of another.
        return when (timelineItem) {
            is ScheduledItem.Planner.CalendarSession -> TimelineRecordType.TimelineItem.CalendarSession
            is Comment -> TimelineRecordType.TimelineItem.Comment
            is HabitRecord -> TimelineRecordType.TimelineItem.HabitRecord
            is Note -> TimelineRecordType.TimelineItem.Note
            is Goal -> TimelineRecordType.TimelineItem.Goal
            is Task -> TimelineRecordType.TimelineItem.Task
            is Snapshot.Note -> TimelineRecordType.TimelineItem.NoteSnapshot
            is Snapshot.Objective.Goal -> TimelineRecordType.TimelineItem.GoalSnapshot
            is Snapshot.Objective.Task -> TimelineRecordType.TimelineItem.TaskSnapshot
            is Snapshot.Objective.Habit -> TimelineRecordType.TimelineItem.HabitSnapshot
            is Snapshot.Statistics -> TimelineRecordType.TimelineItem.Statistics
            is TrackingRecord -> TimelineRecordType.TimelineItem.TrackingRecord
            else -> throw IllegalArgumentException("timelineRecordType: not a timeline item kind: $timelineItem")
        }
    }
