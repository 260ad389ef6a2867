/*
 * Turns diary core values and their render-data (RD) counterparts into display strings for the UI.
 * Most core-type overloads convert with toRD() and call the RD version, and some RD overloads
 * convert back with toCore(), so each rule is written once and both forms give the same text.
 * Localized text comes from DI.strings or Formatter.strings, and some functions read
 * DI.environment or DI.preferences on every call, so DI must be set up before anything here is
 * called. No state is kept between calls.
 */
package org.welvitra.diary.core.component.platform

import app.ixbetro.ixbetro.extensionFunction.DateUtils

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.format

import component.DateTimeWeek
import component.firstDay
import component.lastDay
import component.schedule.Repeat

import entity.Activity
import entity.Area
import entity.Entity
import entity.Goal
import entity.Habit
import entity.JIFile
import entity.Label
import entity.Note
import entity.Person
import entity.Project
import entity.ScheduledItem
import entity.Scheduler
import entity.Task
import entity.TaskReminder
import entity.TimelineRecord
import entity.Tracker
import entity.support.CalendarRange
import entity.support.CompletableItemState
import entity.support.DynamicRange
import entity.support.Priority
import entity.support.TaskStage
import entity.support.TimelineRecordType
import entity.support.WeekDay
import entity.support.titleOrNotFound
import entity.support.dateScheduler.SchedulingTarget
import entity.support.ui.UIKPICompletion
import entity.support.ui.UIScheduledItem
import entity.support.ui.UISchedulingDate
import entity.support.ui.format
import entity.ui.UIRepeat

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.getWeekStart

import presentation.communication.renderData.RDCalendarRange
import presentation.communication.renderData.RDCompletableItemState
import presentation.communication.renderData.RDDateRange
import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDDateTimeMonth
import presentation.communication.renderData.RDDateTimeSpan
import presentation.communication.renderData.RDDateTimeWeek
import presentation.communication.renderData.RDDynamicRange
import presentation.communication.renderData.RDLocalTime
import presentation.communication.renderData.RDPriority
import presentation.communication.renderData.RDSchedulingTarget
import presentation.communication.renderData.RDTaskReminder
import presentation.communication.renderData.RDTaskStage
import presentation.communication.renderData.RDTimeSpan
import presentation.communication.renderData.RDUICompletableItemKPIInfo
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIKPICompletion
import presentation.communication.renderData.RDUIKPIInfo
import presentation.communication.renderData.RDUIRepeat
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUISchedulingDate
import presentation.communication.renderData.RDUITrackingFieldInfo
import presentation.communication.renderData.RDWeekDay
import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIScheduledItem

import serializable.ScheduledItemTypeSerializable

import support.LocalTime

import ui.UICompletableItemKPIInfo

import utils.round

import value.ScheduledItemType

/**
 * Hands off to Formatter.timeSpan; the core and RD time spans each have their own Formatter entry
 * point.
 */
fun TimeSpan.format() = Formatter.timeSpan(this)

/**
 * The 12-hour setting is read from DI.environment on each call and passed to DateUtils negated, so
 * changing the setting affects the next timestamp without any cache.
 */
fun DateTime.formatTimeStamp() = format(DateUtils.formatTimeStampPattern(!DI.environment.is12HourFormat, true))

/**
 * Uses a fixed pattern with no locale or 12-hour setting, so log timestamps look the same on every
 * device. Every field is zero-padded to millisecond precision.
 */
fun DateTime.formatLogging() = DateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(this)

/**
 * The defaults are passed unchanged to Formatter.dateTimeDate, which applies the yearRequired,
 * noRelative and withDayOfWeek rules.
 */
fun DateTimeDate.formatSimple(yearRequired: Boolean = false, noRelative: Boolean = false, withDayOfWeek: Boolean = true) = Formatter.dateTimeDate(this, yearRequired, noRelative, withDayOfWeek)

