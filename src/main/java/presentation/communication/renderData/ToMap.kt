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

// This file is part of a larger set of top-level conversion functions. It holds the toMap
// conversions for the chart value, child entity id, cleanup, command center, completable item
// and connected calendar account render types. The remaining conversions live in other parts.

fun RDChartYSelectionFieldValue.MostSelected.toMap(): Map<String, Any?> {
    // The "class-name" entry tags which subtype produced the map. It is the nested type path with
    // the dots removed, written out by hand, so renaming the Kotlin type leaves the tag unchanged.
    return mapOf(
        "class-name" to "RDChartYSelectionFieldValueMostSelected",
        "field" to field,
        "index" to index
    )
}

fun RDChartYValue.toMap(): Map<String, Any?> {
    // Each branch smart-casts this, so this.toMap() resolves to the subtype's own extension and
    // does not recurse into this one. The when has no else branch, so adding a subtype stops
    // compilation until a branch is added here.
    return when (this) {
        is RDChartYValue.Descriptive -> this.toMap()
        is RDChartYValue.Quantitative.Quantity -> this.toMap()
        is RDChartYValue.Quantitative.Selection -> this.toMap()
    }
}

fun RDChartYValue.Quantitative.Quantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDChartYValueQuantitativeQuantity",
        "value" to value
    )
}

fun RDChartYValue.Quantitative.Selection.toMap(): Map<String, Any?> {
    // Each field becomes its own map, kept in list order. An empty list gives an empty list.
    return mapOf(
        "class-name" to "RDChartYValueQuantitativeSelection",
        "fields" to fields.map { it.toMap() },
        "value" to value
    )
}

fun RDChartYValue.Descriptive.toMap(): Map<String, Any?> {
    // The "withPercentage" key is always present. When withPercentage is null its value is null
    // rather than a map.
    return mapOf(
        "class-name" to "RDChartYValueDescriptive",
        "describeValue" to describeValue,
        "withPercentage" to withPercentage?.toMap()
    )
}

fun RDChildEntityId.toMap(): Map<String, Any?> {
    return when (this) {
        is RDChildEntityId.Id -> this.toMap()
        is RDChildEntityId.OfDate -> this.toMap()
    }
}

fun RDChildEntityId.Id.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDChildEntityIdId",
        "id" to id
    )
}

fun RDChildEntityId.OfDate.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDChildEntityIdOfDate",
        "parent" to parent,
        "date" to date.toMap()
    )
}

/**
 * There is no "class-name" entry here, unlike the sealed subtype maps, so the map alone does not
 * show which type produced it.
 */
fun RDChoiceOption.toMap(): Map<String, Any?> {
    return mapOf(
        "id" to id,
        "archived" to archived,
        "title" to title
    )
}

fun RDChoiceValue.toMap(): Map<String, Any?> {
    return mapOf(
        "id" to id,
        "intensity" to intensity
    )
}

/**
 * This uses the same exhaustive smart-cast dispatch as RDChartYValue.toMap, so a new phase must
 * get a branch here.
 */
fun RDCleanupPhase.toMap(): Map<String, Any?> {
    return when (this) {
        is RDCleanupPhase.Cleaning -> this.toMap()
        is RDCleanupPhase.Done -> this.toMap()
        is RDCleanupPhase.Error -> this.toMap()
        is RDCleanupPhase.Ready -> this.toMap()
        is RDCleanupPhase.Scanning -> this.toMap()
    }
}

/**
 * Subtypes without fields map to the tag alone, so the tag is the only thing that tells these
 * phases apart.
 */
fun RDCleanupPhase.Cleaning.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDCleanupPhaseCleaning")
}

fun RDCleanupPhase.Done.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDCleanupPhaseDone")
}

fun RDCleanupPhase.Error.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCleanupPhaseError",
        "message" to message
    )
}

fun RDCleanupPhase.Ready.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDCleanupPhaseReady")
}

fun RDCleanupPhase.Scanning.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDCleanupPhaseScanning")
}

/**
 * mapOf keeps insertion order, so the keys iterate in the order they are written.
 */
fun RDCleanupProgress.toMap(): Map<String, Any?> {
    return mapOf(
        "processedCount" to processedCount,
        "totalCount" to totalCount,
        "freedBytes" to freedBytes,
        "deletedCount" to deletedCount,
        "failedCount" to failedCount
    )
}

fun RDCleanupResult.toMap(): Map<String, Any?> {
    return mapOf(
        "deletedCount" to deletedCount,
        "freedBytes" to freedBytes,
        "failedCount" to failedCount
    )
}

fun RDCleanupSummary.toMap(): Map<String, Any?> {
    return mapOf(
        "fileCount" to fileCount,
        "totalSizeBytes" to totalSizeBytes
    )
}

fun RDColor.toMap(): Map<String, Any?> {
    return mapOf("hexValue" to hexValue)
}

fun RDColumnWidth.toMap(): Map<String, Any?> {
    return mapOf("width" to width)
}

/**
 * Every ViewEntity subtype needs its own branch. The when is exhaustive and each branch reaches
 * the subtype's extension by smart cast.
 */
fun RDCommandCenterAction.toMap(): Map<String, Any?> {
    return when (this) {
        is RDCommandCenterAction.Search -> this.toMap()
        is RDCommandCenterAction.ViewEntity.Organizer -> this.toMap()
        is RDCommandCenterAction.ViewEntity.Note -> this.toMap()
        is RDCommandCenterAction.ViewEntity.Task -> this.toMap()
        is RDCommandCenterAction.ViewEntity.Goal -> this.toMap()
        is RDCommandCenterAction.ViewEntity.Habit -> this.toMap()
        is RDCommandCenterAction.ViewEntity.Tracker -> this.toMap()
        is RDCommandCenterAction.ViewEntity.CalendarSession -> this.toMap()
        is RDCommandCenterAction.ViewEntity.Entry -> this.toMap()
        is RDCommandCenterAction.ViewEntity.Template -> this.toMap()
        is RDCommandCenterAction.ViewEntity.CollectionItem -> this.toMap()
        is RDCommandCenterAction.Statistics -> this.toMap()
        is RDCommandCenterAction.DayPlanner -> this.toMap()
    }
}

fun RDCommandCenterAction.Search.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionSearch",
        "text" to text
    )
}

fun RDCommandCenterAction.ViewEntity.Organizer.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionViewEntityOrganizer",
        "organizer" to organizer.toMap(),
        "title" to title,
        "entity" to entity.toMap()
    )
}

/**
 * Only the Note variant adds a "type" entry alongside note, title and entity.
 */
fun RDCommandCenterAction.ViewEntity.Note.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionViewEntityNote",
        "note" to note,
        "title" to title,
        "entity" to entity.toMap(),
        "type" to type.toMap()
    )
}

fun RDCommandCenterAction.ViewEntity.Task.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionViewEntityTask",
        "task" to task,
        "title" to title,
        "entity" to entity.toMap()
    )
}

fun RDCommandCenterAction.ViewEntity.Goal.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionViewEntityGoal",
        "goal" to goal,
        "title" to title,
        "entity" to entity.toMap()
    )
}

fun RDCommandCenterAction.ViewEntity.Habit.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionViewEntityHabit",
        "habit" to habit,
        "title" to title,
        "entity" to entity.toMap()
    )
}

fun RDCommandCenterAction.ViewEntity.Tracker.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionViewEntityTracker",
        "tracker" to tracker,
        "title" to title,
        "entity" to entity.toMap()
    )
}

fun RDCommandCenterAction.ViewEntity.CalendarSession.toMap(): Map<String, Any?> {
    // date is nullable here, unlike DayPlanner's date. The key stays in the map with a null value
    // when there is no date.
    return mapOf(
        "class-name" to "RDCommandCenterActionViewEntityCalendarSession",
        "calendarSession" to calendarSession,
        "title" to title,
        "date" to date?.toMap(),
        "entity" to entity.toMap()
    )
}

fun RDCommandCenterAction.ViewEntity.Entry.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionViewEntityEntry",
        "entry" to entry,
        "title" to title,
        "entity" to entity.toMap()
    )
}

fun RDCommandCenterAction.ViewEntity.Template.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionViewEntityTemplate",
        "template" to template,
        "title" to title,
        "entity" to entity.toMap()
    )
}

fun RDCommandCenterAction.ViewEntity.CollectionItem.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionViewEntityCollectionItem",
        "collectionItem" to collectionItem,
        "title" to title,
        "collection" to collection,
        "entity" to entity.toMap()
    )
}

fun RDCommandCenterAction.Statistics.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionStatistics",
        "range" to range.toMap()
    )
}

fun RDCommandCenterAction.DayPlanner.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDCommandCenterActionDayPlanner",
        "date" to date.toMap()
    )
}

/**
 * state is nested as its own tagged map, and reminder becomes null when absent.
 */
fun RDCompletableItem.toMap(): Map<String, Any?> {
    return mapOf(
        "id" to id,
        "title" to title,
        "state" to state.toMap(),
        "reminder" to reminder?.toMap()
    )
}

fun RDCompletableItemInfo.toMap(): Map<String, Any?> {
    return mapOf(
        "id" to id,
        "title" to title,
        "reminder" to reminder?.toMap()
    )
}

fun RDCompletableItemState.toMap(): Map<String, Any?> {
    return when (this) {
        is RDCompletableItemState.Ended.Completed -> this.toMap()
        is RDCompletableItemState.Ended.Dismissed -> this.toMap()
        is RDCompletableItemState.OnDue -> this.toMap()
    }
}

fun RDCompletableItemState.Ended.Completed.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDCompletableItemStateEndedCompleted")
}

fun RDCompletableItemState.Ended.Dismissed.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDCompletableItemStateEndedDismissed")
}

fun RDCompletableItemState.OnDue.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDCompletableItemStateOnDue")
}

fun RDConnectedCalendarAccount.toMap(): Map<String, Any?> {
    return mapOf(
        "integrationId" to integrationId,
        "email" to email,
        "reauthRequired" to reauthRequired
    )
}

/**
 * Nullable fields keep their key and map to a null value rather than being left out, so every key
 * is always present in the map.
 */
fun RDCreateNewItemPlanModeSuggestions.toMap(): Map<String, Any?> = mapOf(
    "selectedDate" to selectedDate?.toMap(),
    "concreteSelectedDateThemes" to concreteSelectedDateThemes?.map { it.toMap() },
    "onGoingTasks" to onGoingTasks.map { it.toMap() },
    "blockSuggestions" to blockSuggestions.map { it.toMap() },
    "dayThemeSuggestions" to dayThemeSuggestions.map { it.toMap() },
    "allBlocks" to allBlocks.map { it.toMap() },
)

fun RDContactEmail.toMap(): Map<String, Any?> = mapOf(
    "address" to address,
    "primary" to primary,
)

fun RDDateInfo.toMap(): Map<String, Any?> = mapOf(
    "date" to date.toMap(),
    "todoSections" to todoSections.map { it.toMap() },
    "hasEntries" to hasEntries,
)

/**
 * isOneDay is copied as stored and is not recomputed from from and to here.
 */
fun RDDateRange.toMap(): Map<String, Any?> = mapOf(
    "from" to from.toMap(),
    "to" to to.toMap(),
    "isOneDay" to isOneDay,
)

fun RDDateTime.toMap(): Map<String, Any?> = mapOf(
    "noTzMillis" to noTzMillis,
    "date" to date.toMap(),
    "time" to time.toMap(),
)

fun RDDateTimeSpan.toMap(): Map<String, Any?> = mapOf(
    "months" to months,
    "days" to days,
    "hours" to hours,
    "minutes" to minutes,
    "seconds" to seconds,
)

/**
 * Only monday is written, so the rest of the week is not carried in the map.
 */
fun RDDateTimeWeek.toMap(): Map<String, Any?> = mapOf(
    "monday" to monday.toMap(),
)

// Sealed types dispatch to their subtype, which adds a "class-name" tag.
fun RDDayBlockPlan.toMap(): Map<String, Any?> = when (this) {
    is RDDayBlockPlan.AllDay -> this.toMap()
    is RDDayBlockPlan.Block -> this.toMap()
}

/**
 * The "class-name" values are string literals, so renaming a Kotlin type leaves the emitted tag
 * unchanged. Each tag must stay distinct to tell the subtypes apart.
 */
fun RDDayBlockPlan.AllDay.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayBlockPlanAllDay",
    "sessions" to sessions.map { it.toMap() },
    "reminders" to reminders.map { it.toMap() },
    "pinnedItems" to pinnedItems.map { it.toMap() },
)

/**
 * mapOf keeps insertion order, so keys come out in the order written here. A repeated key would
 * silently keep only the last value.
 */
fun RDDayBlockPlan.Block.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayBlockPlanBlock",
    "block" to block.toMap(),
    "notSegmentedSessions" to notSegmentedSessions.map { it.toMap() },
    "reminders" to reminders.map { it.toMap() },
    "pinnedItems" to pinnedItems.map { it.toMap() },
    "segments" to segments.map { it.toMap() },
)

fun RDDayBlockSegment.toMap(): Map<String, Any?> = mapOf(
    "index" to index,
    "range" to range.toMap(),
)

fun RDDayPlan.toMap(): Map<String, Any?> = mapOf(
    "date" to date.toMap(),
    "structure" to structure.toMap(),
    "calendar" to calendar.toMap(),
)

fun RDDayCalendar.toMap(): Map<String, Any?> = mapOf(
    "allDay" to allDay.toMap(),
    "blocks" to blocks.map { it.toMap() },
    "allDayIndex" to allDayIndex,
)

fun RDDayCompletionsGoal.toMap(): Map<String, Any?> = when (this) {
    is RDDayCompletionsGoal.None -> this.toMap()
    is RDDayCompletionsGoal.Constant -> this.toMap()
    is RDDayCompletionsGoal.ByDayOfWeek -> this.toMap()
}

/**
 * Subtypes without fields produce a map holding only the tag.
 */
fun RDDayCompletionsGoal.None.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayCompletionsGoalNone",
)

fun RDDayCompletionsGoal.Constant.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayCompletionsGoalConstant",
    "goal" to goal,
)

fun RDDayCompletionsGoal.ByDayOfWeek.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayCompletionsGoalByDayOfWeek",
    "perDay" to perDay.map { it.toMap() },
)

fun RDDayGoalSnapshot.toMap(): Map<String, Any?> = mapOf(
    "effectiveFrom" to effectiveFrom.toMap(),
    "goal" to goal.toMap(),
)

fun RDDayOfMonth.toMap(): Map<String, Any?> = when (this) {
    is RDDayOfMonth.Day -> this.toMap()
    is RDDayOfMonth.LastDay -> this.toMap()
    is RDDayOfMonth.FirstWeekDay -> this.toMap()
    is RDDayOfMonth.LastWeekDay -> this.toMap()
}

fun RDDayOfMonth.Day.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayOfMonthDay",
    "day" to day,
)

fun RDDayOfMonth.LastDay.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayOfMonthLastDay",
    "offset" to offset,
)

fun RDDayOfMonth.FirstWeekDay.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayOfMonthFirstWeekDay",
    "weekDay" to weekDay.toMap(),
    "weekOffset" to weekOffset,
)

fun RDDayOfMonth.LastWeekDay.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayOfMonthLastWeekDay",
    "weekDay" to weekDay.toMap(),
    "weekOffset" to weekOffset,
)

fun RDDayThemePriority.toMap(): Map<String, Any?> = when (this) {
    is RDDayThemePriority.Low -> this.toMap()
    is RDDayThemePriority.Medium -> this.toMap()
    is RDDayThemePriority.High -> this.toMap()
}

fun RDDayThemePriority.Low.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayThemePriorityLow",
)

fun RDDayThemePriority.Medium.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayThemePriorityMedium",
)

fun RDDayThemePriority.High.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayThemePriorityHigh",
)

fun RDDateTimeDate.toMap(): Map<String, Any?> = mapOf(
    "year" to year,
    "month" to month,
    "day" to day,
)

fun RDDateTimeMonth.toMap(): Map<String, Any?> = mapOf(
    "firstDate" to firstDate.toMap(),
    "daysTotal" to daysTotal,
)

/**
 * The nested Connected subtypes get separate branches and tags. Connected.Unknown is tagged
 * "RDConnectivityStateConnectedUnknown", which is distinct from the top-level Unknown.
 */
fun RDConnectivityState.toMap(): Map<String, Any?> = when (this) {
    is RDConnectivityState.Unknown -> this.toMap()
    is RDConnectivityState.NoConnection -> this.toMap()
    is RDConnectivityState.Connected.Unknown -> this.toMap()
    is RDConnectivityState.Connected.Cellular -> this.toMap()
    is RDConnectivityState.Connected.Wifi -> this.toMap()
}

fun RDConnectivityState.Unknown.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDConnectivityStateUnknown",
)

fun RDConnectivityState.NoConnection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDConnectivityStateNoConnection",
)

fun RDConnectivityState.Connected.Unknown.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDConnectivityStateConnectedUnknown",
)

fun RDConnectivityState.Connected.Cellular.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDConnectivityStateConnectedCellular",
)

fun RDConnectivityState.Connected.Wifi.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDConnectivityStateConnectedWifi",
)

fun RDDevice.toMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "name" to name,
)

// Top-level conversion functions that turn render-data objects into maps.
// Sealed types are converted by dispatching to the conversion of their concrete subtype.

fun RDDeviceMedia.toMap(): Map<String, Any?> {
    // Plain types carry no "class-name" key. Only subtypes reached through a sealed dispatcher
    // write one.
    return mapOf<String, Any?>(
        "id" to id,
        "displayFile" to displayFile?.toMap(),
        "isVideo" to isVideo,
        "fileLength" to fileLength,
        "duration" to duration,
        "deviceMediaJson" to deviceMediaJson,
        "ratio" to ratio,
    )
}

/**
 * Turns the sealed font type into a map by handing off to its concrete subtype.
 */
fun RDDownloadableFont.toMap(): Map<String, Any?> {
    // Each branch smart-casts this, so this.toMap() resolves to the subtype's extension; if a
    // subtype extension is removed, the call falls back to this function and recurses without end.
    // A when expression with no else compiles only while it covers every subtype, so a new subtype
    // forces a new branch here.
    return when (this) {
        is RDDownloadableFont.ArialUnicodeMS -> this.toMap()
        is RDDownloadableFont.Arabic -> this.toMap()
    }
}

/**
 * Subtypes with no fields produce a map holding only "class-name".
 */
fun RDDownloadableFont.ArialUnicodeMS.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDownloadableFontArialUnicodeMS",
    )
}

fun RDDownloadableFont.Arabic.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDownloadableFontArabic",
    )
}

fun RDDragDropPlannerItemOption.toMap(): Map<String, Any?> {
    return when (this) {
        is RDDragDropPlannerItemOption.MoveStartingDate -> this.toMap()
        is RDDragDropPlannerItemOption.MoveEndingDate -> this.toMap()
        is RDDragDropPlannerItemOption.Duplicate -> this.toMap()
    }
}

/**
 * Nested values such as item, date and span become nested maps through their own toMap, so the
 * result is a tree of maps.
 */
fun RDDragDropPlannerItemOption.MoveStartingDate.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDragDropPlannerItemOptionMoveStartingDate",
        "item" to item.toMap(),
        "date" to date.toMap(),
        "span" to span.toMap(),
    )
}

fun RDDragDropPlannerItemOption.MoveEndingDate.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDragDropPlannerItemOptionMoveEndingDate",
        "item" to item.toMap(),
        "date" to date.toMap(),
        "span" to span.toMap(),
    )
}

/**
 * Besides the new date and span, Duplicate also records originalDate and originalSpan. That is two
 * more keys than the move options write.
 */
fun RDDragDropPlannerItemOption.Duplicate.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDragDropPlannerItemOptionDuplicate",
        "item" to item.toMap(),
        "date" to date.toMap(),
        "span" to span.toMap(),
        "originalDate" to originalDate.toMap(),
        "originalSpan" to originalSpan.toMap(),
    )
}

/**
 * Past and Future reuse leaf names such as Week.ThisWeek, so each branch needs its full nested
 * path. Only the "class-name" string tells the two apart once the map is built.
 */
fun RDDynamicRange.toMap(): Map<String, Any?> {
    return when (this) {
        // Past
        is RDDynamicRange.Past.LastXDays -> this.toMap()
        is RDDynamicRange.Past.SinceStartingDate -> this.toMap()
        is RDDynamicRange.Past.Week.ThisWeek -> this.toMap()
        is RDDynamicRange.Past.Week.LastWeek -> this.toMap()
        is RDDynamicRange.Past.Month.ThisMonth -> this.toMap()
        is RDDynamicRange.Past.Month.LastMonth -> this.toMap()
        is RDDynamicRange.Past.Year.ThisYear -> this.toMap()
        is RDDynamicRange.Past.Year.LastYear -> this.toMap()

        // Future
        is RDDynamicRange.Future.NextXDays -> this.toMap()
        is RDDynamicRange.Future.Week.ThisWeek -> this.toMap()
        is RDDynamicRange.Future.Week.NextWeek -> this.toMap()
        is RDDynamicRange.Future.Week.ThisAndNextWeek -> this.toMap()
        is RDDynamicRange.Future.Month.ThisMonth -> this.toMap()
        is RDDynamicRange.Future.Month.NextMonth -> this.toMap()
        is RDDynamicRange.Future.Year.ThisYear -> this.toMap()
        is RDDynamicRange.Future.Year.NextYear -> this.toMap()
    }
}

/**
 * "dayCount" is written as stored. Nothing here checks its range.
 */
fun RDDynamicRange.Past.LastXDays.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastLastXDays",
        "dayCount" to dayCount,
    )
}

fun RDDynamicRange.Past.SinceStartingDate.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastSinceStartingDate",
        "date" to date.toMap(),
    )
}

/**
 * The "class-name" value joins the nested type path without dots:
 * RDDynamicRange.Past.Week.ThisWeek becomes "RDDynamicRangePastWeekThisWeek". Keep the strings
 * unique across the file, because a reader of the map can only tell subtypes apart by this key.
 */
fun RDDynamicRange.Past.Week.ThisWeek.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastWeekThisWeek",
    )
}

fun RDDynamicRange.Past.Week.LastWeek.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastWeekLastWeek",
    )
}

fun RDDynamicRange.Past.Month.ThisMonth.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastMonthThisMonth",
    )
}

fun RDDynamicRange.Past.Month.LastMonth.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastMonthLastMonth",
    )
}

fun RDDynamicRange.Past.Year.ThisYear.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastYearThisYear",
    )
}

fun RDDynamicRange.Past.Year.LastYear.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastYearLastYear",
    )
}

fun RDDynamicRange.Future.NextXDays.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureNextXDays",
        "dayCount" to dayCount,
    )
}

fun RDDynamicRange.Future.Week.ThisWeek.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureWeekThisWeek",
    )
}

fun RDDynamicRange.Future.Week.NextWeek.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureWeekNextWeek",
    )
}

fun RDDynamicRange.Future.Week.ThisAndNextWeek.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureWeekThisAndNextWeek",
    )
}

fun RDDynamicRange.Future.Month.ThisMonth.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureMonthThisMonth",
    )
}

fun RDDynamicRange.Future.Month.NextMonth.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureMonthNextMonth",
    )
}

fun RDDynamicRange.Future.Year.ThisYear.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureYearThisYear",
    )
}

fun RDDynamicRange.Future.Year.NextYear.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureYearNextYear",
    )
}

/**
 * Home and Drawer write only their class name. Entity also embeds the entity's own map.
 */
fun RDEmbeddingParent.toMap(): Map<String, Any?> {
    return when (this) {
        is RDEmbeddingParent.Home -> this.toMap()
        is RDEmbeddingParent.Drawer -> this.toMap()
        is RDEmbeddingParent.Entity -> this.toMap()
    }
}

fun RDEmbeddingParent.Home.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEmbeddingParentHome",
    )
}

fun RDEmbeddingParent.Drawer.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEmbeddingParentDrawer",
    )
}

/**
 * This nests RDEntity's map, which has no "class-name" key of its own.
 */
fun RDEmbeddingParent.Entity.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEmbeddingParentEntity",
        "entity" to entity.toMap(),
    )
}

fun RDEncryptionAccountInfo.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "percentage" to percentage,
        "enabled" to enabled,
        "setupProperly" to setupProperly,
    )
}

/**
 * Only CompletionCount and ByEndDate carry data: "number" and "endDate" respectively.
 */
fun RDEndPolicy.toMap(): Map<String, Any?> {
    return when (this) {
        is RDEndPolicy.NoEnding -> this.toMap()
        is RDEndPolicy.CompletionCount -> this.toMap()
        is RDEndPolicy.ByEndDate -> this.toMap()
    }
}

fun RDEndPolicy.NoEnding.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEndPolicyNoEnding",
    )
}

fun RDEndPolicy.CompletionCount.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEndPolicyCompletionCount",
        "number" to number,
    )
}

fun RDEndPolicy.ByEndDate.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEndPolicyByEndDate",
        "endDate" to endDate.toMap(),
    )
}

fun RDEntity.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "id" to id,
        "model" to model.toMap(),
        "title" to title,
        "subType" to subType,
    )
}

fun RDEntityModel.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "modelType" to modelType,
    )
}

/**
 * Only DownloadingPhotos and Error add fields beyond "class-name".
 */
fun RDExportPDFStateData.toMap(): Map<String, Any?> {
    return when (this) {
        is RDExportPDFStateData.SetUp -> this.toMap()
        is RDExportPDFStateData.GettingData -> this.toMap()
        is RDExportPDFStateData.DownloadingPhotos -> this.toMap()
        is RDExportPDFStateData.Processing -> this.toMap()
        is RDExportPDFStateData.ProcessingDone -> this.toMap()
        is RDExportPDFStateData.Error -> this.toMap()
    }
}

fun RDExportPDFStateData.SetUp.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataSetUp",
    )
}

fun RDExportPDFStateData.GettingData.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataGettingData",
    )
}

fun RDExportPDFStateData.DownloadingPhotos.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataDownloadingPhotos",
        "finishedPhotosCount" to finishedPhotosCount,
    )
}

fun RDExportPDFStateData.Processing.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataProcessing",
    )
}

fun RDExportPDFStateData.ProcessingDone.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataProcessingDone",
    )
}

/**
 * The error value is turned into a map through its own toMap, not stored as an object.
 */
fun RDExportPDFStateData.Error.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataError",
        "error" to this.error.toMap(),
    )
}

/**
 * The four access roles are all field-free, so each map differs only in its "class-name".
 */
fun RDExternalCalendarAccessRole.toMap(): Map<String, Any?> {
    return when (this) {
        is RDExternalCalendarAccessRole.FreeBusyReader -> this.toMap()
        is RDExternalCalendarAccessRole.Reader -> this.toMap()
        is RDExternalCalendarAccessRole.Writer -> this.toMap()
        is RDExternalCalendarAccessRole.Owner -> this.toMap()
    }
}

fun RDExternalCalendarAccessRole.FreeBusyReader.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExternalCalendarAccessRoleFreeBusyReader",
    )
}

fun RDExternalCalendarAccessRole.Reader.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExternalCalendarAccessRoleReader",
    )
}

fun RDExternalCalendarAccessRole.Writer.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExternalCalendarAccessRoleWriter",
    )
}

fun RDExternalCalendarAccessRole.Owner.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExternalCalendarAccessRoleOwner",
    )
}

// Top-level functions that convert render data objects into maps keyed by property name.
// Sealed types are written with a "class-name" entry that names the concrete subtype.

fun RDFeelDistribution.toMap(): Map<String, Any?> {
    // Both values are nested maps from their own `toMap()`, so this result is two levels deep.
    return mapOf(
        "feel" to feel.toMap(),
        "count" to count.toMap()
    )
}

fun RDFile.toMap(): Map<String, Any?> {
    return mapOf(
        "path" to path
    )
}

fun RDFileManagerContent.toMap(): Map<String, Any?> {
    // The method references pick the extension for each list's declared element type,
    // RDUIFolder.File and RDUIJIFile. An empty list yields an empty list.
    val folders = this.folders.map(RDUIFolder.File::toMap)
    val files = this.files.map(RDUIJIFile::toMap)
    return mapOf(
        "folders" to folders,
        "files" to files
    )
}

/**
 * A null folder still yields a "folder" key whose value is null; the key is never omitted.
 */
fun RDFileManagerInfo.toMap(): Map<String, Any?> {
    return mapOf(
        "folder" to folder?.toMap()
    )
}

/**
 * The `when` lists every subtype with no `else`, so it is exhaustive only while RDFileSort stays
 * sealed; a new subtype stops compilation here until it gets a branch. Each `is` check smart-casts
 * `this`, so `toMap()` resolves statically to the subtype's extension. Without the check it would
 * call this function again and recurse forever.
 */
fun RDFileSort.toMap(): Map<String, Any?> {
    return when (this) {
        is RDFileSort.Order -> toMap()
        is RDFileSort.Name -> toMap()
        is RDFileSort.Date -> toMap()
        is RDFileSort.Size -> toMap()
        is RDFileSort.Type -> toMap()
    }
}

fun RDFileSort.Order.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDFileSortOrder",
        "isAscending" to isAscending
    )
}

fun RDFileSort.Name.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDFileSortName",
        "isAscending" to isAscending
    )
}

fun RDFileSort.Date.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDFileSortDate",
        "isAscending" to isAscending
    )
}

fun RDFileSort.Size.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDFileSortSize",
        "isAscending" to isAscending
    )
}

fun RDFileSort.Type.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDFileSortType",
        "isAscending" to isAscending
    )
}

/**
 * As with "folder", a null item is written as a null "item" entry rather than left out.
 */
fun RDFirstCollectionItemFetch.toMap(): Map<String, Any?> {
    return mapOf(
        "fetchId" to fetchId,
        "collectionId" to collectionId,
        "item" to item?.toMap()
    )
}

/**
 * Segments are stored as they are, not passed through `toMap()`.
 */
fun RDFolderPath.toMap(): Map<String, Any?> {
    return mapOf(
        "segments" to segments
    )
}

fun RDFormattedText.toMap(): Map<String, Any?> {
    return mapOf(
        "document" to document
    )
}

fun RDGetInputRequest.toMap(): Map<String, Any?> {
    return mapOf(
        "title" to title,
        "hint" to hint,
        "defaultValue" to defaultValue
    )
}

/**
 * "relatedTerms" is stored without element conversion, like "segments".
 */
fun RDGlossaryTermData.toMap(): Map<String, Any?> {
    return mapOf(
        "title" to title,
        "definition" to definition,
        "usage" to usage,
        "relatedTerms" to relatedTerms,
        "url" to url
    )
}

/**
 * Weekly is the only repeat subtype with data. Monthly and Yearly write just their "class-name".
 */
fun RDGoalRepeat.toMap(): Map<String, Any?> {
    return when (this) {
        is RDGoalRepeat.Weekly -> toMap()
        is RDGoalRepeat.Monthly -> toMap()
        is RDGoalRepeat.Yearly -> toMap()
    }
}

fun RDGoalRepeat.Weekly.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalRepeatWeekly",
        "weekStart" to weekStart.toMap()
    )
}

fun RDGoalRepeat.Monthly.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalRepeatMonthly"
    )
}

fun RDGoalRepeat.Yearly.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalRepeatYearly"
    )
}

/**
 * Seven branches cover the nested Single, Finalized and Repeatable subtypes. Unlike
 * RDGoalStateType, three of these subtypes carry a `finalizedAt` that is also written out.
 */
fun RDGoalState.toMap(): Map<String, Any?> {
    return when (this) {
        is RDGoalState.Single.Active -> toMap()
        is RDGoalState.Single.Inactive -> toMap()
        is RDGoalState.Single.Finalized.Done -> toMap()
        is RDGoalState.Single.Finalized.Dismissed -> toMap()
        is RDGoalState.Repeatable.Active -> toMap()
        is RDGoalState.Repeatable.Inactive -> toMap()
        is RDGoalState.Repeatable.Archived -> toMap()
    }
}

fun RDGoalState.Single.Active.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateSingleActive"
    )
}

fun RDGoalState.Single.Inactive.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateSingleInactive"
    )
}

fun RDGoalState.Single.Finalized.Done.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateSingleFinalizedDone",
        "finalizedAt" to finalizedAt.toMap()
    )
}

fun RDGoalState.Single.Finalized.Dismissed.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateSingleFinalizedDismissed",
        "finalizedAt" to finalizedAt.toMap()
    )
}

fun RDGoalState.Repeatable.Active.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateRepeatableActive"
    )
}

fun RDGoalState.Repeatable.Inactive.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateRepeatableInactive"
    )
}

fun RDGoalState.Repeatable.Archived.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateRepeatableArchived",
        "finalizedAt" to finalizedAt.toMap()
    )
}

fun RDGoalStateFilterOption.toMap(): Map<String, Any?> {
    return when (this) {
        is RDGoalStateFilterOption.Active -> toMap()
        is RDGoalStateFilterOption.Inactive -> toMap()
        is RDGoalStateFilterOption.Finalized -> toMap()
    }
}

fun RDGoalStateFilterOption.Active.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateFilterOptionActive"
    )
}

