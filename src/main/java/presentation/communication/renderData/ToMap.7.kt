package presentation.communication.renderData

// Converts the render data classes for mention suggestions, month and mood data, and the
// My Day app widget tab contents into maps of their fields.
fun RDMentionSuggestion.Entity.Goal.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityGoal",
	"entity" to entity.toMap(),
	"title" to title,
)

/**
 * The class-name key is what tells these mention entities apart, since they otherwise write the
 * same entity and title keys.
 */
fun RDMentionSuggestion.Entity.Organizer.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityOrganizer",
	"entity" to entity.toMap(),
	"title" to title,
)

fun RDMentionSuggestion.Entity.Tracker.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityTracker",
	"entity" to entity.toMap(),
	"title" to title,
)

fun RDMentionSuggestion.Entity.Habit.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityHabit",
	"entity" to entity.toMap(),
	"title" to title,
)

fun RDMentionSuggestion.Entity.CalendarSession.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityCalendarSession",
	"entity" to entity.toMap(),
	"title" to title,
)

fun RDMentionSuggestion.Entity.Template.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityTemplate",
	"entity" to entity.toMap(),
	"title" to title,
)

/**
 * CollectionItem is the one mention entity with an extra collection key, passed through without
 * conversion.
 */
fun RDMentionSuggestion.Entity.CollectionItem.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionEntityCollectionItem",
	"entity" to entity.toMap(),
	"title" to title,
	"collection" to collection,
)

fun RDMentionSuggestion.View.Date.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionViewDate",
	"date" to date.toMap(),
	"title" to title,
)

/**
 * The cast throws ClassCastException when range holds any other type, so this map is only built
 * for RDStatisticsRange values.
 */
fun RDMentionSuggestion.View.Statistics.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMentionSuggestionViewStatistics",
	"range" to (range as RDStatisticsRange).toMap(),
	"title" to title,
)

fun RDMonthBacklog.toMap(): Map<String, Any?> = mapOf(
	"month" to month.toMap(),
	"forMonth" to forMonth.map { it.toMap() },
	"weeks" to weeks.map { it.toMap() },
)

/**
 * The day counts are stored as they are, while month is converted to its own map.
 */
fun RDMonthInfo.toMap(): Map<String, Any?> = mapOf(
	"month" to month.toMap(),
	"entriesCountOfDaysOfMonth" to entriesCountOfDaysOfMonth,
	"todoSectionsCountOfDaysOfMonth" to todoSectionsCountOfDaysOfMonth,
)

fun RDMonthPlan.toMap(): Map<String, Any?> = mapOf(
	"month" to month.toMap(),
	"days" to days.map { it.toMap() },
	// Targets are serialized through the generic entity mapping.
	"targets" to targets.map { (it as RDUIEntity).toMap() },
)

/**
 * Each branch smart-casts this to the subtype, so toMap resolves to that subtype's extension.
 * Extensions bind statically, so a call on the base type here would recurse into this function
 * forever. The when has no else, so a new subtype will not compile until it gets a branch.
 */
fun RDMood.toMap(): Map<String, Any?> = when (this) {
	is RDMood.Wonderful -> toMap()
	is RDMood.Good -> toMap()
	is RDMood.Neutral -> toMap()
	is RDMood.Bad -> toMap()
	is RDMood.Terrible -> toMap()
}

fun RDMood.Wonderful.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoodWonderful",
)

fun RDMood.Good.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoodGood",
)

fun RDMood.Neutral.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoodNeutral",
)

fun RDMood.Bad.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoodBad",
)

fun RDMood.Terrible.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoodTerrible",
)

fun RDMoodData.toMap(): Map<String, Any?> = mapOf(
	"moodLevel" to moodLevel.toMap(),
	"moodsDistribution" to moodsDistribution.toMap(),
	"feelsDistribution" to feelsDistribution.map { it.toMap() },
)

fun RDMoodDistribution.toMap(): Map<String, Any?> = mapOf(
	"mood" to mood.toMap(),
	"percentage" to percentage,
)

fun RDMoodLevelOfDay.toMap(): Map<String, Any?> = mapOf(
	"moodLevel" to moodLevel,
	"date" to date.toMap(),
)

/**
 * Same dispatch as RDMood.toMap: each branch relies on the smart cast to reach the subtype's own
 * mapping.
 */
