package presentation.communication.renderData

/**
 * Unlike the sealed mappers, plain records carry no "class-name" key; nested values are converted
 * to maps through their own toMap.
 */
fun RDHabitHeatmapRecord.toMap(): Map<String, Any?> = mapOf(
    "date" to date.toMap(),
    "isSuccess" to isSuccess,
    "completions" to completions,
    "completionsGoal" to completionsGoal,
)

fun RDHabitRecordCompletionLog.toMap(): Map<String, Any?> = mapOf(
    "record" to record.toMap(),
    "completions" to completions,
    "pickedSubtask" to pickedSubtask,
)

/**
 * Each branch smart-casts the receiver, so the call resolves statically to the more specific
 * subtype extension below. If one of those extensions is removed, that branch resolves back to
 * this function and recurses until the stack overflows.
 */
fun RDHabitRecordSlotState.toMap(): Map<String, Any?> = when (this) {
    is RDHabitRecordSlotState.OnDue -> toMap()
    is RDHabitRecordSlotState.Done -> toMap()
    is RDHabitRecordSlotState.Dismissed -> toMap()
}

/**
 * The "class-name" value is the only thing that tells the variants apart in the map. Renaming the
 * type does not change it, and changing the string changes what readers of the map see.
 */
fun RDHabitRecordSlotState.OnDue.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitRecordSlotStateOnDue",
    "slotId" to slotId,
    "reminder" to reminder?.toMap(),
)

/**
 * Only Done carries a log. The reminder key is always present, holding null when there is no
 * reminder, rather than being left out.
 */
fun RDHabitRecordSlotState.Done.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitRecordSlotStateDone",
    "slotId" to slotId,
    "log" to log.toMap(),
    "reminder" to reminder?.toMap(),
)

fun RDHabitRecordSlotState.Dismissed.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitRecordSlotStateDismissed",
    "slotId" to slotId,
    "reminder" to reminder?.toMap(),
)

fun RDHabitRecordSnapshot.toMap(): Map<String, Any?> = mapOf(
    "record" to record,
    "date" to date.toMap(),
    "completions" to completions,
    "completionsGoal" to completionsGoal,
    "isSuccess" to isSuccess
)

/**
 * The when is used as a value without an else, so it must cover every subtype. Adding a schedule
 * variant stops compilation until a branch and its own toMap are added here.
 */
fun RDHabitScheduleType.toMap(): Map<String, Any?> {
    return when (this) {
        is RDHabitScheduleType.EveryNumberOfDays -> this.toMap()
        is RDHabitScheduleType.DaysOfTheWeek -> this.toMap()
        is RDHabitScheduleType.NumberOfDaysPerPeriod -> this.toMap()
        is RDHabitScheduleType.AtLeastAfterNumberOfDaysFromTheLastDay -> this.toMap()
    }
}

/**
 * Emits only the tag; no other properties of this variant reach the map.
 */
fun RDHabitScheduleType.EveryNumberOfDays.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDHabitScheduleTypeEveryNumberOfDays"
    )

fun RDHabitScheduleType.DaysOfTheWeek.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDHabitScheduleTypeDaysOfTheWeek"
    )

fun RDHabitScheduleType.NumberOfDaysPerPeriod.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDHabitScheduleTypeNumberOfDaysPerPeriod"
    )

fun RDHabitScheduleType.AtLeastAfterNumberOfDaysFromTheLastDay.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDHabitScheduleTypeAtLeastAfterNumberOfDaysFromTheLastDay"
    )

/**
 * Actions are converted one by one and keep their order. An empty list gives an empty list, not
 * null.
 */
fun RDHabitSlot.toMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "title" to title,
    "resolvedTitle" to resolvedTitle,
    "reminder" to reminder?.toMap(),
    "subtaskBinding" to subtaskBinding.toMap(),
    "actions" to actions.map { it.toMap() },
)

fun RDHabitSlotSubtaskBinding.toMap(): Map<String, Any?> = when (this) {
    is RDHabitSlotSubtaskBinding.None -> toMap()
    is RDHabitSlotSubtaskBinding.Linked -> toMap()
    is RDHabitSlotSubtaskBinding.PickAtCompletion -> toMap()
}

fun RDHabitSlotSubtaskBinding.None.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitSlotSubtaskBindingNone"
)

fun RDHabitSlotSubtaskBinding.Linked.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitSlotSubtaskBindingLinked",
    "subtaskId" to subtaskId,
    "subtaskTitle" to subtaskTitle,
)

/**
 * When sectionPath is null, the key stays present with a null value.
 */
fun RDHabitSlotSubtaskBinding.PickAtCompletion.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitSlotSubtaskBindingPickAtCompletion",
    "sectionId" to sectionId,
    "sectionPath" to sectionPath?.toMap(),
)