fun RDGoalStateFilterOption.Inactive.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateFilterOptionInactive"
    )
}

fun RDGoalStateFilterOption.Finalized.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateFilterOptionFinalized"
    )
}

/**
 * This mirrors RDGoalState, but no subtype here carries data, so every entry holds only
 * "class-name".
 */
fun RDGoalStateType.toMap(): Map<String, Any?> {
    return when (this) {
        is RDGoalStateType.Single.Active -> toMap()
        is RDGoalStateType.Single.Inactive -> toMap()
        is RDGoalStateType.Single.Finalized.Done -> toMap()
        is RDGoalStateType.Single.Finalized.Dismissed -> toMap()
        is RDGoalStateType.Repeatable.Active -> toMap()
        is RDGoalStateType.Repeatable.Inactive -> toMap()
        is RDGoalStateType.Repeatable.Finalized -> toMap()
    }
}

fun RDGoalStateType.Single.Active.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateTypeSingleActive"
    )
}

fun RDGoalStateType.Single.Inactive.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateTypeSingleInactive"
    )
}

fun RDGoalStateType.Single.Finalized.Done.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateTypeSingleFinalizedDone"
    )
}

fun RDGoalStateType.Single.Finalized.Dismissed.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateTypeSingleFinalizedDismissed"
    )
}

fun RDGoalStateType.Repeatable.Active.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateTypeRepeatableActive"
    )
}

fun RDGoalStateType.Repeatable.Inactive.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateTypeRepeatableInactive"
    )
}

fun RDGoalStateType.Repeatable.Finalized.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDGoalStateTypeRepeatableFinalized"
    )
}

/**
 * The "place_id" key keeps the property's snake_case name, unlike the camelCase keys elsewhere.
 */
fun RDGoogleSearchPlaceResult.toMap(): Map<String, Any?> {
    return mapOf(
        "place_id" to place_id,
        "description" to description
    )
}

fun RDHabitEndCondition.toMap(): Map<String, Any?> {
    return when (this) {
        is RDHabitEndCondition.Manual -> toMap()
        is RDHabitEndCondition.BySuccessDays -> toMap()
        is RDHabitEndCondition.ByCompletions -> toMap()
        is RDHabitEndCondition.ByDate -> toMap()
        is RDHabitEndCondition.AllKPIsReached -> toMap()
    }
}

fun RDHabitEndCondition.Manual.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDHabitEndConditionManual"
    )
}

fun RDHabitEndCondition.BySuccessDays.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDHabitEndConditionBySuccessDays",
        "count" to count
    )
}

fun RDHabitEndCondition.ByCompletions.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDHabitEndConditionByCompletions",
        "count" to count
    )
}

fun RDHabitEndCondition.ByDate.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDHabitEndConditionByDate",
        "date" to date.toMap()
    )
}

fun RDHabitEndCondition.AllKPIsReached.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDHabitEndConditionAllKPIsReached"
    )
}

fun RDHabitGoal.toMap(): Map<String, Any?> {
    return when (this) {
        is RDHabitGoal.ByEndDate -> toMap()
        is RDHabitGoal.CompletedDays -> toMap()
        is RDHabitGoal.CompletionCount -> toMap()
        is RDHabitGoal.Streak -> toMap()
    }
}

fun RDHabitGoal.ByEndDate.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDHabitGoalByEndDate",
        "endDate" to endDate.toMap()
    )
}

fun RDHabitGoal.CompletedDays.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDHabitGoalCompletedDays",
        "number" to number
    )
}

fun RDHabitGoal.CompletionCount.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDHabitGoalCompletionCount",
        "number" to number
    )
}

fun RDHabitGoal.Streak.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDHabitGoalStreak",
        "number" to number
    )
}

/**
 * Unlike the sealed mappers, plain records carry no "class-name" key; nested values are converted
 * to maps through their own toMap.
 */
fun RDHabitHeatmapRecord.toMap(): Map<String, Any?> = mapOf(
    "date" to date.toMap(),
    "isSuccess" to isSuccess,
    "completions" to completions,
    "completionsGoal" to completionsGoal,
)

fun RDHabitRecordCompletionLog.toMap(): Map<String, Any?> = mapOf(
    "record" to record.toMap(),
    "completions" to completions,
    "pickedSubtask" to pickedSubtask,
)

/**
 * Each branch smart-casts the receiver, so the call resolves statically to the more specific
 * subtype extension below. If one of those extensions is removed, that branch resolves back to
 * this function and recurses until the stack overflows.
 */
fun RDHabitRecordSlotState.toMap(): Map<String, Any?> = when (this) {
    is RDHabitRecordSlotState.OnDue -> toMap()
    is RDHabitRecordSlotState.Done -> toMap()
    is RDHabitRecordSlotState.Dismissed -> toMap()
}

/**
 * The "class-name" value is the only thing that tells the variants apart in the map. Renaming the
 * type does not change it, and changing the string changes what readers of the map see.
 */
fun RDHabitRecordSlotState.OnDue.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitRecordSlotStateOnDue",
    "slotId" to slotId,
    "reminder" to reminder?.toMap(),
)

/**
 * Only Done carries a log. The reminder key is always present, holding null when there is no
 * reminder, rather than being left out.
 */
fun RDHabitRecordSlotState.Done.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitRecordSlotStateDone",
    "slotId" to slotId,
    "log" to log.toMap(),
    "reminder" to reminder?.toMap(),
)

fun RDHabitRecordSlotState.Dismissed.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitRecordSlotStateDismissed",
    "slotId" to slotId,
    "reminder" to reminder?.toMap(),
)

fun RDHabitRecordSnapshot.toMap(): Map<String, Any?> = mapOf(
    "record" to record,
    "date" to date.toMap(),
    "completions" to completions,
    "completionsGoal" to completionsGoal,
    "isSuccess" to isSuccess
)

/**
 * The when is used as a value without an else, so it must cover every subtype. Adding a schedule
 * variant stops compilation until a branch and its own toMap are added here.
 */
fun RDHabitScheduleType.toMap(): Map<String, Any?> {
    return when (this) {
        is RDHabitScheduleType.EveryNumberOfDays -> this.toMap()
        is RDHabitScheduleType.DaysOfTheWeek -> this.toMap()
        is RDHabitScheduleType.NumberOfDaysPerPeriod -> this.toMap()
        is RDHabitScheduleType.AtLeastAfterNumberOfDaysFromTheLastDay -> this.toMap()
    }
}

/**
 * Emits only the tag; no other properties of this variant reach the map.
 */
fun RDHabitScheduleType.EveryNumberOfDays.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDHabitScheduleTypeEveryNumberOfDays"
    )

fun RDHabitScheduleType.DaysOfTheWeek.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDHabitScheduleTypeDaysOfTheWeek"
    )

fun RDHabitScheduleType.NumberOfDaysPerPeriod.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDHabitScheduleTypeNumberOfDaysPerPeriod"
    )

fun RDHabitScheduleType.AtLeastAfterNumberOfDaysFromTheLastDay.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDHabitScheduleTypeAtLeastAfterNumberOfDaysFromTheLastDay"
    )

/**
 * Actions are converted one by one and keep their order. An empty list gives an empty list, not
 * null.
 */
fun RDHabitSlot.toMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "title" to title,
    "resolvedTitle" to resolvedTitle,
    "reminder" to reminder?.toMap(),
    "subtaskBinding" to subtaskBinding.toMap(),
    "actions" to actions.map { it.toMap() },
)

fun RDHabitSlotSubtaskBinding.toMap(): Map<String, Any?> = when (this) {
    is RDHabitSlotSubtaskBinding.None -> toMap()
    is RDHabitSlotSubtaskBinding.Linked -> toMap()
    is RDHabitSlotSubtaskBinding.PickAtCompletion -> toMap()
}

fun RDHabitSlotSubtaskBinding.None.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitSlotSubtaskBindingNone"
)

fun RDHabitSlotSubtaskBinding.Linked.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitSlotSubtaskBindingLinked",
    "subtaskId" to subtaskId,
    "subtaskTitle" to subtaskTitle,
)

/**
 * When sectionPath is null, the key stays present with a null value.
 */
fun RDHabitSlotSubtaskBinding.PickAtCompletion.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitSlotSubtaskBindingPickAtCompletion",
    "sectionId" to sectionId,
    "sectionPath" to sectionPath?.toMap(),
)

fun RDHabitSnapshotCollectionItemRef.toMap(): Map<String, Any?> = mapOf(
    "collection" to collection,
    "item" to item,
    "title" to title,
)

fun RDHabitState.toMap(): Map<String, Any?> =
    when (this) {
        is RDHabitState.OnGoing -> this.toMap()
        is RDHabitState.Paused -> this.toMap()
        is RDHabitState.Ended -> this.toMap()
    }

fun RDHabitState.OnGoing.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitStateOnGoing"
)

fun RDHabitState.Paused.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitStatePaused"
)

fun RDHabitState.Ended.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitStateEnded"
)

fun RDHabitStatistic.toMap(): Map<String, Any?> = mapOf(
    "habit" to habit.toMap(),
    "successCount" to successCount.toMap(),
)

fun RDHighlightComment.toMap(): Map<String, Any?> = mapOf(
    "text" to text.toMap(),
    "time" to time.toMap()
)

fun RDImportProgress.toMap(): Map<String, Any?> = mapOf(
    "entriesCount" to entriesCount,
    "photosCount" to photosCount,
    "skippedCount" to skippedCount,
    "skippedEntries" to skippedEntries.map { it.toMap() },
    "isMigrating" to isMigrating,
)

/**
 * Tags join the nested type names, so Search.Filter becomes "RDInAppGuideStepSearchFilter". This
 * keeps Search and Entry steps with the same short name from colliding.
 */
fun RDInAppGuideStep.toMap(): Map<String, Any?> = when (this) {
    is RDInAppGuideStep.Search.Filter -> toMap()
    is RDInAppGuideStep.Search.Expand -> toMap()
    is RDInAppGuideStep.Entry.Organize -> toMap()
    is RDInAppGuideStep.Entry.TopPhotos -> toMap()
    is RDInAppGuideStep.Entry.MiddlePhotos -> toMap()
    is RDInAppGuideStep.Entry.Menu -> toMap()
    is RDInAppGuideStep.Entry.MoodAndFeels -> toMap()
    is RDInAppGuideStep.Entry.AddPlaces -> toMap()
    is RDInAppGuideStep.Entry.ViewModeOrganize -> toMap()
}

fun RDInAppGuideStep.Search.Filter.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepSearchFilter"
)

fun RDInAppGuideStep.Search.Expand.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepSearchExpand"
)

fun RDInAppGuideStep.Entry.Organize.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryOrganize"
)

fun RDInAppGuideStep.Entry.TopPhotos.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryTopPhotos"
)

fun RDInAppGuideStep.Entry.MiddlePhotos.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryMiddlePhotos"
)

fun RDInAppGuideStep.Entry.Menu.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryMenu"
)

fun RDInAppGuideStep.Entry.MoodAndFeels.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryMoodAndFeels"
)

fun RDInAppGuideStep.Entry.AddPlaces.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryAddPlaces"
)

fun RDInAppGuideStep.Entry.ViewModeOrganize.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryViewModeOrganize"
)

fun RDInAppNotification.toMap(): Map<String, Any?> = mapOf(
    "title" to title,
    "subTitle" to subTitle,
    "actions" to actions.map { it.toMap() },
    "isError" to isError
)

/**
 * Same static dispatch as the other sealed mappers: each branch must have a matching subtype
 * extension, or it calls back into this function.
 */
fun RDInAppNotificationAction.toMap(): Map<String, Any?> {
    return when (this) {
        is RDInAppNotificationAction.Event -> this.toMap()
        is RDInAppNotificationAction.View -> this.toMap()
        is RDInAppNotificationAction.ViewEntity -> this.toMap()
        is RDInAppNotificationAction.Create.CalendarSessionForExistingTask -> this.toMap()
        is RDInAppNotificationAction.Cancel -> this.toMap()
        is RDInAppNotificationAction.ApplyChangesToFutureCalendarSessions -> this.toMap()
        is RDInAppNotificationAction.Navigate -> this.toMap()
    }
}

fun RDInAppNotificationAction.Event.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppNotificationActionEvent",
    "buttonText" to buttonText,
    "eventName" to eventName,
    "eventJson" to eventJson,
    "viewInfo" to viewInfo.toMap()
)

fun RDInAppNotificationAction.View.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppNotificationActionView",
    "buttonText" to buttonText,
    "viewInfo" to viewInfo.toMap()
)

fun RDInAppNotificationAction.ViewEntity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppNotificationActionViewEntity",
    "buttonText" to buttonText,
    "entity" to entity.toMap()
)

// Converts the render data classes for mention suggestions, month and mood data, and the
// My Day app widget tab contents into maps of their fields.
fun RDMentionSuggestion.Entity.Goal.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityGoal",
	"entity" to entity.toMap(),
	"title" to title,
)

/**
 * The class-name key is what tells these mention entities apart, since they otherwise write the
 * same entity and title keys.
 */
fun RDMentionSuggestion.Entity.Organizer.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityOrganizer",
	"entity" to entity.toMap(),
	"title" to title,
)

fun RDMentionSuggestion.Entity.Tracker.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityTracker",
	"entity" to entity.toMap(),
	"title" to title,
)

fun RDMentionSuggestion.Entity.Habit.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityHabit",
	"entity" to entity.toMap(),
	"title" to title,
)

fun RDMentionSuggestion.Entity.CalendarSession.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityCalendarSession",
	"entity" to entity.toMap(),
	"title" to title,
)

fun RDMentionSuggestion.Entity.Template.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityTemplate",
	"entity" to entity.toMap(),
	"title" to title,
)

/**
 * CollectionItem is the one mention entity with an extra collection key, passed through without
 * conversion.
 */
fun RDMentionSuggestion.Entity.CollectionItem.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityCollectionItem",
	"entity" to entity.toMap(),
	"title" to title,
	"collection" to collection,
)

fun RDMentionSuggestion.View.Date.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionViewDate",
	"date" to date.toMap(),
	"title" to title,
)

/**
 * The cast throws ClassCastException when range holds any other type, so this map is only built
 * for RDStatisticsRange values.
 */
fun RDMentionSuggestion.View.Statistics.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionViewStatistics",
	"range" to (range as RDStatisticsRange).toMap(),
	"title" to title,
)

fun RDMonthBacklog.toMap(): Map<String, Any?> = mapOf(
	"month" to month.toMap(),
	"forMonth" to forMonth.map { it.toMap() },
	"weeks" to weeks.map { it.toMap() },
)

/**
 * The day counts are stored as they are, while month is converted to its own map.
 */
fun RDMonthInfo.toMap(): Map<String, Any?> = mapOf(
	"month" to month.toMap(),
	"entriesCountOfDaysOfMonth" to entriesCountOfDaysOfMonth,
	"todoSectionsCountOfDaysOfMonth" to todoSectionsCountOfDaysOfMonth,
)

fun RDMonthPlan.toMap(): Map<String, Any?> = mapOf(
	"month" to month.toMap(),
	"days" to days.map { it.toMap() },
	// Targets are serialized through the generic entity mapping.
	"targets" to targets.map { (it as RDUIEntity).toMap() },
)

/**
 * Each branch smart-casts this to the subtype, so toMap resolves to that subtype's extension.
 * Extensions bind statically, so a call on the base type here would recurse into this function
 * forever. The when has no else, so a new subtype will not compile until it gets a branch.
 */
fun RDMood.toMap(): Map<String, Any?> = when (this) {
	is RDMood.Wonderful -> toMap()
	is RDMood.Good -> toMap()
	is RDMood.Neutral -> toMap()
	is RDMood.Bad -> toMap()
	is RDMood.Terrible -> toMap()
}

fun RDMood.Wonderful.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoodWonderful",
)

fun RDMood.Good.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoodGood",
)

fun RDMood.Neutral.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoodNeutral",
)

fun RDMood.Bad.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoodBad",
)

fun RDMood.Terrible.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoodTerrible",
)

fun RDMoodData.toMap(): Map<String, Any?> = mapOf(
	"moodLevel" to moodLevel.toMap(),
	"moodsDistribution" to moodsDistribution.toMap(),
	"feelsDistribution" to feelsDistribution.map { it.toMap() },
)

fun RDMoodDistribution.toMap(): Map<String, Any?> = mapOf(
	"mood" to mood.toMap(),
	"percentage" to percentage,
)

fun RDMoodLevelOfDay.toMap(): Map<String, Any?> = mapOf(
	"moodLevel" to moodLevel,
	"date" to date.toMap(),
)

/**
 * Same dispatch as RDMood.toMap: each branch relies on the smart cast to reach the subtype's own
 * mapping.
 */
fun RDMoveOrDuplicateSuggestion.toMap(): Map<String, Any?> = when (this) {
	is RDMoveOrDuplicateSuggestion.Today -> toMap()
	is RDMoveOrDuplicateSuggestion.Tomorrow -> toMap()
	is RDMoveOrDuplicateSuggestion.NextTheme -> toMap()
	is RDMoveOrDuplicateSuggestion.NextBlock -> toMap()
	is RDMoveOrDuplicateSuggestion.NextWeek -> toMap()
}

fun RDMoveOrDuplicateSuggestion.Today.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoveOrDuplicateSuggestionToday",
	"date" to date.toMap(),
	"timeOfDay" to timeOfDay.toMap(),
)

fun RDMoveOrDuplicateSuggestion.Tomorrow.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoveOrDuplicateSuggestionTomorrow",
	"date" to date.toMap(),
	"timeOfDay" to timeOfDay.toMap(),
)

fun RDMoveOrDuplicateSuggestion.NextTheme.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoveOrDuplicateSuggestionNextTheme",
	"date" to date.toMap(),
	"theme" to theme.toMap(),
	"timeOfDay" to timeOfDay.toMap(),
)

fun RDMoveOrDuplicateSuggestion.NextBlock.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoveOrDuplicateSuggestionNextBlock",
	"date" to date.toMap(),
	"block" to block.toMap(),
	"timeOfDay" to timeOfDay.toMap(),
)

fun RDMoveOrDuplicateSuggestion.NextWeek.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoveOrDuplicateSuggestionNextWeek",
	"date" to date.toMap(),
	"timeOfDay" to timeOfDay.toMap(),
)

/**
 * Same smart-cast dispatch as RDMood.toMap, with one branch per day kind.
 */
fun RDMyDay.toMap(): Map<String, Any?> = when (this) {
	is RDMyDay.Past -> toMap()
	is RDMyDay.Today -> toMap()
	is RDMyDay.Future -> toMap()
}

fun RDMyDay.Past.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayPast",
	"date" to date.toMap(),
	"timeline" to timeline.toMap(),
	"dayPlan" to dayPlan.toMap(),
)

fun RDMyDay.Today.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayToday",
	"date" to date.toMap(),
	"timeline" to timeline.toMap(),
	"dayPlan" to dayPlan.toMap(),
)

/**
 * A null timeline still writes the timeline key, with a null value, so every RDMyDayFuture map has
 * the same keys.
 */
fun RDMyDay.Future.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayFuture",
	"date" to date.toMap(),
	"dayPlan" to dayPlan.toMap(),
	"timeline" to timeline?.let { it.toMap() },
)

/**
 * Same smart-cast dispatch, including the two nested Organizer subtypes.
 */
fun RDMyDayAppWidgetTabContent.toMap(): Map<String, Any?> = when (this) {
	is RDMyDayAppWidgetTabContent.Planner -> toMap()
	is RDMyDayAppWidgetTabContent.WeekPlanner -> toMap()
	is RDMyDayAppWidgetTabContent.Tasks -> toMap()
	is RDMyDayAppWidgetTabContent.Notes -> toMap()
	is RDMyDayAppWidgetTabContent.Trackers -> toMap()
	is RDMyDayAppWidgetTabContent.Goals -> toMap()
	is RDMyDayAppWidgetTabContent.Organizer.Objective -> toMap()
	is RDMyDayAppWidgetTabContent.Organizer.Universal -> toMap()
	is RDMyDayAppWidgetTabContent.Dashboard -> toMap()
}

/**
 * A null filter keeps the filter key with a null value rather than dropping it.
 */
fun RDMyDayAppWidgetTabContent.Planner.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayAppWidgetTabContentPlanner",
	"tabId" to tabId,
	"filter" to filter?.let { it.toMap() },
	"themes" to themes.map { it.toMap() },
	"timerState" to timerState.toMap(),
	"dayPlan" to dayPlan.toMap(),
	"dashboardPanels" to dashboardPanels.map { it.toMap() },
)

/**
 * viewingNextWeek follows the same rule: null is stored, the key is always present.
 */
fun RDMyDayAppWidgetTabContent.WeekPlanner.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayAppWidgetTabContentWeekPlanner",
	"tabId" to tabId,
	"weekStart" to weekStart.toMap(),
	"viewingNextWeek" to viewingNextWeek?.let { it.toMap() },
	"days" to days.map { it.toMap() },
)

fun RDMyDayAppWidgetTabContent.Tasks.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayAppWidgetTabContentTasks",
	"tabId" to tabId,
	// Tasks are serialized through the generic entity mapping.
	"tasks" to tasks.map { (it as RDUIEntity).toMap() },
)

// Top-level functions that convert render data objects into maps.

fun RDNoteType.Outline.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNoteTypeOutline")

/**
 * A variant with no properties maps to its tag alone. The tag joins the nested type names, so
 * RDNoteType.Whiteboard becomes "RDNoteTypeWhiteboard".
 */
fun RDNoteType.Whiteboard.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNoteTypeWhiteboard")

/**
 * Plain records carry no "class-name" key; only the variants picked by a when dispatch are tagged.
 */
fun RDNotesSummary.toMap(): Map<String, Any?> = mapOf(
  "total" to total,
  "text" to text,
  "collection" to collection,
  "outline" to outline,
  "whiteboard" to whiteboard,
  "privateNotes" to privateNotes,
)

/**
 * Each branch's this.toMap() binds to the subtype's own extension because the is check smart-casts
 * the receiver. Extensions resolve by static type, so without that cast this function would call
 * itself forever.
 */
fun RDNotusAttribute.toMap(): Map<String, Any?> = when (this) {
              is RDNotusAttribute.Bold -> this.toMap()

              is RDNotusAttribute.Italic -> this.toMap()

              is RDNotusAttribute.Link -> this.toMap()

              is RDNotusAttribute.Underline -> this.toMap()

              is RDNotusAttribute.Strikethrough -> this.toMap()

              is RDNotusAttribute.Heading.Heading1 ->
                      this.toMap()

              is RDNotusAttribute.Heading.Heading2 ->
                      this.toMap()

              is RDNotusAttribute.Heading.Heading3 ->
                      this.toMap()

              is RDNotusAttribute.Block.Number -> this.toMap()

              is RDNotusAttribute.Block.Bullet -> this.toMap()

              is RDNotusAttribute.Block.Code -> this.toMap()

              is RDNotusAttribute.Block.Quote -> this.toMap()
            }

/**
 * Unlike heading and block variants, inline styles carry a "value" entry next to their tag.
 */
fun RDNotusAttribute.Bold.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusAttributeBold",
  "value" to value,
)

fun RDNotusAttribute.Italic.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusAttributeItalic",
  "value" to value,
)

fun RDNotusAttribute.Link.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusAttributeLink",
  "value" to value,
)

fun RDNotusAttribute.Underline.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusAttributeUnderline",
  "value" to value,
)

fun RDNotusAttribute.Strikethrough.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusAttributeStrikethrough",
  "value" to value,
)

fun RDNotusAttribute.Heading.Heading1.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeHeadingHeading1")

fun RDNotusAttribute.Heading.Heading2.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeHeadingHeading2")

fun RDNotusAttribute.Heading.Heading3.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeHeadingHeading3")

fun RDNotusAttribute.Block.Number.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeBlockNumber")

fun RDNotusAttribute.Block.Bullet.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeBlockBullet")

fun RDNotusAttribute.Block.Code.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeBlockCode")

fun RDNotusAttribute.Block.Quote.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeBlockQuote")

/**
 * This when has no else branch, so the compiler requires every subtype to be listed. A new subtype
 * stops the build until it gets a branch here.
 */
fun RDNotusInsertOperation.toMap(): Map<String, Any?> = when (this) {
              is RDNotusInsertOperation.Text -> this.toMap()
              is RDNotusInsertOperation.Divider -> this.toMap()
            }

/**
 * Attributes convert one map each, in list order. An empty list yields an empty list under
 * "attributes", not a missing key.
 */
fun RDNotusInsertOperation.Text.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusInsertOperationText",
  "text" to text,
  "attributes" to attributes.map { it.toMap() },
)

fun RDNotusInsertOperation.Divider.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusInsertOperationDivider")

/**
 * The section path keeps its order after conversion.
 */
fun RDObjectiveNextSubtask.toMap(): Map<String, Any?> = mapOf(
  "subtask" to subtask.toMap(),
  "sectionPath" to sectionPath.map { it.toMap() },
)

fun RDObjectiveSnapshot.toMap(): Map<String, Any?> = mapOf(
  "objective" to objective.toMap(),
  "title" to title,
  "sessions" to sessions,
  "timeSpent" to timeSpent.toMap(),
)

fun RDObjectiveSort.toMap(): Map<String, Any?> = when (this) {
              is RDObjectiveSort.Default -> this.toMap()

              is RDObjectiveSort.ByDueDate -> this.toMap()
            }

fun RDObjectiveSort.Default.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDObjectiveSortDefault")

fun RDObjectiveSort.ByDueDate.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDObjectiveSortByDueDate")

fun RDObjectiveStatistics.toMap(): Map<String, Any?> = mapOf(
  "objective" to objective.toMap(),
  "timeSpent" to timeSpent.toMap(),
  "sessionsCount" to sessionsCount,
)

fun RDObjectiveType.toMap(): Map<String, Any?> = when (this) {
              is RDObjectiveType.Single -> this.toMap()

              is RDObjectiveType.Repeatable ->
                      this.toMap()
            }

fun RDObjectiveType.Single.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDObjectiveTypeSingle")

fun RDObjectiveType.Repeatable.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDObjectiveTypeRepeatable")

/**
 * All four calendar maps use the same three data keys, so only "class-name" tells a receiver which
 * source an entry came from. The Apple subtypes keep the "Apple" segment in their tags.
 */
fun RDOnExternalCalendarData.toMap(): Map<String, Any?> = when (this) {
              is RDOnExternalCalendarData.GoogleEvent -> this.toMap()

              is RDOnExternalCalendarData.Apple.Event ->
                      this.toMap()

              is RDOnExternalCalendarData.Apple.Reminder ->
                      this.toMap()

              is RDOnExternalCalendarData.OutlookEvent -> this.toMap()
            }

fun RDOnExternalCalendarData.GoogleEvent.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDOnExternalCalendarDataGoogleEvent",
  "calendarId" to calendarId, "itemId" to itemId, "url" to url,
)

fun RDOnExternalCalendarData.Apple.Event.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDOnExternalCalendarDataAppleEvent",
  "calendarId" to calendarId, "itemId" to itemId, "url" to url,
)

fun RDOnExternalCalendarData.Apple.Reminder.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDOnExternalCalendarDataAppleReminder",
  "calendarId" to calendarId, "itemId" to itemId, "url" to url,
)

fun RDOnExternalCalendarData.OutlookEvent.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDOnExternalCalendarDataOutlookEvent",
  "calendarId" to calendarId, "itemId" to itemId, "url" to url,
)

fun RDOneTimeTaskState.toMap(): Map<String, Any?> = when (this) {
              is RDOneTimeTaskState.OnDue -> this.toMap()

              is RDOneTimeTaskState.Ended -> this.toMap()

              is RDOneTimeTaskState.Backlog -> this.toMap()
            }

fun RDOneTimeTaskState.OnDue.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDOneTimeTaskStateOnDue")

fun RDOneTimeTaskState.Ended.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDOneTimeTaskStateEnded")

fun RDOneTimeTaskState.Backlog.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDOneTimeTaskStateBacklog")

/**
 * Every value here goes into the map unconverted, unlike the nested objects elsewhere.
 */
fun RDOrganizerContentInfo.toMap(): Map<String, Any?> = mapOf(
  "timelineRecords" to timelineRecords,
  "entries" to entries,
  "notes" to notes,
  "trackingRecords" to trackingRecords,
  "calendarSessions" to calendarSessions, "tasks" to tasks,
  "goals" to goals, "projects" to projects,
  "activities" to activities, "labels" to labels,
  "places" to places, "people" to people, "trackers" to trackers,
  "habits" to habits,
)

/**
 * The list fields become lists of maps, while "notes" and "others" are single nested maps.
 */
fun RDOrganizerContentSummary.toMap(): Map<String, Any?> = mapOf(
  "plannerItems" to plannerItems.map { it.toMap() },
  "activeTasks" to activeTasks.map { it.toMap() },
  "activeGoals" to activeGoals.map { it.toMap() },
  "activeHabits" to activeHabits.map { it.toMap() },
  "notes" to notes.toMap(), "others" to others.toMap(),
)

fun RDOrganizerFilter.toMap(): Map<String, Any?> = when (this) {
              is RDOrganizerFilter.And -> this.toMap()

              is RDOrganizerFilter.Or -> this.toMap()
            }

/**
 * Each organizer is converted in order; the tag is the only thing that marks these organizers as
 * combined by And.
 */
fun RDOrganizerFilter.And.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDOrganizerFilterAnd",
  "organizers" to organizers.map { it.toMap() },
)

/**
 * cover becomes null when absent. description passes through as is.
 */
fun RDPDFDocument.Timeline.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFDocumentTimeline",
        "title" to this.title.map { it.toMap() },
        "titlePlainText" to this.titlePlainText,
        "description" to this.description,
        "cover" to this.cover?.let { it.toMap() },
        "detailItems" to this.detailItems.map { it.toMap() },
        "dates" to this.dates.map { it.toMap() }
    )

/**
 * There is no class-name here. index, exporting and exported pass through unchanged beside the
 * converted document and cacheFile.
 */
fun RDPDFDocumentExportData.toMap(): Map<String, Any?> =
    mapOf(
        "index" to this.index,
        "document" to this.document.toMap(),
        "cacheFile" to this.cacheFile.toMap(),
        "exporting" to this.exporting,
        "exported" to this.exported
    )

fun RDPDFEntity.toMap(): Map<String, Any?> =
    mapOf(
        "model" to this.model.toMap(),
        "title" to this.title.map { it.toMap() }
    )

fun RDPDFExportOptions.toMap(): Map<String, Any?> =
    mapOf(
        "noExtensionName" to this.noExtensionName,
        "font" to this.font.toMap(),
        "downloadMissingMediaFiles" to this.downloadMissingMediaFiles,
        "maxMediaFilesPerDocument" to this.maxMediaFilesPerDocument,
        "maxEntriesCountPerDocument" to this.maxEntriesCountPerDocument
    )

/**
 * Default emits only its tag, while Download nests its font under "font".
 */
fun RDPDFFontOption.toMap(): Map<String, Any?> =
    when (this) {
        is RDPDFFontOption.Default -> this.toMap()
        is RDPDFFontOption.Download -> this.toMap()
    }

fun RDPDFFontOption.Default.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDPDFFontOptionDefault")

fun RDPDFFontOption.Download.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFFontOptionDownload",
        "font" to this.font.toMap()
    )

fun RDPDFHabitRecord.toMap(): Map<String, Any?> =
    mapOf(
        "displayingTitle" to this.displayingTitle.map { it.toMap() },
        "onTimelineInfo" to this.onTimelineInfo.toMap(),
        "completions" to this.completions,
        "completionsGoal" to this.completionsGoal,
        "daysFromStart" to this.daysFromStart,
        "swatch" to this.swatch.toMap()
    )

fun RDPDFMedia.toMap(): Map<String, Any?> =
    when (this) {
        is RDPDFMedia.Photo -> this.toMap()
        is RDPDFMedia.Video -> this.toMap()
    }

fun RDPDFMedia.Photo.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFMediaPhoto",
        "file" to this.file.toMap(),
        "ratio" to this.ratio
    )

fun RDPDFMedia.Video.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFMediaVideo",
        "file" to this.file.toMap(),
        "duration" to this.duration,
        "ratio" to this.ratio
    )

fun RDPDFMoodAndFeels.toMap(): Map<String, Any?> =
    mapOf(
        "mood" to this.mood.toMap(),
        "feels" to this.feels.map { it.toMap() }
    )

/**
 * moodAndFeels becomes null when absent. comments and detailItems always appear, as empty lists
 * when there are no elements.
 */
fun RDPDFOnTimelineInfo.toMap(): Map<String, Any?> =
    mapOf(
        "dateTime" to this.dateTime.toMap(),
        "moodAndFeels" to this.moodAndFeels?.let { it.toMap() },
        "comments" to this.comments.map { it.toMap() },
        "detailItems" to this.detailItems.map { it.toMap() }
    )

fun RDPDFRichContent.toMap(): Map<String, Any?> =
    mapOf(
        "topMedias" to this.topMedias.map { it.toMap() },
        "body" to this.body.map { it.toMap() }
    )

fun RDPDFTextElement.toMap(): Map<String, Any?> =
    when (this) {
        is RDPDFTextElement.Text -> this.toMap()
        is RDPDFTextElement.Emoji -> this.toMap()
    }

