package serializable

import component.widget.content.MyDayAppWidgetTab
import kotlin.reflect.KClass

/**
 * Tasks, Trackers and Goals share `manager`, while Notes uses `noteManager`. Notes stores
 * `showFolders` as `filterFolders`. Organizer tabs store no title, and Dashboard panels go into
 * `dashboardPanels`, the same field Planner uses.
 */
fun MyDayAppWidgetTab.toSerializable(): MyDayAppWidgetTabSerializable {
    // This `when` has no `else`, so a new subclass fails to compile here. It must also get a case
    // in `KClass.intValue`, which otherwise throws only at runtime.
    return when (this) {
        is MyDayAppWidgetTab.Planner -> MyDayAppWidgetTabSerializable(
            id = MyDayAppWidgetTab.Planner::class.intValue,
            tabId = id,
            title = title,
            filter = filter?.toSerializable(),
            dashboardPanels = dashboardPanels.map { p -> p.toSerializable() }
        )
        is MyDayAppWidgetTab.WeekPlanner -> MyDayAppWidgetTabSerializable(
            id = MyDayAppWidgetTab.WeekPlanner::class.intValue,
            tabId = id,
            title = title,
            filter = filter?.toSerializable(),
            hideToday = hideToday,
            priorities = priorities?.map { p -> p.toSerializable() },
            excludedBlocks = excludedBlocks.map { b -> b.toSerializable() },
            types = types?.map { t -> t.toSerializable() },
            viewNextWeek = viewNextWeek?.toSerializable()
        )
        is MyDayAppWidgetTab.Tasks -> MyDayAppWidgetTabSerializable(
            id = MyDayAppWidgetTab.Tasks::class.intValue,
            tabId = id,
            title = title,
            manager = view.toSerializable(),
            limit = limit
        )
        is MyDayAppWidgetTab.Notes -> MyDayAppWidgetTabSerializable(
            id = MyDayAppWidgetTab.Notes::class.intValue,
            tabId = id,
            title = title,
            noteManager = view.toSerializable(),
            limit = limit,
            filterFolders = showFolders
        )
        is MyDayAppWidgetTab.Trackers -> MyDayAppWidgetTabSerializable(
            id = MyDayAppWidgetTab.Trackers::class.intValue,
            tabId = id,
            title = title,
            manager = view.toSerializable(),
            limit = limit
        )
        is MyDayAppWidgetTab.Goals -> MyDayAppWidgetTabSerializable(
            id = MyDayAppWidgetTab.Goals::class.intValue,
            tabId = id,
            title = title,
            manager = view.toSerializable(),
            limit = limit
        )
        is MyDayAppWidgetTab.Organizer.Objective -> MyDayAppWidgetTabSerializable(
            id = MyDayAppWidgetTab.Organizer.Objective::class.intValue,
            tabId = id,
            organizer = organizer.toSerializable(),
            showUpcoming = showUpcoming,
            showKPIs = showKPIs,
            showSubtasks = showSubtasks,
            showQuickAccess = showQuickAccess
        )
        is MyDayAppWidgetTab.Organizer.Universal -> MyDayAppWidgetTabSerializable(
            id = MyDayAppWidgetTab.Organizer.Universal::class.intValue,
            tabId = id,
            organizer = organizer.toSerializable(),
            showUpcoming = showUpcoming,
            showPinnedItems = showPinnedItems,
            showNotes = showNotes,
            showTasks = showTasks,
            showGoals = showGoals,
            showTrackers = showTrackers,
            showTemplates = showTemplates
        )
        is MyDayAppWidgetTab.Dashboard -> MyDayAppWidgetTabSerializable(
            id = MyDayAppWidgetTab.Dashboard::class.intValue,
            tabId = id,
            title = title,
            dashboardPanels = panels.map { p -> p.toSerializable() }
        )
    }
}

/**
 * Looks up the runtime class, so a subclass with no case in the table throws
 * IllegalArgumentException.
 */
val MyDayAppWidgetTab.intValue: Int
    get() = this::class.intValue

/**
 * Maps each tab class to the number written as the serialized `id`. Each number must stay unique
 * and unchanged, or two tab kinds become indistinguishable in stored data. The numbers do not
 * follow declaration order: WeekPlanner is 4 and Goals is 8.
 */
val <T : MyDayAppWidgetTab> KClass<T>.intValue: Int
    get() = when (this) {
        MyDayAppWidgetTab.Planner::class -> 0
        MyDayAppWidgetTab.Tasks::class -> 1
        MyDayAppWidgetTab.Notes::class -> 2
        MyDayAppWidgetTab.Trackers::class -> 3
        MyDayAppWidgetTab.WeekPlanner::class -> 4
        MyDayAppWidgetTab.Organizer.Objective::class -> 5
        MyDayAppWidgetTab.Organizer.Universal::class -> 6
        MyDayAppWidgetTab.Dashboard::class -> 7
        MyDayAppWidgetTab.Goals::class -> 8
        else -> throw IllegalArgumentException()
    }
