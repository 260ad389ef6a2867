package presentation.communication.renderData

/**
 * Plain data with no subtypes, so no "class-name" entry is written, only the fields.
 */
fun RDAddFileDropDoneForChunk.toMap(): Map<String, Any?> {
    return mapOf(
        "num" to num,
        "size" to size,
    )
}

/**
 * Each branch calls the subtype's own toMap through a smart cast. If a subtype's extension were
 * removed, the call would resolve back to this function and recurse until the stack overflows.
 */
fun RDAddPlannerItemMode.toMap(): Map<String, Any?> = when (this) {
    is RDAddPlannerItemMode.NewPlannerItem -> this.toMap()
    is RDAddPlannerItemMode.FromHabits -> this.toMap()
    is RDAddPlannerItemMode.FromHistory -> this.toMap()
}

fun RDAddPlannerItemMode.NewPlannerItem.toMap(): Map<String, Any?> {
    // The "class-name" entry tells the receiver which subtype produced the map, so each subtype's
    // string must stay distinct.
    return mapOf(
        "class-name" to "RDAddPlannerItemModeNewPlannerItem",
    )
}

fun RDAddPlannerItemMode.FromHabits.toMap(): Map<String, Any?> {
    val listOfHabits = listOfHabits.map { it.toMap() }
    // When no habit is selected the key is still present, with a null value, rather than left out.
    val selectedHabit = selectedHabit?.toMap()
    return mapOf(
        "class-name" to "RDAddPlannerItemModeFromHabits",
        "listOfHabits" to listOfHabits,
        "selectedHabit" to selectedHabit,
    )
}

fun RDAddPlannerItemMode.FromHistory.toMap(): Map<String, Any?> {
    val listOfHistories = listOfHistories.map { it.toMap() }
    val selectedHistory = selectedHistory?.toMap()
    return mapOf(
        "class-name" to "RDAddPlannerItemModeFromHistory",
        "listOfHistories" to listOfHistories,
        "selectedHistory" to selectedHistory,
    )
}

/**
 * This when has no else, so adding a subtype breaks compilation until a branch for it is added
 * here.
 */
fun RDAppWidgetType.toMap(): Map<String, Any?> = when (this) {
    is RDAppWidgetType.Note -> this.toMap()
    is RDAppWidgetType.Notes -> this.toMap()
}

fun RDAppWidgetType.Note.toMap(): Map<String, Any?> {
    // relatedData may be null and is then written as a null entry. noteId is passed through
    // unconverted.
    return mapOf(
        "class-name" to "RDAppWidgetTypeNote",
        "noteId" to noteId,
        "relatedData" to relatedData?.let { it.toMap() },
    )
}

fun RDAppWidgetType.Notes.toMap(): Map<String, Any?> {
    // Here relatedData is a list, so an empty list gives an empty list rather than null.
    val relatedData = relatedData.map { it.toMap() }
    return mapOf(
        "class-name" to "RDAppWidgetTypeNotes",
        "relatedData" to relatedData,
    )
}

fun RDOrganizerFilter.Or.toMap(): Map<String, Any?> {
    val organizers = organizers.map { it.toMap() }
    return mapOf(
        "class-name" to "RDOrganizerFilterOr",
        "organizers" to organizers,
    )
}

/**
 * The cast throws ClassCastException if any organizer is not an RDUIEntity, so one bad element
 * fails the whole map.
 */
fun RDOrganizerManagerContent.toMap(): Map<String, Any?> {
    // Organizers are serialized through the generic entity mapping
    val organizers = organizers.map { (it as RDUIEntity).toMap() }
    return mapOf(
        "organizers" to organizers,
        "canReorder" to canReorder,
        "hasMore" to hasMore,
        "model" to model.toMap(),
    )
}

fun RDOrganizerOthersCategory.toMap(): Map<String, Any?> {
    return mapOf(
        "activeCount" to activeCount,
        "preview" to preview,
    )
}

fun RDOrganizerOthersSummary.toMap(): Map<String, Any?> {
    return mapOf(
        "projects" to projects.toMap(),
        "activities" to activities.toMap(),
        "labels" to labels.toMap(),
        "privateLabels" to privateLabels.toMap(),
        "places" to places.toMap(),
        "people" to people.toMap(),
        "trackers" to trackers.toMap(),
        "templates" to templates.toMap(),
        "files" to files.toMap(),
    )
}

fun RDOrganizerOverviewConfigs.toMap(): Map<String, Any?> {
    return mapOf(
        "quickAccess" to quickAccess,
        "planner" to planner,
        "journal" to journal,
    )
}

fun RDOrganizerStatistics.toMap(): Map<String, Any?> {
    return mapOf(
        "organizer" to organizer.toMap(),
        "recordsCount" to recordsCount.toMap(),
    )
}

fun RDOrganizerViewConfigs.toMap(): Map<String, Any?> {
    return mapOf(
        "dashboard" to dashboard,
        "overview" to overview?.let { it.toMap() },
    )
}

