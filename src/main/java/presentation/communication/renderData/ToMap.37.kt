package presentation.communication.renderData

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
