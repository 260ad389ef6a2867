/*
 * Models scheduled entries for display as six immutable variants that extend RDUIEntity through
 * one sealed base. Each variant overrides every base property and passes the same values up to the
 * base constructor, so code holding only an RDUIScheduler can read entity, title, order, state,
 * repeat, parent, overdue policy and starting date. Only itemInfo's static type changes per
 * variant. Code that needs the precise itemInfo type must first match on the variant; nothing here
 * holds mutable state.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Because the class is sealed, a when expression over these six subclasses is exhaustive without
 * an else branch, and adding a subclass breaks such expressions until it is handled.
 */
sealed class RDUIScheduler(
    override val entity: RDItem,
    override val displayingTitle: String,
    open val order: Double,
    open val state: RDUIAutoSchedulingState,
    open val repeat: RDUIRepeatSchedule?,
    open val itemInfo: RDUIScheduledItemInfo,
    open val parent: RDUIItem?,
    open val overduePolicy: RDOverduePolicy?,
    open val perTimeframeStartingDate: RDUISchedulingDate
) : RDUIEntity(entity, displayingTitle) {
    /**
     * Only this variant adds a field. Organizers is a constructor property of the data class, so
     * it takes part in equals, hashCode, copy and destructuring. Code typed as the base class
     * cannot see it.
     */
    data class CalendarSession(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val state: RDUIAutoSchedulingState,
        override val repeat: RDUIRepeatSchedule?,
        override val itemInfo: RDUIScheduledItemInfo.Planner.CalendarSession,
        val organizers: List<RDUIItem.Valid>,
        override val parent: RDUIItem?,
        override val overduePolicy: RDOverduePolicy?,
        override val perTimeframeStartingDate: RDUISchedulingDate
    ) : RDUIScheduler(entity, displayingTitle, order, state, repeat, itemInfo, parent, overduePolicy, perTimeframeStartingDate)

    /**
     * itemInfo is narrowed to Planner.Reminder, so after an is-check the compiler smart-casts it
     * and no manual cast is needed.
     */
    data class Reminder(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val state: RDUIAutoSchedulingState,
        override val repeat: RDUIRepeatSchedule?,
        override val itemInfo: RDUIScheduledItemInfo.Planner.Reminder,
        override val parent: RDUIItem?,
        override val overduePolicy: RDOverduePolicy?,
        override val perTimeframeStartingDate: RDUISchedulingDate
    ) : RDUIScheduler(entity, displayingTitle, order, state, repeat, itemInfo, parent, overduePolicy, perTimeframeStartingDate)

    /**
     * Here itemInfo is RDUIScheduledItemInfo.Tracker, which is nested directly under
     * RDUIScheduledItemInfo rather than under Planner, unlike the four Planner-backed variants.
     */
    data class Tracker(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val state: RDUIAutoSchedulingState,
        override val repeat: RDUIRepeatSchedule?,
        override val itemInfo: RDUIScheduledItemInfo.Tracker,
        override val parent: RDUIItem?,
        override val overduePolicy: RDOverduePolicy?,
        override val perTimeframeStartingDate: RDUISchedulingDate
    ) : RDUIScheduler(entity, displayingTitle, order, state, repeat, itemInfo, parent, overduePolicy, perTimeframeStartingDate)

    /**
     * The constructor puts itemInfo before repeat, unlike the other variants. Positional calls and
     * destructuring therefore differ: component5 is itemInfo here but repeat elsewhere. Named
     * arguments keep them apart. The base still receives repeat before itemInfo.
     */
    data class ExternalCalendar(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val state: RDUIAutoSchedulingState,
        override val itemInfo: RDUIScheduledItemInfo.Planner.ExternalCalendar,
        override val repeat: RDUIRepeatSchedule?,
        override val parent: RDUIItem?,
        override val overduePolicy: RDOverduePolicy?,
        override val perTimeframeStartingDate: RDUISchedulingDate
    ) : RDUIScheduler(entity, displayingTitle, order, state, repeat, itemInfo, parent, overduePolicy, perTimeframeStartingDate)

    /**
     * Because order, state and the other fields are constructor properties, changing any of them
     * through copy yields a new instance that compares unequal to the old one.
     */
    data class PinnedItem(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val state: RDUIAutoSchedulingState,
        override val repeat: RDUIRepeatSchedule?,
        override val itemInfo: RDUIScheduledItemInfo.Planner.PinnedItem,
        override val parent: RDUIItem?,
        override val overduePolicy: RDOverduePolicy?,
        override val perTimeframeStartingDate: RDUISchedulingDate
    ) : RDUIScheduler(entity, displayingTitle, order, state, repeat, itemInfo, parent, overduePolicy, perTimeframeStartingDate)

    /**
     * Like Tracker, this variant takes an itemInfo subtype nested directly under
     * RDUIScheduledItemInfo, not under Planner.
     */
    data class DayTheme(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val state: RDUIAutoSchedulingState,
        override val repeat: RDUIRepeatSchedule?,
        override val itemInfo: RDUIScheduledItemInfo.DayTheme,
        override val parent: RDUIItem?,
        override val overduePolicy: RDOverduePolicy?,
        override val perTimeframeStartingDate: RDUISchedulingDate
    ) : RDUIScheduler(entity, displayingTitle, order, state, repeat, itemInfo, parent, overduePolicy, perTimeframeStartingDate)
}
