package presentation.communication.renderData

/**
 * Unlike Derived, this variant writes no "id", "order" or "relativeSchedulingDate" keys. The
 * "class-name" value is what tells the two shapes apart. A null customSwatch still produces a
 * "customSwatch" key with a null value.
 */
fun RDUICalendarSessionInfo.Repeat.Base.toMap() = mapOf<String, Any?>(
    "class-name" to "RDUICalendarSessionInfoRepeatBase",
    "title" to title,
    "subTasks" to subTasks.map(RDUIScheduledItemSubtaskInfo::toMap),
    "timeOfDay" to timeOfDay.toMap(),
    "note" to note.toMap(),
    "reminderTimes" to reminderTimes.map(RDTaskReminder::toMap),
    "organizers" to organizers.map(RDUIItem.Valid::toMap),
    "customSwatch" to customSwatch?.toMap(),
    "priority" to priority.toMap(),
    "addToTimeline" to addToTimeline,
    "span" to span.toMap(),
    "jsonData" to jsonData,
)

/**
 * This carries the Base keys plus "id", "order" and "relativeSchedulingDate". The shared keys are
 * spelled the same in both mappings, so a rename in one should be made in the other too.
 */
fun RDUICalendarSessionInfo.Repeat.Derived.toMap() = mapOf<String, Any?>(
    "class-name" to "RDUICalendarSessionInfoRepeatDerived",
    "id" to id,
    "title" to title,
    "order" to order,
    "subTasks" to subTasks.map(RDUIScheduledItemSubtaskInfo::toMap),
    "timeOfDay" to timeOfDay.toMap(),
    "note" to note.toMap(),
    "reminderTimes" to reminderTimes.map(RDTaskReminder::toMap),
    "organizers" to organizers.map(RDUIItem.Valid::toMap),
    "customSwatch" to customSwatch?.toMap(),
    "relativeSchedulingDate" to relativeSchedulingDate.toMap(),
    "priority" to priority.toMap(),
    "addToTimeline" to addToTimeline,
    "span" to span.toMap(),
    "jsonData" to jsonData,
)

/**
 * This mapping has no "class-name" entry, unlike the subtype mappings. A missing archivedAt gives
 * a null value rather than an absent key.
 */
fun RDUICollectionItemSnapshot.toMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "title" to title,
    "archivedAt" to archivedAt?.toMap(),
    "properties" to properties.map(RDUIPropertyValueSnapshot::toMap),
    "state" to state.toMap(),
)

/**
 * Each branch smart-casts this to the subtype, so the call resolves to that subtype's own toMap
 * extension; without the is-check it would resolve back to this function and recurse forever. The
 * when has no else branch, so it compiles only while every subtype is listed, and a new subtype
 * needs a branch here.
 */
fun RDUICollectionPropertyPredicate.toMap(): Map<String, Any?> = when (this) {
    is RDUICollectionPropertyPredicate.CheckboxChecked -> toMap()
    is RDUICollectionPropertyPredicate.CompletableStateIs -> toMap()
    is RDUICollectionPropertyPredicate.SelectionIsAnyOf -> toMap()
    is RDUICollectionPropertyPredicate.NumericGreaterOrEqual -> toMap()
    is RDUICollectionPropertyPredicate.NumericLessOrEqual -> toMap()
    is RDUICollectionPropertyPredicate.NumericEqual -> toMap()
    is RDUICollectionPropertyPredicate.DateBefore -> toMap()
    is RDUICollectionPropertyPredicate.DateOnOrAfter -> toMap()
    is RDUICollectionPropertyPredicate.TextNonEmpty -> toMap()
}

/**
 * Variants without a payload still emit "class-name", since it is their only entry.
 */
fun RDUICollectionPropertyPredicate.CheckboxChecked.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateCheckboxChecked")

fun RDUICollectionPropertyPredicate.CompletableStateIs.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateCompletableStateIs", "stateIntValues" to stateIntValues)

fun RDUICollectionPropertyPredicate.SelectionIsAnyOf.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateSelectionIsAnyOf", "optionIds" to optionIds)

fun RDUICollectionPropertyPredicate.NumericGreaterOrEqual.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateNumericGreaterOrEqual", "threshold" to threshold)

fun RDUICollectionPropertyPredicate.NumericLessOrEqual.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateNumericLessOrEqual", "threshold" to threshold)

