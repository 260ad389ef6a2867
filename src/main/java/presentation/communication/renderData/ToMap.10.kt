package presentation.communication.renderData

fun toMap(value: RDAddFileDropDoneForChunk): Map<String, Any?> =
    mapOf(
        "class-name" to "RDAddFileDropDoneForChunk",
        "done" to value.done,
        "items" to value.items.map { toMap(it) }
    )

/**
 * The when has no else branch, so as an expression it must cover every subtype. A new subtype
 * needs its own branch and overload here. Each branch resolves to the more specific overload,
 * never back to this one.
 */
fun toMap(value: RDAddPlannerItemMode): Map<String, Any?> =
    when (value) {
        is RDAddPlannerItemMode.NewPlannerItem -> toMap(value)
        is RDAddPlannerItemMode.FromHabits -> toMap(value)
        is RDAddPlannerItemMode.FromHistory -> toMap(value)
    }

/**
 * Tag strings join the outer and inner type names without the dot, so
 * RDAddPlannerItemMode.NewPlannerItem becomes "RDAddPlannerItemModeNewPlannerItem". mapOf keeps
 * insertion order, so keys come out in the order listed.
 */
fun toMap(value: RDAddPlannerItemMode.NewPlannerItem): Map<String, Any?> =
    mapOf(
        "class-name" to "RDAddPlannerItemModeNewPlannerItem",
        "changeNewItemLevel" to value.changeNewItemLevel
    )

/**
 * FromHabits and FromHistory emit the same keys, and only the class-name value tells them apart.
 */
fun toMap(value: RDAddPlannerItemMode.FromHabits): Map<String, Any?> =
    mapOf(
        "class-name" to "RDAddPlannerItemModeFromHabits",
        "iconSwatch3ColorsList" to value.iconSwatch3ColorsList.map { toMap(it) },
        "iconEmoji1Letter" to value.iconEmoji1Letter
    )

fun toMap(value: RDAddPlannerItemMode.FromHistory): Map<String, Any?> =
    mapOf(
        "class-name" to "RDAddPlannerItemModeFromHistory",
        "iconSwatch3ColorsList" to value.iconSwatch3ColorsList.map { toMap(it) },
        "iconEmoji1Letter" to value.iconEmoji1Letter
    )

/**
 * There is no class-name tag here. A null time still produces a "time" key with a null value, so
 * the key set is the same whether or not time is set.
 */
fun toMap(value: RDAddPlannerItemPrefilledData): Map<String, Any?> =
    mapOf(
        "time" to value.time?.let { toMap(it) },
        "oneOffEvent" to value.oneOffEvent.map { toMap(it) },
        "reminder" to value.reminder.map { toMap(it) },
        "checklist" to value.checklist.map { it.map { pair -> toMap(pair) } }
    )

/**
 * notification and appWidgetType become null values when absent rather than being left out, so a
 * reader has to test the value, not the key.
 */
fun toMap(value: RDAppData): Map<String, Any?> =
    mapOf(
        "class-name" to "RDAppData",
        "notification" to value.notification?.let { toMap(it) },
        "appWidgetType" to value.appWidgetType?.let { toMap(it) }
    )

fun toMap(value: RDAppWidgetType): Map<String, Any?> =
    when (value) {
        is RDAppWidgetType.Note -> toMap(value)
        is RDAppWidgetType.Word -> toMap(value)
        is RDAppWidgetType.Notes -> toMap(value)
        is RDAppWidgetType.Graph -> toMap(value)
    }

fun toMap(value: RDAppWidgetType.Note): Map<String, Any?> =
    mapOf(
        "class-name" to "RDAppWidgetTypeNote",
        "pinned" to value.pinned
    )

fun toMap(value: RDAppWidgetType.Word): Map<String, Any?> =
    mapOf(
        "class-name" to "RDAppWidgetTypeWord",
        "uuid" to value.uuid
    )

/**
 * noteNumber is unwrapped to its value, so the map holds that raw value rather than a nested map.
 */
fun toMap(value: RDAppWidgetType.Notes): Map<String, Any?> =
    mapOf(
        "class-name" to "RDAppWidgetTypeNotes",
        "noteNumber" to value.noteNumber.value
    )

/**
 * Graph has no fields, so the tag alone identifies it.
 */
fun toMap(value: RDAppWidgetType.Graph): Map<String, Any?> =
    mapOf(
        "class-name" to "RDAppWidgetTypeGraph"
    )

fun toMap(value: RDEditDateTimeGoalMode): Map<String, Any?> =
    when (value) {
        is RDEditDateTimeGoalMode.NewGoal -> toMap(value)
        is RDEditDateTimeGoalMode.EditGoal -> toMap(value)
    }

