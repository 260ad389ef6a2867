/*
 * Sends a timeline item to the save operation for its concrete type, passing along the optional
 * on-timeline placement and the repositories. run matches the entity's runtime type and returns
 * the chosen operation's UpdateEntityResult. Among scheduled items, only calendar sessions are
 * handled; any other type throws UnsupportedOperationException naming the entity's model.
 */
package operation

import entity.Goal
import entity.HabitRecord
import entity.Note
import entity.ScheduledItem
import entity.Snapshot
import entity.Task
import entity.TimelineItem
import entity.TrackingRecord
import entity.support.OnTimelineInfo

import operation.tracker.SaveTrackingRecord

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.Operation

class SaveTimelineItemOperation(val entity: TimelineItem, val onTimelineInfo: OnTimelineInfo?, val repositories: Repositories): Operation {

    suspend fun run(): UpdateEntityResult {
        return when(entity) {
            is TrackingRecord -> SaveTrackingRecord(entity, onTimelineInfo, repositories).run()
            is Note -> org.welvitra.diary.appcore.business.operation.note.SaveNote(entity, onTimelineInfo, repositories).run()
            is Task -> operation.planningItem.SaveTask(entity, onTimelineInfo, repositories).run()
            is Goal -> operation.goal.SaveGoal(entity, onTimelineInfo, repositories).run()
            is HabitRecord -> operation.habit.SaveHabitRecord(entity, onTimelineInfo, repositories).run()
            is ScheduledItem.Planner.CalendarSession -> operation.scheduler.SaveScheduledItem(entity, repositories, onTimelineInfo).run()
            is Snapshot -> operation.snapshot.SaveSnapshot(entity, onTimelineInfo, repositories).run()
            else -> throw UnsupportedOperationException("for entity: ${entity.model()}")
        }
    }
}
