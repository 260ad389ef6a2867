package presentation.communication.renderData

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
