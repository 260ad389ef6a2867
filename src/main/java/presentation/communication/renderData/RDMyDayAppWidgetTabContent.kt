package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * kotlinx serialization writes a class discriminator for each subclass, by default its fully
 * qualified name, so renaming, moving or re-nesting a subclass changes the stored form unless a
 * serial name is fixed.
 */
@Serializable
sealed class RDMyDayAppWidgetTabContent {
    abstract val tabId: String

    @Serializable
    data class Planner(
        override val tabId: String,
        val filter: RDUIOrganizerFilter?,
        val themes: List<RDUIItem.Valid>,
        val timerState: RDTimerState,
        val dayPlan: RDDayPlan,
        val dashboardPanels: List<RDWidgetDashboardPanelContent>,
    ) : RDMyDayAppWidgetTabContent()

    @Serializable
    data class WeekPlanner(
        override val tabId: String,
        val weekStart: RDWeekDay,
        val viewingNextWeek: RDDateTimeWeek?,
        val days: List<RDDayPlan>,
    ) : RDMyDayAppWidgetTabContent()

    @Serializable
    data class Dashboard(
        override val tabId: String,
        val title: String?,
        val panels: List<RDWidgetDashboardPanelContent>,
    ) : RDMyDayAppWidgetTabContent()

    /**
     * Nested sealed level whose subclasses join the same polymorphic hierarchy as the top-level
     * tabs.
     */
    @Serializable
    sealed class Organizer : RDMyDayAppWidgetTabContent() {
        abstract val organizer: RDUIOrganizer
        abstract val upcoming: List<RDUIScheduledItem.Planner>

        @Serializable
        data class Universal(
            override val tabId: String,
            override val organizer: RDUIOrganizer,
            override val upcoming: List<RDUIScheduledItem.Planner>,
            val notes: List<RDUINote>,
            val tasks: List<RDUITask>,
            val goals: List<RDUIGoal>,
            val trackers: List<RDUITracker>,
            val templates: List<RDUITemplate>,
        ) : Organizer()

        /**
         * Narrows organizer to RDUIObjective, which compiles only because RDUIObjective is a
         * subtype of RDUIOrganizer; it carries no item lists.
         */
        @Serializable
        data class Objective(
            override val tabId: String,
            override val organizer: RDUIObjective,
            override val upcoming: List<RDUIScheduledItem.Planner>,
        ) : Organizer()
    }

    @Serializable
    data class Notes(
        override val tabId: String,
        val folders: List<RDUIFolder>,
        val notes: List<RDUINote>,
    ) : RDMyDayAppWidgetTabContent()

    @Serializable
    data class Goals(
        override val tabId: String,
        val goals: List<RDUIGoal>,
    ) : RDMyDayAppWidgetTabContent()

    @Serializable
    data class Tasks(
        override val tabId: String,
        val tasks: List<RDUITask>,
    ) : RDMyDayAppWidgetTabContent()

    @Serializable
    data class Trackers(
        override val tabId: String,
        val trackers: List<RDUITracker>,
    ) : RDMyDayAppWidgetTabContent()
}
