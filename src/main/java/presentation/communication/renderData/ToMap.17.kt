package presentation.communication.renderData

/**
 * The "class-name" entry records which variant a map came from. A null target still gets its key,
 * with a null value, rather than being dropped.
 */
fun RDTimerState.Idle.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTimerStateIdle",
        "target" to target?.let { it.toMap() })
}

fun RDTodayPlannerViewConfig.toMap(): Map<String, Any?> {
    return mapOf("date" to date.toMap(),
        "minimizeAllDay" to minimizeAllDay,
        "minimizedBlocks" to minimizedBlocks)
}

fun RDTodoReminder.toMap(): Map<String, Any?> {
    // Each branch calls the subtype's own toMap. The smart cast makes that narrower receiver win;
    // without it, this call would resolve back to this function and recurse forever. The when has
    // no else, so a new subtype fails to compile until it gets a branch.
    return when (this) {
        is RDTodoReminder.OneTime -> toMap()
        is RDTodoReminder.MinutesBefore -> toMap()
        is RDTodoReminder.HoursBefore -> toMap()
        is RDTodoReminder.DaysBefore -> toMap()
    }
}

/**
 * Carries no payload, so the tag alone identifies it.
 */
fun RDTodoReminder.OneTime.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoReminderOneTime")
}

fun RDTodoReminder.MinutesBefore.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoReminderMinutesBefore",
        "minutes" to minutes)
}

fun RDTodoReminder.HoursBefore.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoReminderHoursBefore",
        "hours" to hours)
}

fun RDTodoReminder.DaysBefore.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoReminderDaysBefore",
        "days" to days)
}

fun RDTodoRepeatInterval.toMap(): Map<String, Any?> {
    return when (this) {
        is RDTodoRepeatInterval.Days -> toMap()
        is RDTodoRepeatInterval.Weeks -> toMap()
        is RDTodoRepeatInterval.Months -> toMap()
    }
}

fun RDTodoRepeatInterval.Days.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoRepeatIntervalDays",
        "numberOfDay" to numberOfDay)
}

fun RDTodoRepeatInterval.Weeks.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoRepeatIntervalWeeks",
        "numberOfWeek" to numberOfWeek)
}

fun RDTodoRepeatInterval.Months.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoRepeatIntervalMonths",
        "numberOfMonth" to numberOfMonth)
}

fun RDTodoSchedule.toMap(): Map<String, Any?> {
    return when (this) {
        is RDTodoSchedule.OneTime -> toMap()
        is RDTodoSchedule.Repeatable -> toMap()
    }
}

/**
 * A missing dateEnd is written as null under its key, so the key set is always the same.
 */
fun RDTodoSchedule.OneTime.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoScheduleOneTime",
        "sectionInterval" to sectionInterval.toMap(),
        "dateStart" to dateStart.toMap(),
        "dateEnd" to dateEnd?.let { it.toMap() })
}

/**
 * Same keys as OneTime plus repeatInterval; only the tag and that entry tell the two apart.
 */
fun RDTodoSchedule.Repeatable.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoScheduleRepeatable",
        "repeatInterval" to repeatInterval.toMap(),
        "sectionInterval" to sectionInterval.toMap(),
        "dateStart" to dateStart.toMap(),
        "dateEnd" to dateEnd?.let { it.toMap() })
}

fun RDTodoSectionInterval.toMap(): Map<String, Any?> {
    return mapOf("intervalType" to intervalType.toMap(),
        "length" to length)
}

fun RDTodoSectionType.toMap(): Map<String, Any?> {
    return when (this) {
        is RDTodoSectionType.CheckToFinish -> toMap()
        is RDTodoSectionType.ToWrite -> toMap()
        is RDTodoSectionType.ForNoteItem -> toMap()
    }
}

fun RDTodoSectionType.CheckToFinish.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoSectionTypeCheckToFinish")
}

fun RDTodoSectionType.ToWrite.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoSectionTypeToWrite")
}

fun RDTodoSectionType.ForNoteItem.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoSectionTypeForNoteItem")
}

fun RDTodoType.toMap(): Map<String, Any?> {
    return when (this) {
        is RDTodoType.OneTime -> toMap()
        is RDTodoType.Repeatable -> toMap()
    }
}