fun toMap(value: RDEditDateTimeGoalMode.NewGoal): Map<String, Any?> =
    mapOf("class-name" to "RDEditDateTimeGoalModeNewGoal")

/**
 * start and end are both required and always converted, unlike NewGoal, which emits only its tag.
 */
fun toMap(value: RDEditDateTimeGoalMode.EditGoal): Map<String, Any?> =
    mapOf(
        "class-name" to "RDEditDateTimeGoalModeEditGoal",
        "start" to toMap(value.start),
        "end" to toMap(value.end)
    )

fun toMap(value: RDEditDateTimeGoalState.Chosen): Map<String, Any?> =
    mapOf("class-name" to "RDEditDateTimeGoalStateChosen")

fun toMap(value: RDEditDateTimeGoalState.Creating): Map<String, Any?> =
    mapOf("class-name" to "RDEditDateTimeGoalStateCreating")

fun toMap(value: RDEditDateTimeGoalState.Editing): Map<String, Any?> =
    mapOf(
        "class-name" to "RDEditDateTimeGoalStateEditing",
        "initialGoal" to value.initialGoal.let { toMap(it) }
    )

/**
 * Elements of vacancies are cast to RDUIEntity so that the RDUIEntity overload of toMap is chosen.
 * An element of any other runtime type throws ClassCastException and the whole conversion fails.
 * This map has no "class-name" key, so its type is known only from where it sits.
 */
fun toMap(value: RDEntitySizeVacancies): Map<String, Any?> =
    mapOf(
        "invalidSpace" to value.invalidSpace.map { toMap(it) },
        "vacancies" to value.vacancies.map { toMap(it as RDUIEntity) }
    )

fun toMap(value: RDEntitySort.ByInstanceDate): Map<String, Any?> =
    mapOf("class-name" to "RDEntitySortByInstanceDate")

fun toMap(value: RDEntitySort.ByLastUpdate): Map<String, Any?> =
    mapOf("class-name" to "RDEntitySortByLastUpdate")

fun toMap(value: RDEntitySort.ByName): Map<String, Any?> =
    mapOf("class-name" to "RDEntitySortByName")

fun toMap(value: RDEntitySort.ByTimeLength): Map<String, Any?> =
    mapOf("class-name" to "RDEntitySortByTimeLength")

fun toMap(value: RDFiller.Info): Map<String, Any?> =
    mapOf(
        "class-name" to "RDFillerInfo",
        "title" to value.title
    )

fun toMap(value: RDFiller.Data): Map<String, Any?> =
    mapOf(
        "class-name" to "RDFillerData",
        "title" to value.title
    )

/**
 * Event may have a null reminderTime, but both variants always carry a converted payload.
 */
fun toMap(value: RDNotifyDone.Immobile): Map<String, Any?> =
    when (value) {
        is RDNotifyDone.Immobile.Event -> toMap(value)
        is RDNotifyDone.Immobile.Reminder -> toMap(value)
    }

fun toMap(value: RDNotifyDone.Immobile.Event): Map<String, Any?> =
    mapOf(
        "class-name" to "RDNotifyDoneImmobileEvent",
        "reminderTime" to value.reminderTime?.let { toMap(it) },
        "item" to toMap(value.item)
    )

fun toMap(value: RDNotifyDone.Immobile.Reminder): Map<String, Any?> =
    mapOf(
        "class-name" to "RDNotifyDoneImmobileReminder",
        "reminder" to toMap(value.reminder)
    )

fun toMap(value: RDPerspective): Map<String, Any?> =
    when (value) {
        is RDPerspective.Dates -> toMap(value)
        is RDPerspective.Objectives -> toMap(value)
        is RDPerspective.Organizers -> toMap(value)
        is RDPerspective.Tags -> toMap(value)
        is RDPerspective.Spaces -> toMap(value)
    }

fun toMap(value: RDPerspective.Dates): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPerspectiveDates",
        "tags" to value.tags.map { toMap(it) }
    )

fun toMap(value: RDPerspective.Objectives): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPerspectiveObjectives",
        "tags" to value.tags.map { toMap(it) }
    )

fun toMap(value: RDPerspective.Organizers): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPerspectiveOrganizers",
        "tags" to value.tags.map { toMap(it) }
    )

/**
 * tagLevel is reduced to its levelValue, so the map holds that plain value rather than a nested
 * map.
 */
fun toMap(value: RDPerspective.Tags): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPerspectiveTags",
        "tagLevel" to value.tagLevel.levelValue
    )

fun toMap(value: RDPerspective.Spaces): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPerspectiveSpaces"
    )

