package presentation.communication.renderData

// RDContent
fun RDContent.toMap(): Map<String, Any?> {
    // Dispatch happens here on the runtime subtype, and the `when` must stay exhaustive over
    // RDContent. Void maps to an empty map with no "className" key. Text maps to only "text",
    // matching the Text-specific overload below.
    return when (this) {
        is RDContent.Void -> mapOf()
        is RDContent.Text -> mapOf("text" to text)
    }
}

/**
 * Extension overloads resolve on the static type. A value typed as RDContent.Text calls this one,
 * while a value typed as RDContent calls the dispatcher above. Both must produce the same map.
 */
fun RDContent.Text.toMap(): Map<String, Any?> {
    return mapOf("text" to text)
}

// RDSelectionData
fun RDSelectionData.toMap(): Map<String, Any> {
    // The return type allows no null values, so every entry here must map to a non-null value.
    return mapOf(
        "className" to "RDSelectionData",
        "entity" to entity.toMap(),
        "swatch" to swatch.toMap(),
    )
}

// RDCreationData
fun RDCreationData.toMap(): Map<String, Any> {
    return mapOf(
        "className" to "RDCreationData",
        "templates" to templates.map(RDTemplate::toMap),
        "entity" to entity.toMap(),
        "swatch" to swatch.toMap(),
        "prerequisiteEntityList" to prerequisiteEntityList.map(RDEntity::toMap),
        "organizerList" to organizerList.map(RDEntity::toMap),
    )
}

// RDUICategory
fun RDUICategory.toMap(): Map<String, Any?> {
    // The key "lastTopLevelObjectiveOrder" differs from the property lastObjectiveOrder. Renaming
    // the property leaves the key unchanged.
    return mapOf(
        "className" to "RDUICategory",
        "entity" to entity.toMap(),
        "completedTasks" to completedTasks,
        "myDay" to myDay,
        "lastTopLevelObjectiveOrder" to lastObjectiveOrder,
        "lastTaskOrder" to lastTaskOrder,
        "lastGoalRepeatableOrder" to lastGoalRepeatableOrder,
        "lastGoalSingleOrder" to lastGoalSingleOrder,
        "displayingGoalRepeatables" to displayingGoalRepeatables.map { it.toMap() },
        "displayingGoalSingles" to displayingGoalSingles.map { it.toMap() },
        "displayingTasks" to displayingTasks.map { it.toMap() },
        "suitableGoalSingles" to suitableGoalSingles.map { it.toMap() },
        "timelineData" to timelineData.toMap(),
    )
}

// RDUIGoal.Enum
fun RDUIGoal.Enum.toMap(): Map<String, Any?> {
    // A null nested value still produces its key with a null value. A null quickAccesses or
    // attachments becomes null, while an empty one becomes an empty list, so readers can tell the
    // two apart.
    return mapOf(
        "className" to "RDUIGoalEnum",
        "entity" to entity.toMap(),
        "tasks" to tasks.map { it.toMap() },
        "displayingTasks" to displayingTasks.map { it.toMap() },
        "displayingTitle" to displayingTitle,
        "swatch" to swatch.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "children" to children.map { it.toMap() },
        "organizers" to organizers.map { it.toMap() },
        "autoAddExclusions" to autoAddExclusions.map { it.toMap() },
        "order" to order,
        "primaryKPIs" to primaryKPIs.map(RDUIKPI::toMap),
        "otherKPIs" to otherKPIs.map(RDUIKPI::toMap),
        "comment" to comment.toMap(),
        "progress" to progress?.toMap(),
        "quickAccesses" to quickAccesses?.map(RDUIEntity::toMap),
        "attachments" to attachments?.map { it.toMap() },
        "defaultTimeOfDay" to defaultTimeOfDay?.toMap(),
        "state" to state.toMap(),
        "displayingMedias" to displayingMedias.map(RDUIMedia::toMap),
        "orderingField" to orderingField,
        "ascendingOrdering" to ascendingOrdering,
    )
}

// RDUIGoal.Repeatable
fun RDUIGoal.Repeatable.toMap(): Map<String, Any?> {
    // This map marks its type under the key "class-name", not "className", so readers must look up
    // that exact key. Tasks and goal snapshots below use the same key.
    return mapOf(
        "class-name" to "RDUIGoalRepeatable",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "swatch" to swatch?.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "organizers" to organizers.map { it.toMap() },
        "autoAddExclusions" to autoAddExclusions.map { it.toMap() },
        "order" to order,
        "primaryKPIs" to primaryKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "otherKPIs" to otherKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "comment" to comment.toMap(),
        "progress" to progress?.toMap(),
        "quickAccesses" to quickAccesses?.map(RDUIEntity::toMap),
        "attachments" to attachments?.map { it.toMap() },
        "defaultTimeOfDay" to defaultTimeOfDay?.toMap(),
        "state" to state.toMap(),
        "displayingMedias" to displayingMedias.map(RDUIJIFile::toMap),
        "expandedSections" to expandedSections,
        "archived" to archived,
        "subtasks" to subtasks?.map(RDUIEntity::toMap),
        "nextSubtask" to nextSubtask?.toMap(),
        "repeat" to repeat.toMap(),
        "range" to range.toMap(),
        "rangeFinalized" to rangeFinalized,
        "startingDate" to startingDate?.toMap(),
        "finalizedAt" to finalizedAt?.toMap(),
        "dueDate" to dueDate?.toMap(),
        "viewConfigs" to viewConfigs.toMap()
    )
}

