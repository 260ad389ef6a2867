package presentation.communication.renderData

// Converts render-data models into string-keyed maps: KPI tracking values, KPI snapshots,
// mentions and My Day widget tabs.
fun RDUIKPIInfo.TrackingValue.TimeSpent.OnOrganizers.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPIInfoTrackingValueTimeSpentOnOrganizers",
    "id" to id,
    "target" to target?.toMap(),
    "filter" to filter.toMap(),
    "isAscending" to isAscending,
    "jsonString" to jsonString,
)

/**
 * The "class-name" value names the concrete subtype so the map alone identifies the variant. It is
 * a literal, so renaming the Kotlin class leaves it unchanged. Here target is stored as is, not
 * converted.
 */
fun RDUIKPIInfo.TrackingValue.Custom.Selection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPIInfoTrackingValueCustomSelection",
    "id" to id,
    "target" to target,
    "currentValue" to currentValue,
    "startingValue" to startingValue,
    "title" to title,
    "isAscending" to isAscending,
    "options" to options.map { it.toMap() },
    "jsonString" to jsonString,
)

fun RDUIKPIInfo.TrackingValue.Custom.Quantity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPIInfoTrackingValueCustomQuantity",
    "id" to id,
    "target" to target,
    "currentValue" to currentValue,
    "startingValue" to startingValue,
    "title" to title,
    "isAscending" to isAscending,
    "unit" to unit?.toMap(),
    "jsonString" to jsonString,
)

fun RDUIKPIInfo.TrackingValue.Custom.Checkbox.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPIInfoTrackingValueCustomCheckbox",
    "id" to id,
    "currentValue" to currentValue,
    "title" to title,
    "isAscending" to isAscending,
    "jsonString" to jsonString,
)

fun RDUIKPIInfo.TrackingValue.Custom.Checklist.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPIInfoTrackingValueCustomChecklist",
    "id" to id,
    "currentValue" to currentValue,
    "title" to title,
    "options" to options.map { it.toMap() },
    "isAscending" to isAscending,
    "jsonString" to jsonString,
)

fun RDUIKPISnapshot.toMap(): Map<String, Any?> = mapOf(
    "info" to info.toMap(),
    "completion" to completion.toMap(),
)

/**
 * A null list maps to null while an empty list maps to an empty list, so the two stay
 * distinguishable; every key is present either way.
 */
fun RDUIKeyPlannerItemManagerView.toMap(): Map<String, Any?> = mapOf(
    "organizer" to organizer?.toMap(),
    "state" to state?.map { it.toMap() },
    "range" to range?.toMap(),
    "priority" to priority?.map { it.toMap() },
    "block" to block?.map { it.toMap() },
    "jsonString" to jsonString,
)

fun RDUIMediaWithInfo.toMap(): Map<String, Any?> = mapOf(
    "media" to media.toMap(),
    "dateOnTimeline" to dateOnTimeline.toMap(),
    "container" to container.toMap(),
)

/**
 * Each branch smart-casts this, so toMap binds to the subtype extension rather than recursing into
 * this function. As an expression with no else, the when must cover every subtype, so a new one
 * fails to compile until a branch is added.
 */
fun RDUIMention.toMap(): Map<String, Any?> = when (this) {
    is RDUIMention.Entity -> toMap()
    is RDUIMention.View.Date -> toMap()
    is RDUIMention.View.Statistics -> toMap()
}

fun RDUIMention.Entity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMentionEntity",
    "item" to item.toMap(),
)

fun RDUIMention.View.Date.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMentionViewDate",
    "date" to date.toMap(),
)

/**
 * The cast makes the call bind to the RDStatisticsRange toMap; a range of any other runtime type
 * throws ClassCastException here instead of producing a map.
 */
fun RDUIMention.View.Statistics.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMentionViewStatistics",
    "range" to (range as RDStatisticsRange).toMap(),
)

fun RDUIMoodAndFeels.toMap(): Map<String, Any?> = mapOf(
    "mood" to mood.toMap(),
    "feels" to feels.map { it.toMap() },
)

/**
 * Same dispatch as for mentions: the smart cast avoids self-recursion, and a new tab type needs
 * both a branch here and its own toMap.
 */
fun RDUIMyDayAppWidgetTab.toMap(): Map<String, Any?> = when (this) {
    is RDUIMyDayAppWidgetTab.Planner -> toMap()
    is RDUIMyDayAppWidgetTab.WeekPlanner -> toMap()
    is RDUIMyDayAppWidgetTab.Tasks -> toMap()
    is RDUIMyDayAppWidgetTab.Goals -> toMap()
    is RDUIMyDayAppWidgetTab.Notes -> toMap()
    is RDUIMyDayAppWidgetTab.Trackers -> toMap()
    is RDUIMyDayAppWidgetTab.Organizer.Objective -> toMap()
    is RDUIMyDayAppWidgetTab.Organizer.Universal -> toMap()
    is RDUIMyDayAppWidgetTab.Dashboard -> toMap()
}

/**
 * mapOf keeps insertion order, so keys come out in the order written; a null filter still yields a
 * "filter" key holding null.
 */
fun RDUIMyDayAppWidgetTab.Planner.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMyDayAppWidgetTabPlanner",
    "id" to id,
    "title" to title,
    "jsonData" to jsonData,
    "filter" to filter?.toMap(),
    "dashboardPanels" to dashboardPanels.map { it.toMap() },
)

fun RDUIMyDayAppWidgetTab.WeekPlanner.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMyDayAppWidgetTabWeekPlanner",
    "id" to id,
    "title" to title,
    "jsonData" to jsonData,
    "filter" to filter?.toMap(),
)

fun RDUIMyDayAppWidgetTab.Tasks.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMyDayAppWidgetTabTasks",
    "id" to id,
    "title" to title,
    "jsonData" to jsonData,
    "view" to view.toMap(),
    "limit" to limit,
)

fun RDUIMyDayAppWidgetTab.Goals.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMyDayAppWidgetTabGoals",
    "id" to id,
    "title" to title,
    "jsonData" to jsonData,
    "view" to view.toMap(),
    "limit" to limit,
)

fun RDUIMyDayAppWidgetTab.Notes.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMyDayAppWidgetTabNotes",
    "id" to id,
    "title" to title,
    "jsonData" to jsonData,
    "view" to view.toMap(),
    "limit" to limit,
    "showFolders" to showFolders,
)

fun RDUIMyDayAppWidgetTab.Trackers.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMyDayAppWidgetTabTrackers",
    "id" to id,
    "title" to title,
    "jsonData" to jsonData,
    "view" to view.toMap(),
    "limit" to limit,
)

fun RDUIMyDayAppWidgetTab.Organizer.Objective.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMyDayAppWidgetTabOrganizerObjective",
    "id" to id,
    "title" to title,
    "jsonData" to jsonData,
    "organizer" to organizer.toMap(),
)

fun RDUIMyDayAppWidgetTab.Organizer.Universal.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMyDayAppWidgetTabOrganizerUniversal",
    "id" to id,
    "title" to title,
    "jsonData" to jsonData,
    "organizer" to organizer.toMap(),
)

fun RDUIMyDayAppWidgetTab.Dashboard.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIMyDayAppWidgetTabDashboard",
    "id" to id,
    "title" to title,
    "jsonData" to jsonData,
    "panels" to panels.map { it.toMap() },
)