fun RDUICollectionPropertyPredicate.NumericEqual.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateNumericEqual", "threshold" to threshold)

fun RDUICollectionPropertyPredicate.DateBefore.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateDateBefore", "date" to date.toMap())

fun RDUICollectionPropertyPredicate.DateOnOrAfter.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateDateOnOrAfter", "date" to date.toMap())

fun RDUICollectionPropertyPredicate.TextNonEmpty.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateTextNonEmpty")

/**
 * The is-checks pick the subtype extensions, as in the predicate mapping; a call without one would
 * recurse into this function.
 */
fun RDUICompletableItemKPIInfo.toMap(): Map<String, Any?> = when (this) {
    is RDUICompletableItemKPIInfo.LinkedItem -> toMap()
    is RDUICompletableItemKPIInfo.Children -> toMap()
    is RDUICompletableItemKPIInfo.KPI -> toMap()
}

fun RDUICompletableItemKPIInfo.LinkedItem.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletableItemKPIInfoLinkedItem", "item" to item.toMap())

fun RDUICompletableItemKPIInfo.Children.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletableItemKPIInfoChildren")

fun RDUICompletableItemKPIInfo.KPI.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletableItemKPIInfoKPI", "kpi" to kpi.toMap())

fun RDUICompletableItemKPISnapshot.toMap() = mapOf<String, Any?>(
    "info" to info.toMap(),
    "completion" to completion.toMap(),
)

/**
 * Same dispatch as above: each is-check routes to the subtype's own mapping, and the exhaustive
 * when forces a branch for any new action.
 */
fun RDUICompletionAction.toMap(): Map<String, Any?> = when (this) {
    is RDUICompletionAction.AddHabitCompletion -> toMap()
    is RDUICompletionAction.AddTrackingRecord -> toMap()
    is RDUICompletionAction.NewEntry -> toMap()
    is RDUICompletionAction.NewTextNote -> toMap()
    is RDUICompletionAction.NewCollectionItem -> toMap()
    is RDUICompletionAction.ViewStatistics -> toMap()
    is RDUICompletionAction.ViewEntity -> toMap()
    is RDUICompletionAction.LaunchUrl -> toMap()
    is RDUICompletionAction.CompleteSubtasks -> toMap()
}

fun RDUICompletionAction.AddHabitCompletion.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionAddHabitCompletion", "habit" to habit.toMap(), "completions" to completions)

fun RDUICompletionAction.AddTrackingRecord.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUICompletionActionAddTrackingRecord",
        "tracker" to tracker.toMap(),
        "organizers" to organizers.map { it.toMap() },
    )

/**
 * A null template keeps the "template" key with a null value. With no organizers the list is
 * simply empty.
 */
fun RDUICompletionAction.NewEntry.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUICompletionActionNewEntry",
        "template" to template?.toMap(),
        "organizers" to organizers.map { it.toMap() },
    )

fun RDUICompletionAction.NewTextNote.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUICompletionActionNewTextNote",
        "template" to template?.toMap(),
        "organizers" to organizers.map { it.toMap() },
    )

fun RDUICompletionAction.NewCollectionItem.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionNewCollectionItem", "collection" to collection.toMap())

fun RDUICompletionAction.ViewStatistics.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionViewStatistics", "range" to range.toMap())

fun RDUICompletionAction.ViewEntity.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionViewEntity", "entity" to entity.toMap())

fun RDUICompletionAction.LaunchUrl.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionLaunchUrl", "url" to url)

fun RDUICompletionAction.CompleteSubtasks.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionCompleteSubtasks", "sectionId" to sectionId)

/**
 * Same dispatch as above: each is-check routes to the subtype's own mapping, and the exhaustive
 * when forces a branch for any new KPI kind.
 */
fun RDUIDashboardKPI.toMap(): Map<String, Any?> = when (this) {
    is RDUIDashboardKPI.Standalone -> toMap()
    is RDUIDashboardKPI.FromObjective.KPIInfo -> toMap()
    is RDUIDashboardKPI.FromObjective.Subtasks -> toMap()
}

// The range is serialized through the general RDDynamicRange mapping.
fun RDUIDashboardKPI.Standalone.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUIDashboardKPIStandalone", "info" to info.toMap(), "range" to (range as RDDynamicRange?)?.toMap())