/**
 * Fields are unpadded and joined as day_month_year. The underscores keep ids distinct: day 1 of
 * month 12 gives "1_12_…" and day 11 of month 2 gives "11_2_…".
 */
fun DateTimeDate.formatForId() = day.toString() + "_" + month.toString() + "_" + year.toString()

/**
 * weekStart may be null here, while the RD overload below requires a non-null week start.
 */
fun DateTimeDate.formatRelativeDueDate(weekStart: WeekDay?) = Formatter.relativeDueDate(this, weekStart)

/**
 * Converts to the core date and reuses the core formatting, so the RD and core versions cannot
 * drift apart.
 */
fun RDDateTimeDate.formatSimple(yearRequired: Boolean = false, noRelative: Boolean = false, withDayOfWeek: Boolean = true) = toCore().formatSimple(yearRequired, noRelative, withDayOfWeek)

fun RDDateTimeDate.formatForId() = toCore().formatForId()

fun RDDateTimeDate.formatRelativeDueDate(weekStart: WeekDay) = toCore().formatRelativeDueDate(weekStart)

/**
 * Builds the id from the month's RD form. Only the first date's month and year are used, so every
 * date in one month maps to one id.
 */
fun DateTimeMonth.formatForId() = toRD().formatForId()

fun RDDateTimeMonth.formatForId() = firstDate.month.toString() + "_" + firstDate.year.toString()

/**
 * Formats the midnight time of the month's first date. The year is left out only when yearRequired
 * is false and the month's year equals the year of a new DateTimeDate(). With the default
 * yearRequired = true, the pattern is always "MMMM yyyy".
 */
fun RDDateTimeMonth.format(yearRequired: Boolean = true) = firstDate.toCore().dateMidNightTz.format(if (!yearRequired && firstDate.year == DateTimeDate().year) "MMMM" else "MMMM yyyy")

fun DateTimeMonth.format(yearRequired: Boolean = true) = toRD().format(yearRequired)

fun LocalTime.format() = Formatter.localTime(this)

fun RDLocalTime.format() = Formatter.localTimeRD(this)

fun RDTimeSpan.format() = Formatter.timeSpanRD(this)

fun TimeSpan.formatMinutePrecision() = Formatter.timeSpanMinutePrecision(this)

/**
 * roundForward defaults to true and is passed straight to Formatter. The core TimeSpan overload
 * above has no such choice.
 */
fun RDTimeSpan.formatMinutePrecision(roundForward: Boolean = true) = Formatter.timeSpanMinutePrecisionRD(this, roundForward)

fun TaskReminder.format() = Formatter.taskReminder(this)

fun RDTaskReminder.format() = Formatter.taskReminderRD(this)

fun UIRepeat.format() = Formatter.repeat(this)

fun RDUIRepeat.format() = Formatter.repeatRD(this)

/**
 * The when has no else branch, so adding a new state makes this fail to compile until it gets a
 * string.
 */
fun RDCompletableItemState.format() = when(this) {
    RDCompletableItemState.OnDue -> DI.strings.on_due
    RDCompletableItemState.Ended.Dismissed -> DI.strings.dismissed
    RDCompletableItemState.Ended.Completed -> DI.strings.completed
}

fun CompletableItemState.format() = toRD().format()

/**
 * Repeat kinds with no branch here fall to a fixed error string instead of throwing.
 */
fun Repeat.ExactDays.format(): String {
    return when (this) {
        is Repeat.ExactDays.DaysOfWeek -> "Every ${daysOfWeek.joinToString(", ") { it.format() }}"
        is Repeat.ExactDays.EveryNumberOfDays -> {
            // A count of 1 gets the dedicated everyday text. Any other count goes to every_x_days,
            // for example 3 gives every_x_days(3).
            if (numberOfDays == 1) Formatter.strings.everyday else Formatter.strings.every_x_days(numberOfDays)
        }
        is Repeat.ExactDays.EveryNumberOfMonths -> Formatter.strings.every_x_months(numberOfMonths)
        is Repeat.ExactDays.EveryNumberOfWeeks -> Formatter.strings.every_x_weeks(numberOfWeeks)
        else -> "Error formatting repeat"
    }
}

