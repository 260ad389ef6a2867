package presentation.communication.renderData

/**
 * Each branch relies on the smart cast of this to pick the subtype's own toMap, because extensions
 * resolve on the static type. A branch whose subtype has no toMap of its own would call this
 * function again and never return. The when has no else, so it only compiles while every subtype
 * is listed.
 */
fun RDUIHabitSubtaskSubtitleContext.toMap(): Map<String, Any?> = when (this) {
    is RDUIHabitSubtaskSubtitleContext.LinkedToTask -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.LinkedToOutlineNote -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.LinkedToCollection -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.LinkedItemArchived -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.LinkedItemCompletedElsewhere -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.SlotBound -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.VariantPool -> this.toMap()
}

/**
 * "class-name" is the type path with the dots removed, for example LinkedToTask becomes
 * RDUIHabitSubtaskSubtitleContextLinkedToTask. Readers of the map tell variants apart only by this
 * string, so it must stay unique.
 */
fun RDUIHabitSubtaskSubtitleContext.LinkedToTask.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextLinkedToTask",
    "taskTitle" to taskTitle,
)

fun RDUIHabitSubtaskSubtitleContext.LinkedToOutlineNote.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextLinkedToOutlineNote",
    "noteTitle" to noteTitle,
)

fun RDUIHabitSubtaskSubtitleContext.LinkedToCollection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextLinkedToCollection",
    "collectionTitle" to collectionTitle,
)

/**
 * Variants without fields still emit "class-name", so the map is never empty.
 */
fun RDUIHabitSubtaskSubtitleContext.LinkedItemArchived.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextLinkedItemArchived",
)

fun RDUIHabitSubtaskSubtitleContext.LinkedItemCompletedElsewhere.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextLinkedItemCompletedElsewhere",
)

fun RDUIHabitSubtaskSubtitleContext.SlotBound.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextSlotBound",
    "slotLabel" to slotLabel,
)

fun RDUIHabitSubtaskSubtitleContext.VariantPool.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextVariantPool",
)

fun RDUIImportStatus.toMap(): Map<String, Any?> = when (this) {
    is RDUIImportStatus.Started -> this.toMap()
    is RDUIImportStatus.Success -> this.toMap()
    is RDUIImportStatus.OnProgress -> this.toMap()
    is RDUIImportStatus.Syncing -> this.toMap()
    is RDUIImportStatus.CleaningUp -> this.toMap()
}

fun RDUIImportStatus.Started.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIImportStatusStarted",
    "source" to source,
)

/**
 * A null progress is kept as a null entry under "progress" rather than dropping the key, so the
 * keys match OnProgress.
 */
fun RDUIImportStatus.Success.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIImportStatusSuccess",
    "source" to source,
    "progress" to progress?.let { it.toMap() },
)

/**
 * Unlike Success, progress here is non-null and is always nested as a map.
 */
fun RDUIImportStatus.OnProgress.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIImportStatusOnProgress",
    "source" to source,
    "progress" to progress.toMap(),
)

fun RDUIImportStatus.Syncing.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIImportStatusSyncing",
    "source" to source,
)

fun RDUIImportStatus.CleaningUp.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIImportStatusCleaningUp",
    "source" to source,
)

fun RDUIItem.toMap(): Map<String, Any?> = when (this) {
    is RDUIItem.Valid -> this.toMap()
    is RDUIItem.NotFound -> this.toMap()
}

fun RDUIItem.Valid.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIItemValid",
    "item" to item.toMap(),
    "title" to title,
    "emoji" to emoji,
    "swatch" to swatch?.let { it.toMap() },
    "subTypeInt" to subTypeInt,
)

fun RDUIItem.NotFound.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIItemNotFound",
    "item" to item.toMap(),
)

/**
 * The Valid and Error levels show up only in "class-name", for example
 * RDUIKPICompletionErrorNeedStartingDate.
 */
fun RDUIKPICompletion.toMap(): Map<String, Any?> = when (this) {
    is RDUIKPICompletion.Valid.Count -> this.toMap()
    is RDUIKPICompletion.Valid.Selection -> this.toMap()
    is RDUIKPICompletion.Valid.Value -> this.toMap()
    is RDUIKPICompletion.Valid.Checkbox -> this.toMap()
    is RDUIKPICompletion.Valid.TimeSpan -> this.toMap()
    is RDUIKPICompletion.Error.InvalidKPIInfo -> this.toMap()
    is RDUIKPICompletion.Error.NeedStartingDate -> this.toMap()
}

