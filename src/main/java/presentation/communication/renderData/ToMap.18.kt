package presentation.communication.renderData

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
