/*
 * Maps each TimelineRecordUIType to the EntityModel for its entity kind. The when lists every
 * object of the sealed class and has no else branch. Adding a new TimelineRecordUIType therefore
 * fails to compile here until a mapping is added. The names do not always match: CalendarSession
 * maps to ScheduledItemModel and Entry to TimelineRecordModel.
 */
package business.data.search

import entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel

val TimelineRecordUIType.entityModel: EntityModel<out Entity>
    get() {
        return when (this) {
            TimelineRecordUIType.CalendarSession -> ScheduledItemModel
            TimelineRecordUIType.Entry -> TimelineRecordModel
            TimelineRecordUIType.HabitRecord -> HabitRecordModel
            TimelineRecordUIType.Note -> NoteModel
            TimelineRecordUIType.Task -> TaskModel
            TimelineRecordUIType.Goal -> GoalModel
            TimelineRecordUIType.TrackingRecord -> TrackingRecordModel
            TimelineRecordUIType.Snapshot -> SnapshotModel
        }
    }
