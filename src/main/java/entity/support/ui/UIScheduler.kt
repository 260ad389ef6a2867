/*
 * Turns a domain Scheduler into a display model whose references (item info, state, repeat
 * schedule, parent, organizers, timeframe start) have already been looked up through Repositories.
 * toUIScheduler resolves every piece first, then picks the UIScheduler subclass that matches the
 * scheduler's subtype. Each subclass passes its values up to the sealed base, filling null where
 * it has no parent or overdue policy. isOutdated then reads the resolved references to tell
 * whether something the scheduler points at no longer exists.
 */
package entity.support.ui

import component.schedule.OverduePolicy
import entity.Entity
import entity.Organizer
import entity.Scheduler
import entity.support.UIItem
import entity.ui.UIRepeatSchedule
import ui.EntityOrNotFound
import ui.UIScheduledItemInfo
import entity.support.dateScheduler.SchedulerType
import entity.ui.toUI
import org.welvitra.diary.core.data.Repositories
import ui.isNotFound
import ui.toEntityOrNotFound
import ui.toUI

/**
 * Each subclass overrides these fields and passes them back into this constructor, so generic code
 * can read parent or overduePolicy on any UIScheduler without checking the subtype.
 */
sealed class UIScheduler(
    override val entity: Scheduler,
    open val order: Double,
    open val state: UIAutoSchedulingState,
    open val repeat: UIRepeatSchedule?,
    open val itemInfo: UIScheduledItemInfo,
    open val parent: EntityOrNotFound<out Entity>?,
    // null for schedulers without an overdue policy
    open val overduePolicy: OverduePolicy?,
    open val perTimeframeStartingDate: UISchedulingDate,
) : UIEntity<Scheduler>(entity) {
    /**
     * Sends null for both parent and overdue policy to the base.
     */
    data class Tracker(
        override val entity: Scheduler.Tracker,
        override val order: Double,
        override val state: UIAutoSchedulingState,
        override val repeat: UIRepeatSchedule?,
        override val itemInfo: UIScheduledItemInfo.Tracker,
        override val perTimeframeStartingDate: UISchedulingDate,
    ): UIScheduler(entity, order, state, repeat, itemInfo, null, null, perTimeframeStartingDate)

    data class CalendarSession(
        override val entity: Scheduler.CalendarSession,
        override val order: Double,
        override val state: UIAutoSchedulingState,
        override val repeat: UIRepeatSchedule?,
        override val itemInfo: UIScheduledItemInfo.Planner.CalendarSession,
        val organizers: List<UIItem.Valid<Organizer>>,
        override val parent: EntityOrNotFound<out Entity>?,
        override val overduePolicy: OverduePolicy?,
        override val perTimeframeStartingDate: UISchedulingDate,
    ): UIScheduler(entity, order, state, repeat, itemInfo, parent, overduePolicy, perTimeframeStartingDate)

    /**
     * The constructor takes repeat before state, unlike its siblings, so positional calls must
     * follow this order.
     */
    data class Reminder(
        override val entity: Scheduler.Reminder,
        override val order: Double,
        override val repeat: UIRepeatSchedule?,
        override val state: UIAutoSchedulingState,
        override val itemInfo: UIScheduledItemInfo.Planner.Reminder,
        override val parent: EntityOrNotFound<out Entity>?,
        override val overduePolicy: OverduePolicy?,
        override val perTimeframeStartingDate: UISchedulingDate,
    ): UIScheduler(entity, order, state, repeat, itemInfo, parent, overduePolicy, perTimeframeStartingDate)

    /**
     * Keeps a parent but always sends a null overdue policy to the base.
     */
    data class PinnedItem(
        override val entity: Scheduler.PinnedItem,
        override val order: Double,
        override val state: UIAutoSchedulingState,
        override val repeat: UIRepeatSchedule?,
        override val itemInfo: UIScheduledItemInfo.Planner.PinnedItem,
        override val parent: EntityOrNotFound<out Entity>?,
        override val perTimeframeStartingDate: UISchedulingDate,
    ): UIScheduler(entity, order, state, repeat, itemInfo, parent, null, perTimeframeStartingDate)

    /**
     * The base parent is the resolved theme from the item info rather than a separate parent
     * reference, so callers reading parent see the theme.
     */
    data class DayTheme(
        override val entity: Scheduler.DayTheme,
        override val order: Double,
        override val state: UIAutoSchedulingState,
        override val repeat: UIRepeatSchedule?,
        override val itemInfo: UIScheduledItemInfo.DayTheme,
        override val perTimeframeStartingDate: UISchedulingDate,
    ): UIScheduler(entity, order, state, repeat, itemInfo, itemInfo.theme, null, perTimeframeStartingDate)

    // Has no repeat schedule, parent or overdue policy.
    data class ExternalCalendar(
        override val entity: Scheduler.ExternalCalendar,
        override val order: Double,
        override val state: UIAutoSchedulingState,
        override val itemInfo: UIScheduledItemInfo.Planner.ExternalCalendar,
        override val perTimeframeStartingDate: UISchedulingDate
    ): UIScheduler(entity, order, state, null, itemInfo, null, null, perTimeframeStartingDate)
}

