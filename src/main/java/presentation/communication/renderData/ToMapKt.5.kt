package presentation.communication.renderData

/**
 * Plain types carry no "class-name" key. Only sealed variants are tagged.
 */
fun RDPenPreset.toMap(): Map<String, Any?> = mapOf(
    "penType" to penType,
    "colorMode" to colorMode,
    "colorHex" to colorHex,
    "size" to size
)
fun RDPercentage.toMap(): Map<String, Any?> = mapOf(
    "base1Double" to base1Double,
    "base100Int" to base100Int
)
/**
 * Each branch calls the subtype's own toMap through the smart cast. If a subtype overload is
 * removed, the call falls back to this function and recurses until the stack overflows. The when
 * has no else, so a new subtype will not compile until it gets a branch.
 */
fun RDPeriodType.toMap(): Map<String, Any?> = when (this) {
    is RDPeriodType.Week -> this.toMap()
    is RDPeriodType.Month -> this.toMap()
}
/**
 * The "class-name" value is a fixed literal, so renaming the class leaves it unchanged. The
 * receiver tells variants apart by this string alone, so changing it breaks the receiver.
 */
fun RDPeriodType.Week.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPeriodTypeWeek")
fun RDPeriodType.Month.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPeriodTypeMonth")
fun RDPersonalizedSuggestions.toMap(): Map<String, Any?> = mapOf(
    "projects" to projects.map { it.toMap() },
    "activities" to activities.map { it.toMap() }
)
fun RDPhotoFileType.toMap(): Map<String, Any?> = when (this) {
    is RDPhotoFileType.Original -> this.toMap()
    is RDPhotoFileType.Thumbnail -> this.toMap()
}
fun RDPhotoFileType.Original.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPhotoFileTypeOriginal")
fun RDPhotoFileType.Thumbnail.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPhotoFileTypeThumbnail")
fun RDPieChartSection.toMap(): Map<String, Any?> = when (this) {
    is RDPieChartSection.Others -> this.toMap()
    is RDPieChartSection.Quantity -> this.toMap()
    is RDPieChartSection.Selection -> this.toMap()
    is RDPieChartSection.CheckBox -> this.toMap()
    is RDPieChartSection.Checklist -> this.toMap()
}
/**
 * The items value is passed through as is, not converted with toMap, unlike swatch and percentage.
 */
fun RDPieChartSection.Others.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPieChartSectionOthers",
    "swatch" to swatch.toMap(),
    "percentage" to percentage.toMap(),
    "title" to title,
    "absoluteOccupancyValue" to absoluteOccupancyValue,
    "items" to items
)
/**
 * Quantity alone adds id, from and toExclusive, so its key set differs from the other sections.
 */
fun RDPieChartSection.Quantity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPieChartSectionQuantity",
    "id" to id,
    "swatch" to swatch.toMap(),
    "percentage" to percentage.toMap(),
    "title" to title,
    "absoluteOccupancyValue" to absoluteOccupancyValue,
    "items" to items,
    "from" to from,
    "toExclusive" to toExclusive
)
fun RDPieChartSection.Selection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPieChartSectionSelection",
    "swatch" to swatch.toMap(),
    "percentage" to percentage.toMap(),
    "title" to title,
    "absoluteOccupancyValue" to absoluteOccupancyValue,
    "items" to items,
    "choiceOption" to choiceOption
)
fun RDPieChartSection.CheckBox.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPieChartSectionCheckBox",
    "swatch" to swatch.toMap(),
    "percentage" to percentage.toMap(),
    "title" to title,
    "absoluteOccupancyValue" to absoluteOccupancyValue,
    "items" to items,
    "checked" to checked
)
fun RDPieChartSection.Checklist.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPieChartSectionChecklist",
    "swatch" to swatch.toMap(),
    "percentage" to percentage.toMap(),
    "title" to title,
    "absoluteOccupancyValue" to absoluteOccupancyValue,
    "items" to items,
    "choiceOption" to choiceOption
)
fun RDPlacePickerMode.toMap(): Map<String, Any?> = when (this) {
    is RDPlacePickerMode.Browsing -> this.toMap()
    is RDPlacePickerMode.DefaultSearch -> this.toMap()
    is RDPlacePickerMode.GoogleSearch -> this.toMap()
}
fun RDPlacePickerMode.Browsing.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPlacePickerModeBrowsing")
fun RDPlacePickerMode.DefaultSearch.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPlacePickerModeDefaultSearch")
fun RDPlacePickerMode.GoogleSearch.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPlacePickerModeGoogleSearch")
fun RDPlacePickerSuggestion.toMap(): Map<String, Any?> = when (this) {
    is RDPlacePickerSuggestion.PlaceInfo -> this.toMap()
    is RDPlacePickerSuggestion.GoogleSearch -> this.toMap()
}
fun RDPlacePickerSuggestion.PlaceInfo.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlacePickerSuggestionPlaceInfo",
    "placeInfo" to this.placeInfo.toMap()
)
fun RDPlacePickerSuggestion.GoogleSearch.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlacePickerSuggestionGoogleSearch",
    "result" to result.toMap()
)
/**
 * Reminder variants are nested two levels deep, but the tag flattens the path into one string such
 * as "RDPlannerItemSnapshotReminderRegular".
 */
