package presentation.communication.renderData

/**
 * "class-name" tags which variant produced the map. Absent optional fields still appear as keys
 * mapped to null, so every key is always present.
 */
fun RDUITask.Single.toMap(): Map<String, Any?> {
    // The casts on stage and on the quickAccesses and subtasks elements throw ClassCastException
    // for any other subtype, so the whole conversion fails rather than returning a partial map.
    return mapOf(
        "class-name" to "RDUITaskSingle",
        "entity" to entity.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "displayingTitle" to displayingTitle,
        "swatch" to swatch?.toMap(),
        "order" to order,
        "organizers" to organizers.map { it.toMap() },
        "autoAddExclusions" to autoAddExclusions.map { it.toMap() },
        "stage" to (stage as RDTaskStage).toMap(),
        "archived" to archived,
        "quickAccesses" to quickAccesses?.map { (it as RDUIEntity).toMap() },
        "comment" to comment.toMap(),
        "displayingMedias" to displayingMedias.map { it.toMap() },
        "displayingComment" to displayingComment,
        "draftSessions" to draftSessions?.map { it.toMap() },
        "defaultTimeOfDay" to defaultTimeOfDay?.toMap(),
        "kpis" to kpis.map { it.toMap() },
        "progress" to progress?.toMap(),
        "attachments" to attachments?.map { it.toMap() },
        "expandedSections" to expandedSections,
        "startingDate" to startingDate?.toMap(),
        "finalizedAt" to finalizedAt?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "viewConfigs" to viewConfigs.toMap(),
        "subtasks" to subtasks?.map { (it as RDUIEntity).toMap() },
        "nextSubtask" to nextSubtask?.toMap(),
    )
}

/**
 * Lists the same keys in the same order as RDUITask.Single.toMap, plus "repeat" and
 * "schedulingSpan". Only "class-name" and those two keys tell the variants apart.
 */
fun RDUITask.Repeatable.toMap(): Map<String, Any?> {
    // mapOf keeps insertion order, so any iteration over the map follows the order of these lines.
    return mapOf(
        "class-name" to "RDUITaskRepeatable",
        "entity" to entity.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "displayingTitle" to displayingTitle,
        "swatch" to swatch?.toMap(),
        "order" to order,
        "organizers" to organizers.map { it.toMap() },
        "autoAddExclusions" to autoAddExclusions.map { it.toMap() },
        "stage" to (stage as RDTaskStage).toMap(),
        "archived" to archived,
        "quickAccesses" to quickAccesses?.map { (it as RDUIEntity).toMap() },
        "comment" to comment.toMap(),
        "displayingMedias" to displayingMedias.map { it.toMap() },
        "displayingComment" to displayingComment,
        "draftSessions" to draftSessions?.map { it.toMap() },
        "defaultTimeOfDay" to defaultTimeOfDay?.toMap(),
        "kpis" to kpis.map { it.toMap() },
        "progress" to progress?.toMap(),
        "attachments" to attachments?.map { it.toMap() },
        "expandedSections" to expandedSections,
        "startingDate" to startingDate?.toMap(),
        "finalizedAt" to finalizedAt?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "viewConfigs" to viewConfigs.toMap(),
        "subtasks" to subtasks?.map { (it as RDUIEntity).toMap() },
        "nextSubtask" to nextSubtask?.toMap(),
        "repeat" to repeat?.toMap(),
        "schedulingSpan" to schedulingSpan.toMap(),
    )
}

/**
 * "isSchedulerExternalCalendar" holds the result of a call made while mapping, so the map keeps
 * only that moment's value and no way to recompute it. Nullable properties still get their key,
 * with a null value.
 */
fun RDUIScheduledItem.Planner.Reminder.Regular.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIScheduledItemPlannerReminderRegular",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "schedulingDate" to schedulingDate.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "repeat" to repeat?.toMap(),
        "swatch" to swatch?.toMap(),
        "instanceInfo" to instanceInfo?.toMap(),
        "date" to date?.toMap(),
        "span" to span.toMap(),
        "identifier" to identifier.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "completableState" to completableState?.toMap(),
        "order" to order,
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() },
        "priority" to priority.toMap(),
        "organizers" to organizers.map { it.toMap() },
        "reminderTimes" to reminderTimes.map { it.toMap() },
        "subtasks" to subtasks.map { it.toMap() },
        "subtaskSnapshots" to subtaskSnapshots.map { it.toMap() },
        "note" to note.toMap(),
        "onExternalCalendarData" to onExternalCalendarData?.toMap(),
        "needUpdateGoogleCalendar" to needUpdateGoogleCalendar,
        "addToTimeline" to addToTimeline,
        "isSchedulerExternalCalendar" to isSchedulerExternalCalendar(),
        "scheduler" to scheduler?.toMap(),
        "actionsOnCompletion" to actionsOnCompletion.map { it.toMap() },
        "aggregatedTimeSpent" to aggregatedTimeSpent?.toMap(),
    )
}
