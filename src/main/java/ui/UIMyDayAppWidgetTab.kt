package ui

import entity.support.UIItem
import entity.ui.UIOrganizerFilter

/**
 * Sealed, so every `when` over a tab must cover each variant, and adding one breaks those call
 * sites until they handle it.
 */
sealed class UIMyDayAppWidgetTab {

    abstract val id: String
    abstract val title: String?
    abstract val jsonData: String

    /**
     * Grouping both organizer tabs here lets callers read `organizer` without first telling
     * Universal from Objective.
     */
    sealed class Organizer : UIMyDayAppWidgetTab() {

        abstract val organizer: UIItem<entity.Organizer>

        data class Universal(
            override val id: String,
            override val title: String?,
            override val jsonData: String,
            override val organizer: UIItem<entity.Organizer>
        ) : Organizer()

        /**
         * Narrowing `organizer` to UIItem<entity.Objective> compiles only because that type is a
         * subtype of UIItem<entity.Organizer>, so code holding an Organizer tab still reads it as
         * a plain organizer.
         */
        data class Objective(
            override val id: String,
            override val title: String?,
            override val jsonData: String,
            override val organizer: UIItem<entity.Objective>
        ) : Organizer()
    }

    data class Planner(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val filter: UIOrganizerFilter?,
        val dashboardPanels: List<UIWidgetDashboardPanelConfig>
    ) : UIMyDayAppWidgetTab()

    data class WeekPlanner(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val filter: UIOrganizerFilter?
    ) : UIMyDayAppWidgetTab()

    data class Dashboard(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val panels: List<UIWidgetDashboardPanelConfig>
    ) : UIMyDayAppWidgetTab()

    data class Tasks(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: UIOrganizerManagerView.Tasks,
        val limit: Int
    ) : UIMyDayAppWidgetTab()

    data class Trackers(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: UIOrganizerManagerView.Trackers,
        val limit: Int
    ) : UIMyDayAppWidgetTab()

    data class Notes(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: UINoteManagerView,
        val limit: Int,
        val showFolders: Boolean
    ) : UIMyDayAppWidgetTab()

    data class Goals(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: UIOrganizerManagerView.Goals,
        val limit: Int
    ) : UIMyDayAppWidgetTab()
}
