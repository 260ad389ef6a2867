package presentation.communication.renderData

// toMap conversions for render data: note snapshots, timeline info and media, and organizer
// suggestions and filters, each turned into a map of class name and field values.

fun RDUINoteSnapshot.toMap(): Map<String, Any?> =
    when (this) {
        is RDUINoteSnapshot.Common.Text -> toMap()
        is RDUINoteSnapshot.Common.Collection -> toMap()
        is RDUINoteSnapshot.Common.Outline -> toMap()
        is RDUINoteSnapshot.Common.Whiteboard -> toMap()
        is RDUINoteSnapshot.Private.Text.Default -> toMap()
        is RDUINoteSnapshot.Private.Text.Custom -> toMap()
        is RDUINoteSnapshot.Private.Outline -> toMap()
    }

/**
 * Nullable parts such as swatch keep their key with a null value rather than being left out, so
 * each variant always has the same key set.
 */
fun RDUINoteSnapshot.Common.Text.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUINoteSnapshotCommonText",
        "id" to id,
        "swatch" to swatch?.toMap(),
        "order" to order,
        "note" to note,
        "title" to title,
        "content" to this.content.toMap(),
    )
}

/**
 * Active and archived stay in separate lists, each in its source order.
 */
fun RDUINoteSnapshot.Common.Collection.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUINoteSnapshotCommonCollection",
        "id" to id,
        "swatch" to swatch?.toMap(),
        "order" to order,
        "note" to note,
        "title" to title,
        "topMedias" to topMedias.map { it.toMap() },
        "withCheckboxes" to withCheckboxes,
        "active" to active.map { it.toMap() },
        "archived" to archived.map { it.toMap() },
    )
}

fun RDUINoteSnapshot.Common.Outline.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUINoteSnapshotCommonOutline",
        "id" to id,
        "swatch" to swatch?.toMap(),
        "order" to order,
        "note" to note,
        "title" to title,
        "isCompletable" to isCompletable,
        "nodes" to nodes.map { it.toMap() },
        "completion" to completion?.toMap(),
        "viewSettings" to viewSettings?.toMap(),
    )
}

fun RDUINoteSnapshot.Common.Whiteboard.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUINoteSnapshotCommonWhiteboard",
        "id" to id,
        "swatch" to swatch?.toMap(),
        "order" to order,
        "note" to note,
        "title" to title,
        "canvasWidth" to canvasWidth,
        "canvasHeight" to canvasHeight,
        "background" to background,
        "elements" to elements.map { it.toMap() },
        "elementCount" to elementCount,
    )
}

fun RDUINoteSnapshot.Private.Text.Default.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUINoteSnapshotPrivateTextDefault",
        "id" to id,
        "swatch" to swatch?.toMap(),
        "order" to order,
        "content" to this.content.toMap(),
    )
}

/**
 * Differs from the Default map only by the added "title" key.
 */
fun RDUINoteSnapshot.Private.Text.Custom.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUINoteSnapshotPrivateTextCustom",
        "id" to id,
        "swatch" to swatch?.toMap(),
        "order" to order,
        "content" to this.content.toMap(),
        "title" to title,
    )
}

fun RDUINoteSnapshot.Private.Outline.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUINoteSnapshotPrivateOutline",
        "id" to id,
        "swatch" to swatch?.toMap(),
        "order" to order,
        "isCompletable" to isCompletable,
        "title" to title,
        "nodes" to nodes.map { it.toMap() },
        "completion" to completion?.toMap(),
        "viewSettings" to viewSettings?.toMap(),
    )
}



/**
 * This map has no "class-name" key, unlike the snapshot variants.
 */
fun RDUIOnTimelineInfo.toMap(): Map<String, Any?> {
    return mapOf(
        "timelineEntry" to timelineEntry,
        "dateTime" to dateTime.toMap(),
        "moodAndFeels" to moodAndFeels?.toMap(),
        "comments" to comments.map { it.toMap() },
        "organizers" to organizers.map { it.toMap() },
        "swatch" to swatch?.toMap(),
        "stickers" to stickers.toMap(),
    )
}

fun RDUIOnTimelineMediaSnapshot.toMap(): Map<String, Any?> {
    return mapOf(
        "media" to this.media.toMap(),
        "container" to container.toMap(),
    )
}



/* Organize */



fun RDUIOrderable.toMap(): Map<String, Any?> {
    // Order sits beside the item map, not inside it.
    return mapOf(
        "item" to this.item.toMap(),
        "order" to this.order
    )
}

/**
 * A smart cast on this picks the subtype's own toMap overload in each branch, so the call does not
 * recurse here. The when has no else, so a new subtype will not compile until it gets a branch.
 */
fun RDUIOrganizeSuggestion.toMap(): Map<String, Any?> =
    when (val suggestion = this) {
        is RDUIOrganizeSuggestion.NotSelected -> suggestion.toMap()
        is RDUIOrganizeSuggestion.Selected -> suggestion.toMap()
    }

fun RDUIOrganizeSuggestion.NotSelected.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizeSuggestionNotSelected",
    "entity" to this.entity.toMap()
    )

/**
 * Casting ui to RDUIEntity throws ClassCastException unless ui is an RDUIEntity, so only Selected
 * suggestions whose ui is an entity can be mapped.
 */
fun RDUIOrganizeSuggestion.Selected.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizeSuggestionSelected",
    "entity" to this.entity.toMap(),
    "ui" to (this.ui as RDUIEntity).toMap()
)

/**
 * Every item in others must be an RDUIEntity for the cast to pass. An empty category yields an
 * empty list, never null.
 */
fun RDUIOrganizeSuggestions.toMap(): Map<String, Any?> =
    mapOf(
        "areas" to this.areas.map { it.toMap() },
        "projects" to this.projects.map { it.toMap() },
        "activities" to this.activities.map { it.toMap() },
        "labels" to this.labels.map { it.toMap() },
        "people" to this.people.map { it.toMap() },
        "places" to this.places.map { it.toMap() },
        "tasks" to this.tasks.map { it.toMap() },
        "goals" to this.goals.map { it.toMap() },
        "habits" to this.habits.map { it.toMap() },
        "trackers" to this.trackers.map { it.toMap() },
        "others" to this.others.map { (it as RDUIEntity).toMap() },
    )

/**
 * Exhaustive over And and Or; both write their organizers as a list of maps, and the "class-name"
 * value alone tells them apart.
 */
fun RDUIOrganizerFilter.toMap(): Map<String, Any?> =
    when (val temp = this) {
        is RDUIOrganizerFilter.And -> temp.toMap()
        is RDUIOrganizerFilter.Or -> temp.toMap()
    }

fun RDUIOrganizerFilter.And.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerFilterAnd",
    "organizers" to this.organizers.map { it.toMap() }
)

fun RDUIOrganizerFilter.Or.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerFilterOr",
    "organizers" to this.organizers.map { it.toMap() }
)