fun toMap(value: RDPDFDocument): Map<String, Any?> =
    when (value) {
        is RDPDFDocument.Timeline -> toMap(value)
        is RDPDFDocument.OrganizeItems -> toMap(value)
    }

/**
 * The title goes out twice, as converted text elements and as titlePlainText. Nothing here checks
 * that the two agree.
 */
fun toMap(value: RDPDFDocument.OrganizeItems): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFDocumentOrganizeItems",
        "title" to value.title.map { toMap(it) },
        "titlePlainText" to value.titlePlainText,
        "entries" to value.entries.map { toMap(it) }
    )

/**
 * cover becomes null when absent. description passes through as is.
 */
fun toMap(value: RDPDFDocument.Timeline): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFDocumentTimeline",
        "title" to value.title.map { toMap(it) },
        "titlePlainText" to value.titlePlainText,
        "description" to value.description,
        "cover" to value.cover?.let { toMap(it) },
        "detailItems" to value.detailItems.map { toMap(it) },
        "dates" to value.dates.map { toMap(it) }
    )

/**
 * There is no class-name here. index, exporting and exported pass through unchanged beside the
 * converted document and cacheFile.
 */
fun toMap(value: RDPDFDocumentExportData): Map<String, Any?> =
    mapOf(
        "index" to value.index,
        "document" to toMap(value.document),
        "cacheFile" to toMap(value.cacheFile),
        "exporting" to value.exporting,
        "exported" to value.exported
    )

fun toMap(value: RDPDFEntity): Map<String, Any?> =
    mapOf(
        "model" to toMap(value.model),
        "title" to value.title.map { toMap(it) }
    )

fun toMap(value: RDPDFExportOptions): Map<String, Any?> =
    mapOf(
        "noExtensionName" to value.noExtensionName,
        "font" to toMap(value.font),
        "downloadMissingMediaFiles" to value.downloadMissingMediaFiles,
        "maxMediaFilesPerDocument" to value.maxMediaFilesPerDocument,
        "maxEntriesCountPerDocument" to value.maxEntriesCountPerDocument
    )

/**
 * Default emits only its tag, while Download nests its font under "font".
 */
fun toMap(value: RDPDFFontOption): Map<String, Any?> =
    when (value) {
        is RDPDFFontOption.Default -> toMap(value)
        is RDPDFFontOption.Download -> toMap(value)
    }

fun toMap(value: RDPDFFontOption.Default): Map<String, Any?> =
    mapOf("class-name" to "RDPDFFontOptionDefault")

fun toMap(value: RDPDFFontOption.Download): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFFontOptionDownload",
        "font" to toMap(value.font)
    )

fun toMap(value: RDPDFHabitRecord): Map<String, Any?> =
    mapOf(
        "displayingTitle" to value.displayingTitle.map { toMap(it) },
        "onTimelineInfo" to toMap(value.onTimelineInfo),
        "completions" to value.completions,
        "completionsGoal" to value.completionsGoal,
        "daysFromStart" to value.daysFromStart,
        "swatch" to toMap(value.swatch)
    )

fun toMap(value: RDPDFMedia): Map<String, Any?> =
    when (value) {
        is RDPDFMedia.Photo -> toMap(value)
        is RDPDFMedia.Video -> toMap(value)
    }

fun toMap(value: RDPDFMedia.Photo): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFMediaPhoto",
        "file" to toMap(value.file),
        "ratio" to value.ratio
    )

fun toMap(value: RDPDFMedia.Video): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFMediaVideo",
        "file" to toMap(value.file),
        "duration" to value.duration,
        "ratio" to value.ratio
    )

fun toMap(value: RDPDFMoodAndFeels): Map<String, Any?> =
    mapOf(
        "mood" to toMap(value.mood),
        "feels" to value.feels.map { toMap(it) }
    )

/**
 * moodAndFeels becomes null when absent. comments and detailItems always appear, as empty lists
 * when there are no elements.
 */
fun toMap(value: RDPDFOnTimelineInfo): Map<String, Any?> =
    mapOf(
        "dateTime" to toMap(value.dateTime),
        "moodAndFeels" to value.moodAndFeels?.let { toMap(it) },
        "comments" to value.comments.map { toMap(it) },
        "detailItems" to value.detailItems.map { toMap(it) }
    )

fun toMap(value: RDPDFRichContent): Map<String, Any?> =
    mapOf(
        "topMedias" to value.topMedias.map { toMap(it) },
        "body" to value.body.map { toMap(it) }
    )

fun toMap(value: RDPDFTextElement): Map<String, Any?> =
    when (value) {
        is RDPDFTextElement.Text -> toMap(value)
        is RDPDFTextElement.Emoji -> toMap(value)
    }