fun RDTodoType.OneTime.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoTypeOneTime")
}

fun RDTodoType.Repeatable.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDTodoTypeRepeatable")
}

fun RDTrackerStatistics.toMap(): Map<String, Any?> {
    return mapOf("tracker" to tracker.toMap(),
        "recordCount" to recordCount.toMap())
}

fun RDTrackerSummationElement.toMap(): Map<String, Any?> {
    return mapOf("field" to this.field,
        "factor" to factor)
}

fun RDTrashItem.toMap(): Map<String, Any?> {
    return mapOf("id" to id,
        "title" to title,
        "entityModelType" to entityModelType,
        "deletedOn" to deletedOn,
        "daysRemaining" to daysRemaining,
        "degraded" to degraded)
}

/**
 * Eleven variants, the two Organizer ones included; each adds its own "class-name".
 */
fun RDUIAppWidget.toMap(): Map<String, Any?> {
    return when (this) {
        is RDUIAppWidget.Note -> toMap()
        is RDUIAppWidget.Notes -> toMap()
        is RDUIAppWidget.Tasks -> toMap()
        is RDUIAppWidget.MyDay -> toMap()
        is RDUIAppWidget.Goals -> toMap()
        is RDUIAppWidget.Habits -> toMap()
        is RDUIAppWidget.Dashboard -> toMap()
        is RDUIAppWidget.Today -> toMap()
        is RDUIAppWidget.ThisWeek -> toMap()
        is RDUIAppWidget.Organizer.Objective -> toMap()
        is RDUIAppWidget.Organizer.Universal -> toMap()
    }
}

/**
 * The cast picks the RDUIEntity mapping for note; a note that is not an RDUIEntity throws
 * ClassCastException here.
 */
fun RDUIAppWidget.Note.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDUIAppWidgetNote",
        "widgetId" to widgetId,
        // Serialized through the generic entity mapping
        "note" to note?.let { (it as RDUIEntity).toMap() },
        "backgroundColor" to backgroundColor?.let { it.toMap() },
        "opacity" to opacity?.let { it.toMap() })
}

fun RDUIAppWidget.Notes.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDUIAppWidgetNotes",
        "widgetId" to widgetId,
        "title" to title,
        "view" to view.toMap(),
        "backgroundColor" to backgroundColor?.let { it.toMap() },
        "opacity" to opacity?.let { it.toMap() })
}

/**
 * typeFilter and stageFilter keep null as null, so "no filter" stays distinct from an empty list.
 * dueDateRange is cast to pick the RDDynamicRange mapping and throws if it holds another type.
 */
fun RDUIAppWidget.Tasks.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDUIAppWidgetTasks",
        "widgetId" to widgetId,
        "title" to title,
        "organizerFilter" to organizerFilter?.let { it.toMap() },
        "typeFilter" to typeFilter?.map { it.toMap() },
        "stageFilter" to stageFilter?.map { it.toMap() },
        "dueDateRange" to dueDateRange?.let { (it as RDDynamicRange).toMap() },
        "sort" to sort.toMap(),
        "limit" to limit,
        "backgroundColor" to backgroundColor?.let { it.toMap() },
        "opacity" to opacity?.let { it.toMap() })
}

fun RDUIAppWidget.MyDay.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDUIAppWidgetMyDay",
        "widgetId" to widgetId,
        "tabs" to tabs.map { it.toMap() },
        "backgroundColor" to backgroundColor?.let { it.toMap() },
        "opacity" to opacity?.let { it.toMap() })
}

/**
 * Same layout as Tasks, with stateFilter in place of stageFilter.
 */
fun RDUIAppWidget.Goals.toMap(): Map<String, Any?> {
    return mapOf("class-name" to "RDUIAppWidgetGoals",
        "widgetId" to widgetId,
        "title" to title,
        "organizerFilter" to organizerFilter?.let { it.toMap() },
        "typeFilter" to typeFilter?.map { it.toMap() },
        "stateFilter" to stateFilter?.map { it.toMap() },
        "dueDateRange" to dueDateRange?.let { (it as RDDynamicRange).toMap() },
        "sort" to sort.toMap(),
        "limit" to limit,
        "backgroundColor" to backgroundColor?.let { it.toMap() },
        "opacity" to opacity?.let { it.toMap() })
}
