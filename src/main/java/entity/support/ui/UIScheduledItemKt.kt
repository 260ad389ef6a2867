/*
 * Turns stored scheduled items (day themes, trackers and planner items) into display models,
 * resolving referenced entities through the repositories in suspend code. toUIScheduledItem loads
 * the item's scheduler once and dispatches on its kind. Planner items go through the private
 * toUIPlanner, which also backs toUIPlannerItem and the typed cast helpers. toUIPlanner computes
 * the parts its kinds share (repeat, scheduler reference, time of day, scheduling date and the
 * optional time spent) once before branching. The extension properties at the end read per-kind
 * fields from a UIScheduledItem and give null for kinds that lack them.
 */
package entity.support.ui

import entity.Organizer
import entity.ScheduledItem
import entity.Scheduler
import entity.support.TimeSpent
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.UIItem
import entity.support.getObjectives
import entity.support.toItem
import entity.support.toUI
import entity.support.toUIItem
import entity.toItem
import entity.ui.toUI

import operation.habit.CalculateHabitPercentage
import operation.habit.CalculateHabitStreaks
import operation.timeline.GetOnTimelineInfoOfTimelineItem
import operation.timer.GetTimeSpentForPlannerItem

import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.platform.formatDateAndTime
import org.welvitra.diary.core.data.Repositories

import ui.getEntityOrNull
import ui.getSwatchOrNull
import ui.getTitleOrNotFound
import ui.toEntityOrNotFound
import ui.toUI
import ui.toUIUnresolved

/**
 * The item as shown. Its repeat is its scheduler's; time of day, scheduling date, organizers,
 * subtasks, notes and completion actions are resolved through the repositories. Time spent is
 * summed only when detailed. With resolveHabitSlots a habit record's slots show what they are
 * bound to; without, they are shown unresolved.
 */
suspend fun ScheduledItem.toUIScheduledItem(
    repositories: Repositories,
    detailed: Boolean = false,
    resolveHabitSlots: Boolean = true
): UIScheduledItem {
    // The scheduler is fetched only when the item's instance info names one. Otherwise it is null,
    // and every repeat built below is null too.
    val scheduler = instanceInfo?.scheduler?.let { repositories.schedulers.getItem(it) }
    // This when has no else branch, so a new kind of ScheduledItem needs a branch here. Planner
    // items hand the already loaded scheduler on, so it is not fetched a second time.
    return when (this) {
        is ScheduledItem.DayTheme -> UIScheduledItem.DayTheme(
            entity = this,
            repeat = scheduler?.repeat?.toUI(repositories),
            dayTheme = dayTheme.toItem(DayThemeInfoModel).toUI(repositories)
        )
        is ScheduledItem.Tracker -> UIScheduledItem.Tracker(
            entity = this,
            repeat = scheduler?.repeat?.toUI(repositories),
            timeOfDay = timeOfDay.toUI(repositories),
            schedulingDate = schedulingDate.toUI(repositories),
            tracker = tracker.toItem(TrackerModel).toUI(repositories)
        )
        is ScheduledItem.Planner -> toUIPlanner(repositories, detailed, resolveHabitSlots, scheduler)
    }
}

/**
 * Takes the same path as the planner branch of toUIScheduledItem, but loads the scheduler itself
 * and always resolves habit slots.
 */
suspend fun ScheduledItem.Planner.toUIPlannerItem(repositories: Repositories, detailed: Boolean = false): UIScheduledItem.Planner =
    toUIPlanner(repositories, detailed, true, instanceInfo?.scheduler?.let { repositories.schedulers.getItem(it) })

/**
 * The cast holds because toUIPlanner's CalendarSession branch always builds a
 * UIScheduledItem.Planner.CalendarSession.
 */
suspend fun ScheduledItem.Planner.CalendarSession.toUIScheduledItemCalendarSession(
    repositories: Repositories,
    detailed: Boolean = false
): UIScheduledItem.Planner.CalendarSession = toUIPlannerItem(repositories, detailed) as UIScheduledItem.Planner.CalendarSession

