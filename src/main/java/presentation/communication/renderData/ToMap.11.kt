package presentation.communication.renderData

// Top-level ToMap functions, which convert render data objects into maps keyed by
// field name and class name. The functions here handle planning items, preferences,
// priorities, purchase options, quantity input methods, range types, ratings, regions,
// repeatable task states and scheduled items.

fun RDPlanningItemInfoOld.toMap(): Map<String, Any?> =
    when (this) {
        is RDPlanningItemInfoOld.Anticipated -> this.toMap()
        is RDPlanningItemInfoOld.Existed -> this.toMap()
    }

fun RDPlanningItemInfoOld.Anticipated.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDPlanningItemInfoOldAnticipated",
        "id" to id,
    )
}

/**
 * id sits next to the nested entity map, so it can be read without looking into the entity map.
 */
fun RDPlanningItemInfoOld.Existed.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDPlanningItemInfoOldExisted",
        "entity" to entity.toMap(),
        "id" to id,
    )
}

/**
 * Null colours are stored as null values, not left out, so the map always holds all 15 keys.
 * forceLanguage and appleCalendars pass through unconverted.
 */
fun RDPreferences.toMap() : Map<String, Any?> {
    return mapOf<String, Any?>(
        "weekStart" to weekStart.toMap(),
        "themeMode" to themeMode.toMap(),
        "defaultEntryColorLight" to defaultEntryColorLight?.toMap(),
        "defaultEntryColorDark" to defaultEntryColorDark?.toMap(),
        "forceLanguage" to forceLanguage,
        "guideOverviewDone" to guideOverviewDone,
        "guideOrganizingDone" to guideOrganizingDone,
        "guideMiddlePhotoDone" to guideMiddlePhotoDone,
        "dailyReminderTime" to dailyReminderTime.toMap(),
        "stopAskingNotificationPermission" to stopAskingNotificationPermission,
        "use24HourFormat" to use24HourFormat,
        "plannerDayStartingTime" to plannerDayStartingTime.toMap(),
        "appleCalendars" to appleCalendars,
        "whiteboardAdaptiveExplanationShown" to whiteboardAdaptiveExplanationShown,
        "hideEmptyAllDayBlock" to hideEmptyAllDayBlock,
    )
}

fun RDPriority.toMap() : Map<String, Any?> {
    // Each branch smart-casts this, so toMap() binds to the subtype's extension. If a subtype
    // extension were removed, the call would resolve back to this function and recurse without
    // end. The same holds for every dispatching toMap in this file.
    return when (this) {
        is RDPriority.Low -> toMap()
        is RDPriority.Medium -> toMap()
        is RDPriority.High -> toMap()
    }
}

/**
 * The priority subtypes carry no fields, so "class-name" alone tells them apart, and each value
 * must stay distinct.
 */
fun RDPriority.Low.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDPriorityLow",
    )
}

fun RDPriority.Medium.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDPriorityMedium",
    )
}

fun RDPriority.High.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDPriorityHigh",
    )
}

/**
 * A missing noneDiscountedOption or discountAvailableUntil still yields its key with a null value.
 * price is passed through unconverted.
 */
fun RDPurchaseOption.toMap() : Map<String, Any?> {
    return mapOf<String, Any?>(
        "sku" to sku,
        "price" to price,
        "hasFreeTrial" to hasFreeTrial,
        "isMonthly" to isMonthly,
        "isYearly" to isYearly,
        "isLifetime" to isLifetime,
        "isDiscounted" to isDiscounted,
        "noneDiscountedOption" to noneDiscountedOption?.toMap(),
        "discountAvailableUntil" to discountAvailableUntil?.toMap(),
    )
}

fun RDQuantityInputMethod.toMap() : Map<String, Any?> {
    return when (this) {
        is RDQuantityInputMethod.Keyboard -> toMap()
        is RDQuantityInputMethod.Slider -> toMap()
    }
}

fun RDQuantityInputMethod.Keyboard.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDQuantityInputMethodKeyboard",
    )
}

/**
 * min, max and step are copied as they are, with no check that min is at most max or that step is
 * positive.
 */
fun RDQuantityInputMethod.Slider.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDQuantityInputMethodSlider",
        "min" to min,
        "max" to max,
        "step" to step,
    )
}

fun RDRangeType.toMap() : Map<String, Any?> {
    return when (this) {
        is RDRangeType.Week -> toMap()
        is RDRangeType.Month -> toMap()
        is RDRangeType.Year -> toMap()
    }
}

fun RDRangeType.Week.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRangeTypeWeek",
    )
}

fun RDRangeType.Month.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRangeTypeMonth",
    )
}

fun RDRangeType.Year.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRangeTypeYear",
    )
}

fun RDRating.toMap() : Map<String, Any?> {
    return mapOf(
        "base10Value" to base10Value,
    )
}

fun RDRegion.toMap() : Map<String, Any?> {
    return mapOf(
        "northeast" to northeast.toMap(),
        "southwest" to southwest.toMap(),
    )
}

