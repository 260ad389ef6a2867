/*
 * Defines a plain data record for a scheduled item: title, ordering, scheduling info, optional
 * time of day and reminders, calendar state, date, span and modifier.
 */
package data.storingEntity

import entity.EntityMetaData
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.ScheduledItemModifier
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import org.welvitra.diary.core.component.DateTimeDate
import value.SchedulingSpan

/**
 * Unlike ReminderStoringData, this record keeps entity-form EntityMetaData and implements no
 * storing interface. reminderTimes may be null as well as empty.
 */
data class ScheduledItemSchema2(
        val id: String,
        val metaData: EntityMetaData,
        val title: String,
        val order: Double,
        val scheduleInfo: ScheduledItemSchedulingInfo,
        val timeOfDay: TimeOfDay?,
        val reminderTimes: List<TaskReminder>?,
        val state: CalendarItemState,
        val date: DateTimeDate?,
        val span: SchedulingSpan,
        val modifier: ScheduledItemModifier?
)
