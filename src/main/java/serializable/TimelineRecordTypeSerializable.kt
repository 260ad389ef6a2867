/*
 * Stores a timeline record type as an integer code and restores it. Encoding to a JSON string uses
 * the generated serializer. Decoding compares the code with the intValue of each known record
 * type's class and returns that case's object, and it fails on any code with no match.
 */
package serializable

import entity.support.TimelineRecordType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TimelineRecordTypeSerializable(val type: Int) {
    /**
     * Encodes only the integer type field, so the JSON carries the code and not the record object.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(),this)
    }

    fun toTimelineRecordType(): TimelineRecordType {
        // The when has no else branch, so an unmatched code falls through to the throw below.
        // Branches are checked from top to bottom, so if two classes shared an intValue, the
        // earlier branch would always win.
        when (type) {
            TimelineRecordType.Entry::class.intValue -> return TimelineRecordType.Entry
            TimelineRecordType.TimelineItem.CalendarSession::class.intValue -> return TimelineRecordType.TimelineItem.CalendarSession
            TimelineRecordType.TimelineItem.TrackingRecord::class.intValue -> return TimelineRecordType.TimelineItem.TrackingRecord
            TimelineRecordType.TimelineItem.Note::class.intValue -> return TimelineRecordType.TimelineItem.Note
            TimelineRecordType.TimelineItem.Task::class.intValue -> return TimelineRecordType.TimelineItem.Task
            TimelineRecordType.TimelineItem.Goal::class.intValue -> return TimelineRecordType.TimelineItem.Goal
            TimelineRecordType.TimelineItem.NoteSnapshot::class.intValue -> return TimelineRecordType.TimelineItem.NoteSnapshot
            TimelineRecordType.TimelineItem.TaskSnapshot::class.intValue -> return TimelineRecordType.TimelineItem.TaskSnapshot
            TimelineRecordType.TimelineItem.GoalSnapshot::class.intValue -> return TimelineRecordType.TimelineItem.GoalSnapshot
            TimelineRecordType.TimelineItem.Statistics::class.intValue -> return TimelineRecordType.TimelineItem.Statistics
            TimelineRecordType.TimelineItem.Comment::class.intValue -> return TimelineRecordType.TimelineItem.Comment
            TimelineRecordType.TimelineItem.HabitRecord::class.intValue -> return TimelineRecordType.TimelineItem.HabitRecord
            TimelineRecordType.TimelineItem.HabitSnapshot::class.intValue -> return TimelineRecordType.TimelineItem.HabitSnapshot
        }
        // This is reached only when no branch returned. The message includes the unmatched code,
        // which helps trace stored data that cannot be mapped back.
        throw IllegalArgumentException("TimelineRecordTypeSerializable toTimelineRecordType with type $type")
    }
}
