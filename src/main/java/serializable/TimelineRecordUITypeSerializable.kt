/*
 * Holds a timeline UI type as an integer code, can render itself as a JSON string, and turns the
 * code back into a TimelineRecordUIType. The decoding compares type against the KClass intValue
 * table, so it reverses toSerializable only while the two number tables agree.
 */
package serializable

import business.data.search.TimelineRecordUIType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TimelineRecordUITypeSerializable(
    val type: Int
){
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Each branch compares type with one class's code. Any code outside 0..7, such as 8 or -1,
     * throws IllegalArgumentException, and the message names the bad value.
     */
    fun toTimelineRecordUIType(): TimelineRecordUIType = when(type) {
        TimelineRecordUIType.Entry::class.intValue -> TimelineRecordUIType.Entry
        TimelineRecordUIType.HabitRecord::class.intValue -> TimelineRecordUIType.HabitRecord
        TimelineRecordUIType.TrackingRecord::class.intValue -> TimelineRecordUIType.TrackingRecord
        TimelineRecordUIType.Task::class.intValue -> TimelineRecordUIType.Task
        TimelineRecordUIType.CalendarSession::class.intValue -> TimelineRecordUIType.CalendarSession
        TimelineRecordUIType.Note::class.intValue -> TimelineRecordUIType.Note
        TimelineRecordUIType.Snapshot::class.intValue -> TimelineRecordUIType.Snapshot
        TimelineRecordUIType.Goal::class.intValue -> TimelineRecordUIType.Goal
        else -> throw IllegalArgumentException("TimelineRecordUITypeSerializable toTimelineRecordUIType with type $type")
    }
}