fun RDMoveOrDuplicateSuggestion.toMap(): Map<String, Any?> = when (this) {
	is RDMoveOrDuplicateSuggestion.Today -> toMap()
	is RDMoveOrDuplicateSuggestion.Tomorrow -> toMap()
	is RDMoveOrDuplicateSuggestion.NextTheme -> toMap()
	is RDMoveOrDuplicateSuggestion.NextBlock -> toMap()
	is RDMoveOrDuplicateSuggestion.NextWeek -> toMap()
}

fun RDMoveOrDuplicateSuggestion.Today.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoveOrDuplicateSuggestionToday",
	"date" to date.toMap(),
	"timeOfDay" to timeOfDay.toMap(),
)

fun RDMoveOrDuplicateSuggestion.Tomorrow.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoveOrDuplicateSuggestionTomorrow",
	"date" to date.toMap(),
	"timeOfDay" to timeOfDay.toMap(),
)

fun RDMoveOrDuplicateSuggestion.NextTheme.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoveOrDuplicateSuggestionNextTheme",
	"date" to date.toMap(),
	"theme" to theme.toMap(),
	"timeOfDay" to timeOfDay.toMap(),
)

fun RDMoveOrDuplicateSuggestion.NextBlock.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoveOrDuplicateSuggestionNextBlock",
	"date" to date.toMap(),
	"block" to block.toMap(),
	"timeOfDay" to timeOfDay.toMap(),
)

fun RDMoveOrDuplicateSuggestion.NextWeek.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMoveOrDuplicateSuggestionNextWeek",
	"date" to date.toMap(),
	"timeOfDay" to timeOfDay.toMap(),
)

/**
 * Same smart-cast dispatch as RDMood.toMap, with one branch per day kind.
 */
fun RDMyDay.toMap(): Map<String, Any?> = when (this) {
	is RDMyDay.Past -> toMap()
	is RDMyDay.Today -> toMap()
	is RDMyDay.Future -> toMap()
}

fun RDMyDay.Past.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayPast",
	"date" to date.toMap(),
	"timeline" to timeline.toMap(),
	"dayPlan" to dayPlan.toMap(),
)

fun RDMyDay.Today.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayToday",
	"date" to date.toMap(),
	"timeline" to timeline.toMap(),
	"dayPlan" to dayPlan.toMap(),
)

/**
 * A null timeline still writes the timeline key, with a null value, so every RDMyDayFuture map has
 * the same keys.
 */
fun RDMyDay.Future.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayFuture",
	"date" to date.toMap(),
	"dayPlan" to dayPlan.toMap(),
	"timeline" to timeline?.let { it.toMap() },
)

/**
 * Same smart-cast dispatch, including the two nested Organizer subtypes.
 */
fun RDMyDayAppWidgetTabContent.toMap(): Map<String, Any?> = when (this) {
	is RDMyDayAppWidgetTabContent.Planner -> toMap()
	is RDMyDayAppWidgetTabContent.WeekPlanner -> toMap()
	is RDMyDayAppWidgetTabContent.Tasks -> toMap()
	is RDMyDayAppWidgetTabContent.Notes -> toMap()
	is RDMyDayAppWidgetTabContent.Trackers -> toMap()
	is RDMyDayAppWidgetTabContent.Goals -> toMap()
	is RDMyDayAppWidgetTabContent.Organizer.Objective -> toMap()
	is RDMyDayAppWidgetTabContent.Organizer.Universal -> toMap()
	is RDMyDayAppWidgetTabContent.Dashboard -> toMap()
}

/**
 * A null filter keeps the filter key with a null value rather than dropping it.
 */
fun RDMyDayAppWidgetTabContent.Planner.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayAppWidgetTabContentPlanner",
	"tabId" to tabId,
	"filter" to filter?.let { it.toMap() },
	"themes" to themes.map { it.toMap() },
	"timerState" to timerState.toMap(),
	"dayPlan" to dayPlan.toMap(),
	"dashboardPanels" to dashboardPanels.map { it.toMap() },
)

/**
 * viewingNextWeek follows the same rule: null is stored, the key is always present.
 */
fun RDMyDayAppWidgetTabContent.WeekPlanner.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayAppWidgetTabContentWeekPlanner",
	"tabId" to tabId,
	"weekStart" to weekStart.toMap(),
	"viewingNextWeek" to viewingNextWeek?.let { it.toMap() },
	"days" to days.map { it.toMap() },
)

fun RDMyDayAppWidgetTabContent.Tasks.toMap(): Map<String, Any?> = mapOf(
	"class-name" to "RDMyDayAppWidgetTabContentTasks",
	"tabId" to tabId,
	// Tasks are serialized through the generic entity mapping.
	"tasks" to tasks.map { (it as RDUIEntity).toMap() },
)
