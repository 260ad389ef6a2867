package presentation.communication.renderData

/**
 * This map has no "class-name" key, unlike the variant mappings, because the type is not
 * dispatched through a `when`.
 */
fun RDAddFileDropDoneForChunk.toMap(): Map<String, Any?> {
    return mapOf(
        "sessionId" to sessionId,
        "chunkIndex" to chunkIndex,
        "totalChunks" to totalChunks
    )
}

fun RDAddPlannerItemMode.toMap(): Map<String, Any?> {
    // Each branch relies on the smart cast: `this` has the subtype there, so the subtype's own
    // extension is picked. If a subtype's extension is removed, the call resolves back to this
    // function and recurses until the stack overflows.
    return when (this) {
        is RDAddPlannerItemMode.NewPlannerItem -> this.toMap()
        is RDAddPlannerItemMode.FromHabits -> this.toMap()
        is RDAddPlannerItemMode.FromHistory -> this.toMap()
    }
}

fun RDAddPlannerItemMode.NewPlannerItem.toMap(): Map<String, Any?> {
    // For objects with no fields, "class-name" is the only entry. It alone tells one variant from
    // another, so changing these strings changes the serialized form.
    return mapOf("class-name" to "RDAddPlannerItemModeNewPlannerItem")
}

fun RDAddPlannerItemMode.FromHabits.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAddPlannerItemModeFromHabits")
}

fun RDAddPlannerItemMode.FromHistory.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAddPlannerItemModeFromHistory")
}

fun RDAppWidgetType.toMap(): Map<String, Any?> {
    // As an expression with no else branch, this `when` must be exhaustive. A new subtype will not
    // compile until it gets a branch and its own extension.
    return when (this) {
        is RDAppWidgetType.Note -> this.toMap()
        is RDAppWidgetType.Notes -> this.toMap()
        is RDAppWidgetType.Tasks -> this.toMap()
        is RDAppWidgetType.MyDay -> this.toMap()
        is RDAppWidgetType.Habits -> this.toMap()
        is RDAppWidgetType.Goals -> this.toMap()
        is RDAppWidgetType.Dashboard -> this.toMap()
        is RDAppWidgetType.Today -> this.toMap()
        is RDAppWidgetType.ThisWeek -> this.toMap()
        is RDAppWidgetType.Organizer.Objective -> this.toMap()
        is RDAppWidgetType.Organizer.Universal -> this.toMap()
    }
}

fun RDAppWidgetType.Note.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAppWidgetTypeNote")
}

fun RDAppWidgetType.Notes.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAppWidgetTypeNotes")
}

fun RDAppWidgetType.Tasks.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAppWidgetTypeTasks")
}

fun RDAppWidgetType.MyDay.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAppWidgetTypeMyDay")
}

fun RDAppWidgetType.Habits.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAppWidgetTypeHabits")
}

fun RDAppWidgetType.Goals.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAppWidgetTypeGoals")
}

fun RDAppWidgetType.Dashboard.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAppWidgetTypeDashboard")
}

fun RDAppWidgetType.Today.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAppWidgetTypeToday")
}

fun RDAppWidgetType.ThisWeek.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAppWidgetTypeThisWeek")
}

/**
 * The nested path is flattened with no separator, so Organizer.Objective becomes
 * "RDAppWidgetTypeOrganizerObjective".
 */
fun RDAppWidgetType.Organizer.Objective.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAppWidgetTypeOrganizerObjective")
}

fun RDAppWidgetType.Organizer.Universal.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAppWidgetTypeOrganizerUniversal")
}

fun RDArchiveFilter.toMap(): Map<String, Any?> {
    return when (this) {
        is RDArchiveFilter.All -> this.toMap()
        is RDArchiveFilter.NonArchivedOnly -> this.toMap()
        is RDArchiveFilter.ArchivedOnly -> this.toMap()
    }
}

fun RDArchiveFilter.All.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDArchiveFilterAll")
}

fun RDArchiveFilter.NonArchivedOnly.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDArchiveFilterNonArchivedOnly")
}

fun RDArchiveFilter.ArchivedOnly.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDArchiveFilterArchivedOnly")
}

fun RDAssetMetadata.toMap(): Map<String, Any?> {
    // When a nullable nested value is null, its key is still written with a null value rather than
    // left out. A reader sees the same keys either way.
    return mapOf(
        "originalName" to originalName,
        "creationDate" to creationDate?.toMap(),
        "size" to size,
        "ratio" to ratio,
        "originalDevice" to originalDevice,
        "latLgn" to latLgn?.toMap(),
        "duration" to duration?.toMap()
    )
}