/**
 * The scheduler arrives already loaded, or null, so each caller reads it only once per item.
 */
private suspend fun ScheduledItem.Planner.toUIPlanner(
    repositories: Repositories,
    detailed: Boolean,
    resolveHabitSlots: Boolean,
    scheduler: Scheduler?
): UIScheduledItem.Planner {
    // Shared by every planner kind except PinnedItem's content and HabitRecord's habit-specific
    // fields.
    val repeat = scheduler?.repeat?.toUI(repositories)
    // A loaded scheduler gives its UI item. Instance info naming a scheduler that was not found
    // gives a NotFound for that id. No instance info gives null.
    val uiScheduler: UIItem<Scheduler>? = scheduler?.toUIItem()
        ?: instanceInfo?.scheduler?.let { UIItem.NotFound(it.toItem(SchedulerModel)) }
    // Time of day and scheduling date are resolved once here and passed to whichever branch runs.
    val uiTimeOfDay = timeOfDay.toUI(repositories)
    val uiSchedulingDate = schedulingDate.toUI(repositories)
    // Summing time spent needs a further operation, so it runs only for detailed views. Otherwise
    // aggregatedTimeSpent is null, and timeSpentOrNull later gives null for the item.
    val timeSpent: TimeSpent? = if (detailed) GetTimeSpentForPlannerItem(id, repositories).run() else null
    // This when has no else branch, so it must cover every planner kind.
    return when (this) {
        is ScheduledItem.Planner.CalendarSession -> {
            // Objectives are taken from the resolved organizers. They give the session's
            // objectives and its second title choice.
            val uiOrganizers: List<UIItem.Valid<Organizer>> = organizers.toUIItems(repositories)
            val objectives = uiOrganizers.getObjectives()
            // Timeline info is looked up for every calendar session, whether or not the view is
            // detailed.
            UIScheduledItem.Planner.CalendarSession(
                entity = this,
                onTimelineInfo = GetOnTimelineInfoOfTimelineItem(toItem(), repositories).run()?.toUI(repositories),
                repeat = repeat,
                // Without a custom title a session shows its first objective's title.
                displayingTitle = customTitle?.takeIf { it.isNotBlank() } ?: objectives.firstOrNull()?.title ?: DI.strings.untitled,
                swatch = swatch,
                completableState = completableState,
                scheduler = uiScheduler,
                schedulingDate = uiSchedulingDate,
                objectives = objectives,
                customTitle = customTitle,
                organizers = uiOrganizers,
                subtasks = subtasks.mapNotNull { it.toUI(repositories) },
                subtaskSnapshots = subtaskSnapshots,
                note = note.toUI(repositories),
                comment = comment.toUI(repositories),
                timeOfDay = uiTimeOfDay,
                reminderTimes = reminderTimes,
                onExternalCalendarData = onExternalCalendarData,
                aggregatedTimeSpent = timeSpent,
                isSchedulerExternalCalendar = scheduler is Scheduler.ExternalCalendar,
                priority = priority,
                actionsOnCompletion = actionsOnCompletion.toUI(repositories)
            )
        }
        is ScheduledItem.Planner.PinnedItem -> {
            // The content is resolved once. The title (a not-found title if the content is gone)
            // and the swatch (null then) both come from this one result.
            val uiContent = content.toEntityOrNotFound(repositories)
            UIScheduledItem.Planner.PinnedItem(
                entity = this,
                displayingTitle = uiContent.getTitleOrNotFound(),
                repeat = repeat,
                swatch = uiContent.getSwatchOrNull(),
                timeOfDay = uiTimeOfDay,
                schedulingDate = uiSchedulingDate,
                content = uiContent
            )
        }
        is ScheduledItem.Planner.Reminder.HabitRecord -> {
            // habitEntity is null when the habit cannot be resolved. The record is still built,
            // with habitOrder 0.0 and no day count, streak or progress.
            val uiHabit = habit.toItem(HabitModel).toEntityOrNotFound(repositories)
            val habitEntity = uiHabit.getEntityOrNull()
            // Copies the date into a local so the null checks below smart-cast it.
            val date = date
            // Streak and progress are only calculated for today's record.
            val forToday = habitEntity != null && date != null && date.isToday
            // The !! on habitEntity hold because forToday is true only when habitEntity is
            // non-null. For days since started, a day count of 2 between the start and the
            // record's date gives 3. resolveHabitSlots chooses between resolved and unresolved
            // slot configs.
            UIScheduledItem.Planner.Reminder.HabitRecord(
                entity = this,
                timeOfDay = uiTimeOfDay,
                repeat = repeat,
                schedulingDate = uiSchedulingDate,
                priority = priority,
                completableState = completableState,
                organizers = organizers.toUIItems(repositories),
                slots = slots,
                habit = uiHabit,
                habitOrder = habitEntity?.order ?: 0.0,
                // The start date itself counts as day 1.
                daysSinceStarted = if (habitEntity != null && date != null) habitEntity.dateStart.daysCountToAbs(date) + 1 else null,
                todayHabitStreak = if (forToday) CalculateHabitStreaks(habitEntity!!, repositories).run() else null,
                todayHabitProgress = if (forToday) CalculateHabitPercentage(habitEntity!!, repositories).run() else null,
                slotsConfig = slotsConfig.map { if (resolveHabitSlots) it.toUI(repositories) else it.toUIUnresolved(repositories) },
                aggregatedTimeSpent = timeSpent,
                customTitle = customTitle
            )
        }
        is ScheduledItem.Planner.Reminder.Regular -> UIScheduledItem.Planner.Reminder.Regular(
            entity = this,
            displayingTitle = title,
            schedulingDate = uiSchedulingDate,
            timeOfDay = uiTimeOfDay,
            repeat = repeat,
            swatch = swatch,
            priority = priority,
            completableState = completableState,
            organizers = organizers.toUIItems(repositories),
            reminderTimes = reminderTimes,
            subtasks = subtasks.mapNotNull { it.toUI(repositories) },
            subtaskSnapshots = subtaskSnapshots,
            note = note.toUI(repositories),
            onExternalCalendarData = onExternalCalendarData,
            needUpdateGoogleCalendar = needUpdateToExternalCalendar,
            addToTimeline = addToTimeline,
            isSchedulerExternalCalendar = scheduler is Scheduler.ExternalCalendar,
            scheduler = uiScheduler,
            actionsOnCompletion = actionsOnCompletion.toUI(repositories),
            aggregatedTimeSpent = timeSpent
        )
    }
}

