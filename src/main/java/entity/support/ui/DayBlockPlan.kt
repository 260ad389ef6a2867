/*
 * Models one day's plan either as an all-day group or as a timed block whose sessions may be split
 * into segments, and derives views from it through extension properties. The on-due views keep
 * OnDue items that are not marked done up to today, and the emptiness check, done list and timer
 * hint build on them. Both filter functions rebuild the plan with copy, so the variant is kept
 * and, for a block, so is the segment list.
 */
package entity.support.ui

import business.data.search.OrganizerFilter
import business.data.search.checkValid
import business.data.search.checkValid1
import entity.DayBlockInfo
import entity.support.CompletableItemState
import entity.support.join
import entity.support.ofDate
import org.welvitra.diary.core.component.DateTimeDate
import ui.PlannerItemFilter
import ui.checkValid

/**
 * Each variant supplies the three lists through these open properties, so the extensions below can
 * read them without checking which variant they have.
 */
sealed class DayBlockPlan(
    open val sessions: List<UIScheduledItem.Planner.CalendarSession>,
    open val reminders: List<UIScheduledItem.Planner.Reminder>,
    open val pinnedItems: List<UIScheduledItem.Planner.PinnedItem>,
) {
    data class AllDay(
        override val sessions: List<UIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<UIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<UIScheduledItem.Planner.PinnedItem>,
    ) : DayBlockPlan(sessions, reminders, pinnedItems)

    // All sessions of a block are the unsegmented ones followed by those of each segment.
    data class Block(
        val block: UIDayBlock,
        val notSegmentedSessions: List<UIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<UIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<UIScheduledItem.Planner.PinnedItem>,
        val segments: List<BlockSegmentPlan>,
    ) : DayBlockPlan(notSegmentedSessions + segments.flatMap { it.sessions }, reminders, pinnedItems)
}

/**
 * Only a timed block carries day-block info; the all-day variant yields null.
 */
val DayBlockPlan.blockInfoOrNull: DayBlockInfo? get() = when (this) {
    is DayBlockPlan.AllDay -> null
    is DayBlockPlan.Block -> block.info
}

val DayBlockPlan.isEmpty get() = sessions.isEmpty() && reminders.isEmpty() && pinnedItems.isEmpty()

/**
 * Unlike isEmpty, this ignores sessions and reminders that are not on due, but it still counts
 * reminders with no completable state. A plan that holds only sessions no longer on due therefore
 * reads as empty here.
 */
val DayBlockPlan.isOnDueOrNotCompletableEmpty get() = todayOnDueSessions.isEmpty() && todayOnDueOrNonCompletableReminders.isEmpty() && pinnedItems.isEmpty()

/**
 * Sessions with no aggregated time spent are skipped before the rest are joined into one value.
 */
val DayBlockPlan.timeSpent get() = sessions.mapNotNull { it.aggregatedTimeSpent }.join()

fun DayBlockPlan.timeSpentOfDate(date: DateTimeDate) = timeSpent.ofDate(date)

val DayBlockPlan.todayOnDuePlannerItems: List<UIScheduledItem> get() = todayOnDueSessions + todayOnDueReminders

/**
 * A null doneUpTo counts as not done yet, so an OnDue session with no progress is kept. One whose
 * doneUpTo is not before today is dropped.
 */
val DayBlockPlan.todayOnDueSessions get() = sessions.filter { it.completableState is CompletableItemState.OnDue && (it.doneUpTo?.isBeforeToday ?: true)}

val DayBlockPlan.todayOnDueReminders get() = reminders.filter { it.completableState is CompletableItemState.OnDue && (it.doneUpTo?.isBeforeToday ?: true)}

val DayBlockPlan.todayOnDueOrNonCompletableReminders get() = reminders.filter { (it.completableState is CompletableItemState.OnDue || it.completableState == null) && (it.doneUpTo?.isBeforeToday ?: true)}

/**
 * List subtraction removes every session equal to an on-due one. The result is every session that
 * todayOnDueSessions did not keep, including those whose state is not OnDue at all.
 */
val DayBlockPlan.todayDoneSessions: List<UIScheduledItem.Planner.CalendarSession> get() = sessions - todayOnDueSessions

/**
 * Sessions are matched on their organizers with checkValid1, while reminders and pinned items use
 * checkValid on their filtering organizers.
 */
fun DayBlockPlan.filterForOrganizer(filter: OrganizerFilter): DayBlockPlan {
    return when (this) {
        is DayBlockPlan.AllDay -> {
            val filteredSessions = sessions.filter { filter.checkValid1(it.organizers) }
            val filteredReminders = reminders.filter { filter.checkValid(it.filteringOrganizers) }
            val filteredPinnedItems = pinnedItems.filter { filter.checkValid(it.filteringOrganizers) }
            copy(
                    sessions = filteredSessions,
                    reminders = filteredReminders,
                    pinnedItems = filteredPinnedItems
            )
        }
        is DayBlockPlan.Block -> {
            val filteredNotSegmentedSessions = notSegmentedSessions.filter { filter.checkValid1(it.organizers) }
            // Segments are kept even when filtering leaves them with no sessions, so the block's
            // segment layout stays the same.
            val filteredSegment = segments.map { it.copy(
                    sessions = it.sessions.filter { session -> filter.checkValid1(session.organizers) }
            )  }
            val filteredReminders = reminders.filter { filter.checkValid(it.filteringOrganizers) }
            val filteredPinnedItems = pinnedItems.filter { filter.checkValid(it.filteringOrganizers) }
            // Copying a Block runs its constructor again, so the combined sessions list passed to
            // the parent is rebuilt from the filtered parts.
            copy(
                    notSegmentedSessions = filteredNotSegmentedSessions,
                    segments = filteredSegment,
                    reminders = filteredReminders,
                    pinnedItems = filteredPinnedItems
            )
        }
    }
}

/**
 * Follows the same shape as filterForOrganizer, but each item is tested as a whole against the
 * planner item filter.
 */
fun DayBlockPlan.filter(filter: PlannerItemFilter): DayBlockPlan {
    return when (this) {
        is DayBlockPlan.AllDay -> {
            val filteredSessions = sessions.filter { filter.checkValid(it)}
            val filteredReminders = reminders.filter { filter.checkValid(it)}
            val filteredPinnedItems = pinnedItems.filter { filter.checkValid(it)}
            copy(
                    sessions = filteredSessions,
                    reminders = filteredReminders,
                    pinnedItems = filteredPinnedItems
            )
        }
        is DayBlockPlan.Block -> {
            val filteredNotSegmentedSessions = notSegmentedSessions.filter { filter.checkValid(it)}
            val filteredSegment = segments.map { it.copy(
                    sessions = it.sessions.filter { session -> filter.checkValid(session)}
            )  }
            val filteredReminders = reminders.filter { filter.checkValid(it)}
            val filteredPinnedItems = pinnedItems.filter { filter.checkValid(it)}
            copy(
                    notSegmentedSessions = filteredNotSegmentedSessions,
                    segments = filteredSegment,
                    reminders = filteredReminders,
                    pinnedItems = filteredPinnedItems
            )
        }
    }
}

/**
 * True as soon as one session is on due for today; reminders and pinned items play no part.
 */
val DayBlockPlan.shouldSuggestStartTimer get() = todayOnDueSessions.isNotEmpty()