fun RDHabitSnapshotCollectionItemRef.toMap(): Map<String, Any?> = mapOf(
    "collection" to collection,
    "item" to item,
    "title" to title,
)

fun RDHabitState.toMap(): Map<String, Any?> =
    when (this) {
        is RDHabitState.OnGoing -> this.toMap()
        is RDHabitState.Paused -> this.toMap()
        is RDHabitState.Ended -> this.toMap()
    }

fun RDHabitState.OnGoing.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitStateOnGoing"
)

fun RDHabitState.Paused.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitStatePaused"
)

fun RDHabitState.Ended.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDHabitStateEnded"
)

fun RDHabitStatistic.toMap(): Map<String, Any?> = mapOf(
    "habit" to habit.toMap(),
    "successCount" to successCount.toMap(),
)

fun RDHighlightComment.toMap(): Map<String, Any?> = mapOf(
    "text" to text.toMap(),
    "time" to time.toMap()
)

fun RDImportProgress.toMap(): Map<String, Any?> = mapOf(
    "entriesCount" to entriesCount,
    "photosCount" to photosCount,
    "skippedCount" to skippedCount,
    "skippedEntries" to skippedEntries.map { it.toMap() },
    "isMigrating" to isMigrating,
)

/**
 * Tags join the nested type names, so Search.Filter becomes "RDInAppGuideStepSearchFilter". This
 * keeps Search and Entry steps with the same short name from colliding.
 */
fun RDInAppGuideStep.toMap(): Map<String, Any?> = when (this) {
    is RDInAppGuideStep.Search.Filter -> toMap()
    is RDInAppGuideStep.Search.Expand -> toMap()
    is RDInAppGuideStep.Entry.Organize -> toMap()
    is RDInAppGuideStep.Entry.TopPhotos -> toMap()
    is RDInAppGuideStep.Entry.MiddlePhotos -> toMap()
    is RDInAppGuideStep.Entry.Menu -> toMap()
    is RDInAppGuideStep.Entry.MoodAndFeels -> toMap()
    is RDInAppGuideStep.Entry.AddPlaces -> toMap()
    is RDInAppGuideStep.Entry.ViewModeOrganize -> toMap()
}

fun RDInAppGuideStep.Search.Filter.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepSearchFilter"
)

fun RDInAppGuideStep.Search.Expand.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepSearchExpand"
)

fun RDInAppGuideStep.Entry.Organize.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryOrganize"
)

fun RDInAppGuideStep.Entry.TopPhotos.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryTopPhotos"
)

fun RDInAppGuideStep.Entry.MiddlePhotos.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryMiddlePhotos"
)

fun RDInAppGuideStep.Entry.Menu.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryMenu"
)

fun RDInAppGuideStep.Entry.MoodAndFeels.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryMoodAndFeels"
)

fun RDInAppGuideStep.Entry.AddPlaces.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryAddPlaces"
)

fun RDInAppGuideStep.Entry.ViewModeOrganize.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppGuideStepEntryViewModeOrganize"
)

fun RDInAppNotification.toMap(): Map<String, Any?> = mapOf(
    "title" to title,
    "subTitle" to subTitle,
    "actions" to actions.map { it.toMap() },
    "isError" to isError
)

/**
 * Same static dispatch as the other sealed mappers: each branch must have a matching subtype
 * extension, or it calls back into this function.
 */
fun RDInAppNotificationAction.toMap(): Map<String, Any?> {
    return when (this) {
        is RDInAppNotificationAction.Event -> this.toMap()
        is RDInAppNotificationAction.View -> this.toMap()
        is RDInAppNotificationAction.ViewEntity -> this.toMap()
        is RDInAppNotificationAction.Create.CalendarSessionForExistingTask -> this.toMap()
        is RDInAppNotificationAction.Cancel -> this.toMap()
        is RDInAppNotificationAction.ApplyChangesToFutureCalendarSessions -> this.toMap()
        is RDInAppNotificationAction.Navigate -> this.toMap()
    }
}

fun RDInAppNotificationAction.Event.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppNotificationActionEvent",
    "buttonText" to buttonText,
    "eventName" to eventName,
    "eventJson" to eventJson,
    "viewInfo" to viewInfo.toMap()
)

fun RDInAppNotificationAction.View.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppNotificationActionView",
    "buttonText" to buttonText,
    "viewInfo" to viewInfo.toMap()
)

fun RDInAppNotificationAction.ViewEntity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDInAppNotificationActionViewEntity",
    "buttonText" to buttonText,
    "entity" to entity.toMap()
)
