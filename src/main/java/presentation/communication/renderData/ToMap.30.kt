package presentation.communication.renderData

// This file holds one part of the ToMap top-level functions. It converts the
// various RDUIPanelConfigs variants into maps keyed by their property names,
// with a dispatcher that picks the matching conversion for each variant.
fun RDUIPanelConfigs.toMap(): Map<String, Any?> {
    // With no else branch, this when must cover every variant, so a new variant won't compile
    // until it gets a branch here. Each branch reaches the variant's own toMap through the smart
    // cast rather than calling this dispatcher again.
    return when (this) {
        is RDUIPanelConfigs.PinnedItems -> this.toMap()
        is RDUIPanelConfigs.Shortcuts -> this.toMap()
        is RDUIPanelConfigs.DeviceRecentPhotos -> this.toMap()
        is RDUIPanelConfigs.KPIs -> this.toMap()
        is RDUIPanelConfigs.Goals -> this.toMap()
        is RDUIPanelConfigs.Tasks -> this.toMap()
        is RDUIPanelConfigs.Habits -> this.toMap()
        is RDUIPanelConfigs.Trackers -> this.toMap()
        is RDUIPanelConfigs.Notes -> this.toMap()
        is RDUIPanelConfigs.People -> this.toMap()
        is RDUIPanelConfigs.Areas -> this.toMap()
        is RDUIPanelConfigs.Projects -> this.toMap()
        is RDUIPanelConfigs.Activities -> this.toMap()
        is RDUIPanelConfigs.Calendar -> this.toMap()
        is RDUIPanelConfigs.ObjectiveCalendar -> this.toMap()
        is RDUIPanelConfigs.UpcomingCalendarSessions -> this.toMap()
        is RDUIPanelConfigs.Gallery -> this.toMap()
        is RDUIPanelConfigs.ChildOrganizers -> this.toMap()
        is RDUIPanelConfigs.TodayHabits -> this.toMap()
        is RDUIPanelConfigs.Templates -> this.toMap()
        is RDUIPanelConfigs.Files -> this.toMap()
        is RDUIPanelConfigs.Chart -> this.toMap()
        is RDUIPanelConfigs.Backlog -> this.toMap()
        is RDUIPanelConfigs.Collection -> this.toMap()
    }
}

/**
 * A null dueDateRange gives a null entry, but a non-null value that is not an RDDynamicRange
 * throws on the cast. A null state maps to null, while an empty list maps to an empty list.
 */
fun RDUIPanelConfigs.Goals.toMap(): Map<String, Any?> {
    // mapOf keeps keys whose value is null, so every key appears in the map even when the field is
    // unset.
    return mapOf(
        "class-name" to "RDUIPanelConfigsGoals",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "maxCount" to maxCount,
        "filter" to (filter?.toMap()),
        "initialVisibleCount" to initialVisibleCount,
        "dueDateRange" to (dueDateRange as RDDynamicRange?)?.toMap(),
        "state" to state?.map { it.toMap() },
        "hasDueDate" to hasDueDate
    )
}

/**
 * dueDateRange follows the same rule as in Goals. A null stage maps to null, not to an empty list.
 */
fun RDUIPanelConfigs.Tasks.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsTasks",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "maxCount" to maxCount,
        "initialVisibleCount" to initialVisibleCount,
        "filter" to (filter?.toMap()),
        "stage" to stage?.map { it.toMap() },
        "dueDateRange" to (dueDateRange as RDDynamicRange?)?.toMap(),
        "hasDueDate" to hasDueDate
    )
}

/**
 * range must be an RDDynamicRange, since any other value, null included, makes this cast throw.
 */
fun RDUIPanelConfigs.KPIs.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsKPIs",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "kpis" to kpis.map { it.toMap() },
        "range" to (range as RDDynamicRange).toMap(),
        "initialVisibleCount" to initialVisibleCount
    )
}

/**
 * items is converted element by element, so an empty list gives an empty list.
 */
fun RDUIPanelConfigs.PinnedItems.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsPinnedItems",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "initialVisibleCount" to initialVisibleCount,
        "items" to items.map { it.toMap() }
    )
}

fun RDUIPanelConfigs.Shortcuts.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsShortcuts",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "shortcuts" to shortcuts.map { it.toMap() }
    )
}

fun RDUIPanelConfigs.DeviceRecentPhotos.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsDeviceRecentPhotos",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "maxCount" to maxCount
    )
}

/**
 * Habits, Trackers, Notes, People and Activities produce the same set of keys, so only
 * "class-name" tells their maps apart.
 */
fun RDUIPanelConfigs.Habits.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsHabits",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "maxCount" to maxCount,
        "initialVisibleCount" to initialVisibleCount,
        "filter" to (filter?.toMap())
    )
}

fun RDUIPanelConfigs.Trackers.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsTrackers",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "maxCount" to maxCount,
        "initialVisibleCount" to initialVisibleCount,
        "filter" to (filter?.toMap())
    )
}

fun RDUIPanelConfigs.Notes.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsNotes",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "maxCount" to maxCount,
        "initialVisibleCount" to initialVisibleCount,
        "filter" to (filter?.toMap())
    )
}

fun RDUIPanelConfigs.People.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsPeople",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "maxCount" to maxCount,
        "initialVisibleCount" to initialVisibleCount,
        "filter" to (filter?.toMap())
    )
}

fun RDUIPanelConfigs.Areas.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsAreas",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "maxCount" to maxCount
    )
}

fun RDUIPanelConfigs.Projects.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsProjects",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "maxCount" to maxCount,
        "filter" to (filter?.toMap()),
        "initialVisibleCount" to initialVisibleCount,
        "compact" to compact
    )
}

fun RDUIPanelConfigs.Activities.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsActivities",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "maxCount" to maxCount,
        "initialVisibleCount" to initialVisibleCount,
        "filter" to (filter?.toMap())
    )
}

/**
 * configs goes into the map as it is, without a toMap conversion.
 */
fun RDUIPanelConfigs.Calendar.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsCalendar",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "configs" to configs
    )
}

fun RDUIPanelConfigs.ObjectiveCalendar.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPanelConfigsObjectiveCalendar",
        "jsonData" to jsonData,
        "customTitle" to customTitle,
        "swatch" to swatch?.toMap(),
        "objective" to objective.toMap()
    )
}
