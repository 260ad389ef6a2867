package presentation.communication.renderData

/** Constructs a map containing data relevant to this [RDUIAppWidget.Habits]. */
fun RDUIAppWidget.Habits.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetHabits",
    "widgetId" to widgetId,
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAppWidget.Dashboard]. */
fun RDUIAppWidget.Dashboard.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetDashboard",
    "widgetId" to widgetId,
    "title" to title,
    "panels" to panels.map { it.toMap() },
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAppWidget.Today]. */
fun RDUIAppWidget.Today.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetToday",
    "widgetId" to widgetId,
    "filter" to filter?.toMap(),
    "dashboardPanels" to dashboardPanels.map { it.toMap() },
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAppWidget.ThisWeek]. */
fun RDUIAppWidget.ThisWeek.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetThisWeek",
    "widgetId" to widgetId,
    "filter" to filter?.toMap(),
    "priorities" to priorities?.map { it.toMap() },
    // Planner types are mapped through the general RDScheduledItemType mapping.
    "types" to types?.map { (it as RDScheduledItemType).toMap() },
    "excludedBlocks" to excludedBlocks?.map { it.toMap() },
    "hideToday" to hideToday,
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAppWidget.Organizer.Objective]. */
fun RDUIAppWidget.Organizer.Objective.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetOrganizerObjective",
    "widgetId" to widgetId,
    "organizer" to organizer.toMap(),
    "showUpcoming" to showUpcoming,
    "showKPIs" to showKPIs,
    "showSubtasks" to showSubtasks,
    "showQuickAccess" to showQuickAccess,
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAppWidget.Organizer.Universal]. */
fun RDUIAppWidget.Organizer.Universal.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetOrganizerUniversal",
    "widgetId" to widgetId,
    "organizer" to organizer.toMap(),
    "showUpcoming" to showUpcoming,
    "showPinnedItems" to showPinnedItems,
    "showTasks" to showTasks,
    "showGoals" to showGoals,
    "showNotes" to showNotes,
    "showTrackers" to showTrackers,
    "showTemplates" to showTemplates,
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAttachment]. */
fun RDUIAttachment.toMap(): Map<String, Any?> = when (this) {
    is RDUIAttachment.Entity -> this.toMap()
    is RDUIAttachment.URL -> this.toMap()
}

/** Constructs a map containing data relevant to this [RDUIAttachment.Entity]. */
fun RDUIAttachment.Entity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAttachmentEntity",
    "id" to id,
    "entity" to entity.toMap(),
    "description" to description,
    "title" to title
)

/** Constructs a map containing data relevant to this [RDUIAttachment.URL]. */
fun RDUIAttachment.URL.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAttachmentURL",
    "id" to id,
    "description" to description,
    "url" to url,
    "title" to title
)

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState]. */
fun RDUIAutoSchedulingState.toMap(): Map<String, Any?> = when (this) {
    is RDUIAutoSchedulingState.SingleTimeframe.Active -> this.toMap()
    is RDUIAutoSchedulingState.SingleTimeframe.Inactive -> this.toMap()
    is RDUIAutoSchedulingState.MultipleTimeframes.Active -> this.toMap()
    is RDUIAutoSchedulingState.MultipleTimeframes.Pending -> this.toMap()
    is RDUIAutoSchedulingState.MultipleTimeframes.Inactive -> this.toMap()
}

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState.SingleTimeframe.Active]. */
fun RDUIAutoSchedulingState.SingleTimeframe.Active.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAutoSchedulingStateSingleTimeframeActive",
    "nextInstanceDate" to nextInstanceDate.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState.SingleTimeframe.Inactive]. */
fun RDUIAutoSchedulingState.SingleTimeframe.Inactive.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAutoSchedulingStateSingleTimeframeInactive"
)

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState.MultipleTimeframes.Active]. */
fun RDUIAutoSchedulingState.MultipleTimeframes.Active.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAutoSchedulingStateMultipleTimeframesActive",
    "nextInstanceDate" to nextInstanceDate.toMap(),
    "timeframe" to timeframe
)

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState.MultipleTimeframes.Pending]. */
fun RDUIAutoSchedulingState.MultipleTimeframes.Pending.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAutoSchedulingStateMultipleTimeframesPending",
    "timeframe" to timeframe
)

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState.MultipleTimeframes.Inactive]. */
fun RDUIAutoSchedulingState.MultipleTimeframes.Inactive.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAutoSchedulingStateMultipleTimeframesInactive"
)

/** Constructs a map containing data relevant to this [RDUIBlockFilter]. */
fun RDUIBlockFilter.toMap(): Map<String, Any?> = when (this) {
    is RDUIBlockFilter.AllDay -> this.toMap()
    is RDUIBlockFilter.Block -> this.toMap()
}

/** Constructs a map containing data relevant to this [RDUIBlockFilter.AllDay]. */
fun RDUIBlockFilter.AllDay.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIBlockFilterAllDay"
)

/** Constructs a map containing data relevant to this [RDUIBlockFilter.Block]. */
fun RDUIBlockFilter.Block.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIBlockFilterBlock",
    "info" to info.toMap()
)

/** Constructs a map containing data relevant to this [RDUIBodyItem]. */
fun RDUIBodyItem.toMap(): Map<String, Any?> = when (this) {
    is RDUIBodyItem.Text -> this.toMap()
    is RDUIBodyItem.Medias -> this.toMap()
}

/** Constructs a map containing data relevant to this [RDUIBodyItem.Text]. */
fun RDUIBodyItem.Text.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIBodyItemText",
    "id" to id,
    "document" to document,
    "commentedHighlightIds" to commentedHighlightIds.toList()
)

/** Constructs a map containing data relevant to this [RDUIBodyItem.Medias]. */
fun RDUIBodyItem.Medias.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIBodyItemMedias",
    "id" to id,
    "medias" to medias.map { it.toMap() }
)

/** Constructs a map containing data relevant to this [RDUICalendarSessionInfo]. */
fun RDUICalendarSessionInfo.toMap(): Map<String, Any?> = when (this) {
    is RDUICalendarSessionInfo.Draft -> this.toMap()
    is RDUICalendarSessionInfo.Repeat.Base -> this.toMap()
    is RDUICalendarSessionInfo.Repeat.Derived -> this.toMap()
}

/** Constructs a map containing data relevant to this [RDUICalendarSessionInfo.Draft]. */
fun RDUICalendarSessionInfo.Draft.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUICalendarSessionInfoDraft",
    "id" to id,
    "title" to title,
    "subTasks" to subTasks.map { it.toMap() },
    "timeOfDay" to timeOfDay.toMap(),
    "note" to note.toMap(),
    "reminderTimes" to reminderTimes.map { it.toMap() },
    "organizers" to organizers.map { it.toMap() },
    "customSwatch" to customSwatch?.toMap(),
    "priority" to priority.toMap(),
    "addToTimeline" to addToTimeline,
    "comment" to comment.toMap(),
    "span" to span.toMap(),
    "jsonData" to jsonData
)