fun RDUIKPICompletion.Valid.Count.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionValidCount",
    "value" to value,
    "target" to target,
    "percentage" to percentage?.let { it.toMap() },
)

fun RDUIKPICompletion.Valid.Selection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionValidSelection",
    "valueIndex" to valueIndex,
    "targetIndex" to targetIndex,
    "percentage" to percentage?.let { it.toMap() },
)

fun RDUIKPICompletion.Valid.Value.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionValidValue",
    "value" to value,
    "target" to target,
    "unit" to unit.toMap(),
    "percentage" to percentage?.let { it.toMap() },
)

fun RDUIKPICompletion.Valid.Checkbox.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionValidCheckbox",
    "value" to value,
    "percentage" to percentage?.let { it.toMap() },
)

/**
 * value is required, while target and percentage may be null; a null one stays in the map as a
 * null entry.
 */
fun RDUIKPICompletion.Valid.TimeSpan.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionValidTimeSpan",
    "value" to value.toMap(),
    "target" to target?.let { it.toMap() },
    "percentage" to percentage?.let { it.toMap() },
)

fun RDUIKPICompletion.Error.InvalidKPIInfo.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionErrorInvalidKPIInfo",
)

fun RDUIKPICompletion.Error.NeedStartingDate.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionErrorNeedStartingDate",
)

/**
 * A new subtype under Count, ElapsingDays or TrackingValue needs both a branch here and its own
 * toMap. Without the branch this stops compiling, and without its own toMap the branch recurses
 * into this function.
 */
fun RDUIKPIInfo.toMap(): Map<String, Any?> = when (this) {
    is RDUIKPIInfo.Count.Habit.Streak -> this.toMap()
    is RDUIKPIInfo.Count.Habit.SuccessRecord -> this.toMap()
    is RDUIKPIInfo.Count.Habit.CompletionCount -> this.toMap()
    is RDUIKPIInfo.Count.Collection.Added -> this.toMap()
    is RDUIKPIInfo.Count.Collection.Completed -> this.toMap()
    is RDUIKPIInfo.Count.Collection.WithPropertyValue -> this.toMap()
    is RDUIKPIInfo.Count.Tracker.Selection -> this.toMap()
    is RDUIKPIInfo.Count.Tracker.Quantity -> this.toMap()
    is RDUIKPIInfo.Count.Tracker.Checkbox -> this.toMap()
    is RDUIKPIInfo.Count.Tracker.ChecklistOption -> this.toMap()
    is RDUIKPIInfo.Count.DayCheck -> this.toMap()
    is RDUIKPIInfo.Count.Entry.Streak -> this.toMap()
    is RDUIKPIInfo.Count.Entry.Count -> this.toMap()
    is RDUIKPIInfo.ElapsingDays.Simple -> this.toMap()
    is RDUIKPIInfo.ElapsingDays.Tracker.Selection -> this.toMap()
    is RDUIKPIInfo.ElapsingDays.Tracker.Quantity -> this.toMap()
    is RDUIKPIInfo.ElapsingDays.Tracker.Checkbox -> this.toMap()
    is RDUIKPIInfo.ElapsingDays.Tracker.ChecklistOption -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Tracker.Selection -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Tracker.Quantity -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Tracker.AverageOfQuantity -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Tracker.SumOfQuantities -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Collection.SumOfProperty -> this.toMap()
    is RDUIKPIInfo.TrackingValue.TimeSpent.ThisOrganizer -> this.toMap()
    is RDUIKPIInfo.TrackingValue.TimeSpent.OnBlocks -> this.toMap()
    is RDUIKPIInfo.TrackingValue.TimeSpent.OnOrganizers -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Custom.Selection -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Custom.Quantity -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Custom.Checkbox -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Custom.Checklist -> this.toMap()
}

/**
 * jsonString is copied as a plain string and is not parsed into a nested map.
 */
fun RDUIKPIInfo.Count.Habit.Streak.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPIInfoCountHabitStreak",
    "id" to id,
    "target" to target,
    "habit" to habit.toMap(),
    "jsonString" to jsonString,
)

fun RDUIKPIInfo.Count.Habit.SuccessRecord.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPIInfoCountHabitSuccessRecord",
    "id" to id,
    "target" to target,
    "habit" to habit.toMap(),
    "jsonString" to jsonString,
)
