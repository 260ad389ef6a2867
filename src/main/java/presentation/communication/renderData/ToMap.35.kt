package presentation.communication.renderData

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
