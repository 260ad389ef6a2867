/*
 * Holds one scheduler record in an older stored layout, pairing a deprecated item-info type and an
 * optional OldRepeat with a span, a time of day and reminder times.
 */
package data.storingEntity

import entity.EntityMetaData
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import value.OldRepeat
import value.SchedulingSpan

/**
 * Only repeat may be null; every other field must be supplied to build a record.
 */
internal data class SchedulerSchema2(
    val id: String,
    val metaData: EntityMetaData,
    val title: String,
    val order: Double,
    val state: AutoSchedulingState,
    val itemInfo: DateSchedulerItemInfoDeprecated,
    val repeat: OldRepeat?,
    val itemSpan: SchedulingSpan,
    val timeOfDay: TimeOfDay,
    val reminderTimes: List<TaskReminder>
)
