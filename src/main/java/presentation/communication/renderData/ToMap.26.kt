package presentation.communication.renderData

// =====================
// ==== RDUIKPIInfo ===
// =====================
// region RDUIKPIInfo


// =============================
// ==== RDUIKPIInfo - Count ====
// =============================
// region Count
// region Habit
fun RDUIKPIInfo.Count.Habit.CompletionCount.toMap(): Map<String, Any?> {
    // Every mapper tags its output with "class-name", the receiver's nested type path with the
    // dots removed, so RDUIKPIInfo.Count.Habit.CompletionCount becomes
    // "RDUIKPIInfoCountHabitCompletionCount". Each tag must stay unique, because variants such as
    // Count.Tracker.Selection and ElapsingDays.Tracker.Selection otherwise share most of their
    // keys.
    return mapOf(
        "class-name" to "RDUIKPIInfoCountHabitCompletionCount",
        "id" to id,
        "target" to target,
        "habit" to habit.toMap(),
        "jsonString" to jsonString
    )
}
// endregion
// region Collection
fun RDUIKPIInfo.Count.Collection.Added.toMap(): Map<String, Any?> {
    // Keys are string literals, so renaming a Kotlin property leaves its key unchanged. Renaming a
    // key instead changes the shape that every reader of this map sees.
    return mapOf(
        "class-name" to "RDUIKPIInfoCountCollectionAdded",
        "id" to id,
        "collection" to collection.toMap(),
        "archiveFilter" to archiveFilter.toMap(),
        "target" to target,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.Count.Collection.Completed.toMap(): Map<String, Any?> {
    // mapOf keeps pairs in the order written, so the result iterates in this listing's order. A
    // repeated key would silently keep only the last value.
    return mapOf(
        "class-name" to "RDUIKPIInfoCountCollectionCompleted",
        "id" to id,
        "collection" to collection.toMap(),
        "archiveFilter" to archiveFilter.toMap(),
        "target" to target,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.Count.Collection.WithPropertyValue.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountCollectionWithPropertyValue",
        "id" to id,
        "collection" to collection.toMap(),
        "archiveFilter" to archiveFilter.toMap(),
        "target" to target,
        "property" to property,
        "predicate" to predicate.toMap(),
        "jsonString" to jsonString
    )
}
// endregion
// region Tracker
fun RDUIKPIInfo.Count.Tracker.Selection.toMap(): Map<String, Any?> {
    // A null field still produces a "field" entry whose value is null, because the safe call
    // yields null instead of dropping the pair. Every ?.toMap() below behaves the same way.
    return mapOf(
        "class-name" to "RDUIKPIInfoCountTrackerSelection",
        "id" to id,
        "tracker" to tracker.toMap(),
        "target" to target,
        "field" to field?.toMap(),
        "baselineValue" to baselineValue,
        "isAscending" to isAscending,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.Count.Tracker.Quantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountTrackerQuantity",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "target" to target,
        "baselineValue" to baselineValue,
        "isAscending" to isAscending,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.Count.Tracker.Checkbox.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountTrackerCheckbox",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "target" to target,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.Count.Tracker.ChecklistOption.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountTrackerChecklistOption",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "target" to target,
        "targetOption" to targetOption,
        "isNegation" to isNegation,
        "jsonString" to jsonString
    )
}
// endregion
// region Day Check
fun RDUIKPIInfo.Count.DayCheck.toMap(): Map<String, Any?> {
    // currentValue becomes a list of maps, one per element and in the same order. An empty source
    // gives an empty list, not null.
    return mapOf(
        "class-name" to "RDUIKPIInfoCountDayCheck",
        "id" to id,
        "target" to target,
        "jsonString" to jsonString,
        "currentValue" to currentValue.map { it.toMap() },
        "title" to title
    )
}
// endregion
// region Entry
fun RDUIKPIInfo.Count.Entry.Streak.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountEntryStreak",
        "id" to id,
        "target" to target,
        "organizer" to organizer?.toMap(),
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.Count.Entry.Count.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoCountEntryCount",
        "id" to id,
        "target" to target,
        "organizer" to organizer?.toMap(),
        "jsonString" to jsonString
    )
}
// endregion
// endregion

