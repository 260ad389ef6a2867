/*
 * Holds the stored fields of one scheduled item as an immutable value: identity, metadata, title,
 * ordering, scheduling info, state and span, plus an optional time of day, reminders, date and
 * modifier.
 */
package data.storingEntity

import entity.EntityMetaData
import entity.TaskInstanceSpan
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.ScheduledDateItemModifier
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import org.welvitra.diary.core.component.DateTimeDate

/**
 * As a data class it gets value-based equals, hashCode and copy over all eleven properties. The
 * four nullable ones may be null, so readers must handle their absence.
 */
data class ScheduledDateItemSchema2(
    val id: String,
    val metaData: EntityMetaData,
    val title: String,
    val order: Double,
    val scheduleInfo: ScheduledItemSchedulingInfo,
    val timeOfDay: TimeOfDay?,
    val reminderTimes: List<TaskReminder>?,
    val state: CalendarItemState,
    val date: DateTimeDate?,
    val span: TaskInstanceSpan,
    val modifier: ScheduledDateItemModifier?
)
