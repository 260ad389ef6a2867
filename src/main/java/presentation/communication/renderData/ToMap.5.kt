package presentation.communication.renderData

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
