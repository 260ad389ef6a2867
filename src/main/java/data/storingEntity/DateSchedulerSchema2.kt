/*
 * Holds one date scheduler record in which state, item info, item span and time of day are all
 * required, unlike the nullable fields of DateSchedulerStoringData.
 */
package data.storingEntity

import entity.EntityMetaData
import component.schedule.Repeat
import entity.TaskInstanceSpan
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated

/**
 * Visible only within its module; equality, hashing and copy come from the data class over all ten
 * fields.
 */
internal data class DateSchedulerSchema2(
        val id: String,
        val metaData: EntityMetaData,
        val title: String,
        val order: Double,
        val state: AutoSchedulingState,
        val itemInfo: DateSchedulerItemInfoDeprecated,
        val repeat: Repeat?,
        val itemSpan: TaskInstanceSpan,
        val timeOfDay: TimeOfDay,
        val reminderTimes: List<TaskReminder>
)
