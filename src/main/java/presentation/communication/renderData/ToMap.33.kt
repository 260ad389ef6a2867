package presentation.communication.renderData

// Property Value Snapshot
fun  toMap(snapshot: RDUIPropertyValueSnapshot) : Map<String, Any?> {
    // The is-checks smart-cast snapshot, so each branch picks the overload for that variant; a
    // branch without its check would call this function again forever. The when has no else, so
    // adding a variant fails to compile until a branch is added here.
    return when (snapshot) {
        is RDUIPropertyValueSnapshot.Text -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.RichText -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Quantity -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Selection -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Checkbox -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Checklist -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Medias -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Attachments -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Date -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Month -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Year -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.URLs -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.LocalTime -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.DateTime -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Duration -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.CompletableState -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Rating -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Tasks -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Goals -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Organizers -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Projects -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Activities -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Areas -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.People -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Tags -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Places -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Mentions -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.Relation -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.CreatedAt -> {toMap(snapshot)}
        is RDUIPropertyValueSnapshot.ArchivedAt -> {toMap(snapshot)}
    }
}

/**
 * Each variant maps to a map with "class-name", "id", "title", "type" and "value". The class name
 * joins the parent name with the variant name, e.g. Text gives "RDUIPropertyValueSnapshotText",
 * and is the only entry that tells variants apart.
 */
fun  toMap(snapshot: RDUIPropertyValueSnapshot.Text) : Map<String, Any?> {
    // mapOf keeps insertion order, so keys come out in the order written.
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotText",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.RichText) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotRichText",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to toMap(snapshot.value)
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Quantity) : Map<String, Any?> {
    // Quantity also writes a "unit" entry, converted separately from value.
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotQuantity",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value,
        "unit" to toMap(snapshot.unit)
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Selection) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotSelection",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to toMap(snapshot.value)
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Checkbox) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotCheckbox",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Checklist) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotChecklist",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value.map { toMap(it) }
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Medias) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotMedias",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value.map { toMap(it) }
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Attachments) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotAttachments",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value.map { toMap(it) }
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Date) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotDate",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to toMap(snapshot.value)
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Month) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotMonth",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to toMap(snapshot.value)
    )
}

/**
 * Year passes value as it is, while Month converts its value with toMap.
 */
fun  toMap(snapshot: RDUIPropertyValueSnapshot.Year) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotYear",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value
    )
}

/**
 * URLs passes the whole value as it is; its elements are not converted one by one.
 */
fun  toMap(snapshot: RDUIPropertyValueSnapshot.URLs) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotURLs",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.LocalTime) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotLocalTime",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to toMap(snapshot.value)
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.DateTime) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotDateTime",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to toMap(snapshot.value)
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Duration) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotDuration",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to toMap(snapshot.value)
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.CompletableState) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotCompletableState",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to toMap(snapshot.value)
    )
}

/**
 * Rating also writes "useHeartShape" and "color" along with the usual keys.
 */
fun  toMap(snapshot: RDUIPropertyValueSnapshot.Rating) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotRating",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to toMap(snapshot.value),
        "useHeartShape" to snapshot.useHeartShape,
        "color" to snapshot.color?.let { toMap(it) }
    )
}

/**
 * Tasks, Goals, Organizers, Projects and Activities all map each element of value in order, so
 * output order follows the input list.
 */
fun  toMap(snapshot: RDUIPropertyValueSnapshot.Tasks) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotTasks",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value.map { toMap(it) }
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Goals) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotGoals",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value.map { toMap(it) }
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Organizers) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotOrganizers",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value.map { toMap(it) }
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Projects) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotProjects",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value.map { toMap(it) }
    )
}

fun  toMap(snapshot: RDUIPropertyValueSnapshot.Activities) : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotActivities",
        "id" to snapshot.id,
        "title" to snapshot.title,
        "type" to snapshot.type,
        "value" to snapshot.value.map { toMap(it) }
    )
}