/**
 * Text and Emoji both use the "text" key. The class-name decides whether "attributes" or "svg" is
 * present.
 */
fun RDPDFTextElement.Text.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFTextElementText",
        "text" to this.text,
        "attributes" to this.attributes.map { it.toMap() }
    )

fun RDPDFTextElement.Emoji.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFTextElementEmoji",
        "text" to this.text,
        "svg" to this.svg
    )

fun RDPartnerDiscount.toMap(): Map<String, Any?> =
    mapOf(
        "code" to this.code,
        "expiresAt" to this.expiresAt.toMap(),
        "lifetimePrice" to this.lifetimePrice,
        "regularPrice" to this.regularPrice
    )

fun RDPastFutureCalendarDate.toMap(): Map<String, Any?> =
    when (this) {
        is RDPastFutureCalendarDate.Objective -> this.toMap()
        is RDPastFutureCalendarDate.Organizers -> this.toMap()
    }

/**
 * reminders and snapshots are cast to RDUIEntity to pick that overload. Any element that is not
 * one throws ClassCastException here.
 */
fun RDPastFutureCalendarDate.Objective.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPastFutureCalendarDateObjective",
        "date" to this.date.toMap(),
        "calendarSessions" to this.calendarSessions.map { it.toMap() },
        "reminders" to this.reminders.map { (it as RDUIEntity).toMap() },
        "pinnedItems" to this.pinnedItems.map { it.toMap() },
        "snapshots" to this.snapshots.map { (it as RDUIEntity).toMap() }
    )

/**
 * Organizers differs from Objective by sending one converted timeline instead of the snapshots
 * list.
 */
fun RDPastFutureCalendarDate.Organizers.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPastFutureCalendarDateOrganizers",
        "date" to this.date.toMap(),
        "calendarSessions" to this.calendarSessions.map { it.toMap() },
        "reminders" to this.reminders.map { (it as RDUIEntity).toMap() },
        "pinnedItems" to this.pinnedItems.map { it.toMap() },
        "timeline" to this.timeline.toMap()
    )

fun RDPastUnfinishedBlock.toMap(): Map<String, Any?> =
    mapOf(
        "block" to this.block?.let { it.toMap() },
        "items" to this.items.map { it.toMap() }
    )

/**
 * The item is cast to RDUIEntity to select that overload, and throws ClassCastException if it is
 * not one.
 */
fun RDPastUnfinishedScheduledItem.toMap(): Map<String, Any?> =
    mapOf(
        "item" to (this.item as RDUIEntity).toMap(),
        "resolution" to this.resolution.toMap()
    )

/**
 * Of the six resolutions, only Duplicate and Move carry a date. The rest emit their tag alone.
 */
fun RDPastUnfinishedScheduledItemResolution.toMap(): Map<String, Any?> =
    when (this) {
        is RDPastUnfinishedScheduledItemResolution.MarkAsDone -> this.toMap()
        is RDPastUnfinishedScheduledItemResolution.Duplicate -> this.toMap()
        is RDPastUnfinishedScheduledItemResolution.Move -> this.toMap()
        is RDPastUnfinishedScheduledItemResolution.SpanToUntilDone -> this.toMap()
        is RDPastUnfinishedScheduledItemResolution.ExtendToToday -> this.toMap()
        is RDPastUnfinishedScheduledItemResolution.None -> this.toMap()
    }

fun RDPastUnfinishedScheduledItemResolution.MarkAsDone.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDPastUnfinishedScheduledItemResolutionMarkAsDone")

fun RDPastUnfinishedScheduledItemResolution.Duplicate.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPastUnfinishedScheduledItemResolutionDuplicate",
        "date" to this.date.toMap()
    )

fun RDPastUnfinishedScheduledItemResolution.Move.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPastUnfinishedScheduledItemResolutionMove",
        "date" to this.date.toMap()
    )

fun RDPastUnfinishedScheduledItemResolution.SpanToUntilDone.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDPastUnfinishedScheduledItemResolutionSpanToUntilDone")

fun RDPastUnfinishedScheduledItemResolution.ExtendToToday.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDPastUnfinishedScheduledItemResolutionExtendToToday")

fun RDPastUnfinishedScheduledItemResolution.None.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDPastUnfinishedScheduledItemResolutionNone")

// Top-level ToMap functions, which convert render data objects into maps keyed by
// field name and class name. The functions here handle planning items, preferences,
// priorities, purchase options, quantity input methods, range types, ratings, regions,
// repeatable task states and scheduled items.

fun RDPlanningItemInfoOld.toMap(): Map<String, Any?> =
    when (this) {
        is RDPlanningItemInfoOld.Anticipated -> this.toMap()
        is RDPlanningItemInfoOld.Existed -> this.toMap()
    }

fun RDPlanningItemInfoOld.Anticipated.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDPlanningItemInfoOldAnticipated",
        "id" to id,
    )
}

/**
 * id sits next to the nested entity map, so it can be read without looking into the entity map.
 */
fun RDPlanningItemInfoOld.Existed.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDPlanningItemInfoOldExisted",
        "entity" to entity.toMap(),
        "id" to id,
    )
}

/**
 * Null colours are stored as null values, not left out, so the map always holds all 15 keys.
 * forceLanguage and appleCalendars pass through unconverted.
 */
fun RDPreferences.toMap() : Map<String, Any?> {
    return mapOf<String, Any?>(
        "weekStart" to weekStart.toMap(),
        "themeMode" to themeMode.toMap(),
        "defaultEntryColorLight" to defaultEntryColorLight?.toMap(),
        "defaultEntryColorDark" to defaultEntryColorDark?.toMap(),
        "forceLanguage" to forceLanguage,
        "guideOverviewDone" to guideOverviewDone,
        "guideOrganizingDone" to guideOrganizingDone,
        "guideMiddlePhotoDone" to guideMiddlePhotoDone,
        "dailyReminderTime" to dailyReminderTime.toMap(),
        "stopAskingNotificationPermission" to stopAskingNotificationPermission,
        "use24HourFormat" to use24HourFormat,
        "plannerDayStartingTime" to plannerDayStartingTime.toMap(),
        "appleCalendars" to appleCalendars,
        "whiteboardAdaptiveExplanationShown" to whiteboardAdaptiveExplanationShown,
        "hideEmptyAllDayBlock" to hideEmptyAllDayBlock,
    )
}

fun RDPriority.toMap() : Map<String, Any?> {
    // Each branch smart-casts this, so toMap() binds to the subtype's extension. If a subtype
    // extension were removed, the call would resolve back to this function and recurse without
    // end. The same holds for every dispatching toMap in this file.
    return when (this) {
        is RDPriority.Low -> toMap()
        is RDPriority.Medium -> toMap()
        is RDPriority.High -> toMap()
    }
}

/**
 * The priority subtypes carry no fields, so "class-name" alone tells them apart, and each value
 * must stay distinct.
 */
fun RDPriority.Low.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDPriorityLow",
    )
}

fun RDPriority.Medium.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDPriorityMedium",
    )
}

fun RDPriority.High.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDPriorityHigh",
    )
}

/**
 * A missing noneDiscountedOption or discountAvailableUntil still yields its key with a null value.
 * price is passed through unconverted.
 */
fun RDPurchaseOption.toMap() : Map<String, Any?> {
    return mapOf<String, Any?>(
        "sku" to sku,
        "price" to price,
        "hasFreeTrial" to hasFreeTrial,
        "isMonthly" to isMonthly,
        "isYearly" to isYearly,
        "isLifetime" to isLifetime,
        "isDiscounted" to isDiscounted,
        "noneDiscountedOption" to noneDiscountedOption?.toMap(),
        "discountAvailableUntil" to discountAvailableUntil?.toMap(),
    )
}

fun RDQuantityInputMethod.toMap() : Map<String, Any?> {
    return when (this) {
        is RDQuantityInputMethod.Keyboard -> toMap()
        is RDQuantityInputMethod.Slider -> toMap()
    }
}

fun RDQuantityInputMethod.Keyboard.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDQuantityInputMethodKeyboard",
    )
}

/**
 * min, max and step are copied as they are, with no check that min is at most max or that step is
 * positive.
 */
fun RDQuantityInputMethod.Slider.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDQuantityInputMethodSlider",
        "min" to min,
        "max" to max,
        "step" to step,
    )
}

fun RDRangeType.toMap() : Map<String, Any?> {
    return when (this) {
        is RDRangeType.Week -> toMap()
        is RDRangeType.Month -> toMap()
        is RDRangeType.Year -> toMap()
    }
}

fun RDRangeType.Week.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRangeTypeWeek",
    )
}

fun RDRangeType.Month.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRangeTypeMonth",
    )
}

fun RDRangeType.Year.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRangeTypeYear",
    )
}

fun RDRating.toMap() : Map<String, Any?> {
    return mapOf(
        "base10Value" to base10Value,
    )
}

fun RDRegion.toMap() : Map<String, Any?> {
    return mapOf(
        "northeast" to northeast.toMap(),
        "southwest" to southwest.toMap(),
    )
}

fun RDRepeatableTaskState.toMap() : Map<String, Any?> {
    return when (this) {
        is RDRepeatableTaskState.OnDue -> toMap()
        is RDRepeatableTaskState.Ended -> toMap()
        is RDRepeatableTaskState.Paused -> toMap()
    }
}

fun RDRepeatableTaskState.OnDue.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRepeatableTaskStateOnDue",
    )
}

fun RDRepeatableTaskState.Ended.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRepeatableTaskStateEnded",
    )
}

fun RDRepeatableTaskState.Paused.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRepeatableTaskStatePaused",
        "until" to until.toMap(),
    )
}

fun RDScheduledItemIdentifier.toMap() : Map<String, Any?> {
    return when (this) {
        is RDScheduledItemIdentifier.Auto -> toMap()
        is RDScheduledItemIdentifier.Custom -> toMap()
    }
}

fun RDScheduledItemIdentifier.Auto.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemIdentifierAuto",
        "scheduler" to scheduler,
        "date" to date.toMap(),
    )
}

fun RDScheduledItemIdentifier.Custom.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemIdentifierCustom",
        "id" to id,
    )
}

/**
 * SubtaskNode is covered through its two leaf types, so adding a SubtaskNode subclass needs a new
 * branch here, or this exhaustive when stops compiling.
 */
fun RDScheduledItemSubtaskSnapshot.toMap() : Map<String, Any?> {
    return when (this) {
        is RDScheduledItemSubtaskSnapshot.CompletableItem -> toMap()
        is RDScheduledItemSubtaskSnapshot.HabitCompletion -> toMap()
        is RDScheduledItemSubtaskSnapshot.SubtaskNode.Subtask -> toMap()
        is RDScheduledItemSubtaskSnapshot.SubtaskNode.Section -> toMap()
    }
}

fun RDScheduledItemSubtaskSnapshot.CompletableItem.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemSubtaskSnapshotCompletableItem",
        "id" to id,
        "title" to title,
        "item" to item.toMap(),
    )
}

fun RDScheduledItemSubtaskSnapshot.HabitCompletion.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemSubtaskSnapshotHabitCompletion",
        "id" to id,
        "title" to title,
        "habit" to habit.toMap(),
        "completions" to completions,
        "state" to state.toMap(),
    )
}

/**
 * parentPath keeps its order, and an empty path gives an empty list. A null dueDate keeps its key
 * with a null value.
 */
fun RDScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemSubtaskSnapshotSubtaskNodeSubtask",
        "id" to id,
        "title" to title,
        "parentPath" to parentPath.map { it.toMap() },
        "order" to order,
        "state" to state.toMap(),
        "hasNote" to hasNote,
        "hasComment" to hasComment,
        "dueDate" to dueDate?.toMap(),
    )
}

fun RDScheduledItemSubtaskSnapshot.SubtaskNode.Section.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemSubtaskSnapshotSubtaskNodeSection",
        "id" to id,
        "title" to title,
        "parentPath" to parentPath.map { it.toMap() },
        "order" to order,
    )
}

/**
 * The class-name value joins the nesting path, e.g. Planner.Reminder.Regular becomes
 * "RDScheduledItemTypePlannerReminderRegular", so nested subtypes with the same leaf name still
 * get distinct strings.
 */
fun RDScheduledItemType.toMap() : Map<String, Any?> {
    return when (this) {
        is RDScheduledItemType.Planner.Reminder.Regular -> toMap()
        is RDScheduledItemType.Planner.Reminder.HabitRecord -> toMap()
        is RDScheduledItemType.Planner.CalendarSession -> toMap()
        is RDScheduledItemType.Planner.PinnedItem -> toMap()
        is RDScheduledItemType.Tracker -> toMap()
        is RDScheduledItemType.DayTheme -> toMap()
    }
}

fun RDScheduledItemType.Planner.Reminder.Regular.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypePlannerReminderRegular",
    )
}

fun RDScheduledItemType.Planner.Reminder.HabitRecord.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypePlannerReminderHabitRecord",
    )
}

fun RDScheduledItemType.Planner.CalendarSession.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypePlannerCalendarSession",
    )
}

fun RDScheduledItemType.Planner.PinnedItem.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypePlannerPinnedItem",
    )
}

fun RDScheduledItemType.Tracker.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypeTracker",
    )
}

fun RDScheduledItemType.DayTheme.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypeDayTheme",
    )
}

/**
 * Every element of unknownDateItems and of each items list must be an RDUIEntity, or the cast
 * throws ClassCastException. Each key of items is itself turned into a map, and if two keys give
 * equal maps, mapKeys keeps only the later entry.
 */
fun RDScheduledItemsOfScheduler.toMap() : Map<String, Any?> {
    // Scheduled items are serialized through the generic RDUIEntity mapping.
    return mapOf<String, Any?>(
        "range" to range.toMap(),
        "unknownDateItems" to unknownDateItems.map { (it as RDUIEntity).toMap() },
        "items" to items.mapKeys { it.key.toMap() }.mapValues { it.value.map { (it as RDUIEntity).toMap() } },
    )
}

/**
 * Each branch relies on the smart cast to pick the narrower overload. If the cast were lost, the
 * call would resolve back to this function and recurse until the stack overflows. With no else
 * branch, a new subtype fails to compile until it gets a branch here.
 */
fun RDSchedulerInstanceInfo.toMap(): Map<String, Any?> = when (this) {
    is RDSchedulerInstanceInfo.Persisted.Auto ->
        this.toMap()

    is RDSchedulerInstanceInfo.Persisted.Custom ->
        this.toMap()

    is RDSchedulerInstanceInfo.Anticipated ->
        this.toMap()
}

/**
 * "class-name" is a fixed string per variant, not read from the runtime class, so renaming a
 * Kotlin class leaves the emitted tag unchanged. Readers of these maps tell variants apart by this
 * tag.
 */
fun RDSchedulerInstanceInfo.Persisted.Auto.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulerInstanceInfoPersistedAuto",
    "intValue"   to this.intValue,
    "scheduler"  to this.scheduler,
    "date"       to this.date.toMap(),
    "jsonString" to this.jsonString
)

/**
 * Unlike the other two variants there is no "date" key, so readers must not expect one on every
 * instance map.
 */
fun RDSchedulerInstanceInfo.Persisted.Custom.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulerInstanceInfoPersistedCustom",
    "intValue"   to this.intValue,
    "scheduler"  to this.scheduler,
    "jsonString" to this.jsonString
)

/**
 * This has the same keys as Persisted.Auto, so only "class-name" tells an anticipated instance
 * from a persisted one.
 */
fun RDSchedulerInstanceInfo.Anticipated.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulerInstanceInfoAnticipated",
    "intValue"   to this.intValue,
    "scheduler"  to this.scheduler,
    "date"       to this.date.toMap(),
    "jsonString" to this.jsonString
)

fun RDSchedulingDate.toMap(): Map<String, Any?> = when (this) {
    is RDSchedulingDate.Exact ->
        this.toMap()

    is RDSchedulingDate.DayOfTheme ->
        this.toMap()

    is RDSchedulingDate.DayWithBlock ->
        this.toMap()

    is RDSchedulingDate.Backlog ->
        this.toMap()

    is RDSchedulingDate.DaysAfterLastStart ->
        this.toMap()

    is RDSchedulingDate.DaysAfterLastEnd ->
        this.toMap()

    is RDSchedulingDate.DaysSinceStart ->
        this.toMap()

    is RDSchedulingDate.Or ->
        this.toMap()
}

fun RDSchedulingDate.Exact.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateExact",
    "date"       to this.date.toMap()
)

fun RDSchedulingDate.DayOfTheme.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateDayOfTheme",
    "theme"      to this.theme,
    "after"      to this.after.toMap()
)

fun RDSchedulingDate.DayWithBlock.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateDayWithBlock",
    "block"      to this.block,
    "after"      to this.after.toMap()
)

/**
 * A null target stays as a "target" entry holding null rather than being left out, so the key is
 * always present.
 */
fun RDSchedulingDate.Backlog.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateBacklog",
    "target"     to this.target?.let { it.toMap() }
)

fun RDSchedulingDate.DaysAfterLastStart.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateDaysAfterLastStart",
    "days"       to this.days,
    "after"      to this.after.toMap()
)

fun RDSchedulingDate.DaysAfterLastEnd.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateDaysAfterLastEnd",
    "days"       to this.days,
    "after"      to this.after.toMap()
)

fun RDSchedulingDate.DaysSinceStart.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateDaysSinceStart",
    "days"       to this.days,
    "after"      to this.after.toMap()
)

/**
 * Each element goes through the general date dispatcher, so a nested Or is tagged like any other
 * date. An empty list yields an empty list, not null.
 */
fun RDSchedulingDate.Or.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateOr",
    "nonOrDates" to this.nonOrDates.map { it.toMap() }
)

/**
 * Each unit stores its count under its own key (daysCount, weeksCount, monthsCount) and UntilDone
 * has none, so a reader must choose the key from "class-name".
 */
fun RDSchedulingSpan.toMap(): Map<String, Any?> = when (this) {
    is RDSchedulingSpan.Days ->
        this.toMap()

    is RDSchedulingSpan.Weeks ->
        this.toMap()

    is RDSchedulingSpan.Months ->
        this.toMap()

    is RDSchedulingSpan.UntilDone ->
        this.toMap()
}

fun RDSchedulingSpan.Days.toMap(): Map<String, Any?> = mapOf(
    "class-name"  to "RDSchedulingSpanDays",
    "daysCount"   to this.daysCount
)

fun RDSchedulingSpan.Weeks.toMap(): Map<String, Any?> = mapOf(
    "class-name"  to "RDSchedulingSpanWeeks",
    "weeksCount" to this.weeksCount
)

fun RDSchedulingSpan.Months.toMap(): Map<String, Any?> = mapOf(
    "class-name"  to "RDSchedulingSpanMonths",
    "monthsCount" to this.monthsCount
)

/**
 * Only the tag is written, since this variant has no fields to carry.
 */
fun RDSchedulingSpan.UntilDone.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingSpanUntilDone"
)

fun RDSchedulingTarget.toMap(): Map<String, Any?> = when (this) {
    is RDSchedulingTarget.Week ->
        this.toMap()

    is RDSchedulingTarget.Month ->
        this.toMap()
}

fun RDSchedulingTarget.Week.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingTargetWeek",
    "week"       to this.week.toMap()
)

fun RDSchedulingTarget.Month.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingTargetMonth",
    "month"      to this.month.toMap()
)

fun RDSearchResultState.toMap(): Map<String, Any?> = when (this) {
    is RDSearchResultState.SearchSpecBlank ->
        this.toMap()

    is RDSearchResultState.Loading ->
        this.toMap()

    is RDSearchResultState.Success.Timeline ->
        this.toMap()

    is RDSearchResultState.Success.Other ->
        this.toMap()
}

/**
 * SearchSpecBlank and Loading carry identical keys and no "result" or "hasMore", so readers must
 * check the tag before reading those keys.
 */
fun RDSearchResultState.SearchSpecBlank.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSearchResultStateSearchSpecBlank",
    "spec"       to this.spec,
    "limit"      to this.limit
)

fun RDSearchResultState.Loading.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSearchResultStateLoading",
    "spec"       to this.spec,
    "limit"      to this.limit
)

/**
 * Timeline and Other differ only in "class-name". Each result element goes through the toMap
 * overload for its element type.
 */
fun RDSearchResultState.Success.Timeline.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSearchResultStateSuccessTimeline",
    "result"     to this.result.map { it.toMap() },
    "spec"       to this.spec,
    "limit"      to this.limit,
    "hasMore"    to this.hasMore
)

fun RDSearchResultState.Success.Other.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSearchResultStateSuccessOther",
    "result"     to this.result.map { it.toMap() },
    "spec"       to this.spec,
    "limit"      to this.limit,
    "hasMore"    to this.hasMore
)

fun RDSelectionInputMethod.toMap(): Map<String, Any?> = when (this) {
    is RDSelectionInputMethod.Slider ->
        this.toMap()

    is RDSelectionInputMethod.Dropdown ->
        this.toMap()
}

fun RDSelectionInputMethod.Slider.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSelectionInputMethodSlider"
)

fun RDSelectionInputMethod.Dropdown.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSelectionInputMethodDropdown"
)

/**
 * All seven states carry the same single "inputPin" key. Only "class-name" separates setting from
 * removing, and matched from not matched.
 */
fun RDSetLockScreenPinDataState.toMap(): Map<String, Any?> = when (this) {
    is RDSetLockScreenPinDataState.SetPin.EnterNewPin ->
        this.toMap()

    is RDSetLockScreenPinDataState.SetPin.ConfirmingPin ->
        this.toMap()

    is RDSetLockScreenPinDataState.SetPin.Matched ->
        this.toMap()

    is RDSetLockScreenPinDataState.SetPin.NotMatched ->
        this.toMap()

    is RDSetLockScreenPinDataState.RemovePin.ConfirmingPin ->
        this.toMap()

    is RDSetLockScreenPinDataState.RemovePin.Matched ->
        this.toMap()

    is RDSetLockScreenPinDataState.RemovePin.NotMatched ->
        this.toMap()
}

fun RDSetLockScreenPinDataState.SetPin.EnterNewPin.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateSetPinEnterNewPin",
    "inputPin"   to this.inputPin
)

fun RDSetLockScreenPinDataState.SetPin.ConfirmingPin.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateSetPinConfirmingPin",
    "inputPin"   to this.inputPin
)

fun RDSetLockScreenPinDataState.SetPin.Matched.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateSetPinMatched",
    "inputPin"   to this.inputPin
)

fun RDSetLockScreenPinDataState.SetPin.NotMatched.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateSetPinNotMatched",
    "inputPin"   to this.inputPin
)

fun RDSetLockScreenPinDataState.RemovePin.ConfirmingPin.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateRemovePinConfirmingPin",
    "inputPin"   to this.inputPin
)

fun RDSetLockScreenPinDataState.RemovePin.Matched.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateRemovePinMatched",
    "inputPin"   to this.inputPin
)

fun RDSetLockScreenPinDataState.RemovePin.NotMatched.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateRemovePinNotMatched",
    "inputPin"   to this.inputPin
)

fun RDSignInProvider.toMap(): Map<String, Any?> = when (this) {
    is RDSignInProvider.Google ->
        this.toMap()

    is RDSignInProvider.Apple ->
        this.toMap()

    is RDSignInProvider.Microsoft ->
        this.toMap()

    is RDSignInProvider.Box ->
        this.toMap()

    is RDSignInProvider.Dropbox ->
        this.toMap()

    is RDSignInProvider.PCloud ->
        this.toMap()

    is RDSignInProvider.WebDAV ->
        this.toMap()
}

fun RDSignInProvider.Google.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSignInProviderGoogle"
)

fun RDSignInProvider.Apple.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSignInProviderApple"
)

/**
 * These follow the same tag scheme: "RDSignInProvider" plus the variant name, with no other
 * entries.
 */
fun RDSignInProvider.Microsoft.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSignInProviderMicrosoft",
    )
}

fun RDSignInProvider.Box.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSignInProviderBox",
    )
}

fun RDSignInProvider.Dropbox.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSignInProviderDropbox",
    )
}

fun RDSignInProvider.PCloud.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSignInProviderPCloud",
    )
}

fun RDSignInProvider.WebDAV.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSignInProviderWebDAV",
    )
}

/**
 * item is always converted through its own toMap. A null swatch keeps its key with a null value,
 * so the map always has all four keys.
 */
fun RDSimpleEntitySnapshot.toMap(): Map<String, Any?> {
    return mapOf(
        "item" to this.item.toMap(),
        "title" to this.title,
        "swatch" to this.swatch?.let { it.toMap() },
        "subTypeInt" to this.subTypeInt,
    )
}

fun RDSize.toMap(): Map<String, Any?> {
    return mapOf(
        "width" to this.width,
        "height" to this.height,
    )
}

/**
 * dateCreated goes through its own toMap, while id and title are stored unchanged. mapOf keeps
 * insertion order, so entries iterate as id, dateCreated, title.
 */
fun RDSkippedEntryInfo.toMap(): Map<String, Any?> {
    return mapOf(
        "id" to this.id,
        "dateCreated" to this.dateCreated.toMap(),
        "title" to this.title,
    )
}

/**
 * Each branch smart-casts this to its subtype, so this.toMap() resolves to the more specific
 * overload below. If one of those overloads were deleted, the call would resolve back to this
 * function and recurse until the stack overflows.
 */
fun RDSku.toMap(): Map<String, Any?> {
    // This when is used as an expression with no else, so it compiles only while every subtype has
    // a branch. A new SKU therefore needs a line here as well as its own overload. Branches are
    // tried top to bottom and the first match wins.
    return when (this) {
        is RDSku.Subscription.Monthly.PlayStore1 -> this.toMap()
        is RDSku.Subscription.Monthly.PlayStore2 -> this.toMap()
        is RDSku.Subscription.Monthly.PlayStore3 -> this.toMap()
        is RDSku.Subscription.Monthly.PlayStore4 -> this.toMap()
        is RDSku.Subscription.Monthly.IOS3 -> this.toMap()
        is RDSku.Subscription.Monthly.IOS4 -> this.toMap()
        is RDSku.Subscription.Monthly.Mac3 -> this.toMap()
        is RDSku.Subscription.Monthly.Web -> this.toMap()
        is RDSku.Subscription.Yearly.Ten -> this.toMap()
        is RDSku.Subscription.Yearly.Off25Introduction -> this.toMap()
        is RDSku.Subscription.Yearly.Off50Introduction -> this.toMap()
        is RDSku.Subscription.Yearly.Twenty -> this.toMap()
        is RDSku.Subscription.Yearly.IOSYearly -> this.toMap()
        is RDSku.Subscription.Yearly.MacYearly -> this.toMap()
        is RDSku.Subscription.Yearly.Web -> this.toMap()
        is RDSku.Lifetime.PlayStore1 -> this.toMap()
        is RDSku.Lifetime.PlayStore2 -> this.toMap()
        is RDSku.Lifetime.PlayStore3Discounted -> this.toMap()
        is RDSku.Lifetime.PlayStore3 -> this.toMap()
        is RDSku.Lifetime.IOS3Discounted -> this.toMap()
        is RDSku.Lifetime.IOS3 -> this.toMap()
        is RDSku.Lifetime.Mac3Discounted -> this.toMap()
        is RDSku.Lifetime.Mac3 -> this.toMap()
        is RDSku.Lifetime.PlayStoreAffiliate -> this.toMap()
        is RDSku.Lifetime.IOSAffiliate -> this.toMap()
        is RDSku.Lifetime.MacAffiliate -> this.toMap()
        is RDSku.Lifetime.Web -> this.toMap()
    }
}

/**
 * A variant with no fields maps to the "class-name" entry alone. The tag joins the nesting path,
 * so RDSku.Subscription.Monthly.PlayStore1 becomes "RDSkuSubscriptionMonthlyPlayStore1". It is the
 * only entry that tells these variants apart.
 */
fun RDSku.Subscription.Monthly.PlayStore1.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyPlayStore1",
    )
}

fun RDSku.Subscription.Monthly.PlayStore2.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyPlayStore2",
    )
}

fun RDSku.Subscription.Monthly.PlayStore3.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyPlayStore3",
    )
}

fun RDSku.Subscription.Monthly.PlayStore4.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyPlayStore4",
    )
}

fun RDSku.Subscription.Monthly.IOS3.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyIOS3",
    )
}

fun RDSku.Subscription.Monthly.IOS4.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyIOS4",
    )
}

fun RDSku.Subscription.Monthly.Mac3.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyMac3",
    )
}

fun RDSku.Subscription.Monthly.Web.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyWeb",
    )
}

fun RDSku.Subscription.Yearly.Ten.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyTen",
    )
}

fun RDSku.Subscription.Yearly.Off25Introduction.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyOff25Introduction",
    )
}

fun RDSku.Subscription.Yearly.Off50Introduction.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyOff50Introduction",
    )
}

fun RDSku.Subscription.Yearly.Twenty.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyTwenty",
    )
}

fun RDSku.Subscription.Yearly.IOSYearly.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyIOSYearly",
    )
}

fun RDSku.Subscription.Yearly.MacYearly.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyMacYearly",
    )
}

fun RDSku.Subscription.Yearly.Web.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyWeb",
    )
}

fun RDSku.Lifetime.PlayStore1.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimePlayStore1",
    )
}

fun RDSku.Lifetime.PlayStore2.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimePlayStore2",
    )
}

fun RDSku.Lifetime.PlayStore3Discounted.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimePlayStore3Discounted",
    )
}

fun RDSku.Lifetime.PlayStore3.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimePlayStore3",
    )
}

fun RDSku.Lifetime.IOS3Discounted.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeIOS3Discounted",
    )
}

fun RDSku.Lifetime.IOS3.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeIOS3",
    )
}

fun RDSku.Lifetime.Mac3Discounted.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeMac3Discounted",
    )
}

fun RDSku.Lifetime.Mac3.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeMac3",
    )
}

fun RDSku.Lifetime.PlayStoreAffiliate.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimePlayStoreAffiliate",
    )
}

fun RDSku.Lifetime.IOSAffiliate.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeIOSAffiliate",
    )
}

fun RDSku.Lifetime.MacAffiliate.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeMacAffiliate",
    )
}

fun RDSku.Lifetime.Web.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeWeb",
    )
}

fun RDSliderStop.toMap(): Map<String, Any?> {
    return mapOf(
        "id" to this.id,
        "order" to this.order,
        "label" to this.label,
    )
}

/**
 * This uses the same dispatch as RDSku. Smart casts reach the subtype overloads, and a missing
 * overload would recurse back into this function.
 */
fun RDSlotState.toMap(): Map<String, Any?> {
    return when (this) {
        is RDSlotState.Nothing -> this.toMap()
        is RDSlotState.Missed -> this.toMap()
        is RDSlotState.Success -> this.toMap()
    }
}

fun RDSlotState.Nothing.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSlotStateNothing",
    )
}

fun RDSlotState.Missed.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSlotStateMissed",
    )
}

fun RDSlotState.Success.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSlotStateSuccess",
    )
}

/**
 * This dispatches the same way as RDSku, and the when must list every range subtype.
 */
fun RDSnapshotRange.toMap(): Map<String, Any?> {
    return when (this) {
        is RDSnapshotRange.Week -> this.toMap()
        is RDSnapshotRange.Month -> this.toMap()
        is RDSnapshotRange.Year -> this.toMap()
        is RDSnapshotRange.Custom -> this.toMap()
    }
}

/**
 * Each range writes its tag plus its own fields. Code reading the map must check "class-name"
 * before expecting weekStart, month, year, or from and to.
 */
fun RDSnapshotRange.Week.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSnapshotRangeWeek",
        "weekStart" to this.weekStart.toMap(),
    )
}

fun RDSnapshotRange.Month.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSnapshotRangeMonth",
        "month" to this.month.toMap(),
    )
}

fun RDSnapshotRange.Year.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSnapshotRangeYear",
        "year" to this.year,
    )
}

fun RDSnapshotRange.Custom.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSnapshotRangeCustom",
        "from" to this.from.toMap(),
        "to" to this.to.toMap(),
    )
}

/**
 * fields and asDescendings are stored as they are, without per-element conversion.
 */
fun RDSortOption.toMap(): Map<String, Any?> {
    return mapOf(
        "fields" to this.fields,
        "asDescendings" to this.asDescendings,
    )
}

/**
 * This dispatches the same way as RDSku. Percentage and Infinity write different key sets.
 */
fun RDStatisticsChange.toMap(): Map<String, Any?> {
    return when (this) {
        is RDStatisticsChange.Percentage -> this.toMap()
        is RDStatisticsChange.Infinity -> this.toMap()
    }
}

/**
 * When differenceInTimeSpan is null, the key is still written with a null value rather than left
 * out.
 */
fun RDStatisticsChange.Percentage.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDStatisticsChangePercentage",
        "base1Percentage" to this.base1Percentage,
        "differenceInCount" to this.differenceInCount,
        "differenceInTimeSpan" to this.differenceInTimeSpan?.let { it.toMap() },
    )
}

/**
 * Unlike Percentage, this writes no base1Percentage key, so a reader must go by "class-name"
 * rather than by whether that key is present.
 */
