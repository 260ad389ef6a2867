package presentation.communication.renderData

/**
 * Top-level toMap overloads that turn render-data snapshot types into maps of
 * class names and field values.
 */
fun RDUISnapshot.Statistics.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotStatistics",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    // Serialized through the general RDStatisticsRange overload.
    "range" to (range as RDStatisticsRange).toMap(),
    "representativeMedias" to representativeMedias.map { it.toMap() },
    "mediaCount" to mediaCount,
    "entryCount" to entryCount,
    "projects" to projects.map { it.toMap() },
    "activities" to activities.map { it.toMap() },
    "blocks" to blocks.map { it.toMap() },
    "themes" to themes.map { it.toMap() },
    "tasks" to tasks.map { it.toMap() },
    "goals" to goals.map { it.toMap() },
    "takenTime" to takenTime.toMap(),
    "parent" to parent?.toMap(),
)

/**
 * Nullable fields still write their key. A mention without calendarDate produces "calendarDate" to
 * null, so readers must check the value, not whether the key exists.
 */
fun RDUIRelationship.Mention.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIRelationshipMention",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "container" to container.toMap(),
    "mentionee" to mentionee.toMap(),
    "calendarDate" to calendarDate?.toMap(),
)

/**
 * completedSubtasks and totalSubtasks come from the snapshot, not from counting subtasks. An empty
 * subtasks list can still report nonzero totals.
 */
fun RDUISnapshot.Objective.Goal.Repeatable.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotObjectiveGoalRepeatable",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "parent" to parent?.toMap(),
    "primaryKPIs" to primaryKPIs.map { it.toMap() },
    "otherKPIs" to otherKPIs.map { it.toMap() },
    "notes" to notes.map { it.toMap() },
    "calendarSessions" to calendarSessions.map { it.toMap() },
    "range" to range.toMap(),
    "progress" to progress?.toMap(),
    "isFinalOfRange" to isFinalOfRange,
    "takenTime" to takenTime.toMap(),
    "subtasks" to subtasks.map { it.toMap() },
    "completedSubtasks" to completedSubtasks,
    "totalSubtasks" to totalSubtasks,
)

/**
 * streakAtSnapshot and completionsCount are copied as stored, not recomputed from records.
 * recordsTruncated is written beside records, and neither is checked against the other.
 */
fun RDUISnapshot.Objective.Habit.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotObjectiveHabit",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "parent" to parent?.toMap(),
    "notes" to notes.map { it.toMap() },
    "calendarSessions" to calendarSessions.map { it.toMap() },
    "progress" to progress?.toMap(),
    "takenTime" to takenTime.toMap(),
    "subtasks" to subtasks.map { it.toMap() },
    "completedSubtasks" to completedSubtasks,
    "totalSubtasks" to totalSubtasks,
    "kpis" to kpis.map { it.toMap() },
    "state" to state.toMap(),
    "range" to range.toMap(),
    "records" to records.map { it.toMap() },
    "recordsTruncated" to recordsTruncated,
    "streakAtSnapshot" to streakAtSnapshot,
    "completionsCount" to completionsCount,
    "dayGoalsHistory" to dayGoalsHistory.map { it.toMap() },
    "linkedCollectionItemsCompleted" to linkedCollectionItemsCompleted.map { it.toMap() },
)

/**
 * For every Note type, parent is non-null, so the "parent" entry is always a map. In the
 * Statistics and objective overloads, a missing parent gives a null entry instead.
 */
fun RDUISnapshot.Note.Text.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotNoteText",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "takenTime" to takenTime.toMap(),
    "parent" to parent.toMap(),
    "content" to content.toMap(),
)

/**
 * mapOf keeps insertion order, so keys iterate in the order listed. active and archived stay
 * separate lists, each mapped element by element.
 */
fun RDUISnapshot.Note.Collection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotNoteCollection",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "takenTime" to takenTime.toMap(),
    "parent" to parent.toMap(),
    "topMedias" to topMedias.map { it.toMap() },
    "active" to active.map { it.toMap() },
    "archived" to archived.map { it.toMap() },
    "withCheckboxes" to withCheckboxes,
)

/**
 * An empty outline yields an empty "nodes" list, and a missing viewSettings yields a null entry.
 */
fun RDUISnapshot.Note.Outline.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotNoteOutline",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "takenTime" to takenTime.toMap(),
    "parent" to parent.toMap(),
    "isCompletable" to isCompletable,
    "nodes" to nodes.map { it.toMap() },
    "viewSettings" to viewSettings?.toMap(),
)

/**
 * elementCount is written as stored, not taken from elements.size. Canvas size and background pass
 * through unconverted.
 */
fun RDUISnapshot.Note.Whiteboard.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotNoteWhiteboard",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "takenTime" to takenTime.toMap(),
    "parent" to parent.toMap(),
    "canvasWidth" to canvasWidth,
    "canvasHeight" to canvasHeight,
    "background" to background,
    "elements" to elements.map { it.toMap() },
    "elementCount" to elementCount,
)
