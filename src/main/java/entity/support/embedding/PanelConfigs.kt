/*
 * Dashboard panel settings are modelled as a sealed hierarchy: every variant carries the shared
 * customTitle and swatch, plus its own item limits, filters, ranges or nested configs. The `type`
 * extension maps each variant to its DashboardPanelType. The Files variant can also be turned into
 * a FileManagerView. Two variants check their list filters in init blocks, so building them,
 * including through copy(), with an empty list throws IllegalArgumentException.
 */
package entity.support.embedding

import business.data.search.OrganizerFilter

import component.BlockFilter
import component.dashboard.DashboardKPI
import component.pastFutureCalendar.PastFutureCalendarConfigs
import component.textBody.superEditor.Mention

import entity.Objective
import entity.support.DynamicRange
import entity.support.GoalStateType
import entity.support.Item
import entity.support.Priority
import entity.support.TaskStageType
import entity.support.dateScheduler.BacklogGroupType

import org.welvitra.diary.appcore.entity.support.Swatch

import ui.ArchiveFilter
import ui.FileSort

import value.FolderPath
import component.dashboard.DashboardPanelType
import entity.support.getDateRange
import org.welvitra.diary.core.data.repository.IdGenerator
import ui.FileManagerView

/**
 * Per-panel configuration variants.
 */
