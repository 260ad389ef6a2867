package entity.support.ui

import entity.Scheduler
import entity.support.dateScheduler.SchedulerType
import entity.ui.toUI
import org.welvitra.diary.core.data.Repositories
import ui.UIScheduledItemInfo
import ui.isNotFound
import ui.toEntityOrNotFound
import ui.toUI

suspend fun Scheduler.toUIScheduler(repositories: Repositories, detailed: Boolean = false): UIScheduler {
    val info = itemInfo.toUI(repositories)
    val uiState = state.toUI(repositories)
    val schedule = repeat?.toUI(repositories)
    // Only calendar sessions carry organizers. Every other kind gets an empty list.
    val organizers = if ( this is Scheduler.CalendarSession) this.organizers.toUIItems(repositories) else emptyList()
    // Unresolvable parents become a not-found marker rather than null, so isOutdated can tell a
    // deleted parent from having none.
    val parent2 = parent?.toEntityOrNotFound(repositories)
    val timeframeStart = perTimeframeStartingDate.toUI(repositories)
    // Each branch casts the converted item info to the subtype matching this scheduler kind. A
    // mismatched info type throws ClassCastException.
    return when (this) {
        is Scheduler.Reminder -> UIScheduler.Reminder(this, order, schedule, uiState, info as UIScheduledItemInfo.Planner.Reminder, parent2, overduePolicy, timeframeStart)
        is Scheduler.CalendarSession -> UIScheduler.CalendarSession(this, order, uiState, schedule, info as UIScheduledItemInfo.Planner.CalendarSession, organizers, parent2, overduePolicy, timeframeStart)
        is Scheduler.ExternalCalendar -> UIScheduler.ExternalCalendar(this, order, uiState, info as UIScheduledItemInfo.Planner.ExternalCalendar, timeframeStart)
        is Scheduler.DayTheme -> UIScheduler.DayTheme(this, order, uiState, schedule, info as UIScheduledItemInfo.DayTheme, timeframeStart)
        is Scheduler.PinnedItem -> UIScheduler.PinnedItem(this, order, uiState, schedule, info as UIScheduledItemInfo.Planner.PinnedItem, parent2, timeframeStart)
        is Scheduler.Tracker -> UIScheduler.Tracker(this, order, uiState, schedule, info as UIScheduledItemInfo.Tracker, timeframeStart)
    }
}

val UIScheduler.type: SchedulerType
    get() = entity.type

/**
 * True when a referenced theme, content or parent no longer resolves. A null parent never counts.
 * ExternalCalendar and Tracker are never outdated.
 */
fun UIScheduler.isOutdated(): Boolean {
    when (this) {
        is UIScheduler.DayTheme -> {
            return itemInfo.theme.isNotFound()
        }
        is UIScheduler.PinnedItem -> {
            if (itemInfo.content.isNotFound() || parent?.isNotFound() == true) return true
        }
        is UIScheduler.CalendarSession -> {
            if (parent?.isNotFound() == true) return true
        }
        is UIScheduler.Reminder -> {
            if (parent?.isNotFound() == true) return true
        }
    }
    return false
}

/**
 * These casts hold because toUIScheduler maps each Scheduler subtype to the UIScheduler subtype of
 * the same name.
 */
suspend fun Scheduler.Reminder.toUISchedulerReminder(repositories: Repositories, detailed: Boolean = false): UIScheduler.Reminder = toUIScheduler(repositories, detailed) as UIScheduler.Reminder
suspend fun Scheduler.ExternalCalendar.toUISchedulerExternalCalendar(repositories: Repositories, detailed: Boolean = false): UIScheduler.ExternalCalendar = toUIScheduler(repositories, detailed) as UIScheduler.ExternalCalendar