// RDUIGoal.Single
fun RDUIGoal.Single.toMap(): Map<String, Any?> {
    // Key order differs from Repeatable, but the entries are the same apart from the repeat, range
    // and rangeFinalized entries that Repeatable adds. Readers must not rely on position.
    return mapOf(
        "class-name" to "RDUIGoalSingle",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "swatch" to swatch?.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "organizers" to organizers.map { it.toMap() },
        "autoAddExclusions" to autoAddExclusions.map { it.toMap() },
        "order" to order,
        "primaryKPIs" to primaryKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "otherKPIs" to otherKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "comment" to comment.toMap(),
        "progress" to progress?.toMap(),
        "quickAccesses" to quickAccesses?.map(RDUIEntity::toMap),
        "attachments" to attachments?.map { it.toMap() },
        "defaultTimeOfDay" to defaultTimeOfDay?.toMap(),
        "state" to state.toMap(),
        "displayingMedias" to displayingMedias.map(RDUIJIFile::toMap),
        "expandedSections" to expandedSections,
        "archived" to archived,
        "dueDate" to dueDate?.toMap(),
        "startingDate" to startingDate?.toMap(),
        "finalizedAt" to finalizedAt?.toMap(),
        "viewConfigs" to viewConfigs.toMap(),
        "subtasks" to subtasks?.map(RDUIEntity::toMap),
        "nextSubtask" to nextSubtask?.toMap(),
    )
}

// RDUISnapshot.Objective.Task
fun RDUISnapshot.Objective.Task.toMap(): Map<String, Any?> {
    // completedSubtasks and totalSubtasks are copied as given and are not recomputed from the
    // subtasks list.
    return mapOf(
        "class-name" to "RDUISnapshotObjectiveTask",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "comment" to comment.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "parent" to parent?.toMap(),
        "stage" to stage.toMap(),
        "kpis" to kpis.map(RDUICompletableItemKPISnapshot::toMap),
        "notes" to notes.map(RDUINoteSnapshot::toMap),
        "calendarSessions" to calendarSessions.map(RDPlannerItemSnapshot::toMap),
        "progress" to progress?.toMap(),
        "takenTime" to takenTime.toMap(),
        "subtasks" to subtasks.map(RDUISubtaskSnapshot::toMap),
        "completedSubtasks" to completedSubtasks,
        "totalSubtasks" to totalSubtasks,
    )
}

// RDUISnapshot.Objective.Goal.Single
fun RDUISnapshot.Objective.Goal.Single.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUISnapshotObjectiveGoalSingle",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "comment" to comment.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "parent" to parent?.toMap(),
        "state" to state.toMap(),
        "previousState" to previousState?.toMap(),
        "primaryKPIs" to primaryKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "otherKPIs" to otherKPIs.map(RDUICompletableItemKPISnapshot::toMap),
        "notes" to notes.map(RDUINoteSnapshot::toMap),
        "calendarSessions" to calendarSessions.map(RDPlannerItemSnapshot::toMap),
        "progress" to progress?.toMap(),
        "takenTime" to takenTime.toMap(),
        "subtasks" to subtasks.map(RDUISubtaskSnapshot::toMap),
        "completedSubtasks" to completedSubtasks,
        "totalSubtasks" to totalSubtasks,
    )
}

// RDUI.MyDay.Snapshot
fun RDUI.MyDay.Snapshot.toMap(): Map<String, Any?> {
    // The function reference binds at compile time to the RDUISnapshot.Base extension. An
    // element's runtime subtype does not select its own toMap here.
    return mapOf(
        "className" to "RDUIMyDaySnapshot",
        "timestamp" to timestamp.toMap(),
        "contents" to contents.map(RDUISnapshot.Base::toMap),
    )
}

// RDUI.Setup.Type.Goal
fun RDUI.Setup.Type.Goal.toMap(): Map<String, Any?> {
    // Only the runtime class's simple name of goalType is written, and none of its fields.
    // Renaming or moving that subclass changes this value.
    return mapOf(
        "className" to "RDUISetupTypeGoal",
        "goalType" to goalType::class.java.simpleName
    )
}

