package presentation.communication.renderData

// RDMyDayAppWidgetTabContent
fun toMap(value: RDMyDayAppWidgetTabContent.Notes): Map<String, Any?> {
    // Casting each element to RDUIEntity makes Kotlin pick the toMap(RDUIEntity) overload, because
    // overloads are chosen by static type; dropping the cast sends the element to whatever
    // overload matches its declared type. The other tab contents do the same.
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentNotes",
        "tabId" to value.tabId,
        "folders" to value.folders.map { toMap(it as RDUIEntity) },
        "notes" to value.notes.map { toMap(it as RDUIEntity) },
    )
}
fun toMap(value: RDMyDayAppWidgetTabContent.Trackers): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentTrackers",
        "tabId" to value.tabId,
        "trackers" to value.trackers.map { toMap(it) },
    )
}
fun toMap(value: RDMyDayAppWidgetTabContent.Goals): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentGoals",
        "tabId" to value.tabId,
        "goals" to value.goals.map { toMap(it as RDUIEntity) },
    )
}
fun toMap(value: RDMyDayAppWidgetTabContent.Organizer.Objective): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentOrganizerObjective",
        "tabId" to value.tabId,
        "organizer" to toMap(value.organizer as RDUIEntity),
        "upcoming" to value.upcoming.map { toMap(it as RDUIEntity) },
    )
}
/**
 * Only trackers and templates are passed without the RDUIEntity cast, so they go through their own
 * toMap overloads.
 */
fun toMap(value: RDMyDayAppWidgetTabContent.Organizer.Universal): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentOrganizerUniversal",
        "tabId" to value.tabId,
        "organizer" to toMap(value.organizer as RDUIEntity),
        "upcoming" to value.upcoming.map { toMap(it as RDUIEntity) },
        "notes" to value.notes.map { toMap(it as RDUIEntity) },
        "tasks" to value.tasks.map { toMap(it as RDUIEntity) },
        "goals" to value.goals.map { toMap(it as RDUIEntity) },
        "trackers" to value.trackers.map { toMap(it) },
        "templates" to value.templates.map { toMap(it) },
    )
}
fun toMap(value: RDMyDayAppWidgetTabContent.Dashboard): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentDashboard",
        "tabId" to value.tabId,
        "title" to value.title,
        "panels" to value.panels.map { toMap(it) },
    )
}

// RDNLPLineOutput
fun toMap(value: RDNLPLineOutput): Map<String, Any?> {
    // Unlike the tagged variants, this map has no "class-name" entry. Its shape is fixed by the
    // parameter type alone.
    return mapOf(
        "lineInput" to value.lineInput,
        "metaDataToAdd" to value.metaDataToAdd.map { toMap(it) },
        "suggestions" to value.suggestions.map { toMap(it) },
        "lineOutput" to value.lineOutput,
    )
}

// RDNLPMetadata
fun toMap(value: RDNLPMetadata): Map<String, Any?> {
    // The when has no else branch, so adding an RDNLPMetadata subtype stops this from compiling
    // until a branch and an overload exist for it. The same holds for the other dispatchers in
    // this file.
    return when (value) {
        is RDNLPMetadata.Date -> toMap(value)
        is RDNLPMetadata.SchedulingDate -> toMap(value)
        is RDNLPMetadata.Block -> toMap(value)
        is RDNLPMetadata.LocalTime -> toMap(value)
        is RDNLPMetadata.DateAndTime -> toMap(value)
        is RDNLPMetadata.Duration -> toMap(value)
        is RDNLPMetadata.Reminder -> toMap(value)
        is RDNLPMetadata.Repeat -> toMap(value)
        is RDNLPMetadata.Organizer -> toMap(value)
        is RDNLPMetadata.Priority -> toMap(value)
        is RDNLPMetadata.Objective -> toMap(value)
    }
}
fun toMap(value: RDNLPMetadata.Date): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataDate",
        "date" to toMap(value.date),
    )
}
fun toMap(value: RDNLPMetadata.SchedulingDate): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataSchedulingDate",
        "date" to toMap(value.date),
    )
}
fun toMap(value: RDNLPMetadata.Block): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataBlock",
        "blockInfo" to toMap(value.blockInfo),
    )
}
fun toMap(value: RDNLPMetadata.LocalTime): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataLocalTime",
        "localTime" to toMap(value.localTime),
    )
}
fun toMap(value: RDNLPMetadata.DateAndTime): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataDateAndTime",
        "dateTime" to toMap(value.dateTime),
    )
}
fun toMap(value: RDNLPMetadata.Duration): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataDuration",
        "timeSpan" to toMap(value.timeSpan),
    )
}
fun toMap(value: RDNLPMetadata.Reminder): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataReminder",
        "reminder" to toMap(value.reminder),
    )
}
fun toMap(value: RDNLPMetadata.Repeat): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataRepeat",
        "repeat" to toMap(value.repeat),
    )
}
fun toMap(value: RDNLPMetadata.Organizer): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataOrganizer",
        "organizer" to toMap(value.organizer),
    )
}
fun toMap(value: RDNLPMetadata.Priority): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataPriority",
        "priority" to toMap(value.priority),
    )
}
fun toMap(value: RDNLPMetadata.Objective): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataObjective",
        "objective" to toMap(value.objective),
    )
}

