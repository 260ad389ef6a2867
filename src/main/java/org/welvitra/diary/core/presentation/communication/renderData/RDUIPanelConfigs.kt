package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Sealed, so every panel kind is declared in this file and a `when` over it without `else` stops
 * compiling when a kind is added. Subclasses override the three shared values as constructor
 * properties, so they count in each data class's equals, hashCode and copy.
 */
sealed class RDUIPanelConfigs(
    open val jsonData: String,
    open val customTitle: String?,
    open val swatch: RDSwatch?
) {

    /**
     * Data class copy() that changes a typed field keeps jsonData as it was, so the two agree only
     * when the caller sets both.
     */
    data class Trackers(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    data class Habits(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * Parameter order differs between kinds (here filter comes before initialVisibleCount, unlike
     * Trackers), so positional construction is not interchangeable; named arguments avoid swapped
     * Ints.
     */
    data class Files(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int,
        val sort: RDFileSort,
        val extensions: List<String>,
        val folder: RDUIFolderPath?,
        val range: RDDynamicRange.Past?,
        val showChildFolders: Boolean,
        val archiveFilter: RDArchiveFilter
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * range only accepts the Past variant, so the type rules out a forward-looking window here.
     */
    data class Gallery(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val dateAscending: Boolean,
        val initialVisibleCount: Int,
        val range: RDDynamicRange.Past?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    data class PinnedItems(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val initialVisibleCount: Int,
        val items: List<RDUIMention>
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    data class Shortcuts(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val shortcuts: List<RDUIShortcut>
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * Due dates take the Future variant of the range. For stage, null and an empty list are
     * different values and compare unequal.
     */
    data class Tasks(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?,
        val stage: List<RDTaskStageType>?,
        val dueDateRange: RDDynamicRange.Future?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    data class Goals(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int,
        val dueDateRange: RDDynamicRange.Future?,
        val state: List<RDGoalStateType>?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)

    data class Projects(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int,
        val compact: Boolean
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    data class Notes(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    data class People(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * Only a maxCount is carried; there is no initialVisibleCount, unlike most list panels.
     */
    data class Areas(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * configs is held as a raw String with no typed fields beside it.
     */
    data class Calendar(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val configs: String
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * Unlike the other ranged panels, range is non-null here and must always be supplied.
     */
    data class KPIs(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val kpis: List<RDUIDashboardKPI>,
        val range: RDDynamicRange.Past,
        val initialVisibleCount: Int
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    data class ObjectiveCalendar(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val objective: RDUIItem
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * filter is non-null for this kind only; every other panel that has one allows null.
     */
    data class ChildOrganizers(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter,
        val initialVisibleCount: Int,
        val includeArchived: Boolean,
        val deepHierarchy: Boolean
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    data class TodayHabits(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * priority and block keep null distinct from an empty list, just as stage does in Tasks.
     */
    data class UpcomingCalendarSessions(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val filter: RDUIOrganizerFilter?,
        val includeBacklog: Boolean,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val compact: Boolean,
        val range: RDDynamicRange.Future?,
        val priority: List<RDPriority>?,
        val block: List<RDUIBlockFilter>?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    data class Templates(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    data class Activities(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    data class DeviceRecentPhotos(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)

}
