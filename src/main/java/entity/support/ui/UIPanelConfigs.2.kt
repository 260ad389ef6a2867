package entity.support.ui

import entity.Note
import entity.support.embedding.ChartConfigs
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
 * Builds the UI form of a panel's configs. It suspends because filters, KPIs, pinned items,
 * shortcuts, blocks, folders, objectives and the collection note are resolved through the
 * repositories.
 */
suspend fun PanelConfigs.toUI(repositories: Repositories): UIPanelConfigs {
    // Serialized once from the source configs, before branching, so every UI variant carries the
    // same string of the full original configs.
    val serialized = this.toSerializable().stringify()
    // This is used as an expression with no else branch, so a new PanelConfigs subtype will not
    // compile until it gets a branch here. For Chart, the filter comes from the chart configs
    // variant, and a Tracker chart always passes a null filter. For Collection, a note that is not
    // found gives a null UI note, but noteId is still passed through.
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
            // Unlike most branches, the filter here goes through toUI rather than toUINullable.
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
        is PanelConfigs.Collection -> UIPanelConfigs.Collection(serialized, customTitle, swatch, repositories.notes.getItemCast<Note.Collection>(noteId)?.let { it.toUINote(repositories, false, null) as UINote.Collection }, noteId, maxCount, initialVisibleCount, showArchived)
    }
}
