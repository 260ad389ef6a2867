package presentation.communication.renderData

//organizerManager
fun RDUIOrganizerManagerView.toMap(): Map<String, Any?> = when(this) {
    is RDUIOrganizerManagerView.Areas -> this.toMap()
    is RDUIOrganizerManagerView.Projects -> this.toMap()
    is RDUIOrganizerManagerView.Activities -> this.toMap()
    is RDUIOrganizerManagerView.Labels -> this.toMap()
    is RDUIOrganizerManagerView.People -> this.toMap()
    is RDUIOrganizerManagerView.Places -> this.toMap()
    is RDUIOrganizerManagerView.Tasks -> this.toMap()
    is RDUIOrganizerManagerView.Goals -> this.toMap()
    is RDUIOrganizerManagerView.Trackers -> this.toMap()
    is RDUIOrganizerManagerView.Habits -> this.toMap()
}

/**
 * "class-name" tells the reader which subtype produced the map, since several views share the same
 * keys. A null filter still writes its key, with a null value, because `mapOf` keeps nulls.
 */
fun RDUIOrganizerManagerView.Areas.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewAreas",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "jsonData" to jsonData,
)

fun RDUIOrganizerManagerView.Projects.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewProjects",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "startingRange" to startingRange?.toMap(),
    "isEnded" to isEnded,
    "jsonData" to jsonData,
)

fun RDUIOrganizerManagerView.Activities.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewActivities",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "jsonData" to jsonData,
)

fun RDUIOrganizerManagerView.Labels.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewLabels",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "labelTypeFilter" to labelTypeFilter?.map { it.toMap() },
    "jsonData" to jsonData,
)

fun RDUIOrganizerManagerView.People.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewPeople",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "jsonData" to jsonData,
)

fun RDUIOrganizerManagerView.Places.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewPlaces",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "jsonData" to jsonData,
)

/**
 * Tasks writes no "archiveFilter" key, and "sort" is always present while every range may be null.
 */
fun RDUIOrganizerManagerView.Tasks.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewTasks",
    "organizerFilter" to organizerFilter?.toMap(),
    "stageFilter" to stageFilter?.map { it.toMap() },
    "startingRange" to startingRange?.toMap(),
    "finalizeRange" to finalizeRange?.toMap(),
    "dueDateRange" to dueDateRange?.toMap(),
    "sort" to sort.toMap(),
    "jsonData" to jsonData,
)

/**
 * Goals writes no "archiveFilter" key either.
 */
fun RDUIOrganizerManagerView.Goals.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewGoals",
    "organizerFilter" to organizerFilter?.toMap(),
    "typeFilter" to typeFilter?.map { it.toMap() },
    "stateFilter" to stateFilter?.map { it.toMap() },
    "dueDateRange" to dueDateRange?.toMap(),
    "startingRange" to startingRange?.toMap(),
    "jsonData" to jsonData,
)

fun RDUIOrganizerManagerView.Trackers.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewTrackers",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "jsonData" to jsonData,
)

fun RDUIOrganizerManagerView.Habits.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewHabits",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "stateFilter" to stateFilter?.map { it.toMap() },
    "jsonData" to jsonData,
)

/**
 * Each branch is smart-cast, so `this.toMap()` resolves to the subtype's own overload rather than
 * recursing here; the `when` has no `else`, so a new subtype will not compile until it gets a
 * branch.
 */
fun RDUIOutlineNodeId.toMap(): Map<String, Any?> = when(this) {
    is RDUIOutlineNodeId.Node -> this.toMap()
    is RDUIOutlineNodeId.Mirror.Root -> this.toMap()
    is RDUIOutlineNodeId.Mirror.Child -> this.toMap()
}

fun RDUIOutlineNodeId.Node.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOutlineNodeIdNode",
    "id" to id
)

/**
 * Root and Child write the same keys and differ only in "class-name", so that value is the only
 * way to tell them apart.
 */
fun RDUIOutlineNodeId.Mirror.Root.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOutlineNodeIdMirrorRoot",
    "id" to id,
    "original" to original,
    "parentMirrorPath" to parentMirrorPath.map { it.toMap() },
)

fun RDUIOutlineNodeId.Mirror.Child.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOutlineNodeIdMirrorChild",
    "id" to id,
    "parentMirrorPath" to parentMirrorPath.map { it.toMap() },
    "original" to original,
)

/**
 * This map carries no "class-name" key. Children are mapped recursively, so the output nests as
 * deep as the outline tree. "originalNode" is written as it stands, without conversion.
 */
fun RDUIOutlineNodeSnapshot.toMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "type" to type,
    "title" to title,
    "order" to order,
    "uiId" to uiId.toMap(),
    "parentUINode" to parentUINode?.toMap(),
    "children" to children.map { it.toMap() },
    "body" to body.toMap(),
    "comment" to comment.toMap(),
    "kpis" to kpis.map { it.toMap() },
    "progress" to progress?.toMap(),
    "isCompletable" to isCompletable,
    "completableState" to completableState.toMap(),
    "swatch" to swatch?.toMap(),
    "archived" to archived,
    "linkedItems" to linkedItems.map { it.toMap() },
    "originalNode" to originalNode,
    "mirrorPath" to mirrorPath?.map { it.toMap() },
)
