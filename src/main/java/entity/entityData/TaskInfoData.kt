/*
 * Holds a task's editable fields as mutable properties, each with a default so a blank task can be
 * built with no arguments. fromEntity fills it from an existing TaskInfo, and copy_ duplicates it
 * through the generic EntityData interface.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import component.schedule.DayOfMonth
import component.schedule.Repeat

import entity.CompletableItemInfo
import entity.Organizer
import entity.TaskInfo
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.EntityData
import entity.support.Item
import entity.support.LegacyTaskState
import entity.support.OrganizableEntityData
import entity.support.WeekDay

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import value.SchedulingSpan

/**
 * Kotlin evaluates default arguments in declaration order, so the per-kind fields must stay after
 * instanceSpan and repeat to read them. For example, repeat = DaysOfWeek(listOf(WeekDay.Friday))
 * gives repeat_daysOfWeek that same value, while repeat_everyNumberOfDays falls back to
 * EveryNumberOfDays(1).
 */
data class TaskInfoData(
        var state: LegacyTaskState = LegacyTaskState.NeedScheduleBase,
        override var dateCreated: DateTime = dateTimeNow(),
        var title: String = "",
        var textNote: String = "",
        var instanceSpan: SchedulingSpan = SchedulingSpan.UntilDone,
        var baseInstanceStart: DateTimeDate = DateTimeDate(),
        var repeat: Repeat? = null,

        var subTasks: List<CompletableItemInfo> = listOf(),
        var timeOfDay: TimeOfDay = TimeOfDay.allDay(),
        var reminderTimes: List<TaskReminder> = listOf(),
        var swatch: Swatch = Color.default().toSwatch(),
        override var organizers: List<Item<Organizer>> = listOf(),
        var medias: List<String> = listOf(),
        // Per-kind fallbacks are taken from the current span/repeat when it matches, otherwise a preset default
        var instanceSpan_days: SchedulingSpan.Days = instanceSpan as? SchedulingSpan.Days ?: SchedulingSpan.Days(1),

        var repeat_everyNumberOfDays: Repeat.ExactDays.EveryNumberOfDays = repeat as? Repeat.ExactDays.EveryNumberOfDays ?: Repeat.ExactDays.EveryNumberOfDays(1),
        var repeat_daysOfWeek: Repeat.ExactDays.DaysOfWeek = repeat as? Repeat.ExactDays.DaysOfWeek ?: Repeat.ExactDays.DaysOfWeek(listOf(WeekDay.Monday)),
        var repeat_everyNumberOfWeeks: Repeat.ExactDays.EveryNumberOfWeeks = repeat as? Repeat.ExactDays.EveryNumberOfWeeks ?: Repeat.ExactDays.EveryNumberOfWeeks(1),
        var repeat_everyNumberOfMonths: Repeat.ExactDays.EveryNumberOfMonths = repeat as? Repeat.ExactDays.EveryNumberOfMonths ?: Repeat.ExactDays.EveryNumberOfMonths(listOf(DayOfMonth.Day(1)), 1)
) : EntityData<TaskInfo>, OrganizableEntityData<TaskInfo> {
    // Returns the data-class copy, which is shallow: lists, swatch, repeat and the other object
    // fields still point at the same instances as the original.
    override fun copy_(): EntityData<TaskInfo> {
        return this.copy()
    }



    // Builds instances from existing TaskInfo entities.
    companion object {
        /**
         * The per-kind fields are not passed, so their defaults are derived from the task's own
         * instanceSpan and repeat. Organizers come from allOrganizers, and dateCreated comes from
         * the entity's metadata rather than the current time.
         */
        fun fromEntity(taskInfo: TaskInfo) = TaskInfoData(
                state = taskInfo.state,
                dateCreated = taskInfo.metaData.dateCreated,
                title = taskInfo.title,
                textNote = taskInfo.textNote,
                instanceSpan = taskInfo.instanceSpan,
                baseInstanceStart = taskInfo.baseInstanceStart,
                repeat = taskInfo.repeat,
                subTasks = taskInfo.subTasks,
                timeOfDay = taskInfo.timeOfDay,
                reminderTimes = taskInfo.reminderTimes,
                swatch = taskInfo.swatch,
                organizers = taskInfo.allOrganizers,
                medias = taskInfo.medias
        )
    }
}