fun RDRepeatableTaskState.toMap() : Map<String, Any?> {
    return when (this) {
        is RDRepeatableTaskState.OnDue -> toMap()
        is RDRepeatableTaskState.Ended -> toMap()
        is RDRepeatableTaskState.Paused -> toMap()
    }
}

fun RDRepeatableTaskState.OnDue.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRepeatableTaskStateOnDue",
    )
}

fun RDRepeatableTaskState.Ended.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRepeatableTaskStateEnded",
    )
}

fun RDRepeatableTaskState.Paused.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDRepeatableTaskStatePaused",
        "until" to until.toMap(),
    )
}

fun RDScheduledItemIdentifier.toMap() : Map<String, Any?> {
    return when (this) {
        is RDScheduledItemIdentifier.Auto -> toMap()
        is RDScheduledItemIdentifier.Custom -> toMap()
    }
}

fun RDScheduledItemIdentifier.Auto.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemIdentifierAuto",
        "scheduler" to scheduler,
        "date" to date.toMap(),
    )
}

fun RDScheduledItemIdentifier.Custom.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemIdentifierCustom",
        "id" to id,
    )
}

/**
 * SubtaskNode is covered through its two leaf types, so adding a SubtaskNode subclass needs a new
 * branch here, or this exhaustive when stops compiling.
 */
fun RDScheduledItemSubtaskSnapshot.toMap() : Map<String, Any?> {
    return when (this) {
        is RDScheduledItemSubtaskSnapshot.CompletableItem -> toMap()
        is RDScheduledItemSubtaskSnapshot.HabitCompletion -> toMap()
        is RDScheduledItemSubtaskSnapshot.SubtaskNode.Subtask -> toMap()
        is RDScheduledItemSubtaskSnapshot.SubtaskNode.Section -> toMap()
    }
}

fun RDScheduledItemSubtaskSnapshot.CompletableItem.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemSubtaskSnapshotCompletableItem",
        "id" to id,
        "title" to title,
        "item" to item.toMap(),
    )
}

fun RDScheduledItemSubtaskSnapshot.HabitCompletion.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemSubtaskSnapshotHabitCompletion",
        "id" to id,
        "title" to title,
        "habit" to habit.toMap(),
        "completions" to completions,
        "state" to state.toMap(),
    )
}

/**
 * parentPath keeps its order, and an empty path gives an empty list. A null dueDate keeps its key
 * with a null value.
 */
fun RDScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemSubtaskSnapshotSubtaskNodeSubtask",
        "id" to id,
        "title" to title,
        "parentPath" to parentPath.map { it.toMap() },
        "order" to order,
        "state" to state.toMap(),
        "hasNote" to hasNote,
        "hasComment" to hasComment,
        "dueDate" to dueDate?.toMap(),
    )
}

fun RDScheduledItemSubtaskSnapshot.SubtaskNode.Section.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemSubtaskSnapshotSubtaskNodeSection",
        "id" to id,
        "title" to title,
        "parentPath" to parentPath.map { it.toMap() },
        "order" to order,
    )
}

/**
 * The class-name value joins the nesting path, e.g. Planner.Reminder.Regular becomes
 * "RDScheduledItemTypePlannerReminderRegular", so nested subtypes with the same leaf name still
 * get distinct strings.
 */
fun RDScheduledItemType.toMap() : Map<String, Any?> {
    return when (this) {
        is RDScheduledItemType.Planner.Reminder.Regular -> toMap()
        is RDScheduledItemType.Planner.Reminder.HabitRecord -> toMap()
        is RDScheduledItemType.Planner.CalendarSession -> toMap()
        is RDScheduledItemType.Planner.PinnedItem -> toMap()
        is RDScheduledItemType.Tracker -> toMap()
        is RDScheduledItemType.DayTheme -> toMap()
    }
}

fun RDScheduledItemType.Planner.Reminder.Regular.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypePlannerReminderRegular",
    )
}

fun RDScheduledItemType.Planner.Reminder.HabitRecord.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypePlannerReminderHabitRecord",
    )
}

fun RDScheduledItemType.Planner.CalendarSession.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypePlannerCalendarSession",
    )
}

fun RDScheduledItemType.Planner.PinnedItem.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypePlannerPinnedItem",
    )
}

fun RDScheduledItemType.Tracker.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypeTracker",
    )
}

fun RDScheduledItemType.DayTheme.toMap() : Map<String, Any?> {
    return mapOf(
        "class-name" to "RDScheduledItemTypeDayTheme",
    )
}

/**
 * Every element of unknownDateItems and of each items list must be an RDUIEntity, or the cast
 * throws ClassCastException. Each key of items is itself turned into a map, and if two keys give
 * equal maps, mapKeys keeps only the later entry.
 */
fun RDScheduledItemsOfScheduler.toMap() : Map<String, Any?> {
    // Scheduled items are serialized through the generic RDUIEntity mapping.
    return mapOf<String, Any?>(
        "range" to range.toMap(),
        "unknownDateItems" to unknownDateItems.map { (it as RDUIEntity).toMap() },
        "items" to items.mapKeys { it.key.toMap() }.mapValues { it.value.map { (it as RDUIEntity).toMap() } },
    )
}
