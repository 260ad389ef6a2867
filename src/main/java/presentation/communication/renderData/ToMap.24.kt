package presentation.communication.renderData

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
