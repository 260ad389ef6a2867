package presentation.communication.renderData

/**
 * The "class-name" value is the nested type path with the dots removed, so each subtype gets a
 * distinct tag. Renaming the type does not update the string. A null state or dueDate keeps its
 * key with a null value. An empty parentPath gives an empty list.
 */
fun RDUIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskSubtaskNodeSubtaskRepeatable",
        "id" to id,
        "title" to title,
        "state" to state?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "parentPath" to parentPath.map { it.toMap() },
        "note" to note.toMap(),
        "comment" to comment.toMap(),
        "order" to order
    )

/**
 * This has the same keys as Repeatable, plus "habit". Keep the shared keys in step between the
 * two.
 */
fun RDUIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskSubtaskNodeSubtaskHabitSubtask",
        "id" to id,
        "title" to title,
        "state" to state?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "parentPath" to parentPath.map { it.toMap() },
        "note" to note.toMap(),
        "comment" to comment.toMap(),
        "order" to order,
        "habit" to habit.toMap()
    )

/**
 * Unlike the Subtask variants, this map has no "note" or "comment" keys.
 */
fun RDUIScheduledItemSubtask.SubtaskNode.Section.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskSubtaskNodeSection",
        "id" to id,
        "title" to title,
        "state" to state?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "parentPath" to parentPath.map { it.toMap() },
        "order" to order
    )

/**
 * Inside each branch the smart cast makes toMap() resolve to the subtype's own extension, so this
 * does not call itself. If a subtype's extension is removed, the call binds back here and recurses
 * without end. The when has no else, so a new subtype will not compile until it gets a branch.
 */
fun RDUIScheduledItemSubtaskInfo.toMap(): Map<String, Any?> = when (this) {
    is RDUIScheduledItemSubtaskInfo.SubtaskNode -> toMap()
    is RDUIScheduledItemSubtaskInfo.HabitCompletion -> toMap()
    is RDUIScheduledItemSubtaskInfo.CompletableItem -> toMap()
}

fun RDUIScheduledItemSubtaskInfo.SubtaskNode.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskInfoSubtaskNode",
        "id" to id,
        "node" to node.toMap()
    )

/**
 * "completions" is put in as is, not converted through toMap().
 */
fun RDUIScheduledItemSubtaskInfo.HabitCompletion.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskInfoHabitCompletion",
        "id" to id,
        "habit" to habit.toMap(),
        "completions" to completions
    )

fun RDUIScheduledItemSubtaskInfo.CompletableItem.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemSubtaskInfoCompletableItem",
        "id" to id,
        "item" to item.toMap()
    )

/**
 * This dispatches the same way as the other sealed types. Each branch relies on a matching subtype
 * extension below.
 */
fun RDUISchedulingDate.toMap(): Map<String, Any?> = when (this) {
    is RDUISchedulingDate.Exact -> toMap()
    is RDUISchedulingDate.DayOfTheme -> toMap()
    is RDUISchedulingDate.DayWithBlock -> toMap()
    is RDUISchedulingDate.Backlog -> toMap()
    is RDUISchedulingDate.DaysAfterLastStart -> toMap()
    is RDUISchedulingDate.DaysAfterLastEnd -> toMap()
    is RDUISchedulingDate.DaysSinceStart -> toMap()
    is RDUISchedulingDate.Or -> toMap()
}

fun RDUISchedulingDate.Exact.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateExact",
        "date" to date.toMap()
    )

fun RDUISchedulingDate.DayOfTheme.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateDayOfTheme",
        "theme" to theme.toMap(),
        "after" to after.toMap()
    )

fun RDUISchedulingDate.DayWithBlock.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateDayWithBlock",
        "block" to block.toMap(),
        "after" to after.toMap()
    )

/**
 * A null target still writes the "target" key, with a null value.
 */
fun RDUISchedulingDate.Backlog.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateBacklog",
        "target" to target?.toMap()
    )

fun RDUISchedulingDate.DaysAfterLastStart.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateDaysAfterLastStart",
        "after" to after.toMap(),
        "days" to days
    )

fun RDUISchedulingDate.DaysAfterLastEnd.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateDaysAfterLastEnd",
        "after" to after.toMap(),
        "days" to days
    )