fun RDAssetSyncState.toMap(): Map<String, Any?> {
    return when (this) {
        is RDAssetSyncState.NotSynced -> this.toMap()
        is RDAssetSyncState.Synced -> this.toMap()
        is RDAssetSyncState.LocalFileNotFound -> this.toMap()
    }
}

fun RDAssetSyncState.NotSynced.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAssetSyncStateNotSynced")
}

fun RDAssetSyncState.Synced.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAssetSyncStateSynced")
}

fun RDAssetSyncState.LocalFileNotFound.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDAssetSyncStateLocalFileNotFound")
}

fun RDAttachmentSnapshot.toMap(): Map<String, Any?> {
    return when (this) {
        is RDAttachmentSnapshot.Entity -> this.toMap()
        is RDAttachmentSnapshot.URL -> this.toMap()
    }
}

/**
 * Entity and URL both write "id" and "description". Only URL adds "url" and "title", and only
 * Entity adds a nested "entity" map.
 */
fun RDAttachmentSnapshot.Entity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDAttachmentSnapshotEntity",
        "id" to id,
        "entity" to entity.toMap(),
        "description" to description
    )
}

fun RDAttachmentSnapshot.URL.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDAttachmentSnapshotURL",
        "id" to id,
        "description" to description,
        "url" to url,
        "title" to title
    )
}

fun RDBacklogGroup.toMap(): Map<String, Any?> {
    return when (this) {
        is RDBacklogGroup.ByTarget -> this.toMap()
        is RDBacklogGroup.ByBlock -> this.toMap()
        is RDBacklogGroup.ByArea -> this.toMap()
        is RDBacklogGroup.ByJourney -> this.toMap()
    }
}

// Items are serialized through the generic RDUIEntity mapping.
fun RDBacklogGroup.ByTarget.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDBacklogGroupByTarget",
        "target" to target?.toMap(),
        "items" to items.map { (it as RDUIEntity).toMap() }
    )
}

/**
 * The cast throws ClassCastException for any item that is not an RDUIEntity, so one bad item fails
 * the whole group.
 */
fun RDBacklogGroup.ByBlock.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDBacklogGroupByBlock",
        "block" to block?.toMap(),
        "swatch" to swatch?.toMap(),
        "items" to items.map { (it as RDUIEntity).toMap() }
    )
}

fun RDBacklogGroup.ByArea.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDBacklogGroupByArea",
        "area" to area?.toMap(),
        "swatch" to swatch?.toMap(),
        "items" to items.map { (it as RDUIEntity).toMap() }
    )
}

fun RDBacklogGroup.ByJourney.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDBacklogGroupByJourney",
        "journey" to journey?.toMap(),
        "swatch" to swatch?.toMap(),
        "items" to items.map { (it as RDUIEntity).toMap() }
    )
}

/**
 * "sessions" keeps the list order. An empty list gives an empty list, not null.
 */
fun RDBlockSegmentPlan.toMap(): Map<String, Any?> {
    return mapOf(
        "segment" to segment.toMap(),
        "sessions" to sessions.map { it.toMap() }
    )
}

/**
 * "blockInfo" may be null, but "count" and "timeSpentTotal" are always present as nested maps.
 */
fun RDBlockStatistics.toMap(): Map<String, Any?> {
    return mapOf(
        "blockInfo" to blockInfo?.toMap(),
        "count" to count.toMap(),
        "timeSpentTotal" to timeSpentTotal.toMap()
    )
}

fun RDBulletinItem.toMap(): Map<String, Any?> {
    return when (this) {
        is RDBulletinItem.View -> this.toMap()
        is RDBulletinItem.Notification -> this.toMap()
    }
}

fun RDBulletinItem.View.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDBulletinItemView",
        "viewInfo" to viewInfo.toMap()
    )
}

fun RDBulletinItem.Notification.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDBulletinItemNotification",
        "notification" to notification.toMap()
    )
}

fun RDCalendarItemState.toMap(): Map<String, Any?> {
    return when (this) {
        is RDCalendarItemState.InEffect -> this.toMap()
        is RDCalendarItemState.Dismissed -> this.toMap()
    }
}

fun RDCalendarItemState.InEffect.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDCalendarItemStateInEffect")
}

fun RDCalendarItemState.Dismissed.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDCalendarItemStateDismissed")
}

fun RDCalendarPinType.toMap(): Map<String, Any?> {
    return when (this) {
        is RDCalendarPinType.Persisted.Auto -> this.toMap()
        is RDCalendarPinType.Persisted.Custom -> this.toMap()
        is RDCalendarPinType.Anticipated -> this.toMap()
    }
}

/**
 * Only the Auto variant of Persisted has a mapping in this file. Its name joins all three levels,
 * giving "RDCalendarPinTypePersistedAuto".
 */
fun RDCalendarPinType.Persisted.Auto.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDCalendarPinTypePersistedAuto")
}
