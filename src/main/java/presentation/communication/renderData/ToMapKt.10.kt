package presentation.communication.renderData

// Top-level functions that convert the scheduled-item, planner, tracker, day-theme, sticker,
// local-notification and entity-index render data into maps keyed by property name.

fun RDUIScheduledItem.Planner.Reminder.HabitRecord.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemPlannerReminderHabitRecord",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "instanceInfo" to instanceInfo?.toMap(),
        "identifier" to identifier.toMap(),
        "repeat" to repeat?.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "date" to date?.toMap(),
        "span" to span.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "schedulingDate" to schedulingDate.toMap(),
        "completableState" to completableState.toMap(),
        "order" to order,
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() },
        "priority" to priority.toMap(),
        "slots" to slots.map { it.toMap() },
        "habit" to habit.toMap(),
        "habitOrder" to habitOrder,
        "organizers" to organizers.map { it.toMap() },
        "todayHabitStreak" to todayHabitStreak,
        "todayHabitProgress" to todayHabitProgress?.toMap(),
        "daysSinceStarted" to daysSinceStarted,
        "slotsConfig" to slotsConfig.map { it.toMap() },
        "aggregatedTimeSpent" to aggregatedTimeSpent?.toMap()
    )

/**
 * Nullable fields such as "scheduler" and "onExternalCalendarData" stay in the map with a null
 * value instead of being left out, so every key listed here is always present. Lists become lists
 * of maps, and an empty list stays an empty list.
 */
fun RDUIScheduledItem.Planner.CalendarSession.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemPlannerCalendarSession",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "identifier" to identifier.toMap(),
        "instanceInfo" to instanceInfo?.toMap(),
        "repeat" to repeat?.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "date" to date?.toMap(),
        "span" to span.toMap(),
        "schedulingDate" to schedulingDate.toMap(),
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() },
        "scheduler" to scheduler?.toMap(),
        "objectives" to objectives.map { it.toMap() },
        "customTitle" to customTitle,
        "state" to state.toMap(),
        "completableState" to completableState.toMap(),
        "organizers" to organizers.map { it.toMap() },
        "subtasks" to subtasks.map { it.toMap() },
        "subtaskSnapshots" to subtaskSnapshots.map { it.toMap() },
        "note" to note.toMap(),
        "comment" to comment.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "reminderTimes" to reminderTimes.map { it.toMap() },
        "onExternalCalendarData" to onExternalCalendarData?.toMap(),
        "aggregatedTimeSpent" to aggregatedTimeSpent?.toMap(),
        "isSchedulerExternalCalendar" to isSchedulerExternalCalendar,
        "priority" to priority.toMap(),
        "order" to order,
        "actionsOnCompletion" to actionsOnCompletion.map { it.toMap() }
    )

/**
 * Same base scheduled-item keys as Tracker, plus "content". The "class-name" value is the
 * flattened type name, so it must stay unique across these mappers to tell the maps apart.
 */
fun RDUIScheduledItem.Planner.PinnedItem.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemPlannerPinnedItem",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "instanceInfo" to instanceInfo?.toMap(),
        "identifier" to identifier.toMap(),
        "repeat" to repeat?.toMap(),
        "date" to date?.toMap(),
        "span" to span.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "schedulingDate" to schedulingDate.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "order" to order,
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() },
        "content" to content.toMap()
    )

/**
 * Carries only the keys shared by all scheduled items. mapOf keeps insertion order, so the keys
 * come out in the order written here.
 */
fun RDUIScheduledItem.Tracker.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemTracker",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "instanceInfo" to instanceInfo?.toMap(),
        "identifier" to identifier.toMap(),
        "repeat" to repeat?.toMap(),
        "date" to date?.toMap(),
        "span" to span.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "schedulingDate" to schedulingDate.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "order" to order,
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() }
    )

/**
 * Unlike the other scheduled items, "date" is written without a null check, so this map always
 * holds a nested date map under that key rather than possibly null.
 */
fun RDUIScheduledItem.DayTheme.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemDayTheme",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "instanceInfo" to instanceInfo?.toMap(),
        "identifier" to identifier.toMap(),
        "repeat" to repeat?.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "date" to date.toMap(),
        "span" to span.toMap(),
        "schedulingDate" to schedulingDate.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "order" to order,
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() }
    )

/**
 * "resource" is always nested as a map, and "description" may be null.
 */
fun RDUISticker.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISticker",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "description" to description,
    "resource" to resource.toMap()
)

/**
 * Only the class name, entity and title are mapped.
 */
fun RDUILocalNotification.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUILocalNotification",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle
)

/**
 * Both "displayingTitle" and "title" are written, each from its own property, so the two keys need
 * not hold the same string.
 */
fun RDUIEntityIndex.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEntityIndex",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "title" to title,
    )