fun RDPlannerItemSnapshot.toMap(): Map<String, Any?> = when (this) {
    is RDPlannerItemSnapshot.CalendarSession -> this.toMap()
    is RDPlannerItemSnapshot.Reminder.Regular -> this.toMap()
    is RDPlannerItemSnapshot.Reminder.HabitRecord -> this.toMap()
    is RDPlannerItemSnapshot.PinnedItem -> this.toMap()
}
/**
 * A null swatch still writes the key with a null value, so every variant keeps a fixed key set.
 */
fun RDPlannerItemSnapshot.CalendarSession.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlannerItemSnapshotCalendarSession",
    "id" to id,
    "title" to title,
    "order" to order,
    "swatch" to swatch?.toMap(),
    "date" to date.toMap(),
    "timeOfDay" to timeOfDay.toMap(),
    "state" to state.toMap(),
    "organizers" to organizers.map { it.toMap() },
    "subtasks" to subtasks.map { it.toMap() },
    "timeSpent" to timeSpent.toMap(),
    "isOnGoogleCalendar" to isOnGoogleCalendar
)
/**
 * Only Regular has a nullable state. The other snapshots always map a non-null state, and Regular
 * has no timeSpent key.
 */
fun RDPlannerItemSnapshot.Reminder.Regular.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlannerItemSnapshotReminderRegular",
    "id" to id,
    "title" to title,
    "order" to order,
    "swatch" to swatch?.toMap(),
    "date" to date.toMap(),
    "timeOfDay" to timeOfDay.toMap(),
    "state" to state?.toMap(),
    "organizers" to organizers.map { it.toMap() },
    "subtasks" to subtasks.map { it.toMap() },
    "isOnGoogleCalendar" to isOnGoogleCalendar
)
fun RDPlannerItemSnapshot.Reminder.HabitRecord.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlannerItemSnapshotReminderHabitRecord",
    "id" to id,
    "title" to title,
    "order" to order,
    "swatch" to swatch?.toMap(),
    "date" to date.toMap(),
    "timeOfDay" to timeOfDay.toMap(),
    "state" to state.toMap(),
    "slots" to slots.map { it.toMap() }
)
fun RDPlannerItemSnapshot.PinnedItem.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlannerItemSnapshotPinnedItem",
    "id" to id,
    "title" to title,
    "order" to order,
    "swatch" to swatch?.toMap(),
    "date" to date.toMap(),
    "timeOfDay" to timeOfDay.toMap(),
    "content" to content.toMap()
)
/**
 * mapOf keeps insertion order, so keys come out in the order written here.
 */
fun RDPlannerStatistics.toMap(): Map<String, Any?> = mapOf(
    "range" to range.toMap(),
    "timeSpentByBlocksPieChart" to timeSpentByBlocksPieChart.toMap(),
    "timeSpentByBlocksBarChart" to timeSpentByBlocksBarChart.toMap(),
    "themes" to themes.map { it.toMap() },
    "blocks" to blocks.map { it.toMap() },
    "tasks" to tasks.map { it.toMap() },
    "goals" to goals.map { it.toMap() },
    "habits" to habits.map { it.toMap() }
)