fun RDStatisticsChange.Infinity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDStatisticsChangeInfinity",
        "differenceInCount" to this.differenceInCount,
        "differenceInTimeSpan" to this.differenceInTimeSpan?.let { it.toMap() },
    )
}

/**
 * Each branch calls the subtype's own toMap because the smart cast makes the compiler pick the
 * more specific extension; without it the call would resolve back to this function. The when is
 * exhaustive, so a new subtype fails to compile until it gets a branch here.
 */
fun RDStatisticsRange.toMap(): Map<String, Any?> = when (this) {
    is RDStatisticsRange.Bounded.Calendar -> this.toMap()
    is RDStatisticsRange.Bounded.Custom -> this.toMap()
    is RDStatisticsRange.AllTime -> this.toMap()
}

/**
 * "class-name" is the only key that tells the subtypes apart, so each subtype's value must stay
 * distinct. Calendar and Custom otherwise write the same keys.
 */
fun RDStatisticsRange.Bounded.Calendar.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsRangeBoundedCalendar",
    "range" to this.range.toMap(),
    "jsonString" to this.jsonString
)

fun RDStatisticsRange.Bounded.Custom.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsRangeBoundedCustom",
    "range" to this.range.toMap(),
    "jsonString" to this.jsonString
)

/**
 * AllTime writes no "range" key at all, rather than a null one.
 */
fun RDStatisticsRange.AllTime.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsRangeAllTime",
    "jsonString" to this.jsonString
)

/**
 * Nullable fields become null values under keys that are always present, so readers see null
 * rather than a missing key.
 */
fun RDStatisticsSnapshotItem.toMap(): Map<String, Any?> = mapOf(
    "id" to this.id,
    "title" to this.title,
    "emoji" to this.emoji,
    "color" to this.color?.toMap(),
    "timelineCount" to this.timelineCount?.toMap(),
    "plannerCount" to this.plannerCount?.toMap(),
    "timeSpent" to this.timeSpent?.toMap()
)

fun RDStatisticsValue.toMap(): Map<String, Any?> = when (this) {
    is RDStatisticsValue.ItemCount -> this.toMap()
    is RDStatisticsValue.SuccessCount -> this.toMap()
    is RDStatisticsValue.TimeSpan -> this.toMap()
}

/**
 * thisPeriod and previousPeriod are written as they are. Only "change" is turned into a nested
 * map.
 */
fun RDStatisticsValue.ItemCount.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsValueItemCount",
    "thisPeriod" to this.thisPeriod,
    "previousPeriod" to this.previousPeriod,
    "change" to this.change.toMap()
)

fun RDStatisticsValue.SuccessCount.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsValueSuccessCount",
    "thisPeriodSuccess" to this.thisPeriodSuccess,
    "thisPeriodTotal" to this.thisPeriodTotal,
    "previousPeriodSuccess" to this.previousPeriodSuccess,
    "previousPeriodTotal" to this.previousPeriodTotal,
    "change" to this.change.toMap()
)

/**
 * Unlike ItemCount, both periods here are nested maps rather than plain values.
 */
fun RDStatisticsValue.TimeSpan.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsValueTimeSpan",
    "thisPeriod" to this.thisPeriod.toMap(),
    "previousPeriod" to this.previousPeriod.toMap(),
    "change" to this.change.toMap()
)

fun RDSubscriptionInfo.toMap(): Map<String, Any?> = when (this) {
    is RDSubscriptionInfo.Upgrade.Renewable.Google -> this.toMap()
    is RDSubscriptionInfo.Upgrade.Renewable.Apple -> this.toMap()
    is RDSubscriptionInfo.Upgrade.Renewable.LemonSqueezy -> this.toMap()
    is RDSubscriptionInfo.Upgrade.Lifetime -> this.toMap()
    is RDSubscriptionInfo.Promotion -> this.toMap()
}

/**
 * Only the Google variant writes a "purchaseToken". Apple and LemonSqueezy write just sku and
 * expiresTime.
 */
fun RDSubscriptionInfo.Upgrade.Renewable.Google.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSubscriptionInfoUpgradeRenewableGoogle",
    "sku" to this.sku.toMap(),
    "expiresTime" to this.expiresTime.toMap(),
    "purchaseToken" to this.purchaseToken
)

fun RDSubscriptionInfo.Upgrade.Renewable.Apple.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSubscriptionInfoUpgradeRenewableApple",
    "sku" to this.sku.toMap(),
    "expiresTime" to this.expiresTime.toMap()
)

fun RDSubscriptionInfo.Upgrade.Renewable.LemonSqueezy.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSubscriptionInfoUpgradeRenewableLemonSqueezy",
    "sku" to this.sku.toMap(),
    "expiresTime" to this.expiresTime.toMap()
)

/**
 * Lifetime has no expiry, so it writes no "expiresTime" key.
 */
fun RDSubscriptionInfo.Upgrade.Lifetime.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSubscriptionInfoUpgradeLifetime",
    "sku" to this.sku.toMap()
)

/**
 * span and expiry may each be null independently. startDate is always present.
 */
fun RDSubscriptionInfo.Promotion.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSubscriptionInfoPromotion",
    "startDate" to this.startDate.toMap(),
    "span" to this.span?.toMap(),
    "expiry" to this.expiry?.toMap()
)

fun RDSuggestionItem.toMap(): Map<String, Any?> = mapOf(
    "id" to this.id,
    "title" to this.title,
    "selected" to this.selected,
    "areaIds" to this.areaIds,
    "color" to this.color?.toMap()
)

fun RDSummationResult.toMap(): Map<String, Any?> = when (this) {
    is RDSummationResult.Whole -> this.toMap()
    is RDSummationResult.StartAndEnd -> this.toMap()
}

fun RDSummationResult.Whole.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSummationResultWhole",
    "value" to this.value,
    "unit" to this.unit.toMap()
)

fun RDSummationResult.StartAndEnd.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSummationResultStartAndEnd",
    "startValue" to this.startValue,
    "endValue" to this.endValue,
    "unit" to this.unit.toMap()
)

fun RDSwatch.toMap(): Map<String, Any?> = mapOf(
    "color" to this.color.toMap()
)

fun RDSyncDetail.toMap(): Map<String, Any?> = mapOf(
    "lastSync" to this.lastSync.toMap(),
    "unSyncEntries" to this.unSyncEntries,
    "notYetSyncMediasCount" to this.notYetSyncMediasCount,
    "syncOk" to this.syncOk
)

fun RDSyncExternalCalendarError.toMap(): Map<String, Any?> = when (this) {
    is RDSyncExternalCalendarError.ForProvider -> this.toMap()
    is RDSyncExternalCalendarError.ForCalendar -> this.toMap()
}

fun RDSyncExternalCalendarError.ForProvider.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncExternalCalendarErrorForProvider",
    "error" to this.error.toMap()
)

fun RDSyncExternalCalendarError.ForCalendar.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncExternalCalendarErrorForCalendar",
    "calendar" to this.calendar.toMap(),
    "error" to this.error.toMap()
)

fun RDSyncResult.toMap(): Map<String, Any?> = when (this) {
    is RDSyncResult.TextData -> this.toMap()
    is RDSyncResult.Asset -> this.toMap()
    is RDSyncResult.ExternalCalendars -> this.toMap()
}

fun RDSyncResult.TextData.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncResultTextData",
    "syncAll" to this.syncAll,
    "dateJoined" to this.dateJoined.toMap(),
    "lastSync" to this.lastSync.toMap(),
    "unSyncEntries" to this.unSyncEntries
)

/**
 * Each oversized asset becomes its own map. An empty list stays an empty list.
 */
fun RDSyncResult.Asset.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncResultAsset",
    "needToUploadCount" to this.needToUploadCount,
    "wifiUploadOnly" to this.wifiUploadOnly,
    "oversizedAssets" to this.oversizedAssets.map { it.toMap() }
)

/**
 * Errors can mix the ForProvider and ForCalendar shapes, which are told apart by their
 * "class-name".
 */
fun RDSyncResult.ExternalCalendars.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncResultExternalCalendars",
    "errors" to this.errors.map { it.toMap() }
)

fun RDSyncState.toMap(): Map<String, Any?> {
    // Subtypes from both the Syncing and Error groups are listed flat, so every leaf state needs
    // its own branch and its own "class-name".
    return when (this) {
        is RDSyncState.Syncing.Starting -> this.toMap()
        is RDSyncState.Syncing.TextDataStarted -> this.toMap()
        is RDSyncState.Syncing.TextDataDone -> this.toMap()
        is RDSyncState.Syncing.TextDataProcessingStarted -> this.toMap()
        is RDSyncState.Syncing.ExternalCalendarStarted -> this.toMap()
        is RDSyncState.Syncing.ExternalCalendarDone -> this.toMap()
        is RDSyncState.Syncing.UpdateScheduleStarted -> this.toMap()
        is RDSyncState.Syncing.UpdateScheduleDone -> this.toMap()
        is RDSyncState.Syncing.AssetStarted -> this.toMap()
        is RDSyncState.Syncing.AssetDone -> this.toMap()
        is RDSyncState.SyncDone -> this.toMap()
        is RDSyncState.Error.NoInternet -> this.toMap()
        is RDSyncState.Error.NeedUpdateApp -> this.toMap()
        is RDSyncState.Error.NeedEncryptionPassphrase -> this.toMap()
        is RDSyncState.Error.EncryptionPassphraseIncorrect -> this.toMap()
        is RDSyncState.Error.FirebaseConnectionFailed -> this.toMap()
        is RDSyncState.Error.FirebaseAuth -> this.toMap()
        is RDSyncState.Error.DriveOutOfStorage -> this.toMap()
        is RDSyncState.Error.DriveAuth -> this.toMap()
        is RDSyncState.Error.EntityTooLarge -> this.toMap()
        is RDSyncState.Error.Other -> this.toMap()
    }
}

/**
 * Any of textData, googleCalendar or asset may be null, each giving a null entry.
 */
fun RDSyncState.Syncing.Starting.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncStateSyncingStarting",
    "shouldBlockUI" to this.shouldBlockUI,
    "textData" to this.textData?.toMap(),
    "googleCalendar" to this.googleCalendar?.toMap(),
    "asset" to this.asset?.toMap()
)

/**
 * "class-name" is the only key that tells the variants apart, since several share field names. Its
 * value must match what the receiving side expects, so renaming the Kotlin class alone must not
 * change the string.
 */
fun RDTaskReminder.BeforeDueTime.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskReminderBeforeDueTime",
    "id" to this.id,
    "span" to this.span.toMap(),
    "uiSelected" to this.uiSelected,
)

fun RDTaskReminder.ExactTime.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskReminderExactTime",
    "id" to this.id,
    "daysBefore" to this.daysBefore,
    "time" to this.time.toMap(),
    "uiSelected" to this.uiSelected,
)

/**
 * There is no "class-name" key here because this is a single concrete type and there is no variant
 * to tell apart. Readers must know the type from where the map is nested.
 */
fun RDTaskRepeatInfo.toMap(): Map<String, Any?> = mapOf(
    "title" to this.title,
    "organizers" to this.organizers.map { it.toMap() },
    "swatch" to this.swatch?.toMap(),
)

/**
 * Each branch resolves to the subtype's own toMap because the smart cast makes that extension the
 * more specific match. Extensions bind statically, so without the `is` check this call would pick
 * this function again and recurse forever. The `when` has no else, so adding a subtype stops
 * compilation until a branch is added here.
 */
fun RDTaskStage.toMap(): Map<String, Any?> = when(this) {
    is RDTaskStage.Single.Maybe.Idea -> this.toMap()
    is RDTaskStage.Single.Maybe.ToDo -> this.toMap()
    is RDTaskStage.Single.Started.Active -> this.toMap()
    is RDTaskStage.Single.Started.Pending -> this.toMap()
    is RDTaskStage.Single.Started.Finalized.Done -> this.toMap()
    is RDTaskStage.Single.Started.Finalized.Dismissed -> this.toMap()
    is RDTaskStage.Repeatable.Active -> this.toMap()
    is RDTaskStage.Repeatable.Pending -> this.toMap()
    is RDTaskStage.Repeatable.Paused -> this.toMap()
    is RDTaskStage.Repeatable.Finalized -> this.toMap()
}

/**
 * A null dueDate still writes the key with a null value, so readers see the key on every Idea map
 * whether or not a date is set.
 */
fun  RDTaskStage.Single.Maybe.Idea.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageSingleMaybeIdea",
    "dueDate" to this.dueDate?.toMap(),
)

fun  RDTaskStage.Single.Maybe.ToDo.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageSingleMaybeToDo",
    "dueDate" to this.dueDate?.toMap(),
)

fun  RDTaskStage.Single.Started.Active.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageSingleStartedActive",
    "dateStarted" to this.dateStarted.toMap(),
    "dueDate" to this.dueDate?.toMap(),
)

fun  RDTaskStage.Single.Started.Pending.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageSingleStartedPending",
    "dateStarted" to this.dateStarted.toMap(),
    "dueDate" to this.dueDate?.toMap(),
)

/**
 * Done and Dismissed produce the same keys and differ only by the "class-name" value.
 */
fun  RDTaskStage.Single.Started.Finalized.Done.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageSingleStartedFinalizedDone",
    "dueDate" to this.dueDate?.toMap(),
    "dateStarted" to this.dateStarted.toMap(),
    "dateTime" to this.dateTime.toMap(),
)

fun  RDTaskStage.Single.Started.Finalized.Dismissed.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageSingleStartedFinalizedDismissed",
    "dueDate" to this.dueDate?.toMap(),
    "dateStarted" to this.dateStarted.toMap(),
    "dateTime" to this.dateTime.toMap(),
)

fun  RDTaskStage.Repeatable.Active.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageRepeatableActive",
    "start" to this.start.toMap(),
    "end" to this.end?.toMap(),
    "timeframe" to this.timeframe,
)

fun  RDTaskStage.Repeatable.Pending.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageRepeatablePending",
    "nextStart" to this.nextStart.toMap(),
    "end" to this.end?.toMap(),
    "timeframe" to this.timeframe,
)

/**
 * Paused carries no fields, so the map holds just its tag.
 */
fun  RDTaskStage.Repeatable.Paused.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageRepeatablePaused",
)

fun  RDTaskStage.Repeatable.Finalized.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageRepeatableFinalized",
    "dateTime" to this.dateTime.toMap(),
)

/**
 * Filter options carry no data, so each maps to a single-entry map holding only its tag.
 */
fun RDTaskStageFilterOption.toMap(): Map<String, Any?> = when(this) {
    is RDTaskStageFilterOption.Idea -> this.toMap()
    is RDTaskStageFilterOption.Todo -> this.toMap()
    is RDTaskStageFilterOption.Active -> this.toMap()
    is RDTaskStageFilterOption.Inactive -> this.toMap()
    is RDTaskStageFilterOption.Finalized -> this.toMap()
}

fun RDTaskStageFilterOption.Idea.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageFilterOptionIdea",
)

fun RDTaskStageFilterOption.Todo.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageFilterOptionTodo",
)

fun RDTaskStageFilterOption.Active.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageFilterOptionActive",
)

fun RDTaskStageFilterOption.Inactive.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageFilterOptionInactive",
)

fun RDTaskStageFilterOption.Finalized.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageFilterOptionFinalized",
)

/**
 * The stage type names the kind of stage without its dates. Its tags have the "RDTaskStageType"
 * prefix, so they never collide with the RDTaskStage tags.
 */
fun RDTaskStageType.toMap(): Map<String, Any?> = when(this) {
    is RDTaskStageType.Single.Maybe.Idea -> this.toMap()
    is RDTaskStageType.Single.Maybe.ToDo -> this.toMap()
    is RDTaskStageType.Single.Started.Active -> this.toMap()
    is RDTaskStageType.Single.Started.Pending -> this.toMap()
    is RDTaskStageType.Single.Started.Finalized.Done -> this.toMap()
    is RDTaskStageType.Single.Started.Finalized.Dismissed -> this.toMap()
    is RDTaskStageType.Repeatable.Active -> this.toMap()
    is RDTaskStageType.Repeatable.Pending -> this.toMap()
    is RDTaskStageType.Repeatable.Paused -> this.toMap()
    is RDTaskStageType.Repeatable.Finalized -> this.toMap()
}

fun RDTaskStageType.Single.Maybe.Idea.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageTypeSingleMaybeIdea",
)

fun RDTaskStageType.Single.Maybe.ToDo.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageTypeSingleMaybeToDo",
)

fun RDTaskStageType.Single.Started.Active.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageTypeSingleStartedActive",
)

fun RDTaskStageType.Single.Started.Pending.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageTypeSingleStartedPending",
)

fun RDTaskStageType.Single.Started.Finalized.Done.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageTypeSingleStartedFinalizedDone",
)

fun RDTaskStageType.Single.Started.Finalized.Dismissed.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageTypeSingleStartedFinalizedDismissed",
)

fun RDTaskStageType.Repeatable.Active.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageTypeRepeatableActive",
)

fun RDTaskStageType.Repeatable.Pending.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageTypeRepeatablePending",
)

fun RDTaskStageType.Repeatable.Paused.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageTypeRepeatablePaused",
)

fun RDTaskStageType.Repeatable.Finalized.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTaskStageTypeRepeatableFinalized",
)

/**
 * Gif and Static carry the same fields, so the tag is the only way a reader can tell them apart.
 */
fun RDTenorStickerData.toMap(): Map<String, Any?> = when(this) {
    is RDTenorStickerData.Gif    -> this.toMap()
    is RDTenorStickerData.Static -> this.toMap()
}

fun RDTenorStickerData.Gif.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTenorStickerDataGif",
    "id" to this.id,
    "title" to this.title,
    "description" to this.description,
    "preview" to this.preview.toMap(),
    "file" to this.file.toMap(),
)

fun RDTenorStickerData.Static.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDTenorStickerDataStatic",
    "id" to this.id,
    "title" to this.title,
    "description" to this.description,
    "preview" to this.preview.toMap(),
    "file" to this.file.toMap(),
)

/**
 * As a single concrete type, the file map has no tag either; "size" is a nested map while
 * "fileSize" is passed through as is.
 */
fun RDTenorStickerFile.toMap(): Map<String, Any?> = mapOf(
    "url" to this.url,
    "size" to this.size.toMap(),
    "fileSize" to this.fileSize,
)

fun RDThemeMode.toMap(): Map<String, Any?> = when(this) {
    is RDThemeMode.Light -> this.toMap()
    is RDThemeMode.Dark  -> this.toMap()
    is RDThemeMode.System -> this.toMap()
}

fun RDThemeMode.Light.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDThemeModeLight",
)

fun RDThemeMode.Dark.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDThemeModeDark",
)

fun RDThemeMode.System.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDThemeModeSystem",
)

fun RDThemeStatistics.toMap(): Map<String, Any?> = mapOf(
    "themeInfo" to this.themeInfo.toMap(),
    "count" to this.count.toMap(),
)

/**
 * Same exhaustive dispatch; every error subtype needs its own toMap extension for these calls to
 * resolve.
 */
fun RDThirdPartyIntegrationError.toMap(): Map<String, Any?> = when(this) {
    is RDThirdPartyIntegrationError.Connection -> this.toMap()
    is RDThirdPartyIntegrationError.Authentication -> this.toMap()
    is RDThirdPartyIntegrationError.NotFound -> this.toMap()
    is RDThirdPartyIntegrationError.Other -> this.toMap()
    is RDThirdPartyIntegrationError.WorkspaceBlocked -> this.toMap()
}

/**
 * "class-name" is the only field that tells these error variants apart, since most of them carry
 * just a provider. Receivers must match the flattened type name exactly.
 */
internal fun RDThirdPartyIntegrationError.Connection.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyIntegrationErrorConnection",
		"provider" to provider.toMap(),
	)

internal fun RDThirdPartyIntegrationError.Authentication.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyIntegrationErrorAuthentication",
		"provider" to provider.toMap(),
	)

internal fun RDThirdPartyIntegrationError.NotFound.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyIntegrationErrorNotFound",
		"provider" to provider.toMap(),
	)

/**
 * A null error is still written, as a key with a null value, so the key is always present.
 */
internal fun RDThirdPartyIntegrationError.Other.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyIntegrationErrorOther",
		"provider" to provider.toMap(),
		"message" to message,
		"error" to error?.toMap(),
	)

internal fun RDThirdPartyIntegrationError.WorkspaceBlocked.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyIntegrationErrorWorkspaceBlocked",
		"provider" to provider.toMap(),
	)

/**
 * Each branch is smart-cast, so `this.toMap()` resolves at compile time to the subtype's own
 * overload. Calling it on the unnarrowed type would re-enter this function and recurse without
 * end.
 */
internal fun RDThirdPartyProvider.toMap(): Map<String, Any?> = when (this) {
	is RDThirdPartyProvider.SignIn -> this.toMap()
	is RDThirdPartyProvider.Integration -> this.toMap()
}

internal fun RDThirdPartyProvider.SignIn.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyProviderSignIn",
		"provider" to provider.toMap(),
	)

internal fun RDThirdPartyProvider.Integration.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyProviderIntegration",
		"provider" to provider.toMap(),
	)

/**
 * This map has no "class-name" entry. "className_" is the property name as it stands, trailing
 * underscore included.
 */
internal fun RDThrowable.toMap(): Map<String, Any?> =
	mapOf(
		"className_" to className_,
		"message" to message,
		"stackTrace" to stackTrace,
	)

/**
 * "latLgn" is spelled like the property, and readers must use that exact key.
 */
internal fun RDTimeAndPlaceFromPhoto.toMap(): Map<String, Any?> =
	mapOf(
		"media" to media.toMap(),
		"dateTime" to dateTime.toMap(),
		"place" to place?.toMap(),
		"latLgn" to latLgn?.toMap(),
	)

internal fun RDTimeOfDayRange.toMap(): Map<String, Any?> =
	mapOf(
		"start" to start.toMap(),
		"span" to span.toMap()
	)

internal fun RDTimeOfDaySnapshot.toMap(): Map<String, Any?> =
	mapOf(
		"from" to from?.toMap(),
		"duration" to duration?.toMap(),
		"block" to block?.toMap(),
	)

internal fun RDTimeSpan.toMap(): Map<String, Any?> =
	mapOf(
		"millisTotal" to millisTotal,
	)

/**
 * With no sessions, this writes an empty list, not null.
 */
internal fun RDTimeSpent.toMap(): Map<String, Any?> =
	mapOf(
		"sessions" to this.sessions.map { it.toMap() },
	)

internal fun RDTimeSpentSession.toMap(): Map<String, Any?> =
	mapOf(
		"start" to start.toMap(),
		"span" to span.toMap(),
	)

internal fun RDTimelineItem.toMap(): Map<String, Any?> = when (this) {
	is RDTimelineItem.Month -> this.toMap()
	is RDTimelineItem.EmptyDays -> this.toMap()
	is RDTimelineItem.Day -> this.toMap()
}

internal fun RDTimelineItem.Month.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimelineItemMonth",
		"month" to month.toMap(),
	)

internal fun RDTimelineItem.EmptyDays.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimelineItemEmptyDays",
		"range" to range.toMap(),
	)

/**
 * The cast runs on every item, so one item that is not an RDUIEntity makes the whole day fail with
 * ClassCastException.
 */
internal fun RDTimelineItem.Day.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimelineItemDay",
		"date" to date.toMap(),
		"habits" to habits.map { it.toMap() },
		// Timeline records are serialized through the generic entity mapping
		"items" to items.map { (it as RDUIEntity).toMap() },
		"themes" to themes.map { it.toMap() },
		"primaryThemeColor" to primaryThemeColor?.toMap(),
	)

internal fun RDTimelineRecordsTypesStatistics.toMap(): Map<String, Any?> =
	mapOf(
		"entriesCount" to entriesCount.toMap(),
		"notesCount" to notesCount.toMap(),
		"calendarSessionsCount" to calendarSessionsCount.toMap(),
		"tasksCount" to tasksCount.toMap(),
		"goalCount" to goalCount.toMap(),
		"trackingRecordsCount" to trackingRecordsCount.toMap(),
		"statisticCount" to statisticCount.toMap(),
	)

internal fun RDTimelineStatistics.toMap(): Map<String, Any?> =
	mapOf(
		"range" to range.toMap(),
		"habits" to habits.map { it.toMap() },
		"areas" to areas.map { it.toMap() },
		"descriptors" to descriptors.map { it.toMap() },
		"projects" to projects.map { it.toMap() },
		"activities" to activities.map { it.toMap() },
		"notOrganizedTimelineRecordsCount" to notOrganizedTimelineRecordsCount,
		"timeline" to timeline.toMap(),
		"moodData" to moodData.toMap(),
		"photosCount" to photosCount,
		"random16Photos" to random16Photos.map { it.toMap() },
		"trackers" to trackers.map { it.toMap() },
	)

internal fun RDTimelineVisibility.toMap(): Map<String, Any?> =
	mapOf(
		"hideFromMain" to hideFromMain,
		"hideFromOrganizers" to hideFromOrganizers.map { it.toMap() },
	)

internal fun RDTimerPreferences.toMap(): Map<String, Any?> =
	mapOf(
		"executionTime" to executionTime?.toMap(),
		"breakTime" to breakTime?.toMap(),
	)

internal fun RDTimerSessionTargetTimeSpentData.toMap(): Map<String, Any?> =
	mapOf(
		"startedTime" to startedTime.toMap(),
		"totalTime" to totalTime.toMap(),
	)

internal fun RDTimerState.toMap(): Map<String, Any?> = when (this) {
	is RDTimerState.Active.Execute.Executing -> this.toMap()
	is RDTimerState.Active.Execute.Paused -> this.toMap()
	is RDTimerState.Active.Break -> this.toMap()
	is RDTimerState.Idle -> this.toMap()
}

/**
 * Keys become maps before the final `toMap()`. If two targets convert to equal maps, the later
 * entry replaces the earlier one.
 */
internal fun RDTimerState.Active.Execute.Executing.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimerStateActiveExecuteExecuting",
		"target" to target?.toMap(),
		"executionDesignatedLength" to executionDesignatedLength?.toMap(),
		"breakDesignatedLength" to breakDesignatedLength?.toMap(),
		"recordedTargets" to recordedTargets.map { (k, v) -> k.toMap() to v.toMap() }.toMap(),
		"exceededDesignatedTime" to exceededDesignatedTime,
		"displayingClock" to displayingClock.toMap(),
		"currentTargetExecutingStartTime" to currentTargetExecutingStartTime.toMap(),
	)

/**
 * Unlike Executing, this map has no "currentTargetExecutingStartTime". Readers must check
 * "class-name" before reading variant-only keys.
 */
internal fun RDTimerState.Active.Execute.Paused.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimerStateActiveExecutePaused",
		"target" to target?.toMap(),
		"executionDesignatedLength" to executionDesignatedLength?.toMap(),
		"breakDesignatedLength" to breakDesignatedLength?.toMap(),
		"exceededDesignatedTime" to exceededDesignatedTime,
		"recordedTargets" to recordedTargets.map { (k, v) -> k.toMap() to v.toMap() }.toMap(),
		"displayingClock" to displayingClock.toMap(),
	)

/**
 * Break writes "breakStartTime" but no "recordedTargets".
 */
internal fun RDTimerState.Active.Break.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimerStateActiveBreak",
		"target" to target?.toMap(),
		"executionDesignatedLength" to executionDesignatedLength?.toMap(),
		"breakDesignatedLength" to breakDesignatedLength?.toMap(),
		"exceededDesignatedTime" to exceededDesignatedTime,
		"displayingClock" to displayingClock.toMap(),
		"breakStartTime" to breakStartTime.toMap(),
	)

/**
 * The "class-name" entry records which variant a map came from. A null target still gets its key,
 * with a null value, rather than being dropped.
 */
fun RDTimerState.Idle.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTimerStateIdle",
        "target" to target?.let { it.toMap() })
}

fun RDTodayPlannerViewConfig.toMap(): Map<String, Any?> {
    return mapOf("date" to date.toMap(),
        "minimizeAllDay" to minimizeAllDay,
        "minimizedBlocks" to minimizedBlocks)
}

fun RDTodoReminder.toMap(): Map<String, Any?> {
    // Each branch calls the subtype's own toMap. The smart cast makes that narrower receiver win;
    // without it, this call would resolve back to this function and recurse forever. The when has
    // no else, so a new subtype fails to compile until it gets a branch.
    return when (this) {
        is RDTodoReminder.OneTime -> toMap()
        is RDTodoReminder.MinutesBefore -> toMap()
        is RDTodoReminder.HoursBefore -> toMap()
        is RDTodoReminder.DaysBefore -> toMap()
    }
}

/**
 * Carries no payload, so the tag alone identifies it.
 */
fun RDTodoReminder.OneTime.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoReminderOneTime")
}

fun RDTodoReminder.MinutesBefore.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoReminderMinutesBefore",
        "minutes" to minutes)
}

fun RDTodoReminder.HoursBefore.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoReminderHoursBefore",
        "hours" to hours)
}

fun RDTodoReminder.DaysBefore.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoReminderDaysBefore",
        "days" to days)
}

fun RDTodoRepeatInterval.toMap(): Map<String, Any?> {
    return when (this) {
        is RDTodoRepeatInterval.Days -> toMap()
        is RDTodoRepeatInterval.Weeks -> toMap()
        is RDTodoRepeatInterval.Months -> toMap()
    }
}

fun RDTodoRepeatInterval.Days.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoRepeatIntervalDays",
        "numberOfDay" to numberOfDay)
}

fun RDTodoRepeatInterval.Weeks.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoRepeatIntervalWeeks",
        "numberOfWeek" to numberOfWeek)
}

fun RDTodoRepeatInterval.Months.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoRepeatIntervalMonths",
        "numberOfMonth" to numberOfMonth)
}

fun RDTodoSchedule.toMap(): Map<String, Any?> {
    return when (this) {
        is RDTodoSchedule.OneTime -> toMap()
        is RDTodoSchedule.Repeatable -> toMap()
    }
}

/**
 * A missing dateEnd is written as null under its key, so the key set is always the same.
 */
fun RDTodoSchedule.OneTime.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoScheduleOneTime",
        "sectionInterval" to sectionInterval.toMap(),
        "dateStart" to dateStart.toMap(),
        "dateEnd" to dateEnd?.let { it.toMap() })
}

/**
 * Same keys as OneTime plus repeatInterval; only the tag and that entry tell the two apart.
 */
fun RDTodoSchedule.Repeatable.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoScheduleRepeatable",
        "repeatInterval" to repeatInterval.toMap(),
        "sectionInterval" to sectionInterval.toMap(),
        "dateStart" to dateStart.toMap(),
        "dateEnd" to dateEnd?.let { it.toMap() })
}

fun RDTodoSectionInterval.toMap(): Map<String, Any?> {
    return mapOf("intervalType" to intervalType.toMap(),
        "length" to length)
}

fun RDTodoSectionType.toMap(): Map<String, Any?> {
    return when (this) {
        is RDTodoSectionType.CheckToFinish -> toMap()
        is RDTodoSectionType.ToWrite -> toMap()
        is RDTodoSectionType.ForNoteItem -> toMap()
    }
}

fun RDTodoSectionType.CheckToFinish.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoSectionTypeCheckToFinish")
}

fun RDTodoSectionType.ToWrite.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoSectionTypeToWrite")
}

fun RDTodoSectionType.ForNoteItem.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoSectionTypeForNoteItem")
}

fun RDTodoType.toMap(): Map<String, Any?> {
    return when (this) {
        is RDTodoType.OneTime -> toMap()
        is RDTodoType.Repeatable -> toMap()
    }
}

fun RDTodoType.OneTime.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoTypeOneTime")
}

fun RDTodoType.Repeatable.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoTypeRepeatable")
}

fun RDTrackerStatistics.toMap(): Map<String, Any?> {
    return mapOf("tracker" to tracker.toMap(),
        "recordCount" to recordCount.toMap())
}

fun RDTrackerSummationElement.toMap(): Map<String, Any?> {
    return mapOf("field" to this.field,
        "factor" to factor)
}

fun RDTrashItem.toMap(): Map<String, Any?> {
    return mapOf("id" to id,
        "title" to title,
        "entityModelType" to entityModelType,
        "deletedOn" to deletedOn,
        "daysRemaining" to daysRemaining,
        "degraded" to degraded)
}

/**
 * Eleven variants, the two Organizer ones included; each adds its own "class-name".
 */
fun RDUIAppWidget.toMap(): Map<String, Any?> {
    return when (this) {
        is RDUIAppWidget.Note -> toMap()
        is RDUIAppWidget.Notes -> toMap()
        is RDUIAppWidget.Tasks -> toMap()
        is RDUIAppWidget.MyDay -> toMap()
        is RDUIAppWidget.Goals -> toMap()
        is RDUIAppWidget.Habits -> toMap()
        is RDUIAppWidget.Dashboard -> toMap()
        is RDUIAppWidget.Today -> toMap()
        is RDUIAppWidget.ThisWeek -> toMap()
        is RDUIAppWidget.Organizer.Objective -> toMap()
        is RDUIAppWidget.Organizer.Universal -> toMap()
    }
}

/**
 * The cast picks the RDUIEntity mapping for note; a note that is not an RDUIEntity throws
 * ClassCastException here.
 */