fun RDOutlineViewSettings.toMap(): Map<String, Any?> {
    // Keys become maps themselves. If two keys convert to equal maps, associate keeps only the
    // last pair, so an entry can be lost.
    val focusedPaths = focusedPaths.entries.associate { it.key.toMap() to it.value.toMap() }
    // Only the keys are converted. The values go into the map as they are.
    val fadedNodes = fadedNodes.entries.associate { it.key.toMap() to it.value }
    val expandedNodes = expandedNodes.map { it.toMap() }
    return mapOf(
        "focusedPaths" to focusedPaths,
        "fadedNodes" to fadedNodes,
        "expandedNodes" to expandedNodes,
    )
}

/**
 * Every policy is a fixed choice with no fields, so its map holds only its "class-name".
 */
fun RDOverduePolicy.toMap(): Map<String, Any?> = when (this) {
    is RDOverduePolicy.MarkAsDone -> this.toMap()
    is RDOverduePolicy.MarkAsDismissed -> this.toMap()
    is RDOverduePolicy.MoveToToday -> this.toMap()
    is RDOverduePolicy.EndingDateToToday -> this.toMap()
    is RDOverduePolicy.SpanToUntilDone -> this.toMap()
    is RDOverduePolicy.Delete -> this.toMap()
}

fun RDOverduePolicy.MarkAsDone.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicyMarkAsDone",
    )
}

fun RDOverduePolicy.MarkAsDismissed.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicyMarkAsDismissed",
    )
}

fun RDOverduePolicy.MoveToToday.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicyMoveToToday",
    )
}

fun RDOverduePolicy.EndingDateToToday.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicyEndingDateToToday",
    )
}

fun RDOverduePolicy.SpanToUntilDone.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicySpanToUntilDone",
    )
}

fun RDOverduePolicy.Delete.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDOverduePolicyDelete",
    )
}

fun RDOversizedAssetInfo.toMap(): Map<String, Any?> {
    return mapOf(
        "assetId" to assetId,
        "filePath" to filePath,
        "fileSizeMB" to fileSizeMB,
    )
}

fun RDOversizedEntityInfo.toMap(): Map<String, Any?> {
    // The converted entity is written under "item", the property's own name, not the local
    // variable's name.
    val relatedEntity = item.toMap()
    return mapOf(
        "item" to relatedEntity,
        "title" to title,
        "sizeKB" to sizeKB,
    )
}

/**
 * TextNode subtypes are listed one by one, so each one maps to its own "class-name" and the nested
 * subtypes need no separate dispatch.
 */
fun RDPDFBodyItem.toMap(): Map<String, Any?> = when (this) {
    is RDPDFBodyItem.Medias -> this.toMap()
    is RDPDFBodyItem.TextNode.Paragraph -> this.toMap()
    is RDPDFBodyItem.TextNode.Heading -> this.toMap()
    is RDPDFBodyItem.TextNode.Bullet -> this.toMap()
    is RDPDFBodyItem.TextNode.Numbered -> this.toMap()
    is RDPDFBodyItem.TextNode.Checkbox -> this.toMap()
    is RDPDFBodyItem.TextNode.Quote -> this.toMap()
    is RDPDFBodyItem.TextNode.Code -> this.toMap()
}

fun RDPDFBodyItem.Medias.toMap(): Map<String, Any?> {
    val medias = medias.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemMedias",
        "medias" to medias,
        "indent" to indent,
    )
}

/**
 * "continuation" is passed through unchanged, alongside indent, for every text node except
 * Heading.
 */
fun RDPDFBodyItem.TextNode.Paragraph.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeParagraph",
        "text" to text,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFBodyItem.TextNode.Heading.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeHeading",
        "text" to text,
        "type" to type,
        "indent" to indent,
    )
}

fun RDPDFBodyItem.TextNode.Bullet.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeBullet",
        "text" to text,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFBodyItem.TextNode.Numbered.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeNumbered",
        "text" to text,
        "number" to number,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFBodyItem.TextNode.Checkbox.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeCheckbox",
        "text" to text,
        "checked" to checked,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFBodyItem.TextNode.Quote.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeQuote",
        "text" to text,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFBodyItem.TextNode.Code.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFBodyItemTextNodeCode",
        "text" to text,
        "indent" to indent,
        "continuation" to continuation,
    )
}

fun RDPDFCheckBox.toMap(): Map<String, Any?> = when (this) {
    is RDPDFCheckBox.OnDue -> this.toMap()
    is RDPDFCheckBox.Done -> this.toMap()
    is RDPDFCheckBox.Dismissed -> this.toMap()
}

fun RDPDFCheckBox.OnDue.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFCheckBoxOnDue",
        "text" to text,
    )
}

fun RDPDFCheckBox.Done.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFCheckBoxDone",
        "text" to text,
    )
}

fun RDPDFCheckBox.Dismissed.toMap(): Map<String, Any?> {
    val text = text.map { it.toMap() }
    return mapOf(
        "class-name" to "RDPDFCheckBoxDismissed",
        "text" to text,
    )
}