/**
 * The time spent summed for the item (a calendar session, habit record or regular reminder shown
 * in detail); null for other items or when it was not summed.
 */
val UIScheduledItem.timeSpentOrNull: TimeSpent?
    get() = when (this) {
        is UIScheduledItem.Planner.CalendarSession -> aggregatedTimeSpent
        is UIScheduledItem.Planner.Reminder.HabitRecord -> aggregatedTimeSpent
        is UIScheduledItem.Planner.Reminder.Regular -> aggregatedTimeSpent
        else -> null
    }

/**
 * Gives an empty TimeSpent in place of null, so callers can add items' time without null checks.
 */
val UIScheduledItem.timeSpentOrEmpty: TimeSpent get() = timeSpentOrNull ?: TimeSpent.empty()

/**
 * Key planner items are calendar sessions and regular reminders, both planner items.
 */
val List<UIKeyPlannerItem>.asPlannerItems: List<UIScheduledItem.Planner>
    get() = map { it as UIScheduledItem.Planner }

/**
 * The external calendar event a calendar session or regular reminder is linked to; other items
 * have none.
 */
val UIScheduledItem.onExternalCalendarData: OnExternalCalendarData?
    get() = when (this) {
        is UIScheduledItem.Planner.CalendarSession -> onExternalCalendarData
        is UIScheduledItem.Planner.Reminder.Regular -> onExternalCalendarData
        else -> null
    }

/**
 * The notice after an item was (re)scheduled: "scheduled to" its date and time of day.
 */
fun UIScheduledItem.updatedScheduleMessage(): String = DI.strings.notify_scheduled_to_a_specific_time(formatDateAndTime())
