/*
 * Names the kinds of dashboard panel as one sealed class of singleton objects with no data, so a
 * kind carries no settings of its own and a panel's behaviour is picked by matching on which
 * object it is.
 */
package component.dashboard

/**
 * Kind of a dashboard panel. Stored as its code (serializable's getIntValue).
 */
sealed class DashboardPanelType {
    /**
     * Being objects, kinds compare by identity, and a when over this class with no else branch
     * must list every kind.
     */
    object Goals : DashboardPanelType()
    object Tasks : DashboardPanelType()
    object KPIs : DashboardPanelType()
    object PinnedItems : DashboardPanelType()
    object Shortcuts : DashboardPanelType()
    object DeviceRecentPhotos : DashboardPanelType()
    object Habits : DashboardPanelType()
    object Trackers : DashboardPanelType()
    object Notes : DashboardPanelType()
    object People : DashboardPanelType()
    object Areas : DashboardPanelType()
    object Projects : DashboardPanelType()
    object Activities : DashboardPanelType()
    object Calendar : DashboardPanelType()
    object ObjectiveCalendar : DashboardPanelType()
    object UpcomingCalendarSessions : DashboardPanelType()
    object Gallery : DashboardPanelType()
    object ChildOrganizers : DashboardPanelType()
    object TodayHabits : DashboardPanelType()
    object Templates : DashboardPanelType()
    object Files : DashboardPanelType()
    object Chart : DashboardPanelType()
    object Backlog : DashboardPanelType()
    object Collection : DashboardPanelType()
}
