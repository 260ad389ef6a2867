/*
 * Describes, as serializable render data, scheduled entries of six kinds that share one set of
 * scheduling fields. The sealed base declares those fields abstract, and each nested data class
 * overrides them. Each subclass narrows itemInfo to its matching RDUIScheduledItemInfo subtype, so
 * a kind can't carry another kind's info. Because the hierarchy is sealed and every subclass is
 * @Serializable, kotlinx.serialization can encode any instance polymorphically through the base
 * type, and a when over RDUIScheduler needs no else branch.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIScheduler: RDUIEntity() {
    abstract val order: Double
    abstract val state: RDUIAutoSchedulingState
    /**
     * Nullable in every subclass, as are parent and overduePolicy, so readers must handle null for
     * each of them.
     */
    abstract val repeat: RDUIRepeatSchedule?
    abstract val itemInfo: RDUIScheduledItemInfo
    abstract val parent: RDUIItem?
    abstract val overduePolicy: RDOverduePolicy?
    abstract val perTimeframeStartingDate: RDUISchedulingDate

    /**
     * Data class equality, hashCode and copy cover every constructor property, including entity
     * and displayingTitle, which override members of the supertype.
     */
    @Serializable
    data class Tracker(
        override val entity: RDItem,
        override val displayingTitle: String,

        override val order: Double,
        override val state: RDUIAutoSchedulingState,
        override val repeat: RDUIRepeatSchedule?,
        override val itemInfo: RDUIScheduledItemInfo.Tracker,
        override val parent: RDUIItem?,

        override val overduePolicy: RDOverduePolicy?,
        override val perTimeframeStartingDate: RDUISchedulingDate,
    ): RDUIScheduler()

    @Serializable
    data class DayTheme(
        override val entity: RDItem,
        override val displayingTitle: String,

        override val order: Double,
        override val state: RDUIAutoSchedulingState,
        override val repeat: RDUIRepeatSchedule?,
        override val itemInfo: RDUIScheduledItemInfo.DayTheme,
        override val parent: RDUIItem?,

        override val overduePolicy: RDOverduePolicy?,
        override val perTimeframeStartingDate: RDUISchedulingDate,
    ): RDUIScheduler()

    @Serializable
    data class PinnedItem(
        override val entity: RDItem,
        override val displayingTitle: String,

        override val order: Double,
        override val state: RDUIAutoSchedulingState,
        override val repeat: RDUIRepeatSchedule?,
        override val itemInfo: RDUIScheduledItemInfo.Planner.PinnedItem,
        override val parent: RDUIItem?,
        override val overduePolicy: RDOverduePolicy?,
        override val perTimeframeStartingDate: RDUISchedulingDate,
    ): RDUIScheduler()

    @Serializable
    data class Reminder(
        override val entity: RDItem,
        override val displayingTitle: String,

        override val order: Double,
        override val state: RDUIAutoSchedulingState,
        override val repeat: RDUIRepeatSchedule?,
        override val itemInfo: RDUIScheduledItemInfo.Planner.Reminder,
        override val parent: RDUIItem?,

        override val overduePolicy: RDOverduePolicy?,
        override val perTimeframeStartingDate: RDUISchedulingDate,
    ): RDUIScheduler()

    /**
     * This is the only kind with an extra field. Because organizers sits mid-constructor and
     * accepts only RDUIItem.Valid items, it shifts the position of parent and every later
     * argument.
     */
    @Serializable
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
        override val perTimeframeStartingDate: RDUISchedulingDate,
    ): RDUIScheduler()

    /**
     * Unlike the other kinds, itemInfo comes before repeat in this constructor, so positional
     * calls must follow this order; named arguments avoid the difference.
     */
    @Serializable
    data class ExternalCalendar(
        override val entity: RDItem,
        override val displayingTitle: String,

        override val order: Double,
        override val state: RDUIAutoSchedulingState,
        override val itemInfo: RDUIScheduledItemInfo.Planner.ExternalCalendar,
        override val repeat: RDUIRepeatSchedule?,
        override val parent: RDUIItem?,
        override val overduePolicy: RDOverduePolicy?,
        override val perTimeframeStartingDate: RDUISchedulingDate,
    ): RDUIScheduler()
}
