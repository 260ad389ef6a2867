package component.sync.migration

import data.storingEntity.TaskInstanceStoringData
import data.storingEntity.TimelineRecordStoringData

import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.TaskModel

internal class TimelineRecordUpdater(
    private val taskInstance: TaskInstanceStoringData
) : (TimelineRecordStoringData) -> TimelineRecordStoringData {
    override fun invoke(timelineRecord: TimelineRecordStoringData): TimelineRecordStoringData {
        // Only timelineItem changes. It becomes a TaskModel item for the task id, e.g. instance
        // "x" gives "x_tin".
        return timelineRecord.copy(
            timelineItem = taskInstance.getTaskId().toItem(TaskModel)
        )
    }

}
