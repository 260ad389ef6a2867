package presentation.communication.renderData

// toMap overloads for the dashboard panel content types.

fun RDWidgetDashboardPanelContent.Habits.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentHabits",
        "configs" to configs.toMap(),
        "habits" to habits.map { it.toMap() },
        "embedding" to embedding,
    )

/**
 * Because the map type is Map<String, Any>, embedding must be non-null here.
 */
fun RDWidgetDashboardPanelContent.Trackers.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentTrackers",
        "configs" to configs.toMap(),
        "trackers" to trackers.map { it.toMap() },
        "embedding" to embedding,
    )

/**
 * The cast makes the call resolve to RDUIEntity.toMap(), because extension calls bind to the
 * static type. Any element that isn't an RDUIEntity throws ClassCastException and aborts the whole
 * map.
 */
fun RDWidgetDashboardPanelContent.Notes.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentNotes",
        "configs" to configs.toMap(),
        "notes" to notes.map { (it as RDUIEntity).toMap() },
        "embedding" to embedding,
    )

fun RDWidgetDashboardPanelContent.People.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentPeople",
        "configs" to configs.toMap(),
        "people" to people.map { it.toMap() },
        "embedding" to embedding,
    )

fun RDWidgetDashboardPanelContent.Areas.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentAreas",
        "configs" to configs.toMap(),
        "areas" to areas.map { it.toMap() },
        "embedding" to embedding,
    )

fun RDWidgetDashboardPanelContent.Projects.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentProjects",
        "configs" to configs.toMap(),
        "projects" to projects.map { it.toMap() },
        "embedding" to embedding,
    )

fun RDWidgetDashboardPanelContent.Activities.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentActivities",
        "configs" to configs.toMap(),
        "activities" to activities.map { it.toMap() },
        "embedding" to embedding,
    )

/**
 * Uses the same cast as Notes, so every planner item must be an RDUIEntity or the conversion
 * throws.
 */
fun RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentUpcomingKeyPlannerItems",
        "configs" to configs.toMap(),
        "plannerItems" to plannerItems.map { (it as RDUIEntity).toMap() },
        "embedding" to embedding,
    )

/**
 * Both lists go through the cast and keep separate keys, so an empty scheduled list still yields
 * an empty "scheduled" entry.
 */
fun RDWidgetDashboardPanelContent.TodayHabits.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentTodayHabits",
        "configs" to configs.toMap(),
        "scheduled" to scheduled.map { (it as RDUIEntity).toMap() },
        "notScheduled" to notScheduled.map { (it as RDUIEntity).toMap() },
        "embedding" to embedding,
    )

fun RDWidgetDashboardPanelContent.Templates.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentTemplates",
        "configs" to configs.toMap(),
        "templates" to templates.map { it.toMap() },
        "embedding" to embedding,
    )

/**
 * Unlike the other panels, content is a single value converted once, not a list.
 */
fun RDWidgetDashboardPanelContent.Files.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentFiles",
        "configs" to configs.toMap(),
        "content" to content.toMap(),
        "embedding" to embedding,
    )

/**
 * Collection also uses the key "items", so only "class-name" tells these two maps apart. Backlog
 * elements must also be RDUIEntity.
 */
fun RDWidgetDashboardPanelContent.Backlog.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentBacklog",
        "configs" to configs.toMap(),
        "items" to items.map { (it as RDUIEntity).toMap() },
        "embedding" to embedding,
    )

fun RDWidgetDashboardPanelContent.Collection.toMap(): Map<String, Any> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentCollection",
        "configs" to configs.toMap(),
        "items" to items.map { it.toMap() },
        "embedding" to embedding,
    )
