package presentation.communication.renderData

/**
 * Nullable fields keep their key and map to a null value rather than being left out, so every key
 * is always present in the map.
 */
fun RDCreateNewItemPlanModeSuggestions.toMap(): Map<String, Any?> = mapOf(
    "selectedDate" to selectedDate?.toMap(),
    "concreteSelectedDateThemes" to concreteSelectedDateThemes?.map { it.toMap() },
    "onGoingTasks" to onGoingTasks.map { it.toMap() },
    "blockSuggestions" to blockSuggestions.map { it.toMap() },
    "dayThemeSuggestions" to dayThemeSuggestions.map { it.toMap() },
    "allBlocks" to allBlocks.map { it.toMap() },
)

fun RDContactEmail.toMap(): Map<String, Any?> = mapOf(
    "address" to address,
    "primary" to primary,
)

fun RDDateInfo.toMap(): Map<String, Any?> = mapOf(
    "date" to date.toMap(),
    "todoSections" to todoSections.map { it.toMap() },
    "hasEntries" to hasEntries,
)

/**
 * isOneDay is copied as stored and is not recomputed from from and to here.
 */
fun RDDateRange.toMap(): Map<String, Any?> = mapOf(
    "from" to from.toMap(),
    "to" to to.toMap(),
    "isOneDay" to isOneDay,
)

fun RDDateTime.toMap(): Map<String, Any?> = mapOf(
    "noTzMillis" to noTzMillis,
    "date" to date.toMap(),
    "time" to time.toMap(),
)

fun RDDateTimeSpan.toMap(): Map<String, Any?> = mapOf(
    "months" to months,
    "days" to days,
    "hours" to hours,
    "minutes" to minutes,
    "seconds" to seconds,
)

/**
 * Only monday is written, so the rest of the week is not carried in the map.
 */
fun RDDateTimeWeek.toMap(): Map<String, Any?> = mapOf(
    "monday" to monday.toMap(),
)

// Sealed types dispatch to their subtype, which adds a "class-name" tag.
fun RDDayBlockPlan.toMap(): Map<String, Any?> = when (this) {
    is RDDayBlockPlan.AllDay -> this.toMap()
    is RDDayBlockPlan.Block -> this.toMap()
}

/**
 * The "class-name" values are string literals, so renaming a Kotlin type leaves the emitted tag
 * unchanged. Each tag must stay distinct to tell the subtypes apart.
 */
fun RDDayBlockPlan.AllDay.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayBlockPlanAllDay",
    "sessions" to sessions.map { it.toMap() },
    "reminders" to reminders.map { it.toMap() },
    "pinnedItems" to pinnedItems.map { it.toMap() },
)

/**
 * mapOf keeps insertion order, so keys come out in the order written here. A repeated key would
 * silently keep only the last value.
 */
fun RDDayBlockPlan.Block.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayBlockPlanBlock",
    "block" to block.toMap(),
    "notSegmentedSessions" to notSegmentedSessions.map { it.toMap() },
    "reminders" to reminders.map { it.toMap() },
    "pinnedItems" to pinnedItems.map { it.toMap() },
    "segments" to segments.map { it.toMap() },
)

fun RDDayBlockSegment.toMap(): Map<String, Any?> = mapOf(
    "index" to index,
    "range" to range.toMap(),
)

fun RDDayPlan.toMap(): Map<String, Any?> = mapOf(
    "date" to date.toMap(),
    "structure" to structure.toMap(),
    "calendar" to calendar.toMap(),
)

fun RDDayCalendar.toMap(): Map<String, Any?> = mapOf(
    "allDay" to allDay.toMap(),
    "blocks" to blocks.map { it.toMap() },
    "allDayIndex" to allDayIndex,
)

fun RDDayCompletionsGoal.toMap(): Map<String, Any?> = when (this) {
    is RDDayCompletionsGoal.None -> this.toMap()
    is RDDayCompletionsGoal.Constant -> this.toMap()
    is RDDayCompletionsGoal.ByDayOfWeek -> this.toMap()
}

/**
 * Subtypes without fields produce a map holding only the tag.
 */
fun RDDayCompletionsGoal.None.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayCompletionsGoalNone",
)

fun RDDayCompletionsGoal.Constant.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayCompletionsGoalConstant",
    "goal" to goal,
)

fun RDDayCompletionsGoal.ByDayOfWeek.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayCompletionsGoalByDayOfWeek",
    "perDay" to perDay.map { it.toMap() },
)

fun RDDayGoalSnapshot.toMap(): Map<String, Any?> = mapOf(
    "effectiveFrom" to effectiveFrom.toMap(),
    "goal" to goal.toMap(),
)

fun RDDayOfMonth.toMap(): Map<String, Any?> = when (this) {
    is RDDayOfMonth.Day -> this.toMap()
    is RDDayOfMonth.LastDay -> this.toMap()
    is RDDayOfMonth.FirstWeekDay -> this.toMap()
    is RDDayOfMonth.LastWeekDay -> this.toMap()
}

fun RDDayOfMonth.Day.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayOfMonthDay",
    "day" to day,
)

fun RDDayOfMonth.LastDay.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayOfMonthLastDay",
    "offset" to offset,
)

fun RDDayOfMonth.FirstWeekDay.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayOfMonthFirstWeekDay",
    "weekDay" to weekDay.toMap(),
    "weekOffset" to weekOffset,
)

fun RDDayOfMonth.LastWeekDay.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayOfMonthLastWeekDay",
    "weekDay" to weekDay.toMap(),
    "weekOffset" to weekOffset,
)

fun RDDayThemePriority.toMap(): Map<String, Any?> = when (this) {
    is RDDayThemePriority.Low -> this.toMap()
    is RDDayThemePriority.Medium -> this.toMap()
    is RDDayThemePriority.High -> this.toMap()
}

fun RDDayThemePriority.Low.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayThemePriorityLow",
)

fun RDDayThemePriority.Medium.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayThemePriorityMedium",
)

fun RDDayThemePriority.High.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDDayThemePriorityHigh",
)

fun RDDateTimeDate.toMap(): Map<String, Any?> = mapOf(
    "year" to year,
    "month" to month,
    "day" to day,
)

fun RDDateTimeMonth.toMap(): Map<String, Any?> = mapOf(
    "firstDate" to firstDate.toMap(),
    "daysTotal" to daysTotal,
)

/**
 * The nested Connected subtypes get separate branches and tags. Connected.Unknown is tagged
 * "RDConnectivityStateConnectedUnknown", which is distinct from the top-level Unknown.
 */
fun RDConnectivityState.toMap(): Map<String, Any?> = when (this) {
    is RDConnectivityState.Unknown -> this.toMap()
    is RDConnectivityState.NoConnection -> this.toMap()
    is RDConnectivityState.Connected.Unknown -> this.toMap()
    is RDConnectivityState.Connected.Cellular -> this.toMap()
    is RDConnectivityState.Connected.Wifi -> this.toMap()
}

fun RDConnectivityState.Unknown.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDConnectivityStateUnknown",
)

fun RDConnectivityState.NoConnection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDConnectivityStateNoConnection",
)

fun RDConnectivityState.Connected.Unknown.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDConnectivityStateConnectedUnknown",
)

fun RDConnectivityState.Connected.Cellular.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDConnectivityStateConnectedCellular",
)

fun RDConnectivityState.Connected.Wifi.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDConnectivityStateConnectedWifi",
)

fun RDDevice.toMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "name" to name,
)
