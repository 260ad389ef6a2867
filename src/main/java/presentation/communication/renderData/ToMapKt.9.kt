package presentation.communication.renderData

/**
 * The "class-name" entry tags the map with its source type. Nested values are expanded through
 * their own toMap into nested maps rather than kept as objects.
 */
fun RDUIAsset.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIAsset",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "localFile" to this.localFile.toMap(),
        "ratio" to this.ratio,
        "container" to this.container.toMap(),
        "fromThisDevice" to this.fromThisDevice,
        "isThumbnail" to this.isThumbnail,
        "metadata" to this.metadata.toMap(),
        "isDownloadable" to this.isDownloadable,
    )
}

/**
 * Every key is always present. A null swatch, attachments or quickAccesses maps to a null value,
 * which stays distinct from an empty list. Each quick access must be an RDUIEntity or the cast
 * throws.
 */
fun RDUITracker.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITracker",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "description" to this.description,
        "organizers" to this.organizers.map { it.toMap() },
        "sections" to this.sections.map { it.toMap() },
        "summations" to this.summations.map { it.toMap() },
        "swatch" to this.swatch?.toMap(),
        "archived" to this.archived,
        "attachments" to this.attachments?.map { it.toMap() },
        "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
        "viewConfigs" to this.viewConfigs.toMap(),
        // Quick accesses are serialized through the generic entity mapping
        "quickAccesses" to this.quickAccesses?.map { (it as RDUIEntity).toMap() },
    )
}

/**
 * Unlike the tracker mapping, attachments here is never null. The whole tracker is nested inline,
 * not only its entity.
 */
fun RDUITrackingRecord.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingRecord",
        "entity" to this.entity.toMap(),
        "onTimelineInfoNN" to this.onTimelineInfoNN.toMap(),
        "displayingTitle" to this.displayingTitle,
        "summary" to this.summary,
        "sections" to this.sections.map { it.toMap() },
        "swatch" to this.swatch?.toMap(),
        "tracker" to this.tracker.toMap(),
        "date" to this.date.toMap(),
        "topMedias" to this.topMedias.map { it.toMap() },
        "allMedias" to this.allMedias.map { it.toMap() },
        "textNote" to this.textNote,
        "attachments" to this.attachments.map { it.toMap() },
    )
}

/**
 * The itemInfo cast throws ClassCastException if this reminder holds any other item-info type. The
 * nested class name is flattened to "RDUISchedulerReminder", with no dot.
 */
fun RDUIScheduler.Reminder.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUISchedulerReminder",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "repeat" to this.repeat?.toMap(),
        "itemInfo" to (this.itemInfo as RDUIScheduledItemInfo).toMap(),
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

/**
 * Only the calendar-session variant also carries organizers.
 */
fun RDUIScheduler.CalendarSession.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUISchedulerCalendarSession",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "repeat" to this.repeat?.toMap(),
        "itemInfo" to this.itemInfo.toMap(),
        "organizers" to this.organizers.map { it.toMap() },
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

/**
 * Same itemInfo cast as for reminders. Here itemInfo is put before repeat, and mapOf keeps
 * insertion order, so this map iterates its keys in a different order from the other scheduler
 * maps.
 */
fun RDUIScheduler.ExternalCalendar.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUISchedulerExternalCalendar",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "itemInfo" to (this.itemInfo as RDUIScheduledItemInfo).toMap(),
        "repeat" to this.repeat?.toMap(),
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

fun RDUIScheduler.PinnedItem.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUISchedulerPinnedItem",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "repeat" to this.repeat?.toMap(),
        "itemInfo" to this.itemInfo.toMap(),
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

fun RDUIScheduler.Tracker.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUISchedulerTracker",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "repeat" to this.repeat?.toMap(),
        "itemInfo" to this.itemInfo.toMap(),
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

fun RDUIScheduler.DayTheme.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUISchedulerDayTheme",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "repeat" to this.repeat?.toMap(),
        "itemInfo" to this.itemInfo.toMap(),
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

fun RDUIDayItem.Structure.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIDayItemStructure",
        "entity" to this.entity.toMap(),
        "date" to this.date.toMap(),
        "displayingTitle" to this.displayingTitle,
        "dayStructure" to this.dayStructure.toMap(),
    )
}
