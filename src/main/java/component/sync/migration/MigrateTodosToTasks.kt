package component.sync.migration

import entity.TaskInstanceState
import entity.TaskInstanceType
import entity.Todo
import entity.TodoSection
import entity.entityData.TaskInstanceData
import entity.support.TodoSchedule

import kotlin.ranges.coerceAtLeast

import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.core.extensionFunction.toDateTimeOfSameComponents

import utils.atLeastOne

import value.SchedulingSpan

/**
 * Converts a legacy [TodoSection] of [todo] into a [TaskInstanceData].
 * The end date falls back from the consumed date to the day after the interval end,
 * then to the day after the interval start.
 */
private fun TodoSection.toTaskInstanceData(todo: Todo): TaskInstanceData {
    val persisted = if (todo.schedule is TodoSchedule.OneTime) {
        TaskInstanceType.Persisted.Base
    } else {
        if (this.dateCycleStartOrdinal == 0) {
            TaskInstanceType.Persisted.Base
        } else {
            TaskInstanceType.Persisted.Auto
        }
    }
    // This end date is used only for Done and Dismissed. Without a consumed date it is midnight of
    // the day after the interval end, for example day 10 gives day 11.
    val value = this.dateConsumed?.toDateTimeOfSameComponents()
        ?: intervalEnd?.plusDays(1)?.dateMidNightTz?.toDateTimeOfSameComponents()
        ?: intervalStart.plusDays(1).dateMidNightTz.toDateTimeOfSameComponents()
    // The span is the absolute day count from start to end, raised to at least 1, so start equal
    // to end gives 1 day. With no end it is UntilDone. A negative cycle ordinal schedules on
    // dateStart.
    return TaskInstanceData(
        type = persisted,
        dateCreated = this.metaData.dateCreated,
        scheduleId = todo.id,
        doers = listOf(),
        intervalStart = this.intervalStart,
        span = intervalEnd?.let { SchedulingSpan.Days(it.daysCountToAbs(intervalStart).atLeastOne()) } ?: SchedulingSpan.UntilDone,
        state = when (this.state) {
            NoteItemState.OnDue -> TaskInstanceState.OnDue
            NoteItemState.Done -> TaskInstanceState.Ended.Done(value, null)
            NoteItemState.Dismissed -> TaskInstanceState.Ended.Dismissed(value, null)
        },
        dateScheduled = todo.dateStart.plusDays(this.dateCycleStartOrdinal.coerceAtLeast(0))
    )
}
