/*
 * Builds a date scheduler from a task info and one task instance. It keeps the task info's repeat,
 * span, time of day and reminders, and uses schema 2 metadata with empty content, items and child
 * schedulers.
 */
package component.sync.migration

import data.storingEntity.DateSchedulerStoringData
import data.storingEntity.TaskInfoStoringData
import data.storingEntity.TaskInstanceStoringData

import component.schedule.Repeat

internal class DateSchedulerConverter(
    private val taskInfo: TaskInfoStoringData,
    private val outer: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask
) : (TaskInstanceStoringData) -> DateSchedulerStoringData {
    override fun invoke(taskInstance: TaskInstanceStoringData): DateSchedulerStoringData {
        return DateSchedulerStoringData(
            id = taskInfo.getDateSchedulerId(),
            metaData = taskInfo.metaData.copy(schema = 2),
            contentMarkdown = "",
            orderInParent = 0.0,
            items = emptyList(),
            scheduledDateSchedulers = emptyList(),
            state = with(outer) {
                // The given task instance takes the place of the last non-future auto instance, so
                // for a past Repeating task the next date is counted from that instance's
                // calculated date.
                taskInfo .state.toDateSchedulerState(
                    taskInfo.baseInstanceStart,
                    taskInfo.repeat as? Repeat.ExactDays,
                    taskInstance
                )
            },
            itemInfo = with (outer) { taskInfo.toDateSchedulerItemInfo() },
            repeat = taskInfo.repeat,
            itemSpan = taskInfo.instanceSpan,
            timeOfDay = taskInfo.timeOfDay,
            reminderTimes = taskInfo.reminderTimes)
    }

}
