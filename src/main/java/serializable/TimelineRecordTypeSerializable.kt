package serializable

import entity.support.TimelineRecordType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TimelineRecordTypeSerializable(val type: Int) {
    fun stringify(): String {
        return JSON.stringify(serializer(),this)
    }

    fun toTimelineRecordType(): TimelineRecordType {
        // Branches are compared top to bottom against getIntValue of each class, so if two classes
        // shared a value the earlier one would win. A new TimelineRecordType needs its own branch
        // here, or values saved for it will fail to decode.
        when (type) {
            getIntValue(TimelineRecordType.Entry::class) -> return TimelineRecordType.Entry
            getIntValue(TimelineRecordType.TimelineItem.CalendarSession::class) -> return TimelineRecordType.TimelineItem.CalendarSession
            getIntValue(TimelineRecordType.TimelineItem.TrackingRecord::class) -> return TimelineRecordType.TimelineItem.TrackingRecord
            getIntValue(TimelineRecordType.TimelineItem.Note::class) -> return TimelineRecordType.TimelineItem.Note
            getIntValue(TimelineRecordType.TimelineItem.Task::class) -> return TimelineRecordType.TimelineItem.Task
            getIntValue(TimelineRecordType.TimelineItem.Goal::class) -> return TimelineRecordType.TimelineItem.Goal
            getIntValue(TimelineRecordType.TimelineItem.NoteSnapshot::class) -> return TimelineRecordType.TimelineItem.NoteSnapshot
            getIntValue(TimelineRecordType.TimelineItem.TaskSnapshot::class) -> return TimelineRecordType.TimelineItem.TaskSnapshot
            getIntValue(TimelineRecordType.TimelineItem.GoalSnapshot::class) -> return TimelineRecordType.TimelineItem.GoalSnapshot
            getIntValue(TimelineRecordType.TimelineItem.Statistics::class) -> return TimelineRecordType.TimelineItem.Statistics
            getIntValue(TimelineRecordType.TimelineItem.Comment::class) -> return TimelineRecordType.TimelineItem.Comment
            getIntValue(TimelineRecordType.TimelineItem.HabitRecord::class) -> return TimelineRecordType.TimelineItem.HabitRecord
            getIntValue(TimelineRecordType.TimelineItem.HabitSnapshot::class) -> return TimelineRecordType.TimelineItem.HabitSnapshot
        }
        // Reached only when no branch matched, so an unknown or corrupt stored int throws rather
        // than falling back to a default type.
        throw IllegalArgumentException("TimelineRecordTypeSerializable toTimelineRecordType with type $type")
    }
}
