package presentation.communication.renderData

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