sealed class PanelConfigs(
    open val customTitle: String?,
    open val swatch: Swatch?
) {
    /**
     * Only the Projects variant has a compact flag next to maxCount and initialVisibleCount. None
     * of these numbers is range-checked here, so any Int values are stored as given.
     */
    data class Projects(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val compact: Boolean,
        val filter: OrganizerFilter?,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * Areas keeps only a maxCount limit, with no filter or initialVisibleCount.
     */
    data class Areas(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * hasDueDate is a three-state Boolean defaulting to null, so callers may leave it out; stage
     * and dueDateRange are nullable as well.
     */
    data class Tasks(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: OrganizerFilter?,
        val stage: List<TaskStageType>?,
        val dueDateRange: DynamicRange.Future?,
        val hasDueDate: Boolean? = null,
    ) : PanelConfigs(customTitle, swatch) {
        /**
         * The init block runs on the primary constructor and therefore also on copy(). For
         * example, copy(stage = emptyList()) throws, while copy(stage = null) passes.
         */
        init {
            // A stage filter, when given, must not be empty.
            require(stage == null || stage.isNotEmpty())
        }
    }

    /**
     * Activities has the same shape as Habits, Trackers, People, Templates and Notes: limits plus
     * an optional OrganizerFilter.
     */
    data class Activities(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: OrganizerFilter?,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * Goals looks like Tasks, but its state list has no init check, so an empty list is accepted
     * here.
     */
    data class Goals(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: OrganizerFilter?,
        val state: List<GoalStateType>?,
        val dueDateRange: DynamicRange.Future?,
        val hasDueDate: Boolean? = null,
    ) : PanelConfigs(customTitle, swatch)

    data class Habits(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: OrganizerFilter?,
    ) : PanelConfigs(customTitle, swatch)

    data class Trackers(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: OrganizerFilter?,
    ) : PanelConfigs(customTitle, swatch)

    data class People(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: OrganizerFilter?,
    ) : PanelConfigs(customTitle, swatch)

    data class Templates(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: OrganizerFilter?,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * Unlike Gallery and Files, KPIs requires a non-null past range, and it has no maxCount.
     */
    data class KPIs(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val kpis: List<DashboardKPI>,
        val range: DynamicRange.Past,
        val initialVisibleCount: Int,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * Shortcuts holds only its list of shortcuts, with no count limits or filter.
     */
    data class Shortcuts(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val shortcuts: List<Shortcut>,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * Calendar wraps a PastFutureCalendarConfigs value and adds no fields of its own.
     */
    data class Calendar(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val configs: PastFutureCalendarConfigs,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * The objective is held as an Item<Objective> reference.
     */
    data class ObjectiveCalendar(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val objective: Item<Objective>,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * Gallery pairs an optional past range with a dateAscending sort flag.
     */
    data class Gallery(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: OrganizerFilter?,
        val dateAscending: Boolean,
        val range: DynamicRange.Past?,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * Collection is keyed by a plain noteId string, and showArchived is a plain Boolean rather
     * than the ArchiveFilter that Files uses.
     */
    data class Collection(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val noteId: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val showArchived: Boolean,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * groupType picks the BacklogGroupType; the limits and optional filter match the list-style
     * variants.
     */
    data class Backlog(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val groupType: BacklogGroupType,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: OrganizerFilter?,
    ) : PanelConfigs(customTitle, swatch)

    data class Notes(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: OrganizerFilter?,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * ChildOrganizers is the only variant whose filter is non-nullable, so a filter must always be
     * supplied.
     */
    data class ChildOrganizers(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
        val filter: OrganizerFilter,
        val initialVisibleCount: Int,
        val includeArchived: Boolean,
        val deepHierarchy: Boolean,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * toFileManagerView below passes folder, filter, sort, archiveFilter, extensions and range on
     * to a file manager view; maxCount, initialVisibleCount and showChildFolders are not passed.
     */
    data class Files(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val folder: FolderPath?,
        val showChildFolders: Boolean,
        val filter: OrganizerFilter?,
        val sort: FileSort,
        val archiveFilter: ArchiveFilter,
        val extensions: List<String>,
        val range: DynamicRange.Past?,
        val maxCount: Int,
        val initialVisibleCount: Int,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * Chart delegates all settings to its ChartConfigs.
     */
    data class Chart(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val chartConfigs: ChartConfigs,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * PinnedItems stores the chosen Mention list directly and has no maxCount; the list's own
     * length bounds what can be shown.
     */
    data class PinnedItems(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val items: List<Mention>,
        val initialVisibleCount: Int,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * This is the only variant with defaults for customTitle and swatch. Because required
     * parameters follow defaulted ones, callers must use named arguments to skip the defaulted
     * ones.
     */
    data class UpcomingCalendarSessions(
        override val customTitle: String? = null,
        override val swatch: Swatch? = null,
        val filter: OrganizerFilter? = null,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val compact: Boolean,
        val includeBacklog: Boolean,
        val range: DynamicRange.Future? = null,
        val priority: List<Priority>? = null,
        val block: List<BlockFilter>? = null,
    ) : PanelConfigs(customTitle, swatch) {
        // The same validation rule as in Tasks applies here: null turns a filter off, while an
        // empty list is rejected when the object is built.
        init {
            // Block and priority filters, when given, must not be empty.
            require(block == null || block.isNotEmpty())
            // For example, priority = emptyList() throws IllegalArgumentException even when block
            // is null.
            require(priority == null || priority.isNotEmpty())
        }
    }

    /**
     * TodayHabits has no maxCount, only initialVisibleCount and an optional filter.
     */
    data class TodayHabits(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val initialVisibleCount: Int,
        val filter: OrganizerFilter?,
    ) : PanelConfigs(customTitle, swatch)

    /**
     * DeviceRecentPhotos keeps only a maxCount limit.
     */
    data class DeviceRecentPhotos(
        override val customTitle: String?,
        override val swatch: Swatch?,
        val maxCount: Int,
    ) : PanelConfigs(customTitle, swatch)
}

/**
 * The when covers the sealed class with no else branch. Adding a new subclass therefore stops
 * compilation until a mapping is added here. Each branch returns the enum constant with the same
 * name.
 */
val PanelConfigs.type: DashboardPanelType
    get() =
        when (this) {
            is PanelConfigs.ChildOrganizers -> DashboardPanelType.ChildOrganizers
            is PanelConfigs.Activities -> DashboardPanelType.Activities
            is PanelConfigs.Areas -> DashboardPanelType.Areas
            is PanelConfigs.Backlog -> DashboardPanelType.Backlog
            is PanelConfigs.Calendar -> DashboardPanelType.Calendar
            is PanelConfigs.ObjectiveCalendar -> DashboardPanelType.ObjectiveCalendar
            is PanelConfigs.Chart -> DashboardPanelType.Chart
            is PanelConfigs.Collection -> DashboardPanelType.Collection
            is PanelConfigs.DeviceRecentPhotos -> DashboardPanelType.DeviceRecentPhotos
            is PanelConfigs.Files -> DashboardPanelType.Files
            is PanelConfigs.Gallery -> DashboardPanelType.Gallery
            is PanelConfigs.Goals -> DashboardPanelType.Goals
            is PanelConfigs.Habits -> DashboardPanelType.Habits
            is PanelConfigs.KPIs -> DashboardPanelType.KPIs
            is PanelConfigs.Notes -> DashboardPanelType.Notes
            is PanelConfigs.People -> DashboardPanelType.People
            is PanelConfigs.PinnedItems -> DashboardPanelType.PinnedItems
            is PanelConfigs.Projects -> DashboardPanelType.Projects
            is PanelConfigs.Shortcuts -> DashboardPanelType.Shortcuts
            is PanelConfigs.Tasks -> DashboardPanelType.Tasks
            is PanelConfigs.Templates -> DashboardPanelType.Templates
            is PanelConfigs.Trackers -> DashboardPanelType.Trackers
            is PanelConfigs.TodayHabits -> DashboardPanelType.TodayHabits
            is PanelConfigs.UpcomingCalendarSessions -> DashboardPanelType.UpcomingCalendarSessions
        }

/**
 * A new id comes from IdGenerator on every call, so two calls on the same config give views with
 * different ids.
 */
fun PanelConfigs.Files.toFileManagerView(): FileManagerView {
    // The arguments are positional, so their order must match the FileManagerView constructor. A
    // null range passes null through the safe call instead of calling getDateRange.
    return FileManagerView(
            IdGenerator.newId(),
            folder, filter, sort, archiveFilter,
            extensions,
            false,
            false,
            range?.getDateRange()
    )
}
