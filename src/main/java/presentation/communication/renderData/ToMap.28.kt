package presentation.communication.renderData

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