/**
 * Text and Emoji both use the "text" key. The class-name decides whether "attributes" or "svg" is
 * present.
 */
fun toMap(value: RDPDFTextElement.Text): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFTextElementText",
        "text" to value.text,
        "attributes" to value.attributes.map { toMap(it) }
    )

fun toMap(value: RDPDFTextElement.Emoji): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPDFTextElementEmoji",
        "text" to value.text,
        "svg" to value.svg
    )

fun toMap(value: RDPartnerDiscount): Map<String, Any?> =
    mapOf(
        "code" to value.code,
        "expiresAt" to toMap(value.expiresAt),
        "lifetimePrice" to value.lifetimePrice,
        "regularPrice" to value.regularPrice
    )

fun toMap(value: RDPastFutureCalendarDate): Map<String, Any?> =
    when (value) {
        is RDPastFutureCalendarDate.Objective -> toMap(value)
        is RDPastFutureCalendarDate.Organizers -> toMap(value)
    }

/**
 * reminders and snapshots are cast to RDUIEntity to pick that overload. Any element that is not
 * one throws ClassCastException here.
 */
fun toMap(value: RDPastFutureCalendarDate.Objective): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPastFutureCalendarDateObjective",
        "date" to toMap(value.date),
        "calendarSessions" to value.calendarSessions.map { toMap(it) },
        "reminders" to value.reminders.map { toMap(it as RDUIEntity) },
        "pinnedItems" to value.pinnedItems.map { toMap(it) },
        "snapshots" to value.snapshots.map { toMap(it as RDUIEntity) }
    )

/**
 * Organizers differs from Objective by sending one converted timeline instead of the snapshots
 * list.
 */
fun toMap(value: RDPastFutureCalendarDate.Organizers): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPastFutureCalendarDateOrganizers",
        "date" to toMap(value.date),
        "calendarSessions" to value.calendarSessions.map { toMap(it) },
        "reminders" to value.reminders.map { toMap(it as RDUIEntity) },
        "pinnedItems" to value.pinnedItems.map { toMap(it) },
        "timeline" to toMap(value.timeline)
    )

fun toMap(value: RDPastUnfinishedBlock): Map<String, Any?> =
    mapOf(
        "block" to value.block?.let { toMap(it) },
        "items" to value.items.map { toMap(it) }
    )

/**
 * The item is cast to RDUIEntity to select that overload, and throws ClassCastException if it is
 * not one.
 */
fun toMap(value: RDPastUnfinishedScheduledItem): Map<String, Any?> =
    mapOf(
        "item" to toMap(value.item as RDUIEntity),
        "resolution" to toMap(value.resolution)
    )

/**
 * Of the six resolutions, only Duplicate and Move carry a date. The rest emit their tag alone.
 */
fun toMap(value: RDPastUnfinishedScheduledItemResolution): Map<String, Any?> =
    when (value) {
        is RDPastUnfinishedScheduledItemResolution.MarkAsDone -> toMap(value)
        is RDPastUnfinishedScheduledItemResolution.Duplicate -> toMap(value)
        is RDPastUnfinishedScheduledItemResolution.Move -> toMap(value)
        is RDPastUnfinishedScheduledItemResolution.SpanToUntilDone -> toMap(value)
        is RDPastUnfinishedScheduledItemResolution.ExtendToToday -> toMap(value)
        is RDPastUnfinishedScheduledItemResolution.None -> toMap(value)
    }

fun toMap(value: RDPastUnfinishedScheduledItemResolution.MarkAsDone): Map<String, Any?> =
    mapOf("class-name" to "RDPastUnfinishedScheduledItemResolutionMarkAsDone")

fun toMap(value: RDPastUnfinishedScheduledItemResolution.Duplicate): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPastUnfinishedScheduledItemResolutionDuplicate",
        "date" to toMap(value.date)
    )

fun toMap(value: RDPastUnfinishedScheduledItemResolution.Move): Map<String, Any?> =
    mapOf(
        "class-name" to "RDPastUnfinishedScheduledItemResolutionMove",
        "date" to toMap(value.date)
    )

fun toMap(value: RDPastUnfinishedScheduledItemResolution.SpanToUntilDone): Map<String, Any?> =
    mapOf("class-name" to "RDPastUnfinishedScheduledItemResolutionSpanToUntilDone")

fun toMap(value: RDPastUnfinishedScheduledItemResolution.ExtendToToday): Map<String, Any?> =
    mapOf("class-name" to "RDPastUnfinishedScheduledItemResolutionExtendToToday")

fun toMap(value: RDPastUnfinishedScheduledItemResolution.None): Map<String, Any?> =
    mapOf("class-name" to "RDPastUnfinishedScheduledItemResolutionNone")