fun WeekDay.format() = toRD().format()

/**
 * The else branch makes any value other than the seven named days throw IllegalArgumentException.
 */
fun RDWeekDay.format() = when (this) {
    RDWeekDay.Monday -> DI.strings.monday
    RDWeekDay.Tuesday -> DI.strings.tuesday
    RDWeekDay.Wednesday -> DI.strings.wednesday
    RDWeekDay.Thursday -> DI.strings.thursday
    RDWeekDay.Friday -> DI.strings.friday
    RDWeekDay.Saturday -> DI.strings.saturday
    RDWeekDay.Sunday -> DI.strings.sunday
    else -> throw IllegalArgumentException()
}

fun RDPriority.format() = when (this) {
    RDPriority.High -> DI.strings.priority_high
    RDPriority.Medium -> DI.strings.priority_medium
    RDPriority.Low -> DI.strings.priority_low
}

fun Priority.format() = toRD().format()

fun DateTimeSpan.format() = toRD().format()

/**
 * Days are shown as given, while hours, minutes and seconds are reduced by modulo so each stays
 * within one clock field.
 */
fun RDDateTimeSpan.format(): String {
    val days = days
    val hours = hours % 24
    val minutes = minutes % 60
    val seconds = seconds % 60
    // Leading fields are dropped when they are zero or less. For example, days 0, hours 3, minutes
    // 5, seconds 7 gives "03:05:07". Days 2 with the same fields gives "2:03:05:07", and hours 0
    // gives "05:07". Days are never padded.
    return if (days > 0) {
        "$days:${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }
    else if (hours > 0) {
        "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }
    else {
        "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }

}

/**
 * A backlog entry with a target appends that target, formatted with the week start from
 * DI.preferences. The Or case calls this function on each nested date and joins the results with
 * commas.
 */
fun RDUISchedulingDate.format(): String {
  return when(this) {
     is RDUISchedulingDate.Backlog -> if (target == null) DI.strings.backlog else "${DI.strings.backlog} (${target.format(DI.preferences.getWeekStart())})"
     is RDUISchedulingDate.DayOfTheme -> DI.strings.info_scheduled_to_day_of_theme(theme.titleOrNotFound)
     is RDUISchedulingDate.DayWithBlock -> DI.strings.info_scheduled_to_day_with_block(block.titleOrNotFound)
     is RDUISchedulingDate.Exact -> date.formatSimple()
     is RDUISchedulingDate.DaysAfterLastStart -> DI.strings.repeat_x_days_after_last_start(days)
     is RDUISchedulingDate.DaysAfterLastEnd -> DI.strings.repeat_x_days_after_last_end(days)
     is RDUISchedulingDate.DaysSinceStart -> DI.strings.repeat_x_days_since_start(days)
     is RDUISchedulingDate.Or -> dates.joinToString(", ") { it.format() }
    }
}

fun UISchedulingDate.format() = toRD().format()

/**
 * Every planner item and tracker shows its scheduling date followed by its time of day in
 * parentheses. A day theme has no time, so only its date is shown.
 */
fun RDUIScheduledItem.formatDateAndTime() = when(this) {
    is RDUIScheduledItem.Planner.CalendarSession -> {
        "${schedulingDate.format()} (${timeOfDay.format()})"
    }
    is RDUIScheduledItem.DayTheme -> date.formatSimple()
    is RDUIScheduledItem.Planner.PinnedItem -> {
        "${schedulingDate.format()} (${timeOfDay.format()})"
    }
    is RDUIScheduledItem.Planner.Reminder -> {
        "${schedulingDate.format()} (${timeOfDay.format()})"
    }
    is RDUIScheduledItem.Tracker -> {
        "${schedulingDate.format()} (${timeOfDay.format()})"
    }
}

fun UIScheduledItem.formatDateAndTime() = toRDUIScheduledItem().formatDateAndTime()

fun CalendarRange.format(weekStart: WeekDay) = toRD().format(weekStart)

/**
 * A week is shown by the first day of its date range for the given weekStart. A month uses the
 * default yearRequired = true, so it always shows its year. A year is shown as its plain number.
 */
fun RDCalendarRange.format(weekStart: WeekDay) = when(this) {
    is RDCalendarRange.Week -> DI.strings.week_start_with(week.toCore().dateRange(weekStart).from.formatSimple())
    is RDCalendarRange.Month -> month.format()
    is RDCalendarRange.Year -> year.toString()
}

/**
 * Rebuilds the core week from its Monday and formats it with the given weekStart.
 */
fun RDDateTimeWeek.format(weekStart: WeekDay) = DateTimeWeek(monday.toCore()).format(weekStart)

/**
 * Both ends of the week use absolute wording with no weekday, so the label reads as a plain date
 * span.
 */
fun DateTimeWeek.format(weekStart: WeekDay) = "${DI.strings.week}: ${firstDay(weekStart).formatSimple(noRelative = true, withDayOfWeek = false)} - ${lastDay(weekStart).formatSimple(noRelative = true, withDayOfWeek = false)}"

/**
 * Months are formatted with yearRequired = false, so the year is dropped when the month is in the
 * current year.
 */
fun RDSchedulingTarget.format(weekStart: WeekDay) = when (this) {
    is RDSchedulingTarget.Week -> week.format(weekStart)
    is RDSchedulingTarget.Month -> month.format(false)
}

fun SchedulingTarget.format(weekStart: WeekDay) = when(this) {
    is SchedulingTarget.Week -> week.format(weekStart)
    is SchedulingTarget.Month -> month.format(false)
}

fun RDDateRange.format() = "${from.formatSimple()} - ${to.formatSimple()}"

fun DateRange.format() = toRD().format()

/**
 * The when is exhaustive over the stage types. Repeatable.Paused is matched by equality, not by
 * type. Repeatable.Active uses the item_state_active string, while the single Active stage uses
 * task_stage_active.
 */
fun RDTaskStage.format() = when(this) {
    is RDTaskStage.Single.Started.Finalized -> DI.strings.task_stage_finalized
    is RDTaskStage.Single.Maybe.Idea -> DI.strings.task_stage_idea
    is RDTaskStage.Single.Started.Active -> DI.strings.task_stage_active
    is RDTaskStage.Single.Started.Pending -> DI.strings.task_stage_pending
    is RDTaskStage.Single.Maybe.ToDo -> DI.strings.task_stage_to_do
    is RDTaskStage.Repeatable.Active -> DI.strings.item_state_active
    is RDTaskStage.Repeatable.Pending -> DI.strings.task_stage_pending
    is RDTaskStage.Repeatable.Finalized -> DI.strings.task_stage_finalized
    RDTaskStage.Repeatable.Paused -> DI.strings.paused
}

fun TaskStage.format() = toRD().format()

// Rating out of 5, where 0 means none
fun Int.format(): String {
    // Only 0 is treated specially. Any other value is printed as given, for example 3 gives "3/5".
    return if (this == 0) DI.strings.none else "$this/5"
}

/**
 * The first matching branch wins. An entity that matches none of the listed types gets the generic
 * others string.
 */
fun Entity.describeEntityType(): String {
    return when(this) {
        is Task -> DI.strings.task
        is Goal -> DI.strings.goal
        is Tracker -> DI.strings.tracker
        is Note -> DI.strings.note
        is Scheduler -> DI.strings.scheduler
        is Habit -> DI.strings.habit
        is TimelineRecord.Entry -> DI.strings.entry
        is ScheduledItem.Planner.CalendarSession -> DI.strings.feature_calendar_session
        is ScheduledItem.Planner.Reminder -> DI.strings.reminder
        is Activity -> DI.strings.activity
        is Project -> DI.strings.organizer_project
        is Label -> DI.strings.label
        is Person -> DI.strings.person
        is Area -> DI.strings.organizer_areas_of_life
        is JIFile -> DI.strings.file
        else -> DI.strings.others
    }
}

fun RDUIItem.describeEntityType(): String {
    // Finds the model from the item's modelType. Timeline records and scheduled items also need
    // subTypeInt, which is read only from a Valid item.
    return when(EntityModel.fromModelType<Entity>(item.model.modelType)) {
        is TaskModel -> DI.strings.task
        is GoalModel -> DI.strings.goal
        is TrackerModel -> DI.strings.tracker
        is NoteModel -> DI.strings.note
        is SchedulerModel -> DI.strings.scheduler
        is HabitModel -> DI.strings.habit
        is TimelineRecordModel -> (this as? RDUIItem.Valid)?.subTypeInt?.let { TimelineRecordType.fromIntValue(it)?.let {
            // When the item is not Valid or the subtype cannot be decoded, the result falls back
            // to the raw key "timeline_record" instead of a localized string.
            when (it) {
                TimelineRecordType.Entry -> DI.strings.entry
                is TimelineRecordType.TimelineItem -> DI.strings.timeline_item
            }
        }} ?: "timeline_record"
        is ScheduledItemModel -> (this as? RDUIItem.Valid)?.subTypeInt?.let {
            // Calendar sessions and pinned items are compared by equality, while reminders are
            // matched by type. Any other decoded type, or a subtype that cannot be decoded, gives
            // the raw key "scheduled_item".
            ScheduledItemTypeSerializable(it).toScheduledItemType()?.let {
                (if(it == ScheduledItemType.Planner.CalendarSession) DI.strings.feature_calendar_session else
                    if(it == ScheduledItemType.Planner.PinnedItem) DI.strings.pinned_item else if(it is ScheduledItemType.Planner.Reminder) DI.strings.reminder else "scheduled_item") }} ?: "scheduled_item"
        is ActivityModel -> DI.strings.activity
        is ProjectModel -> DI.strings.organizer_project
        is LabelModel -> DI.strings.label
        is PersonModel -> DI.strings.person
        is AreaModel -> DI.strings.organizer_areas_of_life
        is JIFileModel -> DI.strings.file
        else -> DI.strings.others
    }
}

/**
 * The completion's form is chosen by its own type, and the KPI info adds the unit or option
 * labels.
 */
fun RDUIKPICompletion.format(info: RDUICompletableItemKPIInfo): String {
    val context = Formatter.strings

    // quick support mismatch KPI and Completion
    val kpi = (info as? RDUICompletableItemKPIInfo.KPI)?.kpi

    // kpi is null when info is not the KPI variant. In that case, counts take the generic else
    // branch and selections show "Error" followed by the index.
    return when (this) {
        is RDUIKPICompletion.Valid.Count -> {
            when (kpi) {
                is RDUIKPIInfo.Count.Tracker -> {
                    // For example, a value of 4 with no target gives "4" plus the lowercased times
                    // unit. With a target of 10, it gives x_of_y_unit("4", "10", unit).
                    if (target == null) "${value} ${context.measure_unit_count_times.lowercase()}"
                    else context.x_of_y_unit(value.toString(), target.toString(), context.measure_unit_count_times.lowercase())
                }
                is RDUIKPIInfo.TrackingValue.Custom.Checklist -> context.info_completed_item_count_of_total(value, target ?: 0)
                is RDUIKPIInfo.TrackingValue.Tracker.Selection -> {
                    (kpi.field as? RDUITrackingFieldInfo.Valid.Selection)?.options?.getOrNull(value)?.title?.let { it } ?: context.notify_invalid
                }
                is RDUIKPIInfo.Count.Collection -> {
                    // Works the same as the tracker count, but uses the collection items unit.
                    if (target == null) "${value} ${context.collection_items.lowercase()}"
                    else context.x_of_y_unit(value.toString(), target.toString(), context.collection_items.lowercase())
                }
                is RDUIKPIInfo.ElapsingDays -> {
                    // With no target, only the day count is shown. With a target, the text gives
                    // the day count out of the total.
                    if (target == null) context.days_count(value)
                    else context.info_day_count_of_total(value, target)
                }
                else -> {
                    // With no target, only the item count is shown. Otherwise the completed count
                    // is shown against the target.
                    if (target == null) context.info_item_count(value)
                    else context.info_completed_item_count_of_total(value, target ?: 0)
                }
            }

        }
        is RDUIKPICompletion.Valid.Selection -> {
            // Options are looked up with getOrNull. An out-of-range index, or a tracker field that
            // is not a Valid selection, shows notify_invalid instead of throwing.
            when (kpi) {
                is RDUIKPIInfo.TrackingValue.Custom.Selection -> kpi.options.getOrNull(valueIndex)?.title?.let { it } ?: context.notify_invalid
                is RDUIKPIInfo.TrackingValue.Tracker.Selection -> (kpi.field as? RDUITrackingFieldInfo.Valid.Selection)?.options?.getOrNull(valueIndex)?.title?.let { it } ?: context.notify_invalid
                else -> "Error ${valueIndex}"
            }

        }
        is RDUIKPICompletion.Valid.Value -> {
            "${value.round(2)} ${unit.name}"
        }
        is RDUIKPICompletion.Valid.Checkbox -> {
            // Only a true/false value is stored, so the text is either done or ongoing.
            if (value) context.done else context.on_going
        }
        is RDUIKPICompletion.Valid.TimeSpan -> {
            // Both spans are shown to the minute. A missing target is shown as "???".
            context.x_of_y(value.formatMinutePrecision(), target?.formatMinutePrecision() ?: "???")
        }
        is RDUIKPICompletion.Error.InvalidKPIInfo -> context.notify_invalid
        is RDUIKPICompletion.Error.NeedStartingDate -> context.error_need_starting_date
    }
}

fun UIKPICompletion.format(info: UICompletableItemKPIInfo) = toRD().format(info.toRD())

/**
 * with(Formatter.strings) lets the string names be used bare. Inside it, this refers to the
 * strings, so the range itself has to be written as this@format.
 */
fun RDDynamicRange.format() = with(Formatter.strings) {
    when(this@format) {
        is RDDynamicRange.Past.LastXDays -> last_x_days(dayCount)
        is RDDynamicRange.Past.SinceStartingDate -> this@format.date.formatSimple()
        // The Past and Future variants of this week, this month and this year map to the same
        // strings, so a label does not show which direction the range was built in.
        RDDynamicRange.Past.Week.ThisWeek -> this_week
        RDDynamicRange.Past.Week.LastWeek -> last_week
        RDDynamicRange.Past.Month.ThisMonth -> this_month
        RDDynamicRange.Past.Month.LastMonth -> last_month
        RDDynamicRange.Past.Year.ThisYear -> this_year
        RDDynamicRange.Past.Year.LastYear -> last_year
        is RDDynamicRange.Future.NextXDays -> date_range_next_x_days(dayCount)
        RDDynamicRange.Future.Week.ThisWeek -> this_week
        RDDynamicRange.Future.Week.NextWeek -> next_week
        RDDynamicRange.Future.Week.ThisAndNextWeek -> range_this_and_next_week
        RDDynamicRange.Future.Month.ThisMonth -> this_month
        RDDynamicRange.Future.Month.NextMonth -> next_month
        RDDynamicRange.Future.Year.ThisYear -> this_year
        RDDynamicRange.Future.Year.NextYear -> next_year
    }
}

/**
 * Converts to the RD range so both forms share the wording above.
 */
fun DynamicRange.format() = toRD().format()