fun RDUIAppWidget.Note.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDUIAppWidgetNote",
        "widgetId" to widgetId,
        // Serialized through the generic entity mapping
        "note" to note?.let { (it as RDUIEntity).toMap() },
        "backgroundColor" to backgroundColor?.let { it.toMap() },
        "opacity" to opacity?.let { it.toMap() })
}

fun RDUIAppWidget.Notes.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDUIAppWidgetNotes",
        "widgetId" to widgetId,
        "title" to title,
        "view" to view.toMap(),
        "backgroundColor" to backgroundColor?.let { it.toMap() },
        "opacity" to opacity?.let { it.toMap() })
}

/**
 * typeFilter and stageFilter keep null as null, so "no filter" stays distinct from an empty list.
 * dueDateRange is cast to pick the RDDynamicRange mapping and throws if it holds another type.
 */
fun RDUIAppWidget.Tasks.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDUIAppWidgetTasks",
        "widgetId" to widgetId,
        "title" to title,
        "organizerFilter" to organizerFilter?.let { it.toMap() },
        "typeFilter" to typeFilter?.map { it.toMap() },
        "stageFilter" to stageFilter?.map { it.toMap() },
        "dueDateRange" to dueDateRange?.let { (it as RDDynamicRange).toMap() },
        "sort" to sort.toMap(),
        "limit" to limit,
        "backgroundColor" to backgroundColor?.let { it.toMap() },
        "opacity" to opacity?.let { it.toMap() })
}

fun RDUIAppWidget.MyDay.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDUIAppWidgetMyDay",
        "widgetId" to widgetId,
        "tabs" to tabs.map { it.toMap() },
        "backgroundColor" to backgroundColor?.let { it.toMap() },
        "opacity" to opacity?.let { it.toMap() })
}

/**
 * Same layout as Tasks, with stateFilter in place of stageFilter.
 */
fun RDUIAppWidget.Goals.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDUIAppWidgetGoals",
        "widgetId" to widgetId,
        "title" to title,
        "organizerFilter" to organizerFilter?.let { it.toMap() },
        "typeFilter" to typeFilter?.map { it.toMap() },
        "stateFilter" to stateFilter?.map { it.toMap() },
        "dueDateRange" to dueDateRange?.let { (it as RDDynamicRange).toMap() },
        "sort" to sort.toMap(),
        "limit" to limit,
        "backgroundColor" to backgroundColor?.let { it.toMap() },
        "opacity" to opacity?.let { it.toMap() })
}

/**
 * "class-name" is the nested type path with the dots removed, so
 * RDUIDashboardKPI.FromObjective.KPIInfo becomes "RDUIDashboardKPIFromObjectiveKPIInfo". A null
 * info still writes the "info" key, with a null value.
 */
fun RDUIDashboardKPI.FromObjective.KPIInfo.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIDashboardKPIFromObjectiveKPIInfo",
    "objective" to objective.toMap(),
    "kpiId" to kpiId,
    "info" to info?.toMap(),
)

fun RDUIDashboardKPI.FromObjective.Subtasks.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIDashboardKPIFromObjectiveSubtasks",
    "objective" to objective.toMap(),
)

/**
 * This map has no "class-name" key. A null timerPreferences keeps its key with a null value, and
 * empty lists map to empty lists.
 */
fun RDUIDayBlock.toMap(): Map<String, Any?> = mapOf(
    "info" to info.toMap(),
    "segments" to segments.map { it.toMap() },
    "swatch" to swatch.toMap(),
    "organizers" to organizers.map { it.toMap() },
    "timerPreferences" to timerPreferences?.toMap()
)

/**
 * jsonData and allDayIndex go in as they are, without conversion. mapOf keeps insertion order, so
 * the keys come out in the order written.
 */
fun RDUIDayStructure.toMap(): Map<String, Any?> = mapOf(
    "themes" to themes.map { it.toMap() },
    "blocks" to blocks.map { it.toMap() },
    "mediumOrHighPriorityThemes" to mediumOrHighPriorityThemes.map { it.toMap() },
    "primaryThemeColor" to primaryThemeColor?.toMap(),
    "jsonData" to jsonData,
    "allDayIndex" to allDayIndex
)

/**
 * Dispatches to the per-subtype overload through the smart cast, the same way as RDUIEntity.toMap
 * below.
 */
fun RDUIEmbeddingParent.toMap(): Map<String, Any?> = when(this) {
    is RDUIEmbeddingParent.Home -> toMap()
    is RDUIEmbeddingParent.Drawer -> toMap()
    is RDUIEmbeddingParent.Entity -> toMap()
}

/**
 * Home and Drawer carry no fields, so the tag alone tells them apart.
 */
fun RDUIEmbeddingParent.Home.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingParentHome",
)

fun RDUIEmbeddingParent.Drawer.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingParentDrawer",
)

/**
 * The nested entity is serialized through the RDUIEntity dispatch, so it gets its own
 * "class-name".
 */
fun RDUIEmbeddingParent.Entity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingParentEntity",
    "entity" to entity.toMap(),
)

/**
 * Each branch's receiver is smart-cast, so the call binds to the more specific extension, not back
 * to this one. A subtype listed here without its own toMap would resolve to this function and
 * recurse until the stack overflows. The when has no else, so a new subtype must get a branch here
 * or this stops compiling.
 */
fun RDUIEntity.toMap(): Map<String, Any?> = when(this) {
    is RDUIAiding -> toMap()
    is RDUIAsset -> toMap()
    is RDUITracker -> toMap()
    is RDUITrackingRecord -> toMap()
    is RDUIScheduler.Reminder -> toMap()
    is RDUIScheduler.CalendarSession -> toMap()
    is RDUIScheduler.ExternalCalendar -> toMap()
    is RDUIScheduler.PinnedItem -> toMap()
    is RDUIScheduler.Tracker -> toMap()
    is RDUIScheduler.DayTheme -> toMap()
    is RDUIDayItem.Structure -> toMap()
    is RDUITask.Single -> toMap()
    is RDUITask.Repeatable -> toMap()
    is RDUIScheduledItem.Planner.Reminder.Regular -> toMap()
    is RDUIScheduledItem.Planner.Reminder.HabitRecord -> toMap()
    is RDUIScheduledItem.Planner.CalendarSession -> toMap()
    is RDUIScheduledItem.Planner.PinnedItem -> toMap()
    is RDUIScheduledItem.Tracker -> toMap()
    is RDUIScheduledItem.DayTheme -> toMap()
    is RDUISticker -> toMap()
    is RDUILocalNotification -> toMap()
    is RDUIEntityIndex -> toMap()
    is RDUIGoal.Repeatable -> toMap()
    is RDUIGoal.Single -> toMap()
    is RDUISnapshot.Objective.Task -> toMap()
    is RDUISnapshot.Objective.Goal.Single -> toMap()
    is RDUISnapshot.Objective.Goal.Repeatable -> toMap()
    is RDUISnapshot.Objective.Habit -> toMap()
    is RDUISnapshot.Note.Text -> toMap()
    is RDUISnapshot.Note.Collection -> toMap()
    is RDUISnapshot.Note.Outline -> toMap()
    is RDUISnapshot.Note.Whiteboard -> toMap()
    is RDUISnapshot.Statistics -> toMap()
    is RDUIRelationship.Mention -> toMap()
    is RDUIRelationship.CollectionItem -> toMap()
    is RDUIRelationship.SubtaskLink -> toMap()
    is RDUIEmbedding.CollectionItem -> toMap()
    is RDUIEmbedding.QuickAccess.Entity -> toMap()
    is RDUIEmbedding.QuickAccess.PrivateNote.Text.Default -> toMap()
    is RDUIEmbedding.QuickAccess.PrivateNote.Text.Custom -> toMap()
    is RDUIEmbedding.QuickAccess.PrivateNote.Outline -> toMap()
    is RDUIEmbedding.InlineNote -> toMap()
    is RDUIEmbedding.Panel -> toMap()
    is RDUIEmbedding.Highlight -> toMap()
    is RDUIEmbedding.OutlineNode.Node -> toMap()
    is RDUIEmbedding.OutlineNode.Mirror.Root -> toMap()
    is RDUIEmbedding.OutlineNode.Mirror.Child -> toMap()
    is RDUIEmbedding.SubtaskNode.Subtask.Regular -> toMap()
    is RDUIEmbedding.SubtaskNode.Subtask.Habit -> toMap()
    is RDUIEmbedding.SubtaskNode.Section -> toMap()
    is RDUIEmbedding.WhiteboardElement.Node -> toMap()
    is RDUIEmbedding.WhiteboardElement.Shape -> toMap()
    is RDUIEmbedding.WhiteboardElement.FreeText -> toMap()
    is RDUIEmbedding.WhiteboardElement.StickerRef -> toMap()
    is RDUIEmbedding.WhiteboardElement.Line -> toMap()
    is RDUIEmbedding.WhiteboardElement.Connector -> toMap()
    is RDUIEmbedding.WhiteboardElement.Frame -> toMap()
    is RDUIEmbedding.WhiteboardElement.Image -> toMap()
    is RDUIEmbedding.WhiteboardElement.Group -> toMap()
    is RDUIEmbedding.WhiteboardElement.Bookmark -> toMap()
    is RDUIEmbedding.WhiteboardElement.Link -> toMap()
    is RDUIEmbedding.WhiteboardElement.Mindmap -> toMap()
    is RDUIEmbedding.MindmapNode -> toMap()
    is RDUIEmbedding.TimerSession -> toMap()
    is RDUIFolder.File -> toMap()
    is RDUIFolder.Note -> toMap()
    is RDUIInboxItem.Text -> toMap()
    is RDUIInboxItem.File -> toMap()
    is RDUITrashItem -> toMap()
    is RDUIIntegration -> toMap()
    is RDUITaskInfo -> toMap()
    is RDUITaskInstance -> toMap()
    is RDUITimelineRecord.Entry -> toMap()
    is RDUITimelineRecord.TimelineItem.Valid -> toMap()
    is RDUITimelineRecord.TimelineItem.Invalid -> toMap()
    is RDUINote.Text -> toMap()
    is RDUINote.Collection -> toMap()
    is RDUINote.Outline -> toMap()
    is RDUINote.Whiteboard -> toMap()
    is RDUIJIFile -> toMap()
    is RDUITodo -> toMap()
    is RDUIHabit -> toMap()
    is RDUIHabitRecord -> toMap()
    is RDUITodoSection -> toMap()
    is RDUIComment -> toMap()
    is RDUIFeel -> toMap()
    is RDUIReminder -> toMap()
    is RDUITemplate -> toMap()
    is RDUIProject -> toMap()
    is RDUIActivity -> toMap()
    is RDUIPerson -> toMap()
    is RDUILabel.Global -> toMap()
    is RDUILabel.Private -> toMap()
    is RDUIArea -> toMap()
    is RDUIPlace -> toMap()
    is RDUIDayBlockInfo -> toMap()
    is RDUIDayThemeInfo -> toMap()
}

fun RDUIAiding.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAiding",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
)

/**
 * "class-name" tags which variant produced the map. Absent optional fields still appear as keys
 * mapped to null, so every key is always present.
 */
fun RDUITask.Single.toMap(): Map<String, Any?> {
    // The casts on stage and on the quickAccesses and subtasks elements throw ClassCastException
    // for any other subtype, so the whole conversion fails rather than returning a partial map.
    return mapOf(
        "class-name" to "RDUITaskSingle",
        "entity" to entity.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "displayingTitle" to displayingTitle,
        "swatch" to swatch?.toMap(),
        "order" to order,
        "organizers" to organizers.map { it.toMap() },
        "autoAddExclusions" to autoAddExclusions.map { it.toMap() },
        "stage" to (stage as RDTaskStage).toMap(),
        "archived" to archived,
        "quickAccesses" to quickAccesses?.map { (it as RDUIEntity).toMap() },
        "comment" to comment.toMap(),
        "displayingMedias" to displayingMedias.map { it.toMap() },
        "displayingComment" to displayingComment,
        "draftSessions" to draftSessions?.map { it.toMap() },
        "defaultTimeOfDay" to defaultTimeOfDay?.toMap(),
        "kpis" to kpis.map { it.toMap() },
        "progress" to progress?.toMap(),
        "attachments" to attachments?.map { it.toMap() },
        "expandedSections" to expandedSections,
        "startingDate" to startingDate?.toMap(),
        "finalizedAt" to finalizedAt?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "viewConfigs" to viewConfigs.toMap(),
        "subtasks" to subtasks?.map { (it as RDUIEntity).toMap() },
        "nextSubtask" to nextSubtask?.toMap(),
    )
}

/**
 * Lists the same keys in the same order as RDUITask.Single.toMap, plus "repeat" and
 * "schedulingSpan". Only "class-name" and those two keys tell the variants apart.
 */
fun RDUITask.Repeatable.toMap(): Map<String, Any?> {
    // mapOf keeps insertion order, so any iteration over the map follows the order of these lines.
    return mapOf(
        "class-name" to "RDUITaskRepeatable",
        "entity" to entity.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "displayingTitle" to displayingTitle,
        "swatch" to swatch?.toMap(),
        "order" to order,
        "organizers" to organizers.map { it.toMap() },
        "autoAddExclusions" to autoAddExclusions.map { it.toMap() },
        "stage" to (stage as RDTaskStage).toMap(),
        "archived" to archived,
        "quickAccesses" to quickAccesses?.map { (it as RDUIEntity).toMap() },
        "comment" to comment.toMap(),
        "displayingMedias" to displayingMedias.map { it.toMap() },
        "displayingComment" to displayingComment,
        "draftSessions" to draftSessions?.map { it.toMap() },
        "defaultTimeOfDay" to defaultTimeOfDay?.toMap(),
        "kpis" to kpis.map { it.toMap() },
        "progress" to progress?.toMap(),
        "attachments" to attachments?.map { it.toMap() },
        "expandedSections" to expandedSections,
        "startingDate" to startingDate?.toMap(),
        "finalizedAt" to finalizedAt?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "viewConfigs" to viewConfigs.toMap(),
        "subtasks" to subtasks?.map { (it as RDUIEntity).toMap() },
        "nextSubtask" to nextSubtask?.toMap(),
        "repeat" to repeat?.toMap(),
        "schedulingSpan" to schedulingSpan.toMap(),
    )
}

/**
 * Nullable properties still get their key, with a null value.
 */
fun RDUIScheduledItem.Planner.Reminder.Regular.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIScheduledItemPlannerReminderRegular",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "schedulingDate" to schedulingDate.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "repeat" to repeat?.toMap(),
        "swatch" to swatch?.toMap(),
        "instanceInfo" to instanceInfo?.toMap(),
        "date" to date?.toMap(),
        "span" to span.toMap(),
        "identifier" to identifier.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "completableState" to completableState?.toMap(),
        "order" to order,
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() },
        "priority" to priority.toMap(),
        "organizers" to organizers.map { it.toMap() },
        "reminderTimes" to reminderTimes.map { it.toMap() },
        "subtasks" to subtasks.map { it.toMap() },
        "subtaskSnapshots" to subtaskSnapshots.map { it.toMap() },
        "note" to note.toMap(),
        "onExternalCalendarData" to onExternalCalendarData?.toMap(),
        "needUpdateGoogleCalendar" to needUpdateGoogleCalendar,
        "addToTimeline" to addToTimeline,
        "isSchedulerExternalCalendar" to isSchedulerExternalCalendar,
        "scheduler" to scheduler?.toMap(),
        "actionsOnCompletion" to actionsOnCompletion.map { it.toMap() },
        "aggregatedTimeSpent" to aggregatedTimeSpent?.toMap(),
    )
}

/**
 * "class-name" is the type tag in every map in this file. It must stay distinct per type, because
 * Default and Custom, and Root and Child, differ only by it.
 */
fun RDUIRelationship.CollectionItem.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIRelationshipCollectionItem",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle
)

/**
 * subtask goes in unconverted, while entity and linkedItem are nested as maps.
 */
fun RDUIRelationship.SubtaskLink.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIRelationshipSubtaskLink",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "subtask" to subtask,
    "linkedItem" to linkedItem.toMap(),
    "linkedSubtaskParentTitle" to linkedSubtaskParentTitle
)

// ── RDUIEmbedding ──────────────────────────────────────────────────────────────

fun RDUIEmbedding.CollectionItem.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingCollectionItem",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "properties" to properties.map { it.toMap() },
    "order" to order,
    "collection" to collection,
    "archived" to archived,
    "state" to state.toMap(),
    "createdAt" to createdAt.toMap(),
    "archivedAt" to archivedAt?.toMap(),
    "parent" to parent.toMap(),
    "collectionEntity" to collectionEntity.toMap(),
    "collectionIsCompletable" to collectionIsCompletable
)

/**
 * A null ui keeps its key with a null value instead of being dropped, as with every ?.toMap()
 * field here.
 */
fun RDUIEmbedding.QuickAccess.Entity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingQuickAccessEntity",
    "entity" to entity.toMap(),
    "parent" to parent.toMap(),
    "order" to order,
    "displayingTitle" to displayingTitle,
    "ui" to ui?.toMap()
)

fun RDUIEmbedding.QuickAccess.PrivateNote.Text.Default.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingQuickAccessPrivateNoteTextDefault",
    "entity" to entity.toMap(),
    "parent" to parent.toMap(),
    "order" to order,
    "swatch" to swatch?.toMap(),
    "content" to content.toMap(),
    "displayingTitle" to displayingTitle
)

/**
 * Has the same keys and values as Text.Default, so a reader of the map can tell the two apart only
 * by "class-name".
 */
fun RDUIEmbedding.QuickAccess.PrivateNote.Text.Custom.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingQuickAccessPrivateNoteTextCustom",
    "entity" to entity.toMap(),
    "parent" to parent.toMap(),
    "order" to order,
    "swatch" to swatch?.toMap(),
    "content" to content.toMap(),
    "displayingTitle" to displayingTitle
)

fun RDUIEmbedding.QuickAccess.PrivateNote.Outline.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingQuickAccessPrivateNoteOutline",
    "entity" to entity.toMap(),
    "parent" to parent.toMap(),
    "order" to order,
    "displayingTitle" to displayingTitle,
    "swatch" to swatch?.toMap(),
    "isCompletable" to isCompletable,
    "rootNodes" to rootNodes.map { it.toMap() },
    "viewSettings" to viewSettings?.toMap(),
    "progress" to progress?.toMap()
)

fun RDUIEmbedding.InlineNote.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingInlineNote",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "content" to content.toMap(),
    "order" to order.toDouble()
)

fun RDUIEmbedding.Panel.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingPanel",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "order" to order.toDouble(),
    "parent" to parent.toMap(),
    "jsonConfigs" to jsonConfigs,
    "minimized" to minimized
)

fun RDUIEmbedding.Highlight.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingHighlight",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "order" to order,
    "comments" to comments.map { it.toMap() }
)

/**
 * A null children list stays null in the map, and an empty one becomes an empty list.
 */
fun RDUIEmbedding.OutlineNode.Node.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingOutlineNodeNode",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "order" to order,
    "uiId" to uiId.toMap(),
    "parentNode" to parentNode,
    "parentUINode" to parentUINode?.toMap(),
    // children are serialized through the generic RDUIEntity mapping
    "children" to children?.map { (it as RDUIEntity).toMap() },
    "body" to body.toMap(),
    "comment" to comment.toMap(),
    "kpis" to kpis.map { it.toMap() },
    "progress" to progress?.toMap(),
    "isCompletable" to isCompletable,
    "completableState" to completableState.toMap(),
    "swatch" to swatch?.toMap(),
    "archived" to archived,
    "linkedItems" to linkedItems.map { it.toMap() }
)

/**
 * Adds originalNode and mirrorPath to the Node keys. originalNode and parentNode go in
 * unconverted, while each mirrorPath element is mapped.
 */
fun RDUIEmbedding.OutlineNode.Mirror.Root.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingOutlineNodeMirrorRoot",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "uiId" to uiId.toMap(),
    "order" to order,
    "parentNode" to parentNode,
    "parentUINode" to parentUINode?.toMap(),
    "children" to children?.map { (it as RDUIEntity).toMap() },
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
    "mirrorPath" to mirrorPath.map { it.toMap() }
)

/**
 * Has the same keys as Mirror.Root, so only "class-name" tells a child from a root. Each children
 * element is cast to RDUIEntity, and an element of any other type throws ClassCastException.
 */
fun RDUIEmbedding.OutlineNode.Mirror.Child.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingOutlineNodeMirrorChild",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "uiId" to uiId.toMap(),
    "order" to order,
    "parentNode" to parentNode,
    "parentUINode" to parentUINode?.toMap(),
    "children" to children?.map { (it as RDUIEntity).toMap() },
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
    "mirrorPath" to mirrorPath.map { it.toMap() }
)

/**
 * The "class-name" value tags the variant, so each extension writes its own distinct string. A
 * reader of the map can tell Regular from Habit only by that string. Nullable members such as
 * dueDate and archivedAt map to null, and their keys stay present.
 */
fun RDUIEmbedding.SubtaskNode.Subtask.Regular.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingSubtaskNodeSubtaskRegular",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "order" to order,
    "state" to state.toMap(),
    "dueDate" to dueDate?.toMap(),
    "note" to note.toMap(),
    "comment" to comment.toMap(),
    "repeatable" to repeatable,
    "repeatingGoal" to repeatingGoal,
    "repeatingCompletionCount" to repeatingCompletionCount,
    "archived" to archived,
    "archivedAt" to archivedAt?.toMap(),
)

/**
 * Habit writes no dueDate, repeatable or repeatingGoal keys but adds subtitleContext. A consumer
 * must not expect the Regular key set here.
 */
fun RDUIEmbedding.SubtaskNode.Subtask.Habit.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingSubtaskNodeSubtaskHabit",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "order" to order,
    "state" to state.toMap(),
    "note" to note.toMap(),
    "comment" to comment.toMap(),
    "repeatingCompletionCount" to repeatingCompletionCount,
    "archived" to archived,
    "archivedAt" to archivedAt?.toMap(),
    "subtitleContext" to subtitleContext?.toMap(),
)

/**
 * Every child must be an RDUIEntity at run time, because any other child makes the cast throw
 * ClassCastException and the whole conversion fails. An empty children list gives an empty list,
 * not null.
 */
fun RDUIEmbedding.SubtaskNode.Section.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIEmbeddingSubtaskNodeSection",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parent" to parent.toMap(),
    "order" to order,
    // Children are serialized through the generic entity conversion.
    "children" to children.map { (it as RDUIEntity).toMap() },
)

/**
 * Every whiteboard variant writes its parent under the "parent" key, the same key the
 * subtask and section maps use. mapOf keeps insertion order, so the keys come out in the listed
 * order.
 */
fun RDUIEmbedding.WhiteboardElement.Node.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementNode",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "autoHeight" to autoHeight,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "content" to content,
        "nodeBorderRadius" to nodeBorderRadius,
    )

/**
 * The optional colours and the media file become null when absent rather than being dropped, so
 * the key set stays fixed for every Shape.
 */
fun RDUIEmbedding.WhiteboardElement.Shape.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementShape",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "shapeType" to shapeType,
        "fillType" to fillType,
        "fillColor" to fillColor?.toMap(),
        "fillEndColor" to fillEndColor?.toMap(),
        "fillGradientType" to fillGradientType,
        "fillAngle" to fillAngle,
        "fillMediaId" to fillMediaId,
        "fillMediaFile" to fillMediaFile?.toMap(),
        "stroke" to stroke,
        "text" to text,
        "textFontFamily" to textFontFamily,
        "textFontSize" to textFontSize,
        "textColor" to textColor?.toMap(),
        "shapeBorderRadius" to shapeBorderRadius,
    )

fun RDUIEmbedding.WhiteboardElement.FreeText.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementFreeText",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "freeTextContent" to freeTextContent?.toMap(),
        "textFontFamily" to textFontFamily,
        "textFontSize" to textFontSize,
        "textColor" to textColor?.toMap(),
        "textAlign" to textAlign,
        "textBackgroundColor" to textBackgroundColor?.toMap(),
        "textBackgroundPadding" to textBackgroundPadding,
        "textBackgroundBorderRadius" to textBackgroundBorderRadius,
    )

fun RDUIEmbedding.WhiteboardElement.StickerRef.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementStickerRef",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "stickerId" to stickerId,
        "stickerResource" to stickerResource?.toMap(),
    )

/**
 * segments, startArrow, endArrow, lineStroke and penConfig are placed in the map as the objects
 * themselves, without a toMap conversion.
 */
fun RDUIEmbedding.WhiteboardElement.Line.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementLine",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "segments" to segments,
        "startArrow" to startArrow,
        "endArrow" to endArrow,
        "lineStroke" to lineStroke,
        "penConfig" to penConfig,
    )

/**
 * from and to are stored as they stand. The two control offsets are kept as four separate keys, an
 * X and a Y for each end.
 */
fun RDUIEmbedding.WhiteboardElement.Connector.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementConnector",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "from" to from,
        "to" to to,
        "style" to style,
        "fromArrow" to fromArrow,
        "toArrow" to toArrow,
        "label" to label,
        "connectorStroke" to connectorStroke,
        "fromControlOffsetX" to fromControlOffsetX,
        "fromControlOffsetY" to fromControlOffsetY,
        "toControlOffsetX" to toControlOffsetX,
        "toControlOffsetY" to toControlOffsetY,
    )

fun RDUIEmbedding.WhiteboardElement.Frame.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementFrame",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "frameLabel" to frameLabel,
        "frameColor" to frameColor?.toMap(),
        "frameBorderRadius" to frameBorderRadius,
    )

fun RDUIEmbedding.WhiteboardElement.Image.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementImage",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
        "mediaId" to mediaId,
        "aspectRatio" to aspectRatio,
        "imageFit" to imageFit,
        "svgTintColor" to svgTintColor?.toMap(),
        "mediaFile" to mediaFile?.toMap(),
        "imageBorderRadius" to imageBorderRadius,
    )

/**
 * Group writes only the fields that every whiteboard element shares, with no type-specific keys.
 */
fun RDUIEmbedding.WhiteboardElement.Group.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEmbeddingWhiteboardElementGroup",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "order" to order,
        "parent" to parent.toMap(),
        "x" to x,
        "y" to y,
        "width" to width,
        "height" to height,
        "rotation" to rotation,
        "zIndex" to zIndex,
        "groupId" to groupId,
        "locked" to locked,
    )

/* ############## Folder #################################################################################################### */
/* File */
fun RDUIFolder.File.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIFolderFile",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "organizers" to this.organizers.map{ it.toMap() },
    "path" to this.path.toMap(),
    "parent" to this.parent?.toMap(),
)

/* Note */
fun RDUIFolder.Note.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIFolderNote",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "organizers" to this.organizers.map{ it.toMap() },
    "path" to this.path.toMap(),
    "parent" to this.parent?.toMap(),
)

/* ############## InboxItem #################################################################################################### */
/* Text */
fun RDUIInboxItem.Text.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIInboxItemText",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "addedAt" to this.addedAt.toMap(),
    "note" to this.note?.toMap(),
    "date" to this.date?.toMap(),
    "timeOfDay" to this.timeOfDay?.toMap(),
    "archived" to this.archived,
    "text" to this.text,
    "organizers" to this.organizers.map { it.toMap() },
)

/* File */
fun RDUIInboxItem.File.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIInboxItemFile",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "addedAt" to this.addedAt.toMap(),
    "note" to this.note?.toMap(),
    "date" to this.date?.toMap(),
    "timeOfDay" to this.timeOfDay?.toMap(),
    "archived" to this.archived,
    "files" to this.files.map { it.toMap() },
    "organizers" to this.organizers.map { it.toMap() },
)

/* ############## TrashItem #################################################################################################### */
fun RDUITrashItem.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITrashItem",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
)

/* ############## Integration #################################################################################################### */
fun RDUIIntegration.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIIntegration",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
)

/* ############## TaskInfo #################################################################################################### */
fun RDUITaskInfo.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITaskInfo",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
)

/* ############## TaskInstance #################################################################################################### */
fun RDUITaskInstance.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITaskInstance",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
)

/* ############## Embedding #################################################################################################### */
/* WhiteboardElement */
/* Bookmark */
fun RDUIEmbedding.WhiteboardElement.Bookmark.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIEmbeddingWhiteboardElementBookmark",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "order" to this.order,
    "parent" to this.parent.toMap(),
    "x" to this.x,
    "y" to this.y,
    "width" to this.width,
    "height" to this.height,
    "rotation" to this.rotation,
    "zIndex" to this.zIndex,
    "groupId" to this.groupId,
    "locked" to this.locked,
    "label" to this.label,
)

/* Mindmap */
fun RDUIEmbedding.WhiteboardElement.Mindmap.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIEmbeddingWhiteboardElementMindmap",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "order" to this.order,
    "parent" to this.parent.toMap(),
    "x" to this.x,
    "y" to this.y,
    "width" to this.width,
    "height" to this.height,
    "rotation" to this.rotation,
    "zIndex" to this.zIndex,
    "groupId" to this.groupId,
    "locked" to this.locked,
    "swatch" to this.swatch?.toMap(),
    "layoutMode" to this.layoutMode,
)

/* Link */
fun RDUIEmbedding.WhiteboardElement.Link.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIEmbeddingWhiteboardElementLink",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "order" to this.order,
    "parent" to this.parent.toMap(),
    "x" to this.x,
    "y" to this.y,
    "width" to this.width,
    "height" to this.height,
    "rotation" to this.rotation,
    "zIndex" to this.zIndex,
    "groupId" to this.groupId,
    "locked" to this.locked,
    "label" to this.label,
    "targetId" to this.targetId,
    "targetType" to this.targetType,
    "targetX" to this.targetX,
    "targetY" to this.targetY,
    "targetZoom" to this.targetZoom,
    "fillColor" to this.fillColor?.toMap(),
    "linkSize" to this.linkSize,
)

/* TimerSession */
fun RDUIEmbedding.TimerSession.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIEmbeddingTimerSession",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "order" to this.order,
    "parent" to this.parent.toMap(),
    "startedTime" to this.startedTime.toMap(),
    "totalTime" to this.totalTime.toMap(),
    "deviceId" to this.deviceId,
)

/* MindmapNode */
fun RDUIEmbedding.MindmapNode.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIEmbeddingMindmapNode",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "order" to this.order,
    "parent" to this.parent.toMap(),
    "swatch" to this.swatch?.toMap(),
    "parentNode" to this.parentNode,
    "body" to this.body.toMap(),
    "children" to this.children?.map { it.toMap() },
)

/* ############## TimelineRecord #################################################################################################### */
/* Entry */
fun RDUITimelineRecord.Entry.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITimelineRecordEntry",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "swatch" to this.swatch?.toMap(),
    "onTimelineInfo" to this.onTimelineInfo?.toMap(),
    "visibility" to this.visibility.toMap(),
    "dateCreated" to this.dateCreated.toMap(),
    "displayText" to this.displayText,
    "topMedias" to this.topMedias.map { it.toMap() },
    "allMedias" to this.allMedias.map { it.toMap() },
    "isFullEntry" to this.isFullEntry,
    "body" to this.body?.map { it.toMap() },
    "attachments" to this.attachments.map { it.toMap() },
)

/* TimelineItem */
fun RDUITimelineRecord.TimelineItem.Invalid.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITimelineRecordTimelineItemInvalid",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "swatch" to this.swatch?.toMap(),
    "onTimelineInfo" to this.onTimelineInfo?.toMap(),
    "visibility" to this.visibility.toMap(),
    "item" to this.item.toMap(),
)

/**
 * Valid and Invalid emit the same first six keys, but Valid puts its payload under "timelineItem"
 * while Invalid uses "item", so a reader must branch on "class-name" before looking up the payload
 * key. Renaming either key or either "class-name" string changes the map that consumers receive. A
 * null swatch or onTimelineInfo still produces its key, with a null value, so every Valid map has
 * the same seven keys. mapOf keeps insertion order, so iterating the map yields the keys in the
 * order written here. The payload is converted by its own toMap, so its nested structure is
 * whatever that conversion produces.
 */
fun RDUITimelineRecord.TimelineItem.Valid.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITimelineRecordTimelineItemValid",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "swatch" to this.swatch?.toMap(),
    "onTimelineInfo" to this.onTimelineInfo?.toMap(),
    "visibility" to this.visibility.toMap(),
    "timelineItem" to this.timelineItem.toMap(),
)

// toMap conversions for the UI note kinds (text, collection, outline, whiteboard), the UI
// JI file, the UI todo and the UI habit, each turned into a map of named values.

fun RDUINote.Text.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINoteText",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "dateCreated" to dateCreated.toMap(),
    "topMedias" to topMedias.map { it.toMap() },
    "swatch" to swatch?.toMap(),
    "hideFromMain" to hideFromMain,
    "pinned" to pinned,
    "archived" to archived,
    "organizers" to organizers.map { it.toMap() },
    "body" to body.map { it.toMap() },
    "displayText" to displayText,
    "attachments" to attachments.map { it.toMap() }
)

