package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIAiding
import entity.support.ui.UIAsset
import entity.support.ui.UIKeyPlannerItem
import entity.support.ui.UIScheduler
import entity.support.ui.UITracker
import entity.support.ui.UITrackingRecord
import entity.support.ui.runCases
import ui.getTitleOrNotFound
import ui.toUIItem

fun UIAiding.toRDUIAiding() = RDUIAiding(entity.toRDItem())


fun UIAsset.toRDUIAsset(): RDUIAsset {
    return RDUIAsset(entity.toRDItem(),
            entity.title,
            localFile.toRD(),
            // Assets without a known ratio are treated as square
            entity.assetMetadata.ratio?.toDouble() ?: 1.0,
            container.toRD(),
            fromThisDevice,
            isThumbnail,
            metadata.toRD(),
            isDownloadable)
}


/**
 * Null attachments stay null instead of becoming an empty list, so "none loaded" and "none
 * present" remain distinct.
 */
fun UITracker.toRDUITracker(): RDUITracker {
    return RDUITracker( entity.toRDItem(),
            entity.title,
            entity.description,
            organizers.map { it.toRD() },
            sections.map { it.toRD() },
            summations.map { it.toRD() },
            swatch?.toRD(),
            entity.archived,
            attachments?.map { it.toRD() },
            autoAddExclusions.map { it.toRD() },
            viewConfigs.toRD()
    )
}


/**
 * topMedias and allMedias are converted independently, so a file in both lists is converted twice.
 */
fun UITrackingRecord.toRDUITrackingRecord(): RDUITrackingRecord {
    return RDUITrackingRecord(
            entity.toRDItem(),
            onTimelineInfo.toRD(),
            displayingTitle,
            summary,
            sections.map { it.toRD() },
            swatch?.toRD(),
            tracker.toRDUIItem(),
            entity.date.toRD(),
            topMedias.map { it.toRDUIJIFile() },
            allMedias = allMedias.map { it.toRDUIJIFile() },
            textNote = textNote,
            attachments = attachments.map { it.toRD() }
    )

}

/**
 * runCases receives one lambda per planner item kind, calendar session first, then reminder.
 */
fun UIKeyPlannerItem.toRD(): RDUIScheduledItem.Planner = runCases(
        this,
        { toRDUIScheduledItemCalendarSession() },
        { toRDUIScheduledItemReminder() }
)

/**
 * The title is always empty here, unlike the external calendar, day theme, tracker and pinned
 * branches. The cast throws if itemInfo.toRD() returns anything other than the reminder planner
 * info.
 */
fun UIScheduler.Reminder.toRD() = RDUIScheduler.Reminder(
    item = entity.toRDItem(),
    order = entity.order,
    state = state.toRD(),
    repeatSchedule = repeat?.toRD(),
    itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Planner.Reminder,
    parent = parent?.toUIItem()?.toRD(),
    overduePolicy = overduePolicy?.toRD(),
    perTimeframeStartingDate = perTimeframeStartingDate.toRD(),
    title = ""
)

/**
 * The title is always empty here as well. The cast throws unless itemInfo.toRD() returns calendar
 * session planner info.
 */
fun UIScheduler.CalendarSession.toRDUIDateSchedulerCalendarSessionInternal() = RDUIScheduler.CalendarSession(
        item = entity.toRDItem(),
        title = "",
        itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Planner.CalendarSession,
        order = entity.order,
        repeat = repeat?.toRD(),
        state = state.toRD(),
        organizers = organizers.map { it.toRD() },
        parent = parent?.toUIItem()?.toRD(),
        overduePolicy = overduePolicy?.toRD(),
        perTimeframeStartingDate = perTimeframeStartingDate.toRD()
)

/**
 * The when has no else, so UIScheduler must be sealed; a new subtype will not compile here until
 * it gets its own branch.
 */
fun UIScheduler.toRDUIDateScheduler(): RDUIScheduler {
    // Repeat is always null for external calendars. A pinned item with no displayingTitle gets an
    // empty title. Day themes and trackers take their title from getTitleOrNotFound instead.
    return when (this) {
        is UIScheduler.Reminder -> this.toRD()
        is UIScheduler.CalendarSession -> this.toRDUIDateSchedulerCalendarSessionInternal()
        is UIScheduler.ExternalCalendar -> RDUIScheduler.ExternalCalendar(
                title = itemInfo.title,
                itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Planner.ExternalCalendar,
                repeat = null,
                order = entity.order,
                item = entity.toRDItem(),
                state = state.toRD(),
                parent = parent?.toRDUIItem(),
                overduePolicy = overduePolicy?.toRD(),
                perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
        is UIScheduler.DayTheme -> RDUIScheduler.DayTheme(
                item = entity.toRDItem(),
                title = itemInfo.theme.getTitleOrNotFound(),
                itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.DayTheme,
                order = entity.order,
                repeat = repeat?.toRD(),
                state = state.toRD(),
                parent = parent?.toRDUIItem(),
                overduePolicy = overduePolicy?.toRD(),
                perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
        is UIScheduler.PinnedItem -> RDUIScheduler.PinnedItem(
                item = entity.toRDItem(),
                title = displayingTitle ?: "",
                order = entity.order,
                state = state.toRD(),
                repeat = repeat?.toRD(),
                itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Planner.PinnedItem,
                parent = parent?.toUIItem()?.toRD(),
                overduePolicy = overduePolicy?.toRD(),
                perTimeframeStartingDate = perTimeframeStartingDate.toRD()

        )
        is UIScheduler.Tracker -> RDUIScheduler.Tracker(
                item = entity.toRDItem(),
                title = itemInfo.tracker.getTitleOrNotFound(),
                itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Tracker,
                order = entity.order,
                repeat = repeat?.toRD(),
                state = state.toRD(),
                parent = parent?.toUIItem()?.toRD(),
                overduePolicy = overduePolicy?.toRD(),
                perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
    }
}