// RDNLPParserSuggestion
fun toMap(value: RDNLPParserSuggestion): Map<String, Any?> {
    // "trailing" is present in every suggestion variant, but SetRepeat and SetPlace carry nothing
    // else besides the tag.
    return when (value) {
        is RDNLPParserSuggestion.Metadata -> toMap(value)
        is RDNLPParserSuggestion.Undo -> toMap(value)
        is RDNLPParserSuggestion.SetRepeat -> toMap(value)
        is RDNLPParserSuggestion.SetPlace -> toMap(value)
    }
}
fun toMap(value: RDNLPParserSuggestion.Metadata): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPParserSuggestionMetadata",
        "trailing" to value.trailing,
        "metadata" to toMap(value.metadata),
        "trailingCompletion" to value.trailingCompletion,
    )
}
/**
 * "metadata" holds a list here but a single map in the Metadata suggestion, so read "class-name"
 * before reading "metadata".
 */
fun toMap(value: RDNLPParserSuggestion.Undo): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPParserSuggestionUndo",
        "trailing" to value.trailing,
        "metadata" to value.metadata.map { toMap(it) },
    )
}
fun toMap(value: RDNLPParserSuggestion.SetRepeat): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPParserSuggestionSetRepeat",
        "trailing" to value.trailing,
    )
}
fun toMap(value: RDNLPParserSuggestion.SetPlace): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPParserSuggestionSetPlace",
        "trailing" to value.trailing,
    )
}

// RDNoteManagerContent
fun toMap(value: RDNoteManagerContent): Map<String, Any?> {
    // Folders are not cast, so they use their own overload. Notes are cast and go through the
    // RDUIEntity overload.
    return mapOf(
        "folders" to value.folders.map { toMap(it) },
        "notes" to value.notes.map { toMap(it as RDUIEntity) },
    )
}

// RDNoteSort
fun toMap(value: RDNoteSort): Map<String, Any?> {
    // All four sort variants carry only isAscending, so "class-name" is the only field that tells
    // them apart. Renaming a tag string changes which sort the map describes.
    return when (value) {
        is RDNoteSort.Order -> toMap(value)
        is RDNoteSort.Name -> toMap(value)
        is RDNoteSort.DateCreated -> toMap(value)
        is RDNoteSort.DateModified -> toMap(value)
    }
}
fun toMap(value: RDNoteSort.Order): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteSortOrder",
        "isAscending" to value.isAscending,
    )
}
fun toMap(value: RDNoteSort.Name): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteSortName",
        "isAscending" to value.isAscending,
    )
}
fun toMap(value: RDNoteSort.DateCreated): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteSortDateCreated",
        "isAscending" to value.isAscending,
    )
}
fun toMap(value: RDNoteSort.DateModified): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteSortDateModified",
        "isAscending" to value.isAscending,
    )
}

// RDNoteType
fun toMap(value: RDNoteType): Map<String, Any?> {
    return when (value) {
        is RDNoteType.Text -> toMap(value)
        is RDNoteType.List -> toMap(value)
        is RDNoteType.Outline -> toMap(value)
        is RDNoteType.Whiteboard -> toMap(value)
    }
}
/**
 * Text and List have no fields, so their maps contain just the "class-name" entry.
 */
fun toMap(value: RDNoteType.Text): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteTypeText",
    )
}
fun toMap(value: RDNoteType.List): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteTypeList",
    )
}