/**
 * The "class-name" value is the only entry that tells the note kinds apart, because the first
 * eleven keys are shared across all four. A reader would need it to pick the kind, so it has to
 * stay unique per kind. "properties" and "viewConfig" go in as the values themselves, with no
 * toMap() call. A null "titleWidth" still keeps its key, holding null, since mapOf keeps every
 * pair it is given.
 */
fun RDUINote.Collection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINoteCollection",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "dateCreated" to dateCreated.toMap(),
    "topMedias" to topMedias.map { it.toMap() },
    "swatch" to swatch?.toMap(),
    "hideFromMain" to hideFromMain,
    "pinned" to pinned,
    "archived" to archived,
    "organizers" to organizers.map { it.toMap() },
    "properties" to properties,
    "isCompletable" to isCompletable,
    "viewConfig" to viewConfig,
    "activeItems" to activeItems.map { it.toMap() },
    "titleWidth" to titleWidth?.toMap()
)

/**
 * This uses the same first eleven shared keys in the same order as the other note kinds. mapOf
 * keeps insertion order, so code that walks the entries sees them in this order. Each root node is
 * converted one by one, and an empty "rootNodes" gives an empty list, not null. Null
 * "viewSettings" or "progress" stay as keys holding null.
 */
fun RDUINote.Outline.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINoteOutline",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "dateCreated" to dateCreated.toMap(),
    "topMedias" to topMedias.map { it.toMap() },
    "swatch" to swatch?.toMap(),
    "hideFromMain" to hideFromMain,
    "pinned" to pinned,
    "archived" to archived,
    "organizers" to organizers.map { it.toMap() },
    "rootNodes" to rootNodes.map { it.toMap() },
    "isCompletable" to isCompletable,
    "viewSettings" to viewSettings?.toMap(),
    "progress" to progress?.toMap()
)

/**
 * The four whiteboard-only values are stored exactly as they are. "canvasWidth", "canvasHeight",
 * "background" and "elementCount" are not converted, so their types carry straight into the map.
 * No key repeats in this map; a repeated key in mapOf would quietly keep only the last value.
 */
fun RDUINote.Whiteboard.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINoteWhiteboard",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "dateCreated" to dateCreated.toMap(),
    "topMedias" to topMedias.map { it.toMap() },
    "swatch" to swatch?.toMap(),
    "hideFromMain" to hideFromMain,
    "pinned" to pinned,
    "archived" to archived,
    "organizers" to organizers.map { it.toMap() },
    "canvasWidth" to canvasWidth,
    "canvasHeight" to canvasHeight,
    "background" to background,
    "elementCount" to elementCount
)

// ---------------------------------------------------------------------------
// RDUIJIFile
// ---------------------------------------------------------------------------

fun RDUIJIFile.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIJIFile",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "data" to data?.toMap(),
    "thumbnail" to thumbnail?.toMap(),
    "thumbnailFile" to thumbnailFile?.toMap(),
    "swatch" to swatch?.toMap(),
    "order" to order,
    "organizers" to organizers.map { it.toMap() },
    "metadata" to metadata?.toMap(),
    "isPhoto" to isPhoto,
    "isVideo" to isVideo,
    "archived" to archived,
    "dateCreated" to dateCreated.toMap(),
    "fileManagerInfo" to fileManagerInfo?.toMap()
)

// ---------------------------------------------------------------------------
// Todo  (RDUITodo)
// ---------------------------------------------------------------------------

fun RDUITodo.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITodo",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "reminders" to reminders.map { it.toMap() },
    "timeOfDayFrom" to timeOfDayFrom?.toMap(),
    "timeOfDayTo" to timeOfDayTo?.toMap(),
    "isOneTimeTodo" to isOneTimeTodo,
    "isToWrite" to isToWrite
)

// ---------------------------------------------------------------------------
// RDUIHabit
// ---------------------------------------------------------------------------

fun RDUIHabit.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabit",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "successSectionsCount" to successSectionsCount,
    "percentage" to percentage,
    "continuousSuccessCount" to continuousSuccessCount,
    "swatch" to swatch.toMap(),
    "isFinished" to isFinished,
    "isPausedToday" to isPausedToday,
    "pauseRange" to pauseRange?.toMap(),
    "organizers" to organizers.map { it.toMap() },
    "autoAddExclusions" to autoAddExclusions.map { it.toMap() },
    "state" to state.toMap(),
    "order" to order,
    "archived" to archived,
    "attachments" to attachments?.map { it.toMap() },
    "viewConfigs" to viewConfigs.toMap(),
    // Quick accesses and subtasks are serialized through the generic RDUIEntity conversion
    "quickAccesses" to quickAccesses?.map { (it as RDUIEntity).toMap() },
    "description" to description,
    "defaultTimeOfDay" to defaultTimeOfDay?.toMap(),
    "finalizedAt" to finalizedAt?.toMap(),
    "subtasks" to subtasks?.map { (it as RDUIEntity).toMap() },
    "nextSubtask" to nextSubtask?.toMap(),
    "dueDate" to dueDate?.toMap(),
    "progress" to progress?.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "startingDate" to startingDate?.toMap(),
    "kpis" to kpis.map { it.toMap() },
    "hasKpisWithTarget" to hasKpisWithTarget,
    "dayCompletionsGoal" to dayCompletionsGoal.toMap(),
    "endCondition" to endCondition.toMap(),
    "linkedCollections" to linkedCollections,
    "linkedCollectionsDetail" to linkedCollectionsDetail?.map { it.toMap() },
    "subtaskDisplayMode" to subtaskDisplayMode
)

/**
 * Each map carries a "class-name" key naming the concrete type, so a reader of the map can tell
 * the label kinds apart. A null attachments or quickAccesses list stays null rather than becoming
 * empty. Each quickAccesses element must be an RDUIEntity at runtime, or the cast throws
 * ClassCastException.
 */
fun RDUILabel.Global.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUILabelGlobal",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "areas" to this.areas.map { it.toMap() },
        "tags" to this.tags.map { it.toMap() },
        "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
        "swatch" to this.swatch?.let { it.toMap() },
        "archived" to this.archived,
        "attachments" to this.attachments?.map { it.toMap() },
        "viewConfigs" to this.viewConfigs.toMap(),
        "quickAccesses" to this.quickAccesses?.map { (it as RDUIEntity).toMap() },
    )
}

/**
 * Unlike the global form, this map has parent, companions and order keys, and has no areas or tags
 * keys.
 */
fun RDUILabel.Private.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUILabelPrivate",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "swatch" to this.swatch?.let { it.toMap() },
        "archived" to this.archived,
        "parent" to this.parent.toMap(),
        "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
        "companions" to this.companions.map { it.toMap() },
        "attachments" to this.attachments?.map { it.toMap() },
        "viewConfigs" to this.viewConfigs.toMap(),
        "quickAccesses" to this.quickAccesses?.map { (it as RDUIEntity).toMap() },
        "order" to this.order,
    )
}

fun RDUIArea.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIArea",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "swatch" to this.swatch?.let { it.toMap() },
        "archived" to this.archived,
        "attachments" to this.attachments?.map { it.toMap() },
        "order" to this.order,
        "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
        "viewConfigs" to this.viewConfigs.toMap(),
        "quickAccesses" to this.quickAccesses?.map { (it as RDUIEntity).toMap() },
    )
}

fun RDUIPlace.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPlace",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "isFavorite" to this.isFavorite,
        "areas" to this.areas.map { it.toMap() },
        "tags" to this.tags.map { it.toMap() },
        "swatch" to this.swatch?.let { it.toMap() },
        "latlgn" to this.latlgn.toMap(),
        "address" to this.address,
        "archived" to this.archived,
        "attachments" to this.attachments?.map { it.toMap() },
        "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
        "viewConfigs" to this.viewConfigs.toMap(),
        "quickAccesses" to this.quickAccesses?.map { (it as RDUIEntity).toMap() },
    )
}

/**
 * Here swatch is always converted and never written as null, unlike the other maps where a missing
 * swatch gives a null value.
 */
fun RDUIDayBlockInfo.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIDayBlockInfo",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "swatch" to this.swatch.toMap(),
        "order" to this.order,
        "organizers" to this.organizers.map { it.toMap() },
        "isDefault" to this.isDefault,
        "defaultTimeRanges" to this.defaultTimeRanges.map { it.toMap() },
        "archived" to this.archived
    )
}

fun RDUIDayThemeInfo.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIDayThemeInfo",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "blocks" to this.blocks.map { it.toMap() },
        "isWorkDay" to this.isWorkDay,
        "isDefault" to this.isDefault,
        "priority" to this.priority.toMap(),
        "swatch" to this.swatch?.let { it.toMap() },
        "emoji" to this.emoji,
        "archived" to this.archived,
    )
}

/**
 * Inside each branch the smart cast picks the narrower overload, so this does not call itself.
 * Because the when has no else, every subtype needs a branch here for this to compile.
 */
fun RDUIExportToLocalStatus.toMap(): Map<String, Any?> {
    return when(this) {
        is RDUIExportToLocalStatus.GettingFiles -> this.toMap()
        is RDUIExportToLocalStatus.PreparingPhotos -> this.toMap()
        is RDUIExportToLocalStatus.Exporting -> this.toMap()
        is RDUIExportToLocalStatus.Completed -> this.toMap()
        is RDUIExportToLocalStatus.Error -> this.toMap()
    }
}

/**
 * Status maps with no data still carry "class-name", so consumers can tell the states apart by
 * that key alone.
 */
fun RDUIExportToLocalStatus.GettingFiles.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIExportToLocalStatusGettingFiles",
    )
}

fun RDUIExportToLocalStatus.PreparingPhotos.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIExportToLocalStatusPreparingPhotos",
        "photosCount" to this.photosCount,
    )
}

fun RDUIExportToLocalStatus.Exporting.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIExportToLocalStatusExporting",
    )
}

fun RDUIExportToLocalStatus.Completed.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIExportToLocalStatusCompleted",
    )
}

fun RDUIExportToLocalStatus.Error.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIExportToLocalStatusError",
        "error" to this.error.toMap(),
    )
}

/**
 * Only the SVG and Asset subtypes of Managed have branches, so this dispatch covers every
 * RDUIFileData only while those two are Managed's sole subtypes.
 */
fun RDUIFileData.toMap(): Map<String, Any?> {
    return when(this) {
        is RDUIFileData.Managed.SVG -> this.toMap()
        is RDUIFileData.Managed.Asset -> this.toMap()
        is RDUIFileData.Cloud -> this.toMap()
    }
}

fun RDUIFileData.Managed.SVG.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIFileDataManagedSVG",
        "svg" to this.svg,
    )
}

fun RDUIFileData.Managed.Asset.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIFileDataManagedAsset",
        "asset" to this.asset.toMap(),
    )
}

fun RDUIFileData.Cloud.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIFileDataCloud",
        "url" to this.url,
        "fileLength" to this.fileLength,
    )
}

/**
 * This map and the folder path map have no "class-name" key, so readers must know their shape from
 * context. Null root, filter and range are kept as null values.
 */
fun RDUIFileManagerView.toMap(): Map<String, Any?> {
    return mapOf(
        "id" to this.id,
        "root" to this.root?.let { it.toMap() },
        "filter" to this.filter?.let { it.toMap() },
        "sort" to this.sort.toMap(),
        "archiveFilter" to this.archiveFilter.toMap(),
        "extensions" to this.extensions,
        "jsonString" to this.jsonString,
        "range" to this.range?.let { it.toMap() }
    )
}

fun RDUIFolderPath.toMap(): Map<String, Any?> {
    return mapOf(
        "folders" to this.folders.map { it.toMap() }
    )
}

// =====================
// ==== RDUIKPIInfo ===
// =====================
// region RDUIKPIInfo


// =============================
// ==== RDUIKPIInfo - Count ====
// =============================
// region Count
// region Habit
fun RDUIKPIInfo.Count.Habit.CompletionCount.toMap(): Map<String, Any?> {
    // Every mapper tags its output with "class-name", the receiver's nested type path with the
    // dots removed, so RDUIKPIInfo.Count.Habit.CompletionCount becomes
    // "RDUIKPIInfoCountHabitCompletionCount". Each tag must stay unique, because variants such as
    // Count.Tracker.Selection and ElapsingDays.Tracker.Selection otherwise share most of their
    // keys.
    return mapOf(
        "class-name" to "RDUIKPIInfoCountHabitCompletionCount",
        "id" to id,
        "target" to target,
        "habit" to habit.toMap(),
        "jsonString" to jsonString
    )
}

// endregion
// region Collection
fun RDUIKPIInfo.Count.Collection.Added.toMap(): Map<String, Any?> {
    // Keys are string literals, so renaming a Kotlin property leaves its key unchanged. Renaming a
    // key instead changes the shape that every reader of this map sees.
    return mapOf(
        "class-name" to "RDUIKPIInfoCountCollectionAdded",
        "id" to id,
        "collection" to collection.toMap(),
        "archiveFilter" to archiveFilter.toMap(),
        "target" to target,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.Count.Collection.Completed.toMap(): Map<String, Any?> {
    // mapOf keeps pairs in the order written, so the result iterates in this listing's order. A
    // repeated key would silently keep only the last value.
    return mapOf(
        "class-name" to "RDUIKPIInfoCountCollectionCompleted",
        "id" to id,
        "collection" to collection.toMap(),
        "archiveFilter" to archiveFilter.toMap(),
        "target" to target,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.Count.Collection.WithPropertyValue.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountCollectionWithPropertyValue",
        "id" to id,
        "collection" to collection.toMap(),
        "archiveFilter" to archiveFilter.toMap(),
        "target" to target,
        "property" to property,
        "predicate" to predicate.toMap(),
        "jsonString" to jsonString
    )
}

// endregion
// region Tracker
fun RDUIKPIInfo.Count.Tracker.Selection.toMap(): Map<String, Any?> {
    // A null field still produces a "field" entry whose value is null, because the safe call
    // yields null instead of dropping the pair. Every ?.toMap() below behaves the same way.
    return mapOf(
        "class-name" to "RDUIKPIInfoCountTrackerSelection",
        "id" to id,
        "tracker" to tracker.toMap(),
        "target" to target,
        "field" to field?.toMap(),
        "baselineValue" to baselineValue,
        "isAscending" to isAscending,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.Count.Tracker.Quantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountTrackerQuantity",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "target" to target,
        "baselineValue" to baselineValue,
        "isAscending" to isAscending,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.Count.Tracker.Checkbox.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountTrackerCheckbox",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "target" to target,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.Count.Tracker.ChecklistOption.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountTrackerChecklistOption",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "target" to target,
        "targetOption" to targetOption,
        "isNegation" to isNegation,
        "jsonString" to jsonString
    )
}

// endregion
// region Day Check
fun RDUIKPIInfo.Count.DayCheck.toMap(): Map<String, Any?> {
    // currentValue becomes a list of maps, one per element and in the same order. An empty source
    // gives an empty list, not null.
    return mapOf(
        "class-name" to "RDUIKPIInfoCountDayCheck",
        "id" to id,
        "target" to target,
        "jsonString" to jsonString,
        "currentValue" to currentValue.map { it.toMap() },
        "title" to title
    )
}

// endregion
// region Entry
fun RDUIKPIInfo.Count.Entry.Streak.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountEntryStreak",
        "id" to id,
        "target" to target,
        "organizer" to organizer?.toMap(),
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.Count.Entry.Count.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountEntryCount",
        "id" to id,
        "target" to target,
        "organizer" to organizer?.toMap(),
        "jsonString" to jsonString
    )
}

// endregion
// endregion

// region ElapsingDays
fun RDUIKPIInfo.ElapsingDays.Simple.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoElapsingDaysSimple",
        "id" to id,
        "target" to target,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.ElapsingDays.Tracker.Selection.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoElapsingDaysTrackerSelection",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "isAscending" to isAscending,
        "startingValue" to startingValue,
        "target" to target,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.ElapsingDays.Tracker.Quantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoElapsingDaysTrackerQuantity",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "isAscending" to isAscending,
        "startingValue" to startingValue,
        "target" to target,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.ElapsingDays.Tracker.Checkbox.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoElapsingDaysTrackerCheckbox",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "startingValue" to startingValue,
        "target" to target,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.ElapsingDays.Tracker.ChecklistOption.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoElapsingDaysTrackerChecklistOption",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "option" to option,
        "startingValue" to startingValue,
        "target" to target,
        "jsonString" to jsonString
    )
}

// endregion

// region TrackingValue
fun RDUIKPIInfo.TrackingValue.Tracker.Selection.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTrackerSelection",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "isAscending" to isAscending,
        "target" to target,
        "startingValue" to startingValue,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.TrackingValue.Tracker.Quantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTrackerQuantity",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "isAscending" to isAscending,
        "target" to target,
        "startingValue" to startingValue,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.TrackingValue.Tracker.AverageOfQuantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTrackerAverageOfQuantity",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "isAscending" to isAscending,
        "target" to target,
        "startingValue" to startingValue,
        "title" to title,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.TrackingValue.Tracker.SumOfQuantities.toMap(): Map<String, Any?> {
    // This variant writes no "field" key, so code reading tracker maps cannot count on one being
    // present. Its elements are mapped one by one into "elements".
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTrackerSumOfQuantities",
        "id" to id,
        "tracker" to tracker.toMap(),
        "isAscending" to isAscending,
        "target" to target,
        "startingValue" to startingValue,
        "elements" to elements.map { it.toMap() },
        "latestValuesOnly" to latestValuesOnly,
        "title" to title,
        "unit" to unit,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.TrackingValue.Collection.SumOfProperty.toMap(): Map<String, Any?> {
    // Here unit is an object that becomes a nested map, or null when absent. SumOfQuantities above
    // writes its unit value unchanged. propertyValueKindOrdinal is passed through as stored.
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueCollectionSumOfProperty",
        "id" to id,
        "collection" to collection.toMap(),
        "property" to property,
        "propertyValueKindOrdinal" to propertyValueKindOrdinal,
        "isAscending" to isAscending,
        "target" to target,
        "startingValue" to startingValue,
        "title" to title,
        "unit" to unit?.toMap(),
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.TrackingValue.TimeSpent.ThisOrganizer.toMap(): Map<String, Any?> {
    // In TimeSpent variants, target is a nullable object, so "target" holds a nested map or null.
    // In every other variant it is a plain value.
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTimeSpentThisOrganizer",
        "id" to id,
        "target" to target?.toMap(),
        "isAscending" to isAscending,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.TrackingValue.TimeSpent.OnBlocks.toMap(): Map<String, Any?> {
    // Blocks are mapped one by one in their original order. An empty list yields an empty list.
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTimeSpentOnBlocks",
        "id" to id,
        "target" to target?.toMap(),
        "blocks" to blocks.map { it.toMap() },
        "isAscending" to isAscending,
        "jsonString" to jsonString
    )
}

// endregion

// endregion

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

/**
 * The `when` is used as an expression without `else`, so adding a variant fails to compile here
 * until it gets a branch. Each branch smart-casts `this`, so `this.toMap()` resolves to that
 * variant's own extension. If a variant has no such extension, the call resolves back to this
 * function and recurses until the stack overflows.
 */
fun RDUINavigationCommand.toMap(): Map<String, Any?> = when (this) {
    is RDUINavigationCommand.ActionsOnHabitCompletion.CalendarSession -> this.toMap()
    is RDUINavigationCommand.ActionsOnHabitCompletion.Regular -> this.toMap()
    is RDUINavigationCommand.ActionsOnHabitCompletion.Slot -> this.toMap()
    is RDUINavigationCommand.ActionsOnHabitCompletion.Subtask -> this.toMap()
    is RDUINavigationCommand.AddCollectionItem -> this.toMap()
    is RDUINavigationCommand.AddGoal -> this.toMap()
    is RDUINavigationCommand.AddHabit -> this.toMap()
    is RDUINavigationCommand.AddHabitCustomCompletions.Slot -> this.toMap()
    is RDUINavigationCommand.AddHabitCustomCompletions.Subtask -> this.toMap()
    is RDUINavigationCommand.AddHabitRecordCompletions -> this.toMap()
    is RDUINavigationCommand.AddItemToPinnedPanel -> this.toMap()
    is RDUINavigationCommand.AddNote -> this.toMap()
    is RDUINavigationCommand.AddPlannerItem -> this.toMap()
    is RDUINavigationCommand.AddTask -> this.toMap()
    is RDUINavigationCommand.AddTimelineItem -> this.toMap()
    is RDUINavigationCommand.AddTrackingRecord -> this.toMap()
    is RDUINavigationCommand.EditKPI -> this.toMap()
    is RDUINavigationCommand.LaunchShortcut -> this.toMap()
    is RDUINavigationCommand.LaunchUrl -> this.toMap()
    is RDUINavigationCommand.OpenAppSettings.CalendarAccess -> this.toMap()
    is RDUINavigationCommand.PickSchedulerForAddingPlannerItem -> this.toMap()
    is RDUINavigationCommand.ProvideFileName -> this.toMap()
    is RDUINavigationCommand.ScheduleHabit -> this.toMap()
    is RDUINavigationCommand.ShowGoals -> this.toMap()
    is RDUINavigationCommand.ShowNotes -> this.toMap()
    is RDUINavigationCommand.ShowPlanner -> this.toMap()
    is RDUINavigationCommand.ShowSchedulers -> this.toMap()
    is RDUINavigationCommand.ShowTasks -> this.toMap()
    is RDUINavigationCommand.ShowTimeline -> this.toMap()
    is RDUINavigationCommand.ShowView -> this.toMap()
    is RDUINavigationCommand.ViewEmbeddingNote -> this.toMap()
    is RDUINavigationCommand.ViewEntity -> this.toMap()
    is RDUINavigationCommand.ViewSubtasks -> this.toMap()
}

/**
 * Variants without fields produce a one-entry map, so "class-name" is the only thing that tells
 * them apart. Each value is "RDUINavigationCommand" followed by the nested class path with the
 * dots dropped. Keep the values unique across variants, and note that renaming one changes the
 * output for every reader of these maps.
 */
fun RDUINavigationCommand.ShowTimeline.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandShowTimeline",
)

fun RDUINavigationCommand.ShowPlanner.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandShowPlanner",
)

fun RDUINavigationCommand.ShowNotes.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandShowNotes",
)

fun RDUINavigationCommand.ShowTasks.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandShowTasks",
)

fun RDUINavigationCommand.ShowGoals.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandShowGoals",
)

/**
 * Nested types are turned into maps through their own `toMap`, so the result is a tree of maps.
 * Fields without a conversion, such as `collection` or `newItemInfo` elsewhere, are stored as the
 * object itself.
 */
fun RDUINavigationCommand.ShowView.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandShowView",
    "info" to info.toMap(),
)

fun RDUINavigationCommand.ViewEmbeddingNote.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandViewEmbeddingNote",
    "id" to id,
)

fun RDUINavigationCommand.AddCollectionItem.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddCollectionItem",
    "collection" to collection,
)

fun RDUINavigationCommand.AddItemToPinnedPanel.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddItemToPinnedPanel",
    "embedding" to embedding,
)

fun RDUINavigationCommand.AddTrackingRecord.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddTrackingRecord",
    "tracker" to tracker,
)

/**
 * The Slot variant carries a `subtaskBinding` map as well as `slotId`. The Subtask variant carries
 * a raw `subtask` value instead.
 */
fun RDUINavigationCommand.AddHabitCustomCompletions.Slot.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddHabitCustomCompletionsSlot",
    "plannerItem" to plannerItem.toMap(),
    "slotId" to slotId,
    "subtaskBinding" to subtaskBinding.toMap(),
)

fun RDUINavigationCommand.AddHabitCustomCompletions.Subtask.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddHabitCustomCompletionsSubtask",
    "plannerItem" to plannerItem.toMap(),
    "subtask" to subtask,
)

fun RDUINavigationCommand.ActionsOnHabitCompletion.Slot.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandActionsOnHabitCompletionSlot",
    "plannerItem" to plannerItem.toMap(),
    "slotId" to slotId,
)

fun RDUINavigationCommand.ActionsOnHabitCompletion.Subtask.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandActionsOnHabitCompletionSubtask",
    "plannerItem" to plannerItem.toMap(),
    "subtask" to subtask,
)

fun RDUINavigationCommand.ActionsOnHabitCompletion.CalendarSession.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandActionsOnHabitCompletionCalendarSession",
    "plannerItem" to plannerItem.toMap(),
)

fun RDUINavigationCommand.ActionsOnHabitCompletion.Regular.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandActionsOnHabitCompletionRegular",
    "plannerItem" to plannerItem.toMap(),
)

fun RDUINavigationCommand.AddHabitRecordCompletions.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddHabitRecordCompletions",
    "habit" to habit.toMap(),
    "date" to date.toMap(),
)

fun RDUINavigationCommand.AddTimelineItem.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddTimelineItem",
    "newItemInfo" to newItemInfo,
)

fun RDUINavigationCommand.AddPlannerItem.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddPlannerItem",
    "newItemInfo" to newItemInfo,
)

fun RDUINavigationCommand.AddHabit.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddHabit",
    "newItemInfo" to newItemInfo,
)

fun RDUINavigationCommand.AddTask.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddTask",
    "newItemInfo" to newItemInfo,
)

fun RDUINavigationCommand.AddNote.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddNote",
    "newItemInfo" to newItemInfo,
)

fun RDUINavigationCommand.AddGoal.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandAddGoal",
    "newItemInfo" to newItemInfo,
)

fun RDUINavigationCommand.LaunchUrl.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandLaunchUrl",
    "url" to url,
)

fun RDUINavigationCommand.ViewEntity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandViewEntity",
    "entity" to entity.toMap(),
    "isQuick" to isQuick,
)

fun RDUINavigationCommand.ViewSubtasks.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandViewSubtasks",
    "objective" to objective.toMap(),
)

/**
 * A null `timeOfDay` still writes the key with a null value, because `mapOf` keeps null entries.
 * `habit` is stored as-is, while `date` is converted.
 */
fun RDUINavigationCommand.PickSchedulerForAddingPlannerItem.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandPickSchedulerForAddingPlannerItem",
    "habit" to habit,
    "date" to date.toMap(),
    "timeOfDay" to timeOfDay?.toMap(),
    "order" to order,
)

fun RDUINavigationCommand.ShowSchedulers.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandShowSchedulers",
    "parent" to parent.toMap(),
)

fun RDUINavigationCommand.ScheduleHabit.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandScheduleHabit",
    "habit" to habit.toMap(),
    "date" to date.toMap(),
)

fun RDUINavigationCommand.LaunchShortcut.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandLaunchShortcut",
    "shortcut" to shortcut.toMap(),
)

fun RDUINavigationCommand.OpenAppSettings.CalendarAccess.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandOpenAppSettingsCalendarAccess",
)

fun RDUINavigationCommand.ProvideFileName.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandProvideFileName",
    "file" to file.toMap(),
)

/**
 * `kpiJsonString` is put in unparsed. A null `objective` or `panelConfigs` gives a null entry
 * rather than a missing key, so this map always has five entries.
 */
fun RDUINavigationCommand.EditKPI.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUINavigationCommandEditKPI",
    "kpiJsonString" to kpiJsonString,
    "objective" to objective?.toMap(),
    "embedding" to embedding,
    "panelConfigs" to panelConfigs?.toMap(),
)

/**
 * Unlike the command maps, this one has no "class-name" entry. The `types` key is null when
 * `types` is null, and an empty list when the list is empty. `jsonData` is passed through
 * unchanged.
 */
fun RDUINoteManagerView.toMap(): Map<String, Any?> = mapOf(
    "root" to root?.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "types" to types?.map(RDNoteType::toMap),
    "archiveFilter" to archiveFilter.toMap(),
    "sort" to sort.toMap(),
    "jsonData" to jsonData,
)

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

/** Convert RDUIPanelConfigs.UpcomingCalendarSessions to Map<String, Any?> */
fun RDUIPanelConfigs.UpcomingCalendarSessions.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsUpcomingCalendarSessions",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "filter" to filter?.toMap(),
    "includeBacklog" to includeBacklog,
    "maxCount" to maxCount,
    "initialVisibleCount" to initialVisibleCount,
    "compact" to compact,
    "range" to (range as RDDynamicRange?)?.toMap(),
    "priority" to priority?.map { it.toMap() },
    "block" to block?.map { it.toMap() },
)

/** Convert RDUIPanelConfigs.Gallery to Map<String, Any?> */
fun RDUIPanelConfigs.Gallery.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsGallery",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "maxCount" to maxCount,
    "filter" to filter?.toMap(),
    "dateAscending" to dateAscending,
    "initialVisibleCount" to initialVisibleCount,
    "range" to (range as RDDynamicRange?)?.toMap(),
)

/** Convert RDUIPanelConfigs.ChildOrganizers to Map<String, Any?> */
fun RDUIPanelConfigs.ChildOrganizers.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsChildOrganizers",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "maxCount" to maxCount,
    "filter" to filter.toMap(),
    "initialVisibleCount" to initialVisibleCount,
    "includeArchived" to includeArchived,
    "deepHierarchy" to deepHierarchy,
)

/** Convert RDUIPanelConfigs.TodayHabits to Map<String, Any?> */
fun RDUIPanelConfigs.TodayHabits.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsTodayHabits",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "initialVisibleCount" to initialVisibleCount,
    "filter" to filter?.toMap(),
)

/** Convert RDUIPanelConfigs.Templates to Map<String, Any?> */
fun RDUIPanelConfigs.Templates.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsTemplates",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "maxCount" to maxCount,
    "filter" to filter?.toMap(),
    "initialVisibleCount" to initialVisibleCount,
)

/** Convert RDUIPanelConfigs.Files to Map<String, Any?> */
fun RDUIPanelConfigs.Files.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsFiles",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "maxCount" to maxCount,
    "filter" to filter?.toMap(),
    "initialVisibleCount" to initialVisibleCount,
    "sort" to sort.toMap(),
    "extensions" to extensions,
    "folder" to folder?.toMap(),
    "range" to (range as RDDynamicRange?)?.toMap(),
    "showChildFolders" to showChildFolders,
    "archiveFilter" to archiveFilter.toMap(),
)

/** Convert RDUIPanelConfigs.Chart to Map<String, Any?> */
fun RDUIPanelConfigs.Chart.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsChart",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "chartConfigs" to chartConfigs,
    "filter" to filter?.toMap(),
)

/** Convert RDUIPanelConfigs.Backlog to Map<String, Any?> */
fun RDUIPanelConfigs.Backlog.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsBacklog",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "groupType" to groupType,
    "maxCount" to maxCount,
    "initialVisibleCount" to initialVisibleCount,
    "filter" to filter?.toMap(),
)

/** Convert RDUIPanelConfigs.Collection to Map<String, Any?> */
fun RDUIPanelConfigs.Collection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsCollection",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "collection" to collection?.toMap(),
    "noteId" to noteId,
    "maxCount" to maxCount,
    "initialVisibleCount" to initialVisibleCount,
    "showArchived" to showArchived,
)

/** Convert [RDUIPlaceInfo] to Map<String, Any?> */
fun RDUIPlaceInfo.toMap(): Map<String, Any?> = when (this) {
    is RDUIPlaceInfo.Managed -> this.toMap()
    is RDUIPlaceInfo.NotManaged -> this.toMap()
}

/** Convert [RDUIPlaceInfo.Managed] to Map<String, Any?> */
fun RDUIPlaceInfo.Managed.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPlaceInfoManaged",
    "place" to place.toMap(),
    "latLgn" to latLgn.toMap(),
    "name" to name,
    "address" to address,
    "entriesCount" to entriesCount,
)

/** Convert [RDUIPlaceInfo.NotManaged] to Map<String, Any?> */
fun RDUIPlaceInfo.NotManaged.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPlaceInfoNotManaged",
    "name" to name,
    "address" to address,
    "latLgn" to latLgn.toMap(),
    "placeId" to placeId,
)

/** Convert [RDUIPropertyValue] to Map<String, Any?> */
fun RDUIPropertyValue.toMap(): Map<String, Any?> = when (this) {
    is RDUIPropertyValue.Text -> this.toMap()
    is RDUIPropertyValue.RichText -> this.toMap()
    is RDUIPropertyValue.Quantity -> this.toMap()
    is RDUIPropertyValue.Selection -> this.toMap()
    is RDUIPropertyValue.Checkbox -> this.toMap()
    is RDUIPropertyValue.Checklist -> this.toMap()
    is RDUIPropertyValue.Medias -> this.toMap()
    is RDUIPropertyValue.Attachments -> this.toMap()
    is RDUIPropertyValue.Date -> this.toMap()
    is RDUIPropertyValue.Month -> this.toMap()
    is RDUIPropertyValue.Year -> this.toMap()
    is RDUIPropertyValue.URLs -> this.toMap()
    is RDUIPropertyValue.LocalTime -> this.toMap()
    is RDUIPropertyValue.DateTime -> this.toMap()
    is RDUIPropertyValue.Duration -> this.toMap()
    is RDUIPropertyValue.CompletableState -> this.toMap()
    is RDUIPropertyValue.Rating -> this.toMap()
    is RDUIPropertyValue.Tasks -> this.toMap()
    is RDUIPropertyValue.Goals -> this.toMap()
    is RDUIPropertyValue.Organizers -> this.toMap()
    is RDUIPropertyValue.Projects -> this.toMap()
    is RDUIPropertyValue.Activities -> this.toMap()
    is RDUIPropertyValue.Areas -> this.toMap()
    is RDUIPropertyValue.People -> this.toMap()
    is RDUIPropertyValue.Tags -> this.toMap()
    is RDUIPropertyValue.Places -> this.toMap()
    is RDUIPropertyValue.Mentions -> this.toMap()
    is RDUIPropertyValue.Relation -> this.toMap()
}

