package entity.support.ui

import component.UIBlockFilter
import component.dashboard.UIDashboardKPI
import component.pastFutureCalendar.PastFutureCalendarConfigs

import entity.Objective
import entity.support.DynamicRange
import entity.support.GoalStateType
import entity.support.Priority
import entity.support.TaskStageType
import entity.support.UIItem
import entity.support.dateScheduler.BacklogGroupType
import entity.support.embedding.ChartConfigs
import entity.ui.UIOrganizerFilter
import entity.ui.UIShortcut

import org.welvitra.diary.appcore.entity.support.Swatch

import ui.ArchiveFilter
import ui.FileSort
import ui.UIFolderPath
import ui.UIMention

/**
 * Each subclass overrides these three properties in its own primary constructor, so data-class
 * equals, hashCode and copy include them. Nothing ties jsonData to the typed fields. copy(maxCount
 * = 5) keeps the old jsonData unless it is passed too, and two configs with identical typed fields
 * but different jsonData compare unequal. Adding a subclass breaks every exhaustive when over this
 * sealed type that has no else branch.
 */
sealed class UIPanelConfigs(open val jsonData: String, open val customTitle: String? = null, open val swatch: Swatch?) {
    /**
     * maxCount and initialVisibleCount are accepted unchecked here, including zero, negatives, or
     * an initialVisibleCount larger than maxCount.
     */
    data class Activities(
        override val jsonData: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?,
        override val customTitle: String?,
        override val swatch: Swatch?): UIPanelConfigs(jsonData, customTitle, swatch)

    data class Areas(
        override val jsonData: String,
        val maxCount: Int,
        override val customTitle: String?,
        override val swatch: Swatch?): UIPanelConfigs(jsonData, customTitle, swatch)

    data class Backlog(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: Swatch?,
        val groupType: BacklogGroupType,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?
        ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class Calendar(
        override val jsonData: String,
        val configs: PastFutureCalendarConfigs,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class Chart(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: Swatch?,
        val chartConfigs: ChartConfigs,
        val filter: UIOrganizerFilter?
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * Unlike the other list panels, filter here is non-null, so a ChildOrganizers config cannot be
     * built without one.
     */
    data class ChildOrganizers(
        override val jsonData: String,
        val maxCount: Int,
        val filter: UIOrganizerFilter,
        val initialVisibleCount: Int,
        val deepHierarchy: Boolean,
        val includeArchived: Boolean,
        override val customTitle: String?,
        override val swatch: Swatch?
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * collection may be null while noteId is a non-null String and must always be given.
     */
    data class Collection(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: Swatch?,
        val collection: UINote.Collection?,
        val noteId: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val showArchived: Boolean,
    ) : UIPanelConfigs(jsonData, customTitle, swatch)

    data class DeviceRecentPhotos(
        override val jsonData: String,
        val maxCount: Int,
        override val customTitle: String?,
        override val swatch: Swatch?): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * extensions is a plain list, so an empty list and duplicate entries are both accepted. range
     * is typed DynamicRange.Past, so a future range cannot be passed.
     */
    data class Files(
        override val jsonData: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?,
        override val customTitle: String?,
        override val swatch: Swatch?,
        val folder: UIFolderPath?,
        val showChildFolders: Boolean,
        val sort: FileSort,
        val archiveFilter: ArchiveFilter,
        val extensions: List<String>,
        val range: DynamicRange.Past?,
        ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class Gallery(
        override val jsonData: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?,
        val dateAscending: Boolean,
        val range: DynamicRange.Past?,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * state and hasDueDate are nullable, so null is a separate value from an empty list or false
     * and compares unequal to them. hasDueDate comes last with a default, so constructor calls
     * that omit it still compile.
     */
    data class Goals(
        override val jsonData: String,
        val maxCount: Int,
        val filter: UIOrganizerFilter?,
        override val customTitle: String?,
        override val swatch: Swatch?,
        val dueDateRange: DynamicRange.Future?,
        val initialVisibleCount: Int,
        val state: List<GoalStateType>?,
        val hasDueDate: Boolean? = null
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class Habits(
        override val jsonData: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * range is a non-null DynamicRange.Past here, so a KPIs config always carries a past range,
     * while Files and Gallery may leave theirs null.
     */
    data class KPIs(
        override val jsonData: String,
        val kpis: List<UIDashboardKPI>,
        val range: DynamicRange.Past,
        override val customTitle: String?,
        override val swatch: Swatch?,
        val initialVisibleCount: Int,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class Notes(
        override val jsonData: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class ObjectiveCalendar(
        override val jsonData: String,
        val objective: UIItem<Objective>,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class People(
        override val jsonData: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class PinnedItems(
        override val jsonData: String,
        val initialVisibleCount: Int,
        val items: List<UIMention>,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class Projects(
        override val jsonData: String,
        val maxCount: Int,
        val filter: UIOrganizerFilter?,
        val initialVisibleCount: Int,
        val compact: Boolean,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class Shortcuts(
        override val jsonData: String,
        val shortcuts: List<UIShortcut>,
        override val customTitle: String?,
        override val swatch: Swatch?
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * This follows the same shape as Goals. A null stage differs from an empty list, and
     * hasDueDate defaults to null when omitted.
     */
    data class Tasks(
        override val jsonData: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?,
        val stage: List<TaskStageType>?,
        val dueDateRange: DynamicRange.Future?,
        override val customTitle: String?,
        override val swatch: Swatch?,
        val hasDueDate: Boolean? = null
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class Templates(
        override val jsonData: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class TodayHabits(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: Swatch?,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    data class Trackers(
        override val jsonData: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * range is typed DynamicRange.Future, so a past range cannot be passed here. A null priority
     * or block is a different value from an empty list.
     */
    data class UpcomingCalendarSessions(
        override val jsonData: String,
        val filter: UIOrganizerFilter?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val compact: Boolean,
        val includeBacklog: Boolean,
        val range: DynamicRange.Future?,
        override val customTitle: String?,
        val priority: List<Priority>?,
        override val swatch: Swatch?,
        val block: List<UIBlockFilter>?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)
}