// RDUI.Setup.Type.HabitBuilder
fun RDUI.Setup.Type.HabitBuilder.toMap(): Map<String, Any?> {
    // days is passed through without conversion, so its elements must already be map-friendly
    // values.
    return mapOf(
        "className" to "RDUISetupTypeHabitBuilder",
        "indicator" to indicator.toMap(),
        "days" to days,
        "session" to session?.toMap(),
        "kpi" to kpi?.toMap(),
        "showAskForOnTimeline" to showAskForOnTimeline,
    )
}

// RDUIGoalPlanner.ManipulationData
fun RDUIGoalPlanner.ManipulationData.toMap(): Map<String, Any?> {
    return mapOf(
        "className" to "RDUIGoalPlannerManipulationData",
        "currentSingleBulkMode" to currentSingleBulkMode.toMap(),
        "goal" to goal?.toMap(),
        "itemsOrSubtasks" to itemsOrSubtasks.map { it.toMap() },
    )
}

// RDUIGoalPlanner.TempDataForManipulation
fun RDUIGoalPlanner.TempDataForManipulation.toMap(): Map<String, Any?> {
    return mapOf(
        "className" to "RDUIGoalPlannerTempDataForManipulation",
        "shouldBeginNow" to shouldBeginNow,
        "shouldPlanNow" to shouldPlanNow,
        "title" to title.toMap(),
        "durationRange" to durationRange?.toMap(),
        "comment" to comment.toMap(),
        "startTime" to startTime?.toMap(),
        "planTime" to planTime?.toMap(),
        "importance" to importance.toMap(),
        "urgency" to urgency.toMap(),
        "asSubtask" to asSubtask,
        "currentSingleType" to currentSingleType.toMap(),
    )
}

// RDAddFileDropDoneForChunk
fun RDAddFileDropDoneForChunk.toMap(): Map<String, Any?> {
    return mapOf(
        "className" to "RDAddFileDropDoneForChunk",
        "gros" to gros.toMap(),
        "readyForAddFileMetaForChunkStream" to readyForAddFileMetaForChunkStream.toMap(),
    )
}

// RDAddPlannerItemMode
fun RDAddPlannerItemMode.toMap() = when (this) {
    is RDAddPlannerItemMode.NewPlannerItem -> toMap()
    is RDAddPlannerItemMode.FromHabits -> toMap()
    is RDAddPlannerItemMode.FromHistory -> toMap()
}

// RDAddPlannerItemMode.NewPlannerItem
fun RDAddPlannerItemMode.NewPlannerItem.toMap(): Map<String, Any> {
    // This map carries only a type marker, because this mode has no fields.
    return mapOf("className" to "RDAddPlannerItemModeNewPlannerItem")
}

// RDAddPlannerItemMode.FromHabits
fun RDAddPlannerItemMode.FromHabits.toMap(): Map<String, Any> {
    // This overload is reached from the RDAddPlannerItemMode dispatcher through a smart cast.
    // Without that cast the call there would resolve to the dispatcher itself.
    return mapOf(
        "className" to "RDAddPlannerItemModeFromHabits",
        "goalSinglesForAdd" to goalSinglesForAdd.map(RDUIGoal.Single::toMap),
        "subtasksForAdd" to subtasksForAdd.map(RDUISubtaskWithGoalEntity::toMap),
        "habitsForAdd" to habitsForAdd.map(RDUIMiniHabit::toMap),
    )
}

// RDAddPlannerItemMode.FromHistory
fun RDAddPlannerItemMode.FromHistory.toMap(): Map<String, Any> {
    // Each list uses the extension of the element type named in its reference. For example,
    // miniHabits go through the RDUISnapshot.Objective.Goal extension whatever their runtime
    // subtype.
    return mapOf(
        "className" to "RDAddPlannerItemModeFromHistory",
        "searchText" to searchText.toMap(),
        "goalSingles" to goalSingles.map(RDUIGoal.Single::toMap),
        "tasks" to tasks.map(RDUISnapshot.Objective.Task::toMap),
        "subtasks" to subtasks.map(RDUISnapshot.Objective.Task.Subtask::toMap),
        "miniHabits" to miniHabits.map(RDUISnapshot.Objective.Goal::toMap),
    )
}

// RDAppWidgetType
fun RDAppWidgetType.toMap() = when (this) {
    is RDAppWidgetType.Note -> toMap()
    is RDAppWidgetType.Notes -> toMap()
}

// RDAppWidgetType.Note
fun RDAppWidgetType.Note.toMap(): Map<String, Any?> {
    // modifiedDate may be null and still keeps its key. noteTitle is written as is.
    return mapOf(
        "className" to "RDAppWidgetTypeNote",
        "noteId" to noteId.toMap(),
        "noteTitle" to noteTitle,
        "seeAllNotesWidgetId" to seeAllNotesWidgetId.toMap(),
        "modifiedDate" to modifiedDate?.toMap(),
    )
}

// RDAppWidgetType.Notes
fun RDAppWidgetType.Notes.toMap(): Map<String, Any> {
    // This map carries only a type marker, because this widget type has no fields.
    return mapOf(
        "className" to "RDAppWidgetTypeNotes",
    )
}
