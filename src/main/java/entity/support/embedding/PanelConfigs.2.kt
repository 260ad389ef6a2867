package entity.support.embedding

import component.dashboard.DashboardPanelType

import entity.support.getDateRange

import org.welvitra.diary.core.data.repository.IdGenerator

import ui.FileManagerView

/**
 * This when has no else branch, so it compiles only while it names every PanelConfigs subtype. A
 * new panel config will not build until it is mapped here to its DashboardPanelType.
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
 * Each call takes a fresh id from IdGenerator, so two views built from the same Files config never
 * share an id. A null range passes null as the date range and skips getDateRange.
 */
fun PanelConfigs.Files.toFileManagerView(): FileManagerView {
    return FileManagerView(
            IdGenerator.newId(),
            folder, filter, sort, archiveFilter,
            extensions,
            false,
            false,
            range?.getDateRange()
    )
}