/**
 * Every lookup runs before the subtype is chosen, even ones the chosen subclass then ignores, such
 * as parent for Tracker and DayTheme; only CalendarSession resolves organizers.
 */
suspend fun Scheduler.toUIScheduler(repositories: Repositories, detailed: Boolean = false): UIScheduler {
    val info = itemInfo.toUI(repositories)
    val uiState = state.toUI(repositories)
    val schedule = repeat?.toUI(repositories)
    val organizers = if ( this is Scheduler.CalendarSession) this.organizers.toUIItems(repositories) else emptyList()
    val parentOrNotFound = parent?.toEntityOrNotFound(repositories)
    val timeframeStart = perTimeframeStartingDate.toUI(repositories)
    // The when is used as a value, so its branches must cover every Scheduler subtype, and a new
    // subtype needs a branch here. Each cast assumes itemInfo.toUI returned the matching UI info
    // subtype; a mismatch throws ClassCastException.
    return when (this) {
        is Scheduler.Reminder -> UIScheduler.Reminder(this, order, schedule, uiState, info as UIScheduledItemInfo.Planner.Reminder, parentOrNotFound, overduePolicy, timeframeStart)
        is Scheduler.CalendarSession -> UIScheduler.CalendarSession(this, order, uiState, schedule, info as UIScheduledItemInfo.Planner.CalendarSession, organizers, parentOrNotFound, overduePolicy, timeframeStart)
        is Scheduler.ExternalCalendar -> UIScheduler.ExternalCalendar(this, order, uiState, info as UIScheduledItemInfo.Planner.ExternalCalendar, timeframeStart)
        is Scheduler.DayTheme -> UIScheduler.DayTheme(this, order, uiState, schedule, info as UIScheduledItemInfo.DayTheme, timeframeStart)
        is Scheduler.PinnedItem -> UIScheduler.PinnedItem(this, order, uiState, schedule, info as UIScheduledItemInfo.Planner.PinnedItem, parentOrNotFound, timeframeStart)
        is Scheduler.Tracker -> UIScheduler.Tracker(this, order, uiState, schedule, info as UIScheduledItemInfo.Tracker, timeframeStart)
    }
}

/**
 * Read from the wrapped entity rather than stored separately.
 */
val UIScheduler.type: SchedulerType
    get() = entity.type

/**
 * A null parent never makes a scheduler outdated; only a parent that was resolved and came back
 * not found does, through the == true check. For example, a Reminder with a null parent returns
 * false, while one whose parent resolved to not found returns true.
 */
fun UIScheduler.isOutdated(): Boolean {
    when (this) {
        is UIScheduler.DayTheme -> {
            // DayTheme depends solely on its theme, which is also its base parent.
            return itemInfo.theme.isNotFound()
        }
        is UIScheduler.PinnedItem -> {
            // Outdated if either the pinned content or the parent is missing.
            if (itemInfo.content.isNotFound() || parent?.isNotFound() == true) return true
        }
        is UIScheduler.CalendarSession -> {
            if (parent?.isNotFound() == true) return true
        }
        is UIScheduler.Reminder -> {
            if (parent?.isNotFound() == true) return true
        }
        is UIScheduler.ExternalCalendar, is UIScheduler.Tracker -> {}
    }
    // ExternalCalendar and Tracker always reach this line, as does any other subtype whose
    // references all resolve.
    return false
}

/**
 * The cast holds because toUIScheduler sends a Scheduler.Reminder to the Reminder branch. Callers
 * get the narrow type without writing the cast themselves.
 */
suspend fun Scheduler.Reminder.toUISchedulerReminder(repositories: Repositories, detailed: Boolean = false): UIScheduler.Reminder = toUIScheduler(repositories, detailed) as UIScheduler.Reminder

/**
 * Gives the same narrowing for external calendars, whose result carries a null repeat schedule,
 * parent and overdue policy.
 */
suspend fun Scheduler.ExternalCalendar.toUISchedulerExternalCalendar(repositories: Repositories, detailed: Boolean = false): UIScheduler.ExternalCalendar = toUIScheduler(repositories, detailed) as UIScheduler.ExternalCalendar