fun RDUISchedulingDate.DaysSinceStart.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateDaysSinceStart",
        "after" to after.toMap(),
        "days" to days
    )

/**
 * Each element goes through the base dispatcher, so a nested Or is converted recursively. An empty
 * dates list gives an empty list.
 */
fun RDUISchedulingDate.Or.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUISchedulingDateOr",
        "dates" to dates.map { it.toMap() }
    )

/**
 * There is no "class-name" here or in the settings map, because neither is reached through a
 * subtype dispatcher.
 */
fun RDUISectionPath.toMap(): Map<String, Any?> =
    mapOf(
        "sections" to sections.map { it.toMap() }
    )

/**
 * mapOf keeps insertion order, so the keys come out in the order listed. Nullable colors map to
 * null values and keep their keys.
 */
fun RDUISettingsValue.toMap(): Map<String, Any?> =
    mapOf(
        "email" to email,
        "homeAsDefaultTab" to homeAsDefaultTab,
        "autoTagLocation" to autoTagLocation,
        "flashBack" to flashBack,
        "todosOfTheDayNoti" to todosOfTheDayNoti,
        "dailyReminderNoti" to dailyReminderNoti,
        "weeklyStatisticsNoti" to weeklyStatisticsNoti,
        "monthlyStatisticsNoti" to monthlyStatisticsNoti,
        "dailyReminderTime" to dailyReminderTime.toMap(),
        "language" to language,
        "defaultEntryColor" to defaultEntryColor?.toMap(),
        "defaultEntryColorDark" to defaultEntryColorDark?.toMap(),
        "weekStart" to weekStart.toMap(),
        "themeMode" to themeMode.toMap(),
        "lockScreenEnabled" to lockScreenEnabled,
        "lockScreenPin" to lockScreenPin,
        "lockScreenUseFingerPrint" to lockScreenUseFingerPrint,
        "lockScreenTimeoutMillis" to lockScreenTimeoutMillis,
        "use24HourFormat" to use24HourFormat,
        "plannerDayStartTime" to plannerDayStartTime.toMap(),
        "hideEmptyAllDayBlock" to hideEmptyAllDayBlock
    )

/**
 * The subtypes carry no fields, so each map holds only its tag.
 */
fun RDUIShortcut.toMap(): Map<String, Any?> = when (this) {
    is RDUIShortcut.Organizers -> toMap()
    is RDUIShortcut.Projects -> toMap()
    is RDUIShortcut.Activities -> toMap()
    is RDUIShortcut.Tags -> toMap()
    is RDUIShortcut.People -> toMap()
    is RDUIShortcut.Areas -> toMap()
    is RDUIShortcut.Notes -> toMap()
    is RDUIShortcut.Tasks -> toMap()
    is RDUIShortcut.Goals -> toMap()
    is RDUIShortcut.Trackers -> toMap()
    is RDUIShortcut.Habits -> toMap()
    is RDUIShortcut.Backlog -> toMap()
    is RDUIShortcut.Calendar -> toMap()
    is RDUIShortcut.Gallery -> toMap()
    is RDUIShortcut.Statistics -> toMap()
    is RDUIShortcut.Templates -> toMap()
    is RDUIShortcut.WriteLater -> toMap()
    is RDUIShortcut.Inbox -> toMap()
    is RDUIShortcut.AddToInbox -> toMap()
}

fun RDUIShortcut.Organizers.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutOrganizers"
    )

fun RDUIShortcut.Projects.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutProjects"
    )

fun RDUIShortcut.Activities.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutActivities"
    )

fun RDUIShortcut.Tags.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutTags"
    )

fun RDUIShortcut.People.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutPeople"
    )

fun RDUIShortcut.Areas.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutAreas"
    )

fun RDUIShortcut.Notes.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutNotes"
    )

fun RDUIShortcut.Tasks.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutTasks"
    )

fun RDUIShortcut.Goals.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutGoals"
    )

fun RDUIShortcut.Trackers.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutTrackers"
    )

fun RDUIShortcut.Habits.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutHabits"
    )

fun RDUIShortcut.Backlog.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutBacklog"
    )

fun RDUIShortcut.Calendar.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutCalendar"
    )

fun RDUIShortcut.Gallery.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIShortcutGallery"
    )
