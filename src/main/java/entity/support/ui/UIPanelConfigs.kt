/*
 * Converts a domain panel configuration (PanelConfigs) into a display-ready UIPanelConfigs value,
 * with one variant for each domain variant. The conversion serializes the source config to a
 * string once. It then matches the concrete type, copies plain fields across, and resolves
 * references such as organizer filters, KPIs, pinned mentions, shortcuts, folders and collection
 * notes through the supplied Repositories. Each result carries that string as jsonData next to its
 * resolved fields, so the stored form and the display form travel together. A new domain variant
 * needs a matching subclass here and a branch in the conversion.
 */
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
import entity.Note
import entity.support.embedding.PanelConfigs
import entity.support.toUI
import entity.ui.toUI
import entity.ui.toUINullable
import org.welvitra.diary.core.data.Repositories
import serializable.toSerializable
import ui.toUI
import component.toUI
import component.dashboard.toUI

/**
 * Common base for every panel variant: jsonData holds the serialized source config, customTitle an
 * optional title override and swatch an optional colour. Every subclass overrides all three and
 * passes them up explicitly, so the base default of null for customTitle is never reached through
 * a subclass.
 */
sealed class UIPanelConfigs(open val jsonData: String, open val customTitle: String? = null, open val swatch: Swatch?) {
    /**
     * maxCount and initialVisibleCount come straight from the domain config with no range check
     * here; a null filter stays null after conversion.
     */
    data class Activities(
        override val jsonData: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?,
        override val customTitle: String?,
        override val swatch: Swatch?): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * Carries only a count limit beside the shared fields; there is no filter to resolve.
     */
    data class Areas(
        override val jsonData: String,
        val maxCount: Int,
        override val customTitle: String?,
        override val swatch: Swatch?): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * Unlike most siblings, customTitle and swatch come first here, and the positional call in
     * toUI follows this order.
     */
    data class Backlog(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: Swatch?,
        val groupType: BacklogGroupType,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?
        ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * configs is copied from the domain value unchanged rather than resolved through repositories.
     */
    data class Calendar(
        override val jsonData: String,
        val configs: PastFutureCalendarConfigs,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * The domain Chart has no filter of its own here: toUI reads it from chartConfigs, taking the
     * filter of MoodLevel or MoodDistribution and using null for Tracker charts.
     */
    data class Chart(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: Swatch?,
        val chartConfigs: ChartConfigs,
        val filter: UIOrganizerFilter?
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * The only variant with a non-nullable filter, so toUI converts it with toUI instead of
     * toUINullable.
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
     * toUI loads noteId via getItemCast<Note.Collection> and converts the result with toUINote,
     * casting it to UINote.Collection; if the lookup returns null, collection is null but noteId
     * is still kept, so the panel still knows which note it points to.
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

    /**
     * Holds only a count limit; no photos are resolved during conversion.
     */
    data class DeviceRecentPhotos(
        override val jsonData: String,
        val maxCount: Int,
        override val customTitle: String?,
        override val swatch: Swatch?): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * folder is resolved through toUI only when present, so a null folder stays null; sort,
     * archiveFilter, extensions and range are copied as given, and an empty extensions list stays
     * empty.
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

    /**
     * range is typed as DynamicRange.Past, so only past ranges can reach this panel; dateAscending
     * is copied unchanged.
     */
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
     * state and hasDueDate are nullable, and hasDueDate defaults to null so callers can omit it;
     * dueDateRange is restricted by type to future ranges.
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

    /**
     * Habits, Notes, People, Templates and Trackers share this same field list and argument order,
     * and each converts its filter with toUINullable.
     */
    data class Habits(
        override val jsonData: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: UIOrganizerFilter?,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * Unlike the optional ranges elsewhere, range is required here; kpis are converted one by one
     * with map, so their order is kept.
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

    /**
     * objective is resolved from the domain reference into a UIItem<Objective> through
     * repositories.
     */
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

    /**
     * Has initialVisibleCount but no maxCount; each mention in items is resolved on its own, in
     * the original order.
     */
    data class PinnedItems(
        override val jsonData: String,
        val initialVisibleCount: Int,
        val items: List<UIMention>,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * Here filter comes before initialVisibleCount, the reverse of Activities, so the two orders
     * must not be confused when editing toUI.
     */
    data class Projects(
        override val jsonData: String,
        val maxCount: Int,
        val filter: UIOrganizerFilter?,
        val initialVisibleCount: Int,
        val compact: Boolean,
        override val customTitle: String?,
        override val swatch: Swatch?,
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * Has neither count field; each shortcut is converted in order through repositories.
     */
    data class Shortcuts(
        override val jsonData: String,
        val shortcuts: List<UIShortcut>,
        override val customTitle: String?,
        override val swatch: Swatch?
    ): UIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * stage is nullable, so null and an empty list are distinct values passed through as given;
     * hasDueDate defaults to null like in Goals.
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

    /**
     * Has initialVisibleCount but no maxCount, and lists customTitle and swatch before its own
     * fields.
     */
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
     * block goes through a safe-call map, so null stays null and an empty list stays empty;
     * priority and range are copied without conversion.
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

/**
 * Every constructor is called with positional arguments, and several variants place two Int fields
 * side by side. Swapping maxCount and initialVisibleCount in a declaration would still compile,
 * and a config with maxCount 20 and initialVisibleCount 5 would then arrive as 5 and 20, so any
 * reordering must be matched here.
 */
suspend fun PanelConfigs.toUI(repositories: Repositories): UIPanelConfigs {
    // Computed once from the whole source config before the type is matched, so jsonData reflects
    // the domain value and not the resolved display fields; whichever branch runs receives this
    // same string.
    val serialized = this.toSerializable().stringify()
    // The when is the return value and has no else branch, so it compiles only while every
    // PanelConfigs subtype has a branch; a new subtype without one fails the build instead of
    // falling through.
    return when(this) {
        is PanelConfigs.Activities -> UIPanelConfigs.Activities(serialized, maxCount, initialVisibleCount, filter.toUINullable(repositories), customTitle, swatch)
        is PanelConfigs.Areas -> UIPanelConfigs.Areas(serialized, maxCount, customTitle, swatch)
        is PanelConfigs.Calendar -> UIPanelConfigs.Calendar(serialized, configs, customTitle, swatch)
        is PanelConfigs.DeviceRecentPhotos -> UIPanelConfigs.DeviceRecentPhotos(serialized, maxCount, customTitle, swatch)
        is PanelConfigs.Goals -> UIPanelConfigs.Goals(serialized, maxCount, filter.toUINullable(repositories), customTitle, swatch, dueDateRange, initialVisibleCount, state, hasDueDate)
        is PanelConfigs.Habits -> UIPanelConfigs.Habits(serialized, maxCount, initialVisibleCount, filter.toUINullable(repositories), customTitle, swatch)
        is PanelConfigs.KPIs -> UIPanelConfigs.KPIs(serialized, kpis.map { it.toUI(repositories) }, range, customTitle, swatch, initialVisibleCount)
        is PanelConfigs.Notes -> UIPanelConfigs.Notes(serialized, maxCount, initialVisibleCount, filter.toUINullable(repositories), customTitle, swatch)
        is PanelConfigs.ObjectiveCalendar -> UIPanelConfigs.ObjectiveCalendar(serialized, objective.toUI(repositories), customTitle, swatch)
        is PanelConfigs.People -> UIPanelConfigs.People(serialized, maxCount, initialVisibleCount, filter.toUINullable(repositories), customTitle, swatch)
        is PanelConfigs.PinnedItems -> UIPanelConfigs.PinnedItems(serialized, initialVisibleCount, items.map { it.toUI(repositories) }, customTitle, swatch)
        is PanelConfigs.Projects -> UIPanelConfigs.Projects(serialized, maxCount, filter.toUINullable(repositories), initialVisibleCount, compact, customTitle, swatch)
        is PanelConfigs.Shortcuts -> UIPanelConfigs.Shortcuts(serialized, shortcuts.map { it.toUI(repositories) }, customTitle, swatch)
        is PanelConfigs.Tasks -> UIPanelConfigs.Tasks(serialized, maxCount, initialVisibleCount, filter.toUINullable(repositories), stage, dueDateRange, customTitle, swatch, hasDueDate)
        is PanelConfigs.Trackers -> UIPanelConfigs.Trackers(serialized, maxCount, initialVisibleCount, filter.toUINullable(repositories), customTitle, swatch)
        is PanelConfigs.UpcomingCalendarSessions -> UIPanelConfigs.UpcomingCalendarSessions(serialized, filter.toUINullable(repositories), maxCount, initialVisibleCount, compact, includeBacklog, range, customTitle, priority, swatch, block?.map { it.toUI(repositories) })
        is PanelConfigs.Gallery -> UIPanelConfigs.Gallery(serialized, maxCount, initialVisibleCount, filter.toUINullable(repositories), dateAscending, range, customTitle, swatch)
        is PanelConfigs.ChildOrganizers -> {
            // The filter is converted with the non-null toUI, matching the non-nullable field on
            // UIPanelConfigs.ChildOrganizers.
            UIPanelConfigs.ChildOrganizers(serialized, maxCount, filter.toUI(repositories), initialVisibleCount, deepHierarchy, includeArchived, customTitle, swatch)
        }
        is PanelConfigs.TodayHabits -> UIPanelConfigs.TodayHabits(serialized, customTitle, swatch, initialVisibleCount, filter.toUINullable(repositories))
        is PanelConfigs.Templates -> UIPanelConfigs.Templates(serialized, maxCount, initialVisibleCount, filter.toUINullable(repositories), customTitle, swatch)
        is PanelConfigs.Files -> UIPanelConfigs.Files(serialized, maxCount, initialVisibleCount, filter.toUINullable(repositories), customTitle, swatch, folder?.toUI(repositories), showChildFolders, sort, archiveFilter, extensions, range)
        is PanelConfigs.Chart -> UIPanelConfigs.Chart(serialized, customTitle, swatch, chartConfigs,
            when(chartConfigs) {
                is ChartConfigs.MoodLevel -> chartConfigs.filter
                is ChartConfigs.MoodDistribution -> chartConfigs.filter
                is ChartConfigs.Tracker -> null
            }.toUINullable(repositories))
        is PanelConfigs.Backlog -> UIPanelConfigs.Backlog(serialized, customTitle, swatch, groupType, maxCount, initialVisibleCount, filter.toUINullable(repositories))
        is PanelConfigs.Collection -> UIPanelConfigs.Collection(serialized, customTitle, swatch, repositories.notes.getItemCast<Note.Collection>(noteId)?.let { it.toUINote(repositories, false) as UINote.Collection }, noteId, maxCount, initialVisibleCount, showArchived)
    }
}