/** Convert [RDUIPropertyValue.Text] to Map<String, Any?> */
fun RDUIPropertyValue.Text.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPropertyValueText",
    "id" to id,
    "title" to title,
    "value" to value,
    "json" to json,
)

/** Convert [RDUIPropertyValue.RichText] to Map<String, Any?> */
fun RDUIPropertyValue.RichText.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPropertyValueRichText",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

/** Convert [RDUIPropertyValue.Quantity] to Map<String, Any?> */
fun RDUIPropertyValue.Quantity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPropertyValueQuantity",
    "id" to id,
    "title" to title,
    "unit" to unit.toMap(),
    "value" to value,
    "inputMethod" to inputMethod.toMap(),
    "json" to json,
)

/** Convert [RDUIPropertyValue.Selection] to Map<String, Any?> */
fun RDUIPropertyValue.Selection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPropertyValueSelection",
    "id" to id,
    "title" to title,
    "options" to options.map { it.toMap() },
    "value" to value.toMap(),
    "inputMethod" to inputMethod.toMap(),
    "json" to json,
)

/** Convert [RDUIPropertyValue.Checkbox] to Map<String, Any?> */
fun RDUIPropertyValue.Checkbox.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPropertyValueCheckbox",
    "id" to id,
    "title" to title,
    "value" to value,
    "json" to json,
)

// This file holds part of the ToMap conversions for the render-data property value types.
// It turns each property value into a map of its class name, id, title, value and json.

fun RDUIPropertyValue.Checklist.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueChecklist",
    "id" to id,
    "title" to title,
    "allOptions" to allOptions.map { it.toMap() },
    "value" to value.map { it.toMap() },
    "json" to json,
)

/**
 * Each element is converted in order, so an empty value gives an empty list under "value" rather
 * than a missing key.
 */
fun RDUIPropertyValue.Medias.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueMedias",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Attachments.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueAttachments",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

/**
 * Here the value is a single object, so its toMap result is nested as one map, not a list.
 */
fun RDUIPropertyValue.Date.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueDate",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

fun RDUIPropertyValue.Month.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueMonth",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

/**
 * Unlike Date and Month, the value goes in as it is rather than through toMap, so its own type
 * reaches the map unchanged.
 */
fun RDUIPropertyValue.Year.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueYear",
    "id" to id,
    "title" to title,
    "value" to value,
    "json" to json,
)

/**
 * As with Year, the value is passed through unconverted.
 */
fun RDUIPropertyValue.URLs.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueURLs",
    "id" to id,
    "title" to title,
    "value" to value,
    "json" to json,
)

fun RDUIPropertyValue.LocalTime.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueLocalTime",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

fun RDUIPropertyValue.DateTime.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueDateTime",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

fun RDUIPropertyValue.Duration.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueDuration",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

fun RDUIPropertyValue.CompletableState.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueCompletableState",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

/**
 * A null color still writes the "color" key, with null as its value, so a Rating map has the same
 * keys whether or not a color is set.
 */
fun RDUIPropertyValue.Rating.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueRating",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "useHeartShape" to useHeartShape,
    "color" to color?.toMap(),
    "json" to json,
)

fun RDUIPropertyValue.Tasks.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueTasks",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Goals.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueGoals",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Organizers.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueOrganizers",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Projects.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueProjects",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Activities.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueActivities",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Areas.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueAreas",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.People.toMap() = mapOf(
    "class-name" to "RDUIPropertyValuePeople",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Tags.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueTags",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Places.toMap() = mapOf(
    "class-name" to "RDUIPropertyValuePlaces",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Mentions.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueMentions",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

/**
 * The "class-name" string must stay distinct from every other type's, since it is the only entry
 * that tells this map apart from Tags, People and the other list-valued types with the same keys.
 */
fun RDUIPropertyValue.Relation.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueRelation",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

// Property Value Snapshot
fun RDUIPropertyValueSnapshot.toMap() : Map<String, Any?> {
    // The is-checks smart-cast this, so each branch picks the overload for that variant; a
    // branch without its check would call this function again forever. The when has no else, so
    // adding a variant fails to compile until a branch is added here.
    return when (this) {
        is RDUIPropertyValueSnapshot.Text -> {this.toMap()}
        is RDUIPropertyValueSnapshot.RichText -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Quantity -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Selection -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Checkbox -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Checklist -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Medias -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Attachments -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Date -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Month -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Year -> {this.toMap()}
        is RDUIPropertyValueSnapshot.URLs -> {this.toMap()}
        is RDUIPropertyValueSnapshot.LocalTime -> {this.toMap()}
        is RDUIPropertyValueSnapshot.DateTime -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Duration -> {this.toMap()}
        is RDUIPropertyValueSnapshot.CompletableState -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Rating -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Tasks -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Goals -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Organizers -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Projects -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Activities -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Areas -> {this.toMap()}
        is RDUIPropertyValueSnapshot.People -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Tags -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Places -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Mentions -> {this.toMap()}
        is RDUIPropertyValueSnapshot.Relation -> {this.toMap()}
        is RDUIPropertyValueSnapshot.CreatedAt -> {this.toMap()}
        is RDUIPropertyValueSnapshot.ArchivedAt -> {this.toMap()}
    }
}

/**
 * Each variant maps to a map with "class-name", "id", "title", "type" and "value". The class name
 * joins the parent name with the variant name, e.g. Text gives "RDUIPropertyValueSnapshotText",
 * and is the only entry that tells variants apart.
 */
fun RDUIPropertyValueSnapshot.Text.toMap() : Map<String, Any?> {
    // mapOf keeps insertion order, so keys come out in the order written.
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotText",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value
    )
}

fun RDUIPropertyValueSnapshot.RichText.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotRichText",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap()
    )
}

fun RDUIPropertyValueSnapshot.Quantity.toMap() : Map<String, Any?> {
    // Quantity also writes a "unit" entry, converted separately from value.
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotQuantity",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value,
        "unit" to this.unit.toMap()
    )
}

fun RDUIPropertyValueSnapshot.Selection.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotSelection",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap()
    )
}

fun RDUIPropertyValueSnapshot.Checkbox.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotCheckbox",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value
    )
}

fun RDUIPropertyValueSnapshot.Checklist.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotChecklist",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.map { it.toMap() }
    )
}

fun RDUIPropertyValueSnapshot.Medias.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotMedias",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.map { it.toMap() }
    )
}

fun RDUIPropertyValueSnapshot.Attachments.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotAttachments",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.map { it.toMap() }
    )
}

fun RDUIPropertyValueSnapshot.Date.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotDate",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap()
    )
}

fun RDUIPropertyValueSnapshot.Month.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotMonth",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap()
    )
}

/**
 * Year passes value as it is, while Month converts its value with toMap.
 */
fun RDUIPropertyValueSnapshot.Year.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotYear",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value
    )
}

/**
 * URLs passes the whole value as it is; its elements are not converted one by one.
 */
fun RDUIPropertyValueSnapshot.URLs.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotURLs",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value
    )
}

fun RDUIPropertyValueSnapshot.LocalTime.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotLocalTime",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap()
    )
}

fun RDUIPropertyValueSnapshot.DateTime.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotDateTime",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap()
    )
}

fun RDUIPropertyValueSnapshot.Duration.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotDuration",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap()
    )
}

fun RDUIPropertyValueSnapshot.CompletableState.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotCompletableState",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap()
    )
}

/**
 * Rating also writes "useHeartShape" and "color" along with the usual keys.
 */
fun RDUIPropertyValueSnapshot.Rating.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotRating",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap(),
        "useHeartShape" to this.useHeartShape,
        "color" to this.color?.let { it.toMap() }
    )
}

/**
 * Tasks, Goals, Organizers, Projects and Activities all map each element of value in order, so
 * output order follows the input list.
 */
fun RDUIPropertyValueSnapshot.Tasks.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotTasks",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.map { it.toMap() }
    )
}

fun RDUIPropertyValueSnapshot.Goals.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotGoals",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.map { it.toMap() }
    )
}

fun RDUIPropertyValueSnapshot.Organizers.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotOrganizers",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.map { it.toMap() }
    )
}

fun RDUIPropertyValueSnapshot.Projects.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotProjects",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.map { it.toMap() }
    )
}

fun RDUIPropertyValueSnapshot.Activities.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotActivities",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.map { it.toMap() }
    )
}

// Properties

/**
 * The "class-name" string is the only thing telling these maps apart: Areas, People, Tags, Places,
 * Mentions and Relation all emit the same five keys. Renaming it changes the output.
 */
internal fun RDUIPropertyValueSnapshot.Areas.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    // mapOf keeps insertion order, so keys come out in the order written here, with "class-name"
    // first.
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotAreas",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

internal fun RDUIPropertyValueSnapshot.People.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotPeople",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

internal fun RDUIPropertyValueSnapshot.Tags.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotTags",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

internal fun RDUIPropertyValueSnapshot.Places.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotPlaces",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

internal fun RDUIPropertyValueSnapshot.Mentions.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotMentions",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

internal fun RDUIPropertyValueSnapshot.Relation.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotRelation",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

/**
 * Unlike the list-valued properties above, value here is a single object, so "value" holds one map
 * rather than a list of maps.
 */
internal fun RDUIPropertyValueSnapshot.CreatedAt.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotCreatedAt",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap(),
    )
}

internal fun RDUIPropertyValueSnapshot.ArchivedAt.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotArchivedAt",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap(),
    )
}

// Relative Scheduling Date

internal fun RDUIRelativeSchedulingDate.toMap(): Map<String, Any?> {
    return when (this) {
        is RDUIRelativeSchedulingDate.Exact -> this.toMap()
        is RDUIRelativeSchedulingDate.DateOfTheme -> this.toMap()
        is RDUIRelativeSchedulingDate.DateWithBlock -> this.toMap()
    }
}

internal fun RDUIRelativeSchedulingDate.Exact.toMap(): Map<String, Any> {
    return mapOf(
        "class-name" to "RDUIRelativeSchedulingDateExact",
        "afterAtLeastNumberOfDay" to this.afterAtLeastNumberOfDay,
    )
}

internal fun RDUIRelativeSchedulingDate.DateOfTheme.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRelativeSchedulingDateDateOfTheme",
        "afterAtLeastNumberOfDay" to this.afterAtLeastNumberOfDay,
        "theme" to this.theme.toMap(),
    )
}

internal fun RDUIRelativeSchedulingDate.DateWithBlock.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRelativeSchedulingDateDateWithBlock",
        "afterAtLeastNumberOfDay" to this.afterAtLeastNumberOfDay,
        "block" to this.block.toMap(),
    )
}

// Repeat
internal fun RDUIRepeat.toMap(): Map<String, Any?> {
    // Only the leaf subtypes are listed. The ExactDays variants are matched by their nested names,
    // so the "class-name" strings join the nesting path, as in
    // RDUIRepeatExactDaysEveryNumberOfDays.
    return when (this) {
        is RDUIRepeat.ExactDays.EveryNumberOfDays -> this.toMap()
        is RDUIRepeat.ExactDays.DaysOfWeek -> this.toMap()
        is RDUIRepeat.ExactDays.EveryNumberOfWeeks -> this.toMap()
        is RDUIRepeat.ExactDays.EveryNumberOfMonths -> this.toMap()
        is RDUIRepeat.DaysOfTheme -> this.toMap()
        is RDUIRepeat.DaysWithBlock -> this.toMap()
        is RDUIRepeat.DaysAfterLastStart -> this.toMap()
        is RDUIRepeat.DaysAfterLastEnd -> this.toMap()
        is RDUIRepeat.NumberOfDaysPerPeriod -> this.toMap()
    }
}

internal fun RDUIRepeat.ExactDays.EveryNumberOfDays.toMap(): Map<String, Any> {
    return mapOf(
        "class-name" to "RDUIRepeatExactDaysEveryNumberOfDays",
        "numberOfDays" to this.numberOfDays,
    )
}

internal fun RDUIRepeat.ExactDays.DaysOfWeek.toMap(): Map<String, Any> {
    val daysOfWeekList = this.daysOfWeek.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIRepeatExactDaysDaysOfWeek",
        "daysOfWeek" to daysOfWeekList,
    )
}

internal fun RDUIRepeat.ExactDays.EveryNumberOfWeeks.toMap(): Map<String, Any> {
    return mapOf(
        "class-name" to "RDUIRepeatExactDaysEveryNumberOfWeeks",
        "numberOfWeeks" to this.numberOfWeeks,
    )
}

internal fun RDUIRepeat.ExactDays.EveryNumberOfMonths.toMap(): Map<String, Any?> {
    val days = this.days.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIRepeatExactDaysEveryNumberOfMonths",
        "days" to days,
        "numberOfMonths" to this.numberOfMonths,
    )
}

internal fun RDUIRepeat.DaysOfTheme.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatDaysOfTheme",
        "dayTheme" to this.dayTheme.toMap(),
    )
}

internal fun RDUIRepeat.DaysWithBlock.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatDaysWithBlock",
        "dayBlock" to this.dayBlock.toMap(),
    )
}

internal fun RDUIRepeat.DaysAfterLastStart.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatDaysAfterLastStart",
        "daysAfterLastStart" to this.daysAfterLastStart,
    )
}

internal fun RDUIRepeat.DaysAfterLastEnd.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatDaysAfterLastEnd",
        "daysAfterLastEnd" to this.daysAfterLastEnd,
    )
}

/**
 * startDateOffset and interval are copied as they are, while periodType is expanded through its
 * own toMap.
 */
internal fun RDUIRepeat.NumberOfDaysPerPeriod.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatNumberOfDaysPerPeriod",
        "numberOfDays" to this.numberOfDays,
        "periodType" to this.periodType.toMap(),
        "startDateOffset" to this.startDateOffset,
        "interval" to this.interval,
    )
}

// Repeat Exception
internal fun RDUIRepeatException.toMap(): Map<String, Any?> {
    // Each exception variant uses the same "class-name" prefix pattern as RDUIRepeat. DaysOfTheme
    // and DaysWithBlock differ from their RDUIRepeat namesakes only in this string.
    return when (this) {
        is RDUIRepeatException.DaysOfWeek -> this.toMap()
        is RDUIRepeatException.DaysOfMonth -> this.toMap()
        is RDUIRepeatException.DaysOfTheme -> this.toMap()
        is RDUIRepeatException.DaysWithBlock -> this.toMap()
    }
}

internal fun RDUIRepeatException.DaysOfWeek.toMap(): Map<String, Any> {
    val daysOfWeekList = this.daysOfWeek.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIRepeatExceptionDaysOfWeek",
        "daysOfWeek" to daysOfWeekList,
    )
}

internal fun RDUIRepeatException.DaysOfMonth.toMap(): Map<String, Any> {
    val daysOfMonthList = this.daysOfMonth.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIRepeatExceptionDaysOfMonth",
        "daysOfMonth" to daysOfMonthList,
    )
}

internal fun RDUIRepeatException.DaysOfTheme.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatExceptionDaysOfTheme",
        "dayTheme" to this.dayTheme.toMap(),
    )
}

internal fun RDUIRepeatException.DaysWithBlock.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatExceptionDaysWithBlock",
        "dayBlock" to this.dayBlock.toMap(),
    )
}

// Repeat Schedule
internal fun RDUIRepeatSchedule.toMap(): Map<String, Any> {
    // The result has no "class-name" key. Unlike the variant maps, nothing in this file dispatches
    // on RDUIRepeatSchedule, so there is no subtype to name.
    val repeats = this.repeats.map { it.toMap() }
    val exceptions = this.exceptions.map { it.toMap() }
    return mapOf(
        "repeats" to repeats,
        "exceptions" to exceptions,
        "endPolicy" to this.endPolicy.toMap(),
    )
}

// Rich Content

internal fun RDUIRichContent.toMap(): Map<String, Any> {
    // Each list is mapped element by element and keeps its order. An empty list still yields its
    // key with an empty list, never a missing key.
    val topMedias = this.topMedias.map { it.toMap() }
    val body = this.body.map { it.toMap() }
    val attachments = this.attachments.map { it.toMap() }
    // As with the schedule map, there is no "class-name" key here.
    return mapOf(
        "topMedias" to topMedias,
        "body" to body,
        "attachments" to attachments,
    )
}

// Conversion functions that turn render-data objects into maps, covering scheduled item info,
// scheduled item subtasks and their nested calendar and planner variants.
fun RDUIScheduledItemInfo.toMap(): Map<String, Any?> = when (this) {
    is RDUIScheduledItemInfo.Planner.ExternalCalendar.Google -> this.toMap()
    is RDUIScheduledItemInfo.Planner.ExternalCalendar.Apple -> this.toMap()
    is RDUIScheduledItemInfo.Planner.ExternalCalendar.Outlook -> this.toMap()
    is RDUIScheduledItemInfo.Planner.Reminder.Regular -> this.toMap()
    is RDUIScheduledItemInfo.Planner.Reminder.HabitRecord -> this.toMap()
    is RDUIScheduledItemInfo.Planner.CalendarSession -> this.toMap()
    is RDUIScheduledItemInfo.Tracker -> this.toMap()
    is RDUIScheduledItemInfo.Planner.PinnedItem -> this.toMap()
    is RDUIScheduledItemInfo.DayTheme -> this.toMap()
}

/**
 * Keys match the property names, and "class-name" holds the flattened nested type path so a reader
 * can tell the subtypes apart. A null swatch keeps its key with a null value instead of being
 * dropped, and an empty list stays an empty list.
 */
fun RDUIScheduledItemInfo.Planner.Reminder.Regular.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemInfoPlannerReminderRegular",
    "timeOfDay" to timeOfDay.toMap(),
    "priority" to priority.toMap(),
    "span" to span.toMap(),
    "order" to order,
    "title" to title,
    "subtasks" to subtasks.map { it.toMap() },
    "note" to note.toMap(),
    "reminderTimes" to reminderTimes.map { it.toMap() },
    "organizers" to organizers.map { it.toMap() },
    "swatch" to swatch?.toMap(),
    "completable" to completable,
    "jsonData" to jsonData,
    "actionsOnCompletion" to actionsOnCompletion.map { it.toMap() }
)

/**
 * HabitRecord has no title, note or subtasks keys; its content comes through habit and slots.
 */
fun RDUIScheduledItemInfo.Planner.Reminder.HabitRecord.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemInfoPlannerReminderHabitRecord",
    "timeOfDay" to timeOfDay.toMap(),
    "priority" to priority.toMap(),
    "habit" to habit.toMap(),
    "slots" to slots.map { it.toMap() },
    "span" to span.toMap(),
    "order" to order,
    "jsonData" to jsonData
)

/**
 * Key spellings differ from Regular here: "subTasks" and "customSwatch" follow this type's own
 * properties, so a reader cannot share one key set across the two.
 */
fun RDUIScheduledItemInfo.Planner.CalendarSession.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemInfoPlannerCalendarSession",
    "title" to title,
    "subTasks" to subTasks.map { it.toMap() },
    "timeOfDay" to timeOfDay.toMap(),
    "note" to note.toMap(),
    "reminderTimes" to reminderTimes.map { it.toMap() },
    "organizers" to organizers.map { it.toMap() },
    "customSwatch" to customSwatch?.toMap(),
    "priority" to priority.toMap(),
    "addToTimeline" to addToTimeline,
    "span" to span.toMap(),
    "jsonData" to jsonData,
    "actionsOnCompletion" to actionsOnCompletion.map { it.toMap() }
)

/**
 * Only the Google variant carries calendarDescription, calendarIsPrimary and
 * calendarOriginalApiData. The Apple and Outlook maps have the same keys without these three.
 */
fun RDUIScheduledItemInfo.Planner.ExternalCalendar.Google.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemInfoPlannerExternalCalendarGoogle",
    "span" to span.toMap(),
    "importAsReminder" to importAsReminder,
    "title" to title,
    "priority" to priority.toMap(),
    "sync" to sync,
    "calendarId" to calendarId,
    "calendarDescription" to calendarDescription,
    "calendarAccessRole" to calendarAccessRole.toMap(),
    "calendarIsDeleted" to calendarIsDeleted,
    "calendarIsPrimary" to calendarIsPrimary,
    "calendarOriginalApiData" to calendarOriginalApiData,
    "swatch" to swatch?.toMap(),
    "defaultBlock" to defaultBlock?.toMap(),
    "jsonData" to jsonData
)

fun RDUIScheduledItemInfo.Planner.ExternalCalendar.Apple.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemInfoPlannerExternalCalendarApple",
    "span" to span.toMap(),
    "importAsReminder" to importAsReminder,
    "title" to title,
    "priority" to priority.toMap(),
    "sync" to sync,
    "calendarId" to calendarId,
    "calendarAccessRole" to calendarAccessRole.toMap(),
    "calendarIsDeleted" to calendarIsDeleted,
    "swatch" to swatch?.toMap(),
    "defaultBlock" to defaultBlock?.toMap(),
    "jsonData" to jsonData
)

fun RDUIScheduledItemInfo.Planner.ExternalCalendar.Outlook.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemInfoPlannerExternalCalendarOutlook",
    "span" to span.toMap(),
    "importAsReminder" to importAsReminder,
    "title" to title,
    "priority" to priority.toMap(),
    "sync" to sync,
    "calendarId" to calendarId,
    "calendarAccessRole" to calendarAccessRole.toMap(),
    "calendarIsDeleted" to calendarIsDeleted,
    "swatch" to swatch?.toMap(),
    "defaultBlock" to defaultBlock?.toMap(),
    "jsonData" to jsonData
)

fun RDUIScheduledItemInfo.Planner.PinnedItem.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemInfoPlannerPinnedItem",
    "span" to span.toMap(),
    "content" to content.toMap(),
    "order" to order,
    "timeOfDay" to timeOfDay.toMap(),
    "jsonData" to jsonData
)

fun RDUIScheduledItemInfo.Tracker.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemInfoTracker",
    "tracker" to tracker.toMap(),
    "time" to time.toMap(),
    "span" to span.toMap(),
    "jsonData" to jsonData
)

fun RDUIScheduledItemInfo.DayTheme.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemInfoDayTheme",
    "theme" to theme.toMap(),
    "span" to span.toMap(),
    "jsonData" to jsonData
)

/**
 * Each branch relies on the smart cast to pick the more specific extension. A subtype without its
 * own toMap would resolve back to this function and recurse until the stack overflows.
 */
fun RDUIScheduledItemSubtask.toMap(): Map<String, Any?> = when (this) {
    is RDUIScheduledItemSubtask.CompletableItem -> this.toMap()
    is RDUIScheduledItemSubtask.SubtaskNode.Subtask.Once -> this.toMap()
    is RDUIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable -> this.toMap()
    is RDUIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask -> this.toMap()
    is RDUIScheduledItemSubtask.SubtaskNode.Section -> this.toMap()
    is RDUIScheduledItemSubtask.HabitCompletion -> this.toMap()
}

/**
 * state and dueDate are nullable and stay present as null entries, while item is always converted.
 */
fun RDUIScheduledItemSubtask.CompletableItem.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemSubtaskCompletableItem",
    "item" to item.toMap(),
    "state" to state?.toMap(),
    "dueDate" to dueDate?.toMap(),
    "id" to id,
    "title" to title
)

/**
 * Unlike CompletableItem, state is not nullable here, so the map always holds a converted state.
 */
fun RDUIScheduledItemSubtask.HabitCompletion.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemSubtaskHabitCompletion",
    "id" to id,
    "habit" to habit.toMap(),
    "title" to title,
    "completions" to completions,
    "state" to state.toMap(),
    "completionState" to completionState.toMap(),
    "dueDate" to dueDate?.toMap(),
    "actions" to actions.map { it.toMap() }
)

/**
 * parentPath is converted element by element and keeps its order.
 */
fun RDUIScheduledItemSubtask.SubtaskNode.Subtask.Once.toMap() = mapOf(
    "class-name" to "RDUIScheduledItemSubtaskSubtaskNodeSubtaskOnce",
    "id" to id,
    "title" to title,
    "state" to state?.toMap(),
    "dueDate" to dueDate?.toMap(),
    "parentPath" to parentPath.map { it.toMap() },
    "note" to note.toMap(),
    "comment" to comment.toMap(),
    "order" to order
)

/**
 * The "class-name" value is the nested type path with the dots removed, so each subtype gets a
 * distinct tag. Renaming the type does not update the string. A null state or dueDate keeps its
 * key with a null value. An empty parentPath gives an empty list.
 */
fun RDUIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskSubtaskNodeSubtaskRepeatable",
        "id" to id,
        "title" to title,
        "state" to state?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "parentPath" to parentPath.map { it.toMap() },
        "note" to note.toMap(),
        "comment" to comment.toMap(),
        "order" to order
    )

/**
 * This has the same keys as Repeatable, plus "habit". Keep the shared keys in step between the
 * two.
 */
fun RDUIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskSubtaskNodeSubtaskHabitSubtask",
        "id" to id,
        "title" to title,
        "state" to state?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "parentPath" to parentPath.map { it.toMap() },
        "note" to note.toMap(),
        "comment" to comment.toMap(),
        "order" to order,
        "habit" to habit.toMap()
    )

/**
 * Unlike the Subtask variants, this map has no "note" or "comment" keys.
 */
fun RDUIScheduledItemSubtask.SubtaskNode.Section.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskSubtaskNodeSection",
        "id" to id,
        "title" to title,
        "state" to state?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "parentPath" to parentPath.map { it.toMap() },
        "order" to order
    )

/**
 * Inside each branch the smart cast makes toMap() resolve to the subtype's own extension, so this
 * does not call itself. If a subtype's extension is removed, the call binds back here and recurses
 * without end. The when has no else, so a new subtype will not compile until it gets a branch.
 */
fun RDUIScheduledItemSubtaskInfo.toMap(): Map<String, Any?> = when (this) {
    is RDUIScheduledItemSubtaskInfo.SubtaskNode -> toMap()
    is RDUIScheduledItemSubtaskInfo.HabitCompletion -> toMap()
    is RDUIScheduledItemSubtaskInfo.CompletableItem -> toMap()
}

fun RDUIScheduledItemSubtaskInfo.SubtaskNode.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskInfoSubtaskNode",
        "id" to id,
        "node" to node.toMap()
    )

/**
 * "completions" is put in as is, not converted through toMap().
 */
fun RDUIScheduledItemSubtaskInfo.HabitCompletion.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskInfoHabitCompletion",
        "id" to id,
        "habit" to habit.toMap(),
        "completions" to completions
    )

fun RDUIScheduledItemSubtaskInfo.CompletableItem.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskInfoCompletableItem",
        "id" to id,
        "item" to item.toMap()
    )

/**
 * This dispatches the same way as the other sealed types. Each branch relies on a matching subtype
 * extension below.
 */
fun RDUISchedulingDate.toMap(): Map<String, Any?> = when (this) {
    is RDUISchedulingDate.Exact -> toMap()
    is RDUISchedulingDate.DayOfTheme -> toMap()
    is RDUISchedulingDate.DayWithBlock -> toMap()
    is RDUISchedulingDate.Backlog -> toMap()
    is RDUISchedulingDate.DaysAfterLastStart -> toMap()
    is RDUISchedulingDate.DaysAfterLastEnd -> toMap()
    is RDUISchedulingDate.DaysSinceStart -> toMap()
    is RDUISchedulingDate.Or -> toMap()
}

fun RDUISchedulingDate.Exact.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateExact",
        "date" to date.toMap()
    )

fun RDUISchedulingDate.DayOfTheme.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateDayOfTheme",
        "theme" to theme.toMap(),
        "after" to after.toMap()
    )

fun RDUISchedulingDate.DayWithBlock.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateDayWithBlock",
        "block" to block.toMap(),
        "after" to after.toMap()
    )

/**
 * A null target still writes the "target" key, with a null value.
 */
fun RDUISchedulingDate.Backlog.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateBacklog",
        "target" to target?.toMap()
    )

fun RDUISchedulingDate.DaysAfterLastStart.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateDaysAfterLastStart",
        "after" to after.toMap(),
        "days" to days
    )

fun RDUISchedulingDate.DaysAfterLastEnd.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateDaysAfterLastEnd",
        "after" to after.toMap(),
        "days" to days
    )

fun RDUISchedulingDate.DaysSinceStart.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateDaysSinceStart",
        "after" to after.toMap(),
        "days" to days
    )

/**
 * Each element goes through the base dispatcher, so a nested Or is converted recursively. An empty
 * dates list gives an empty list.
 */
fun RDUISchedulingDate.Or.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateOr",
        "dates" to dates.map { it.toMap() }
    )

/**
 * There is no "class-name" here or in the settings map, because neither is reached through a
 * subtype dispatcher.
 */
fun RDUISectionPath.toMap(): Map<String, Any?> =
    mapOf(
        "sections" to sections.map { it.toMap() }
    )

/**
 * mapOf keeps insertion order, so the keys come out in the order listed. Nullable colors map to
 * null values and keep their keys.
 */
fun RDUISettingsValue.toMap(): Map<String, Any?> =
    mapOf(
        "email" to email,
        "homeAsDefaultTab" to homeAsDefaultTab,
        "autoTagLocation" to autoTagLocation,
        "flashBack" to flashBack,
        "todosOfTheDayNoti" to todosOfTheDayNoti,
        "dailyReminderNoti" to dailyReminderNoti,
        "weeklyStatisticsNoti" to weeklyStatisticsNoti,
        "monthlyStatisticsNoti" to monthlyStatisticsNoti,
        "dailyReminderTime" to dailyReminderTime.toMap(),
        "language" to language,
        "defaultEntryColor" to defaultEntryColor?.toMap(),
        "defaultEntryColorDark" to defaultEntryColorDark?.toMap(),
        "weekStart" to weekStart.toMap(),
        "themeMode" to themeMode.toMap(),
        "lockScreenEnabled" to lockScreenEnabled,
        "lockScreenPin" to lockScreenPin,
        "lockScreenUseFingerPrint" to lockScreenUseFingerPrint,
        "lockScreenTimeoutMillis" to lockScreenTimeoutMillis,
        "use24HourFormat" to use24HourFormat,
        "plannerDayStartTime" to plannerDayStartTime.toMap(),
        "hideEmptyAllDayBlock" to hideEmptyAllDayBlock
    )

/**
 * The subtypes carry no fields, so each map holds only its tag.
 */
fun RDUIShortcut.toMap(): Map<String, Any?> = when (this) {
    is RDUIShortcut.Organizers -> toMap()
    is RDUIShortcut.Projects -> toMap()
    is RDUIShortcut.Activities -> toMap()
    is RDUIShortcut.Tags -> toMap()
    is RDUIShortcut.People -> toMap()
    is RDUIShortcut.Areas -> toMap()
    is RDUIShortcut.Notes -> toMap()
    is RDUIShortcut.Tasks -> toMap()
    is RDUIShortcut.Goals -> toMap()
    is RDUIShortcut.Trackers -> toMap()
    is RDUIShortcut.Habits -> toMap()
    is RDUIShortcut.Backlog -> toMap()
    is RDUIShortcut.Calendar -> toMap()
    is RDUIShortcut.Gallery -> toMap()
    is RDUIShortcut.Statistics -> toMap()
    is RDUIShortcut.Templates -> toMap()
    is RDUIShortcut.WriteLater -> toMap()
    is RDUIShortcut.Inbox -> toMap()
    is RDUIShortcut.AddToInbox -> toMap()
}

fun RDUIShortcut.Organizers.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutOrganizers"
    )

fun RDUIShortcut.Projects.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutProjects"
    )

fun RDUIShortcut.Activities.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutActivities"
    )

fun RDUIShortcut.Tags.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutTags"
    )

fun RDUIShortcut.People.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutPeople"
    )

fun RDUIShortcut.Areas.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutAreas"
    )

fun RDUIShortcut.Notes.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutNotes"
    )

fun RDUIShortcut.Tasks.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutTasks"
    )

fun RDUIShortcut.Goals.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutGoals"
    )

fun RDUIShortcut.Trackers.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutTrackers"
    )

fun RDUIShortcut.Habits.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutHabits"
    )

fun RDUIShortcut.Backlog.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutBacklog"
    )

fun RDUIShortcut.Calendar.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutCalendar"
    )

fun RDUIShortcut.Gallery.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutGallery"
    )

/**
 * The shortcut variants carry no data of their own, so the "class-name" tag is their whole
 * payload.
 */
fun RDUIShortcut.Statistics.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUIShortcutStatistics")

fun RDUIShortcut.Templates.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUIShortcutTemplates")

fun RDUIShortcut.WriteLater.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUIShortcutWriteLater")

fun RDUIShortcut.Inbox.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUIShortcutInbox")

fun RDUIShortcut.AddToInbox.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUIShortcutAddToInbox")

/**
 * This map has no "class-name" tag because RDUISimpleListItem is mapped here without any subtype
 * dispatch. A null completableItemState keeps its key, with the value null.
 */
