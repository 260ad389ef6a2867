package entity.support.ui

import component.schedule.OverduePolicy
import entity.Entity
import entity.Organizer
import entity.Scheduler
import entity.support.UIItem
import entity.ui.UIRepeatSchedule
import ui.EntityOrNotFound
import ui.UIScheduledItemInfo

/**
 * Sealed, so a when over the six subtypes can be exhaustive; adding a subtype makes such checks
 * fail to compile until they handle it.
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
     * Trackers never carry a parent or an overdue policy; both reach the base class as null.
     */
    data class Tracker(
        override val entity: Scheduler.Tracker,
        override val order: Double,
        override val state: UIAutoSchedulingState,
        override val repeat: UIRepeatSchedule?,
        override val itemInfo: UIScheduledItemInfo.Tracker,
        override val perTimeframeStartingDate: UISchedulingDate,
    ): UIScheduler(entity, order, state, repeat, itemInfo, null, null, perTimeframeStartingDate)

    /**
     * Organizers exist only on this subtype and are not passed to the base class.
     */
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
     * Unlike its siblings, repeat comes before state here, so positional calls must follow this
     * order.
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
     * The overdue policy is always null for pinned items.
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
     * The parent is taken from itemInfo.theme rather than passed in, so a copy() with a new
     * itemInfo also changes the parent.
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
