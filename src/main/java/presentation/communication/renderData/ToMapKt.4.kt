package presentation.communication.renderData

// Converts presentation render data for PDF collection items, dates, date contents and
// documents into string-keyed maps.

fun RDPDFCollectionItem.toMap() = mapOf(
    "title" to title.map {
        // Lists are converted element by element in order, and an empty list yields an empty list.
        it.toMap()
    },
    "description" to description.map {
        it.toMap()
    },
    "checkboxChecked" to checkboxChecked,
)

/**
 * A null moodAndFeels keeps its key with a null value rather than dropping it, as do the other
 * nullable fields below.
 */
fun RDPDFComment.toMap() = mapOf(
    "dateTime" to dateTime.toMap(),
    "moodAndFeels" to moodAndFeels?.toMap(),
    "text" to text.map {
        it.toMap()
    },
)

fun RDPDFDate.toMap() = mapOf(
    "date" to date.toMap(),
    "habits" to habits.map {
        it.toMap()
    },
    "content" to content.map {
        it.toMap()
    },
)

/**
 * Each branch relies on the smart cast to pick the subtype's own toMap. If a subtype overload were
 * removed, the call would resolve back here and recurse forever. The when has no else, so adding a
 * subtype breaks compilation until it gets a branch.
 */
fun RDPDFDateContent.toMap(): Map<String, Any?> = when (this) {
    is RDPDFDateContent.Entry -> toMap()
    is RDPDFDateContent.Note -> toMap()
    is RDPDFDateContent.Objective -> toMap()
    is RDPDFDateContent.ObjectiveSnapshot -> toMap()
    is RDPDFDateContent.StatisticsSnapshot -> toMap()
    is RDPDFDateContent.NoteSnapshot -> toMap()
    is RDPDFDateContent.CalendarSession -> toMap()
    is RDPDFDateContent.TrackingRecord -> toMap()
}

/**
 * The "class-name" value tells the variants apart in the output map, so every subtype must write a
 * distinct one.
 */
fun RDPDFDateContent.Entry.toMap() = mapOf(
    "class-name" to "RDPDFDateContentEntry",
    "timelineInfo" to timelineInfo.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
    "topMedias" to topMedias.map {
        it.toMap()
    },
    "title" to title.map {
        it.toMap()
    },
    "body" to body.map {
        it.toMap()
    },
)

fun RDPDFDateContent.Note.toMap() = mapOf(
    "class-name" to "RDPDFDateContentNote",
    "timelineInfo" to timelineInfo.toMap(),
    "isList" to isList,
    "content" to content.toMap(),
    "title" to title.map {
        it.toMap()
    },
    "listItems" to listItems.map {
        it.toMap()
    },
    "allMedias" to allMedias.map {
        it.toMap()
    },
)

fun RDPDFDateContent.Objective.toMap() = mapOf(
    "class-name" to "RDPDFDateContentObjective",
    "timelineInfo" to timelineInfo.toMap(),
    "type" to type,
    "title" to title.map {
        it.toMap()
    },
    "isDone" to isDone,
    "swatch" to swatch.toMap(),
    "medias" to medias.map {
        it.toMap()
    },
    "describeTime" to describeTime,
    "comment" to comment?.toMap(),
    "progress" to progress?.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
)

fun RDPDFDateContent.ObjectiveSnapshot.toMap() = mapOf(
    "class-name" to "RDPDFDateContentObjectiveSnapshot",
    "timelineInfo" to timelineInfo.toMap(),
    "type" to type,
    "title" to title.map {
        it.toMap()
    },
    "comment" to comment?.toMap(),
    "progress" to progress?.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
)

fun RDPDFDateContent.StatisticsSnapshot.toMap() = mapOf(
    "class-name" to "RDPDFDateContentStatisticsSnapshot",
    "timelineInfo" to timelineInfo.toMap(),
    "title" to title.map {
        it.toMap()
    },
    "medias" to medias.map {
        it.toMap()
    },
    "comment" to comment?.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
)

fun RDPDFDateContent.NoteSnapshot.toMap() = mapOf(
    "class-name" to "RDPDFDateContentNoteSnapshot",
    "timelineInfo" to timelineInfo.toMap(),
    "isList" to isList,
    "title" to title.map {
        it.toMap()
    },
    "content" to content?.toMap(),
    "listItems" to listItems.map {
        it.toMap()
    },
    "comment" to comment?.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
)

fun RDPDFDateContent.CalendarSession.toMap() = mapOf(
    "class-name" to "RDPDFDateContentCalendarSession",
    "timelineInfo" to timelineInfo.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
    "title" to title.map {
        it.toMap()
    },
    "isDone" to isDone,
    "note" to note?.toMap(),
    "comment" to comment?.toMap(),
    "describeTime" to describeTime,
    "swatch" to swatch.toMap(),
    "completableItems" to completableItems.map {
        it.toMap()
    },
)

fun RDPDFDateContent.TrackingRecord.toMap() = mapOf(
    "class-name" to "RDPDFDateContentTrackingRecord",
    "timelineInfo" to timelineInfo.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
    "topMedias" to topMedias.map {
        it.toMap()
    },
    "title" to title.map {
        it.toMap()
    },
    "sections" to sections.map {
        it.toMap()
    },
    "swatch" to swatch?.toMap(),
    "textNote" to textNote.map {
        it.toMap()
    },
)

/**
 * Dispatches like the date-content version and needs the explicit return type for the same
 * smart-cast resolution.
 */
fun RDPDFDocument.toMap(): Map<String, Any?> = when (this) {
    is RDPDFDocument.SingleEntry -> toMap()
    is RDPDFDocument.Timeline -> toMap()
}

/**
 * The plain-text title is written next to the structured title, so consumers get both forms.
 */
fun RDPDFDocument.SingleEntry.toMap() = mapOf(
    "class-name" to "RDPDFDocumentSingleEntry",
    "entry" to entry.toMap(),
    "title" to title.map {
        it.toMap()
    },
    "titlePlainText" to titlePlainText,
)
