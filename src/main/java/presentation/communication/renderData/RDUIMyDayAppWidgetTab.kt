/*
 * Models the kinds of tab a widget can show as a sealed, serializable hierarchy, where each
 * variant carries an id, an optional title and a raw jsonData string alongside its own typed
 * settings. Since the base class is sealed and @Serializable, kotlinx.serialization encodes any
 * tab polymorphically with a class discriminator, and by default each subclass's serial name is
 * its fully qualified class name, so renaming or moving a variant breaks decoding of JSON written
 * earlier.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIMyDayAppWidgetTab {

    abstract val id: String
    /**
     * Held as an opaque String beside the typed fields; nothing in this hierarchy parses it.
     */
    abstract val jsonData: String
    abstract val title: String?

    @Serializable
    data class Goals(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: RDUIOrganizerManagerView,
        val limit: Int,
    ): RDUIMyDayAppWidgetTab()

    /**
     * Same fields as Goals, so the two can only be told apart by their subclass type.
     */
    @Serializable
    data class Tasks(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: RDUIOrganizerManagerView,
        val limit: Int,
    ): RDUIMyDayAppWidgetTab()

    /**
     * Unlike its siblings, it takes a note view type and adds a folder flag.
     */
    @Serializable
    data class Notes(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: RDUINoteManagerView,
        val limit: Int,
        val showFolders: Boolean,
    ): RDUIMyDayAppWidgetTab()

    @Serializable
    data class Trackers(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: RDUIOrganizerManagerView,
        val limit: Int,
    ): RDUIMyDayAppWidgetTab()

    @Serializable
    data class Dashboard(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val panels: List<RDUIWidgetDashboardPanelConfig>,
    ): RDUIMyDayAppWidgetTab()

    @Serializable
    data class WeekPlanner(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val filter: RDUIOrganizerFilter?
    ): RDUIMyDayAppWidgetTab()

    /**
     * Carries both the WeekPlanner filter and a Dashboard-style panel list.
     */
    @Serializable
    data class Planner(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val filter: RDUIOrganizerFilter?,
        val dashboardPanels: List<RDUIWidgetDashboardPanelConfig>
    ): RDUIMyDayAppWidgetTab()

    /**
     * A when over the base type can treat both organizer variants as one branch.
     */
    @Serializable
    sealed class Organizer: RDUIMyDayAppWidgetTab() {

        abstract val organizer: RDUIItem

        @Serializable
        data class Objective(
            override val id: String,
            override val title: String?,
            override val jsonData: String,
            override val organizer: RDUIItem
        ): Organizer()

        // Same shape as Objective; only the type tells them apart.
        @Serializable
        data class Universal(
            override val id: String,
            override val title: String?,
            override val jsonData: String,
            override val organizer: RDUIItem
        ): Organizer()

    }

}
