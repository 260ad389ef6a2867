package presentation.communication.renderData

import entity.support.ui.UIAiding
import entity.support.ui.UIAsset
import entity.support.ui.UIKeyPlannerItem
import entity.support.ui.UIScheduler
import entity.support.ui.UITracker
import entity.support.ui.UITrackingRecord
import entity.support.ui.runCases
import ui.UIScheduledItemInfo
import ui.getTitleOrNotFound
import ui.toUIItem

fun UIAiding.toRDUIAiding(): RDUIAiding {
    return RDUIAiding(entity.toRDItem())
}

/**
 * The ratio falls back to 1.0 when the asset metadata has none, so the result always carries a
 * ratio.
 */
fun UIAsset.toRDUIAsset(): RDUIAsset {
    return RDUIAsset(
        entity = entity.toRDItem(),
        title = entity.title,
        localFile = localFile.toRD(),
        ratio = entity.assetMetadata.ratio?.toDouble() ?: 1.0,
        container = container.toRD(),
        fromThisDevice = fromThisDevice,
        isThumbnail = isThumbnail,
        metaData = metadata.toRD(),
        isDownloadable = isDownloadable
    )
}

/**
 * Attachments and quickAccesses stay null when the source is null rather than becoming empty
 * lists; the other lists are always mapped.
 */
fun UITracker.toRDUITracker(): RDUITracker {
    return RDUITracker(
        entity = entity.toRDItem(),
        title = entity.title,
        description = entity.description,
        organizers = organizers.map { it.toRD() },
        sections = sections.map { it.toRD() },
        summation = summations.map { it.toRD() },
        swatch = swatch?.toRD(),
        isArchived = entity.archived,
        attachments = attachments?.map { it.toRD() },
        autoAddExclusions = autoAddExclusions.map { it.toRD() },
        viewConfigs = viewConfigs.toRD(),
        quickAccesses = quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }
    )
}

fun UITrackingRecord.toRDUITrackingRecord(): RDUITrackingRecord {
    return RDUITrackingRecord(
        entity = entity.toRDItem(),
        displayingTitle = displayingTitle,
        summary = summary,
        section = sections.map { it.toRD() },
        swatch = swatch?.toRD(),
        tracker = tracker.toRDUIItem(),
        date = entity.date.toRD(),
        topMedias = topMedias.map { it.toRDUIJIFile() },
        allMedias = allMedias.map { it.toRDUIJIFile() },
        textNote = textNote,
        onTimelineInfo = onTimelineInfo.toRD(),
        attachments = attachments.map { it.toRD() }
    )
}


fun UIKeyPlannerItem.toRD(): RDUIScheduledItem.Planner {
    return runCases(
        { toRDUIScheduledItemCalendarSession() },
        { toRDUIScheduledItemReminder() }
    )
}

/**
 * The title is always an empty string here. The itemInfo result must convert to the Reminder kind,
 * or the cast throws ClassCastException.
 */
fun UIScheduler.Reminder.toRD(): RDUIScheduler.Reminder {
    return RDUIScheduler.Reminder(
        entity = entity.toRDItem(),
        title = "",
        order = entity.order,
        state = state.toRD(),
        repeat = repeat?.toRD(),
        itemInfo = (itemInfo as UIScheduledItemInfo).toRD() as RDUIScheduledItemInfo.Planner.Reminder,
        parent = parent?.toUIItem()?.toRD(),
        overduePolicy = overduePolicy?.toRD(),
        perTimeframeStartingDate = perTimeframeStartingDate.toRD()
    )
}

/**
 * Like the Reminder mapping, the title is always empty. The itemInfo must convert to the
 * CalendarSession kind, or the cast throws.
 */
fun UIScheduler.CalendarSession.toRDUIDateSchedulerCalendarSessionInternal(): RDUIScheduler.CalendarSession {
    return RDUIScheduler.CalendarSession(
        entity = entity.toRDItem(),
        title = "",
        order = entity.order,
        state = state.toRD(),
        repeat = repeat?.toRD(),
        itemInfo = (itemInfo as UIScheduledItemInfo).toRD() as RDUIScheduledItemInfo.Planner.CalendarSession,
        organizers = organizers.map { it.toRD() },
        parent = parent?.toUIItem()?.toRD(),
        overduePolicy = overduePolicy?.toRD(),
        perTimeframeStartingDate = perTimeframeStartingDate.toRD()
    )
}

/**
 * The when has no else branch, so it compiles only while it covers every UIScheduler subtype; a
 * new subtype needs its own branch here. Each itemInfo is converted and then cast to the matching
 * RD subtype, and a mismatch throws ClassCastException. Titles differ by kind: ExternalCalendar
 * takes itemInfo.title, DayTheme and Tracker fall back through getTitleOrNotFound, and PinnedItem
 * uses an empty string when displayingTitle is null. ExternalCalendar is built with no repeat, and
 * ownerOfOGEvent is always null.
 */
fun UIScheduler.toRDUIDateScheduler(): RDUIScheduler {
    return when (this) {
        is UIScheduler.Reminder -> this.toRD()
        is UIScheduler.CalendarSession -> this.toRDUIDateSchedulerCalendarSessionInternal()
        is UIScheduler.ExternalCalendar -> RDUIScheduler.ExternalCalendar(
            entity = entity.toRDItem(),
            title = itemInfo.title,
            order = entity.order,
            state = state.toRD(),
            itemInfo = (itemInfo as UIScheduledItemInfo).toRD() as RDUIScheduledItemInfo.Planner.ExternalCalendar,
            ownerOfOGEvent = null,
            parent = parent?.toRDUIItem(),
            overduePolicy = overduePolicy?.toRD(),
            perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
        is UIScheduler.DayTheme -> RDUIScheduler.DayTheme(
            entity = entity.toRDItem(),
            title = itemInfo.theme.getTitleOrNotFound(),
            order = entity.order,
            state = state.toRD(),
            repeat = repeat?.toRD(),
            itemInfo = (itemInfo as UIScheduledItemInfo).toRD() as RDUIScheduledItemInfo.DayTheme,
            parent = parent?.toRDUIItem(),
            overduePolicy = overduePolicy?.toRD(),
            perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
        is UIScheduler.PinnedItem -> RDUIScheduler.PinnedItem(
            entity = entity.toRDItem(),
            title = displayingTitle ?: "",
            order = entity.order,
            state = state.toRD(),
            repeat = repeat?.toRD(),
            itemInfo = (itemInfo as UIScheduledItemInfo).toRD() as RDUIScheduledItemInfo.Planner.PinnedItem,
            parent = parent?.toUIItem()?.toRD(),
            overduePolicy = overduePolicy?.toRD(),
            perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
        is UIScheduler.Tracker -> RDUIScheduler.Tracker(
            entity = entity.toRDItem(),
            title = itemInfo.tracker.getTitleOrNotFound(),
            order = entity.order,
            state = state.toRD(),
            repeat = repeat?.toRD(),
            itemInfo = (itemInfo as UIScheduledItemInfo).toRD() as RDUIScheduledItemInfo.Tracker,
            parent = parent?.toUIItem()?.toRD(),
            overduePolicy = overduePolicy?.toRD(),
            perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
    }
}