// region ElapsingDays
fun RDUIKPIInfo.ElapsingDays.Simple.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoElapsingDaysSimple",
        "id" to id,
        "target" to target,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.ElapsingDays.Tracker.Selection.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoElapsingDaysTrackerSelection",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "isAscending" to isAscending,
        "startingValue" to startingValue,
        "target" to target,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.ElapsingDays.Tracker.Quantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoElapsingDaysTrackerQuantity",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "isAscending" to isAscending,
        "startingValue" to startingValue,
        "target" to target,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.ElapsingDays.Tracker.Checkbox.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoElapsingDaysTrackerCheckbox",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "startingValue" to startingValue,
        "target" to target,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.ElapsingDays.Tracker.ChecklistOption.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoElapsingDaysTrackerChecklistOption",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "option" to option,
        "startingValue" to startingValue,
        "target" to target,
        "jsonString" to jsonString
    )
}
// endregion

// region TrackingValue
fun RDUIKPIInfo.TrackingValue.Tracker.Selection.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTrackerSelection",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "isAscending" to isAscending,
        "target" to target,
        "startingValue" to startingValue,
        "jsonString" to jsonString
    )
}

fun RDUIKPIInfo.TrackingValue.Tracker.Quantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTrackerQuantity",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "isAscending" to isAscending,
        "target" to target,
        "startingValue" to startingValue,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.TrackingValue.Tracker.AverageOfQuantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTrackerAverageOfQuantity",
        "id" to id,
        "tracker" to tracker.toMap(),
        "field" to field?.toMap(),
        "isAscending" to isAscending,
        "target" to target,
        "startingValue" to startingValue,
        "title" to title,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.TrackingValue.Tracker.SumOfQuantities.toMap(): Map<String, Any?> {
    // This variant writes no "field" key, so code reading tracker maps cannot count on one being
    // present. Its elements are mapped one by one into "elements".
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTrackerSumOfQuantities",
        "id" to id,
        "tracker" to tracker.toMap(),
        "isAscending" to isAscending,
        "target" to target,
        "startingValue" to startingValue,
        "elements" to elements.map { it.toMap() },
        "latestValuesOnly" to latestValuesOnly,
        "title" to title,
        "unit" to unit,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.TrackingValue.Collection.SumOfProperty.toMap(): Map<String, Any?> {
    // Here unit is an object that becomes a nested map, or null when absent. SumOfQuantities above
    // writes its unit value unchanged. propertyValueKindOrdinal is passed through as stored.
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueCollectionSumOfProperty",
        "id" to id,
        "collection" to collection.toMap(),
        "property" to property,
        "propertyValueKindOrdinal" to propertyValueKindOrdinal,
        "isAscending" to isAscending,
        "target" to target,
        "startingValue" to startingValue,
        "title" to title,
        "unit" to unit?.toMap(),
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.TrackingValue.TimeSpent.ThisOrganizer.toMap(): Map<String, Any?> {
    // In TimeSpent variants, target is a nullable object, so "target" holds a nested map or null.
    // In every other variant it is a plain value.
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTimeSpentThisOrganizer",
        "id" to id,
        "target" to target?.toMap(),
        "isAscending" to isAscending,
        "jsonString" to jsonString
    )
}
fun RDUIKPIInfo.TrackingValue.TimeSpent.OnBlocks.toMap(): Map<String, Any?> {
    // Blocks are mapped one by one in their original order. An empty list yields an empty list.
    return mapOf(
        "class-name" to "RDUIKPIInfoTrackingValueTimeSpentOnBlocks",
        "id" to id,
        "target" to target?.toMap(),
        "blocks" to blocks.map { it.toMap() },
        "isAscending" to isAscending,
        "jsonString" to jsonString
    )
}
// endregion

// endregion