fun RDUISimpleListItem.toMap(): Map<String, Any?> = mapOf(
    "title" to title,
    "completableItemState" to completableItemState?.toMap(),
    "underlyingId" to underlyingId
)

/**
 * The when has no else branch, so it compiles only while every subtype is listed; adding a subtype
 * breaks the build until a branch is added here. Inside each branch, this is smart-cast, so
 * this.toMap() calls the subtype's own function rather than recursing into this one.
 */
fun RDUIStickerDisplayingResource.toMap(): Map<String, Any?> = when(this) {
    is RDUIStickerDisplayingResource.Asset -> this.toMap()
    is RDUIStickerDisplayingResource.SVG -> this.toMap()
    is RDUIStickerDisplayingResource.URL -> this.toMap()
}

/**
 * Each variant writes a "class-name" tag naming its subtype, since the other fields alone may not
 * tell the variants apart. The tag strings must stay exactly as written and must not repeat across
 * subtypes.
 */
fun RDUIStickerDisplayingResource.SVG.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIStickerDisplayingResourceSVG",
    "svg" to svg
)

fun RDUIStickerDisplayingResource.Asset.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIStickerDisplayingResourceAsset",
    "asset" to asset.toMap()
)

fun RDUIStickerDisplayingResource.URL.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIStickerDisplayingResourceURL",
    "data" to data.toMap()
)

fun RDUIStickerInfo.toMap(): Map<String, Any?> = mapOf(
    "entity" to entity,
    "resource" to resource.toMap(),
    "rotation" to rotation
)

fun RDUIStickerOption.toMap(): Map<String, Any?> = when(this) {
    is RDUIStickerOption.Database -> this.toMap()
    is RDUIStickerOption.Tenor -> this.toMap()
}

fun RDUIStickerOption.Database.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIStickerOptionDatabase",
    "entity" to entity,
    "resource" to resource.toMap()
)

fun RDUIStickerOption.Tenor.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIStickerOptionTenor",
    "preview" to preview.toMap(),
    "resource" to resource.toMap()
)

fun RDUIStickerResource.toMap(): Map<String, Any?> = when(this) {
    is RDUIStickerResource.SVG -> this.toMap()
    is RDUIStickerResource.Asset -> this.toMap()
}

fun RDUIStickerResource.SVG.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIStickerResourceSVG",
    "svg" to svg
)

fun RDUIStickerResource.Asset.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIStickerResourceAsset",
    "asset" to asset.toMap()
)

fun RDUISubtaskSnapshot.toMap(): Map<String, Any?> = when(this) {
    is RDUISubtaskSnapshot.Subtask -> this.toMap()
    is RDUISubtaskSnapshot.Section -> this.toMap()
}

/**
 * A null dueDate is written as a null value under "dueDate", so the key is always present.
 */
fun RDUISubtaskSnapshot.Subtask.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISubtaskSnapshotSubtask",
    "id" to id,
    "title" to title,
    "state" to state.toMap(),
    "note" to note.toMap(),
    "comment" to comment.toMap(),
    "dueDate" to dueDate?.toMap(),
    "repeatable" to repeatable,
    "repeatCompletionCount" to repeatCompletionCount,
    "repeatGoal" to repeatGoal
)

/**
 * The children are mapped one by one into a list of maps, keeping their order.
 */
fun RDUISubtaskSnapshot.Section.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISubtaskSnapshotSection",
    "id" to id,
    "title" to title,
    "children" to children.map { it.toMap() },
    "completedChildCount" to completedChildCount,
    "totalChildCount" to totalChildCount,
    "earliestDueDate" to earliestDueDate?.toMap()
)

/**
 * All four keys are always written. A null from, duration or block becomes a null value.
 */
fun RDUITimeOfDay.toMap(): Map<String, Any?> = mapOf(
    "from" to from?.toMap(),
    "duration" to duration?.toMap(),
    "block" to block?.toMap(),
    "blockIndex" to blockIndex
)

fun RDUITimelineRecordStickers.toMap(): Map<String, Any?> = mapOf(
    "top" to top.map { it.toMap() },
    "bottom" to bottom.map { it.toMap() }
)

fun RDUITimelineScope.toMap(): Map<String, Any?> = when(this) {
    is RDUITimelineScope.Main -> this.toMap()
    is RDUITimelineScope.Organizer -> this.toMap()
}

fun RDUITimelineScope.Main.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITimelineScopeMain",
    "jsonString" to jsonString,
    "name" to name,
    "filter" to filter?.toMap(),
    "range" to range?.toMap(),
    "dateAscending" to dateAscending,
    "showHidden" to showHidden
)

/**
 * Organizer writes the same keys as Main, plus "privateLabels".
 */
fun RDUITimelineScope.Organizer.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITimelineScopeOrganizer",
    "jsonString" to jsonString,
    "name" to name,
    "filter" to filter?.toMap(),
    "range" to range?.toMap(),
    "dateAscending" to dateAscending,
    "showHidden" to showHidden,
    "privateLabels" to privateLabels.map { it.toMap() }
)

fun RDUITrackerSummation.toMap(): Map<String, Any?> = when(this) {
    is RDUITrackerSummation.Invalid -> this.toMap()
    is RDUITrackerSummation.SumOf -> this.toMap()
    is RDUITrackerSummation.AverageOf -> this.toMap()
    is RDUITrackerSummation.SumOfFields -> this.toMap()
    is RDUITrackerSummation.MaxOf -> this.toMap()
    is RDUITrackerSummation.MinOf -> this.toMap()
    is RDUITrackerSummation.LatestOf -> this.toMap()
}

fun RDUITrackerSummation.Invalid.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITrackerSummationInvalid",
    "id" to id,
    "jsonString" to jsonString
)

fun RDUITrackerSummation.SumOf.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITrackerSummationSumOf",
    "id" to id,
    "jsonString" to jsonString,
    "field" to this.field.toMap()
)

fun RDUITrackerSummation.AverageOf.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITrackerSummationAverageOf",
    "id" to id,
    "jsonString" to jsonString,
    "field" to this.field.toMap()
)

/**
 * Unlike the single-field summations, this one has no "field" key. It writes "title", "elements",
 * "unit" and "latestValuesOnly" instead.
 */
fun RDUITrackerSummation.SumOfFields.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITrackerSummationSumOfFields",
    "id" to id,
    "jsonString" to jsonString,
    "title" to title,
    "elements" to elements.map { it.toMap() },
    "unit" to unit.toMap(),
    "latestValuesOnly" to latestValuesOnly
)

fun RDUITrackerSummation.MaxOf.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITrackerSummationMaxOf",
    "id" to id,
    "jsonString" to jsonString,
    "field" to this.field.toMap()
)

fun RDUITrackerSummation.MinOf.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITrackerSummationMinOf",
    "id" to id,
    "jsonString" to jsonString,
    "field" to this.field.toMap()
)

fun RDUITrackerSummation.LatestOf.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITrackerSummationLatestOf",
    "id" to id,
    "jsonString" to jsonString,
    "field" to this.field.toMap()
)

fun RDUITrackerSummationElement.toMap(): Map<String, Any?> = mapOf(
    "field" to this.field.toMap(),
    "factor" to factor
)

fun RDUITrackerSummationResult.toMap(): Map<String, Any?> = when(this) {
    is RDUITrackerSummationResult.Success -> this.toMap()
    is RDUITrackerSummationResult.NotEnoughData -> this.toMap()
    is RDUITrackerSummationResult.InvalidSetup -> this.toMap()
}

/**
 * Only Success carries a "result" key. NotEnoughData and InvalidSetup write just the tag and
 * "summation".
 */
fun RDUITrackerSummationResult.Success.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITrackerSummationResultSuccess",
    "summation" to summation.toMap(),
    "result" to result.toMap()
)

fun RDUITrackerSummationResult.NotEnoughData.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITrackerSummationResultNotEnoughData",
    "summation" to summation.toMap()
)

fun RDUITrackerSummationResult.InvalidSetup.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUITrackerSummationResultInvalidSetup",
    "summation" to summation.toMap()
)

/**
 * The when has no else branch, so a new sealed subtype fails to compile until it gets a branch
 * here. Extension calls resolve statically, so each branch needs the smart cast to reach its
 * subtype overload. A subtype without its own toMap would call this function again and recurse
 * without end.
 */
fun RDUITrackingField.toMap(): Map<String, Any?> {
    return when (this) {
        is RDUITrackingField.Text -> toMap()
        is RDUITrackingField.Selection -> toMap()
        is RDUITrackingField.Quantity -> toMap()
        is RDUITrackingField.Checklist -> toMap()
        is RDUITrackingField.Checkbox -> toMap()
        is RDUITrackingField.Medias -> toMap()
    }
}

fun RDUITrackingField.Text.toMap(): Map<String, Any?> {
    // Each field map starts with a "class-name" tag naming the concrete subtype, which is what
    // tells variants apart once flattened. Keep every tag distinct. mapOf keeps insertion order,
    // so keys come out as listed.
    return mapOf(
        "class-name" to "RDUITrackingFieldText",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
        "value" to value,
    )
}

fun RDUITrackingField.Selection.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldSelection",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
        "options" to options.map { it.toMap() },
        "value" to value.toMap(),
        "inputMethod" to inputMethod.toMap(),
    )
}

fun RDUITrackingField.Quantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldQuantity",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
        "unit" to unit.toMap(),
        "value" to value,
        "inputMethod" to inputMethod.toMap(),
    )
}

fun RDUITrackingField.Checklist.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldChecklist",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
        "options" to options.map { it.toMap() },
        "value" to value.map { it.toMap() },
    )
}

fun RDUITrackingField.Checkbox.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldCheckbox",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
        "value" to value,
        "intensity" to intensity,
    )
}

fun RDUITrackingField.Medias.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldMedias",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
    )
}

/**
 * This uses the same static dispatch as the field version. Invalid and every Valid subtype each
 * need their own overload, or the call loops back here.
 */
fun RDUITrackingFieldInfo.toMap(): Map<String, Any?> {
    return when (this) {
        is RDUITrackingFieldInfo.Invalid -> toMap()
        is RDUITrackingFieldInfo.Valid.Text -> toMap()
        is RDUITrackingFieldInfo.Valid.Selection -> toMap()
        is RDUITrackingFieldInfo.Valid.Quantity -> toMap()
        is RDUITrackingFieldInfo.Valid.Checklist -> toMap()
        is RDUITrackingFieldInfo.Valid.Checkbox -> toMap()
        is RDUITrackingFieldInfo.Valid.Medias -> toMap()
    }
}

fun RDUITrackingFieldInfo.Invalid.toMap(): Map<String, Any?> {
    // Invalid maps hold only the id and the raw jsonString, with no title or archived flag.
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoInvalid",
        "id" to id,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Text.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidText",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "defaultValue" to defaultValue,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Selection.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidSelection",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "options" to options.map { it.toMap() },
        "inputMethod" to inputMethod.toMap(),
        "defaultValue" to defaultValue,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Quantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidQuantity",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "unit" to unit.toMap(),
        "inputMethod" to inputMethod.toMap(),
        "defaultValue" to defaultValue,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Checklist.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidChecklist",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "options" to options.map { it.toMap() },
        "defaultValue" to defaultValue?.map { it.toMap() },
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Checkbox.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidCheckbox",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "defaultValue" to defaultValue,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Medias.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidMedias",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingSection.toMap(): Map<String, Any?> {
    // Section maps carry no "class-name" key.
    return mapOf(
        "id" to id,
        "title" to title,
        "fields" to fields.map { it.toMap() },
    )
}

fun RDUITrackingSectionInfo.toMap(): Map<String, Any?> {
    return mapOf(
        "id" to id,
        "title" to title,
        "fields" to fields.map { it.toMap() },
        "archived" to archived,
    )
}

fun RDUIWidgetDashboardPanelConfig.toMap(): Map<String, Any?> {
    // This two-variant dispatch has the same rules as above: no else branch, and each branch
    // relies on the smart cast to reach its overload.
    return when (this) {
        is RDUIWidgetDashboardPanelConfig.FromEmbeddingParent -> toMap()
        is RDUIWidgetDashboardPanelConfig.Custom -> toMap()
    }
}

fun RDUIWidgetDashboardPanelConfig.FromEmbeddingParent.toMap(): Map<String, Any?> {
    // "id" comes after "embeddingParent" here but second in Custom, which matters only to readers
    // that depend on entry order.
    return mapOf(
        "class-name" to "RDUIWidgetDashboardPanelConfigFromEmbeddingParent",
        "embeddingParent" to embeddingParent.toMap(),
        "id" to id,
    )
}

fun RDUIWidgetDashboardPanelConfig.Custom.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIWidgetDashboardPanelConfigCustom",
        "id" to id,
        "panel" to panel.toMap(),
    )
}

// Overloads that convert render-data objects for user info, subscriptions, view
// controllers, media, visibility, week plans and widget dashboard panel content
// into string-keyed maps.

fun RDUserInfo.toMap(): Map<String, Any?> {
    // A null provider still writes the "provider" key with a null value. Readers should test the
    // value, not whether the key is present.
    return mapOf(
        "uid" to this.uid,
        "isAnonymous" to this.isAnonymous,
        "displayName" to this.displayName,
        "email" to this.email,
        "photoUri" to this.photoUri,
        "appPassword" to this.appPassword,
        "encryptionEnabled" to this.encryptionEnabled,
        "provider" to this.provider?.let { it.toMap() }
    )
}

fun RDUserProfile.toMap(): Map<String, Any?> {
    return mapOf(
        "intValue" to this.intValue,
        "displayName" to this.displayName,
        "description" to this.description,
        "emoji" to this.emoji,
    )
}

fun RDUserSubscriptionState.toMap(): Map<String, Any?> {
    // With no else branch, this when compiles only while it covers every subtype. A new subtype
    // needs both a branch here and its own overload.
    return when (this) {
        is RDUserSubscriptionState.Lifetime -> this.toMap()
        is RDUserSubscriptionState.Other -> this.toMap()
    }
}

fun RDUserSubscriptionState.Lifetime.toMap(): Map<String, Any?> {
    // The "class-name" value is the type name joined to the subtype name. Readers of the map tell
    // variants apart by this string, so it must stay stable if the subtype is renamed.
    return mapOf(
        "class-name" to "RDUserSubscriptionStateLifetime",
        "isAppSumo" to this.isAppSumo
    )
}

fun RDUserSubscriptionState.Other.toMap(): Map<String, Any?> {
    // The casts make the compiler pick the RDSubscriptionInfo overload at compile time. An element
    // of any other runtime type throws ClassCastException here instead of being converted.
    return mapOf(
        "class-name" to "RDUserSubscriptionStateOther",
        // Serialized through the general subscription-info overload
        "subscriptions" to this.subscriptions.map { (it as RDSubscriptionInfo).toMap() },
        "promotion" to this.promotion?.let { it.toMap() },
        "purchaseOptions" to this.purchaseOptions.map { it.toMap() },
        "partnerDiscount" to this.partnerDiscount?.let { it.toMap() }
    )
}

fun RDViewControllerId.toMap(): Map<String, Any?> {
    return mapOf(
        "viewType" to this.viewType,
        "differentiator" to this.differentiator,
    )
}

fun RDViewControllerInfo.toMap(): Map<String, Any?> {
    // params is passed through as it is, while id and parent become nested maps. A null parent
    // gives a null value under "parent".
    return mapOf(
        "id" to this.id.let { it.toMap() },
        "parent" to this.parent?.let { it.toMap() },
        "params" to this.params
    )
}

fun RDViewingMedia.toMap(): Map<String, Any?> {
    return when (this) {
        is RDViewingMedia.OfMedia -> this.toMap()
        is RDViewingMedia.OfDeviceMedia -> this.toMap()
    }
}

fun RDViewingMedia.OfMedia.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDViewingMediaOfMedia",
        "media" to this.media.toMap(),
        "isVideo" to this.isVideo
    )
}

fun RDViewingMedia.OfDeviceMedia.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDViewingMediaOfDeviceMedia",
        "deviceMedia" to this.deviceMedia.toMap(),
        "isVideo" to this.isVideo
    )
}

fun RDVisibility.toMap(): Map<String, Any?> {
    return when (this) {
        is RDVisibility.NoRestriction -> this.toMap()
        is RDVisibility.HiddenFromMain -> this.toMap()
    }
}

fun RDVisibility.NoRestriction.toMap(): Map<String, Any?> {
    // A variant without fields still yields a one-entry map, so the discriminator is never lost.
    return mapOf(
        "class-name" to "RDVisibilityNoRestriction"
    )
}

fun RDVisibility.HiddenFromMain.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDVisibilityHiddenFromMain"
    )
}

fun RDWeekBacklog.toMap(): Map<String, Any?> {
    // Items keep list order, since map preserves it.
    return mapOf(
        "week" to this.week.toMap(),
        "items" to this.items.map { it.toMap() },
    )
}

fun RDWeekDay.toMap(): Map<String, Any?> {
    return when (this) {
        is RDWeekDay.Monday -> this.toMap()
        is RDWeekDay.Tuesday -> this.toMap()
        is RDWeekDay.Wednesday -> this.toMap()
        is RDWeekDay.Thursday -> this.toMap()
        is RDWeekDay.Friday -> this.toMap()
        is RDWeekDay.Saturday -> this.toMap()
        is RDWeekDay.Sunday -> this.toMap()
    }
}

/**
 * A weekday is identified only by its class-name, e.g. Monday gives {"class-name":
 * "RDWeekDayMonday"}.
 */
fun RDWeekDay.Monday.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDayMonday")
}

fun RDWeekDay.Tuesday.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDayTuesday")
}

fun RDWeekDay.Wednesday.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDayWednesday")
}

fun RDWeekDay.Thursday.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDayThursday")
}

fun RDWeekDay.Friday.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDayFriday")
}

fun RDWeekDay.Saturday.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDaySaturday")
}

fun RDWeekDay.Sunday.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDaySunday")
}

fun RDWeekDayGoal.toMap(): Map<String, Any?> {
    return mapOf(
        "weekDay" to this.weekDay.toMap(),
        "goal" to this.goal,
    )
}

fun RDWeekPlan.toMap(): Map<String, Any?> {
    // The cast picks the RDUIEntity overload at compile time. Each target therefore carries only
    // the fields that overload writes, whatever its own subtype.
    return mapOf(
        "week" to this.week.toMap(),
        "days" to this.days.map { it.toMap() },
        // Serialized through the general entity overload
        "targets" to this.targets.map { (it as RDUIEntity).toMap() },
        "highPriorityThemes" to this.highPriorityThemes.map { it.toMap() },
    )
}

fun RDWhiteboardColor.toMap(): Map<String, Any?> {
    return mapOf(
        "mode" to this.mode,
        "hex" to this.hex
    )
}

fun RDWhiteboardElementSnapshot.toMap(): Map<String, Any?> {
    // data is stored without conversion. Only this snapshot's own fields are flattened.
    return mapOf(
        "id" to this.id,
        "elementType" to this.elementType,
        "order" to this.order,
        "data" to this.data
    )
}

fun RDWidgetDashboardPanelContent.toMap(): Map<String, Any?> {
    // Every panel map holds "class-name", "configs" and "embedding", plus one list whose key
    // depends on the variant.
    return when (this) {
        is RDWidgetDashboardPanelContent.Goals -> this.toMap()
        is RDWidgetDashboardPanelContent.Tasks -> this.toMap()
        is RDWidgetDashboardPanelContent.KPIs -> this.toMap()
        is RDWidgetDashboardPanelContent.PinnedItems -> this.toMap()
        is RDWidgetDashboardPanelContent.Shortcuts -> this.toMap()
        is RDWidgetDashboardPanelContent.Habits -> this.toMap()
        is RDWidgetDashboardPanelContent.Trackers -> this.toMap()
        is RDWidgetDashboardPanelContent.Notes -> this.toMap()
        is RDWidgetDashboardPanelContent.People -> this.toMap()
        is RDWidgetDashboardPanelContent.Areas -> this.toMap()
        is RDWidgetDashboardPanelContent.Projects -> this.toMap()
        is RDWidgetDashboardPanelContent.Activities -> this.toMap()
        is RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems -> this.toMap()
        is RDWidgetDashboardPanelContent.TodayHabits -> this.toMap()
        is RDWidgetDashboardPanelContent.Templates -> this.toMap()
        is RDWidgetDashboardPanelContent.Files -> this.toMap()
        is RDWidgetDashboardPanelContent.Backlog -> this.toMap()
        is RDWidgetDashboardPanelContent.Collection -> this.toMap()
    }
}

fun RDWidgetDashboardPanelContent.Goals.toMap(): Map<String, Any?> {
    // configs and goals become nested maps, while embedding is stored unchanged. Goals are cast so
    // the RDUIEntity overload is used. Kotlin resolves overloads statically, so the cast decides
    // the output shape.
    return mapOf(
        "class-name" to "RDWidgetDashboardPanelContentGoals",
        "configs" to this.configs.let { it.toMap() },
        "goals" to this.goals.map { (it as RDUIEntity).toMap() },
        "embedding" to this.embedding
    )
}

fun RDWidgetDashboardPanelContent.Tasks.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDWidgetDashboardPanelContentTasks",
        "configs" to this.configs.let { it.toMap() },
        "tasks" to this.tasks.map { (it as RDUIEntity).toMap() },
        "embedding" to this.embedding
    )
}

fun RDWidgetDashboardPanelContent.KPIs.toMap(): Map<String, Any?> {
    // kpis use the overload matching their element type, with no cast.
    return mapOf(
        "class-name" to "RDWidgetDashboardPanelContentKPIs",
        "configs" to this.configs.let { it.toMap() },
        "kpis" to this.kpis.map { it.toMap() },
        "embedding" to this.embedding
    )
}

fun RDWidgetDashboardPanelContent.PinnedItems.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDWidgetDashboardPanelContentPinnedItems",
        "configs" to this.configs.let { it.toMap() },
        "items" to this.items.map { it.toMap() },
        "embedding" to this.embedding
    )
}

fun RDWidgetDashboardPanelContent.Shortcuts.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDWidgetDashboardPanelContentShortcuts",
        "configs" to this.configs.let { it.toMap() },
        "shortcuts" to this.shortcuts.map { it.toMap() },
        "embedding" to this.embedding
    )
}

fun RDOrganizerFilter.Or.toMap(): Map<String, Any?> {
    val organizers = organizers.map { it.toMap() }
    return mapOf(
        "class-name" to "RDOrganizerFilterOr",
        "organizers" to organizers,
    )
}

/**
 * The cast throws ClassCastException if any organizer is not an RDUIEntity, so one bad element
 * fails the whole map.
 */
fun RDOrganizerManagerContent.toMap(): Map<String, Any?> {
    // Organizers are serialized through the generic entity mapping
    val organizers = organizers.map { (it as RDUIEntity).toMap() }
    return mapOf(
        "organizers" to organizers,
        "canReorder" to canReorder,
        "hasMore" to hasMore,
        "model" to model.toMap(),
    )
}

fun RDOrganizerOthersCategory.toMap(): Map<String, Any?> {
    return mapOf(
        "activeCount" to activeCount,
        "preview" to preview,
    )
}

fun RDOrganizerOthersSummary.toMap(): Map<String, Any?> {
    return mapOf(
        "projects" to projects.toMap(),
        "activities" to activities.toMap(),
        "labels" to labels.toMap(),
        "privateLabels" to privateLabels.toMap(),
        "places" to places.toMap(),
        "people" to people.toMap(),
        "trackers" to trackers.toMap(),
        "templates" to templates.toMap(),
        "files" to files.toMap(),
    )
}

fun RDOrganizerOverviewConfigs.toMap(): Map<String, Any?> {
    return mapOf(
        "quickAccess" to quickAccess,
        "planner" to planner,
        "journal" to journal,
    )
}

fun RDOrganizerStatistics.toMap(): Map<String, Any?> {
    return mapOf(
        "organizer" to organizer.toMap(),
        "recordsCount" to recordsCount.toMap(),
    )
}

fun RDOrganizerViewConfigs.toMap(): Map<String, Any?> {
    return mapOf(
        "dashboard" to dashboard,
        "overview" to overview?.let { it.toMap() },
    )
}

fun RDOutlineViewSettings.toMap(): Map<String, Any?> {
    // Keys become maps themselves. If two keys convert to equal maps, associate keeps only the
    // last pair, so an entry can be lost.
    val focusedPaths = focusedPaths.entries.associate { it.key.toMap() to it.value.toMap() }
    // Only the keys are converted. The values go into the map as they are.
    val fadedNodes = fadedNodes.entries.associate { it.key.toMap() to it.value }
    val expandedNodes = expandedNodes.map { it.toMap() }
    return mapOf(
        "focusedPaths" to focusedPaths,
        "fadedNodes" to fadedNodes,
        "expandedNodes" to expandedNodes,
    )
}

/**
 * Every policy is a fixed choice with no fields, so its map holds only its "class-name".
 */
fun RDOverduePolicy.toMap(): Map<String, Any?> = when (this) {
    is RDOverduePolicy.MarkAsDone -> this.toMap()
    is RDOverduePolicy.MarkAsDismissed -> this.toMap()
    is RDOverduePolicy.MoveToToday -> this.toMap()
    is RDOverduePolicy.EndingDateToToday -> this.toMap()
    is RDOverduePolicy.SpanToUntilDone -> this.toMap()
    is RDOverduePolicy.Delete -> this.toMap()
}

fun RDOverduePolicy.MarkAsDone.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicyMarkAsDone",
    )
}

fun RDOverduePolicy.MarkAsDismissed.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicyMarkAsDismissed",
    )
}

fun RDOverduePolicy.MoveToToday.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicyMoveToToday",
    )
}

fun RDOverduePolicy.EndingDateToToday.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicyEndingDateToToday",
    )
}

fun RDOverduePolicy.SpanToUntilDone.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicySpanToUntilDone",
    )
}

fun RDOverduePolicy.Delete.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicyDelete",
    )
}

fun RDOversizedAssetInfo.toMap(): Map<String, Any?> {
    return mapOf(
        "assetId" to assetId,
        "filePath" to filePath,
        "fileSizeMB" to fileSizeMB,
    )
}

fun RDOversizedEntityInfo.toMap(): Map<String, Any?> {
    // The converted entity is written under "item", the property's own name, not the local
    // variable's name.
    val relatedEntity = item.toMap()
    return mapOf(
        "item" to relatedEntity,
        "title" to title,
        "sizeKB" to sizeKB,
    )
}

/**
 * TextNode subtypes are listed one by one, so each one maps to its own "class-name" and the nested
 * subtypes need no separate dispatch.
 */
fun RDPDFBodyItem.toMap(): Map<String, Any?> = when (this) {
    is RDPDFBodyItem.Medias -> this.toMap()
    is RDPDFBodyItem.TextNode.Paragraph -> this.toMap()
    is RDPDFBodyItem.TextNode.Heading -> this.toMap()
    is RDPDFBodyItem.TextNode.Bullet -> this.toMap()
    is RDPDFBodyItem.TextNode.Numbered -> this.toMap()
    is RDPDFBodyItem.TextNode.Checkbox -> this.toMap()
    is RDPDFBodyItem.TextNode.Quote -> this.toMap()
    is RDPDFBodyItem.TextNode.Code -> this.toMap()
}

fun RDPDFBodyItem.Medias.toMap(): Map<String, Any?> {
    val medias = medias.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemMedias",
        "medias" to medias,
        "indent" to indent,
    )
}

/**
 * "continuation" is passed through unchanged, alongside indent, for every text node except
 * Heading.
 */
fun RDPDFBodyItem.TextNode.Paragraph.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeParagraph",
        "text" to text,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFBodyItem.TextNode.Heading.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeHeading",
        "text" to text,
        "type" to type,
        "indent" to indent,
    )
}

fun RDPDFBodyItem.TextNode.Bullet.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeBullet",
        "text" to text,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFBodyItem.TextNode.Numbered.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeNumbered",
        "text" to text,
        "number" to number,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFBodyItem.TextNode.Checkbox.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeCheckbox",
        "text" to text,
        "checked" to checked,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFBodyItem.TextNode.Quote.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeQuote",
        "text" to text,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFBodyItem.TextNode.Code.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeCode",
        "text" to text,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFCheckBox.toMap(): Map<String, Any?> = when (this) {
    is RDPDFCheckBox.OnDue -> this.toMap()
    is RDPDFCheckBox.Done -> this.toMap()
    is RDPDFCheckBox.Dismissed -> this.toMap()
}

fun RDPDFCheckBox.OnDue.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFCheckBoxOnDue",
        "text" to text,
    )
}

fun RDPDFCheckBox.Done.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFCheckBoxDone",
        "text" to text,
    )
}

fun RDPDFCheckBox.Dismissed.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFCheckBoxDismissed",
        "text" to text,
    )
}

// RDUIGoal.Repeatable
fun RDUIGoal.Repeatable.toMap(): Map<String, Any?> {
    // This map marks its type under the key "class-name", not "className", so readers must look up
    // that exact key. Tasks and goal snapshots below use the same key.
    return mapOf(
        "class-name" to "RDUIGoalRepeatable",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "swatch" to swatch?.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "organizers" to organizers.map { it.toMap() },
        "autoAddExclusions" to autoAddExclusions.map { it.toMap() },
        "order" to order,
        "primaryKPIs" to primaryKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "otherKPIs" to otherKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "comment" to comment.toMap(),
        "progress" to progress?.toMap(),
        "quickAccesses" to quickAccesses?.map(RDUIEntity::toMap),
        "attachments" to attachments?.map { it.toMap() },
        "defaultTimeOfDay" to defaultTimeOfDay?.toMap(),
        "state" to state.toMap(),
        "displayingMedias" to displayingMedias.map(RDUIJIFile::toMap),
        "expandedSections" to expandedSections,
        "archived" to archived,
        "subtasks" to subtasks?.map(RDUIEntity::toMap),
        "nextSubtask" to nextSubtask?.toMap(),
        "repeat" to repeat.toMap(),
        "range" to range.toMap(),
        "rangeFinalized" to rangeFinalized,
        "startingDate" to startingDate?.toMap(),
        "finalizedAt" to finalizedAt?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "viewConfigs" to viewConfigs.toMap()
    )
}

// RDUIGoal.Single
fun RDUIGoal.Single.toMap(): Map<String, Any?> {
    // Key order differs from Repeatable, but the entries are the same apart from the repeat, range
    // and rangeFinalized entries that Repeatable adds. Readers must not rely on position.
    return mapOf(
        "class-name" to "RDUIGoalSingle",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "swatch" to swatch?.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "organizers" to organizers.map { it.toMap() },
        "autoAddExclusions" to autoAddExclusions.map { it.toMap() },
        "order" to order,
        "primaryKPIs" to primaryKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "otherKPIs" to otherKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "comment" to comment.toMap(),
        "progress" to progress?.toMap(),
        "quickAccesses" to quickAccesses?.map(RDUIEntity::toMap),
        "attachments" to attachments?.map { it.toMap() },
        "defaultTimeOfDay" to defaultTimeOfDay?.toMap(),
        "state" to state.toMap(),
        "displayingMedias" to displayingMedias.map(RDUIJIFile::toMap),
        "expandedSections" to expandedSections,
        "archived" to archived,
        "dueDate" to dueDate?.toMap(),
        "startingDate" to startingDate?.toMap(),
        "finalizedAt" to finalizedAt?.toMap(),
        "viewConfigs" to viewConfigs.toMap(),
        "subtasks" to subtasks?.map(RDUIEntity::toMap),
        "nextSubtask" to nextSubtask?.toMap(),
    )
}

// RDUISnapshot.Objective.Task
fun RDUISnapshot.Objective.Task.toMap(): Map<String, Any?> {
    // completedSubtasks and totalSubtasks are copied as given and are not recomputed from the
    // subtasks list.
    return mapOf(
        "class-name" to "RDUISnapshotObjectiveTask",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "comment" to comment.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "parent" to parent?.toMap(),
        "stage" to stage.toMap(),
        "kpis" to kpis.map(RDUICompletableItemKPISnapshot::toMap),
        "notes" to notes.map(RDUINoteSnapshot::toMap),
        "calendarSessions" to calendarSessions.map(RDPlannerItemSnapshot::toMap),
        "progress" to progress?.toMap(),
        "takenTime" to takenTime.toMap(),
        "subtasks" to subtasks.map(RDUISubtaskSnapshot::toMap),
        "completedSubtasks" to completedSubtasks,
        "totalSubtasks" to totalSubtasks,
    )
}

// RDUISnapshot.Objective.Goal.Single
fun RDUISnapshot.Objective.Goal.Single.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUISnapshotObjectiveGoalSingle",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "comment" to comment.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "parent" to parent?.toMap(),
        "state" to state.toMap(),
        "previousState" to previousState?.toMap(),
        "primaryKPIs" to primaryKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "otherKPIs" to otherKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "notes" to notes.map(RDUINoteSnapshot::toMap),
        "calendarSessions" to calendarSessions.map(RDPlannerItemSnapshot::toMap),
        "progress" to progress?.toMap(),
        "takenTime" to takenTime.toMap(),
        "subtasks" to subtasks.map(RDUISubtaskSnapshot::toMap),
        "completedSubtasks" to completedSubtasks,
        "totalSubtasks" to totalSubtasks,
    )
}
