/*
 * Converts the core day plan into a serializable render form and adds read-only views and
 * copy-based updates on it. A plan is either a timed Block, whose sessions are split between an
 * unsegmented list and per-segment lists, or an AllDay group with one flat session list.
 * `DayBlockPlan.toRD` picks the converter for each variant. Every session-based view starts from
 * the `sessions` extension, which merges both Block lists. The updaters rebuild the affected lists
 * with `copy` and return a new plan or item.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.join
import entity.support.ofDate
import entity.support.ui.DayBlockPlan
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Both variants carry reminders and pinned items, so callers can read those without a `when`.
 * Sessions are reached through the `sessions` extension instead.
 */
@Serializable
sealed class RDDayBlockPlan {
    abstract val reminders: List<RDUIScheduledItem.Planner.Reminder>
    abstract val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>

    /**
     * Sessions live both in `notSegmentedSessions` and inside `segments`, so reading either list
     * alone misses part of the plan.
     */
    @Serializable
    data class Block(
        val block: RDUIDayBlock,
        val notSegmentedSessions : List<RDUIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<RDUIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>,
        val segments: List<RDBlockSegmentPlan>,
    ) : RDDayBlockPlan()

    @Serializable
    data class AllDay(
        val sessions: List<RDUIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<RDUIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>
    ) : RDDayBlockPlan()
}

/**
 * In AllDay, `this.sessions` resolves to the member property, because members win over extensions,
 * so there is no recursion. For a Block, unsegmented sessions come first and then each segment's
 * sessions in order. For example, 1 unsegmented session plus segments holding 2 and 3 gives 6
 * sessions.
 */
val RDDayBlockPlan.sessions: List<RDUIScheduledItem.Planner.CalendarSession> get() {
    return when (this) {
        is RDDayBlockPlan.AllDay -> this.sessions
        is RDDayBlockPlan.Block -> notSegmentedSessions + segments.flatMap { it.sessions }
    }
}

fun DayBlockPlan.AllDay.toRDAllDay(): RDDayBlockPlan.AllDay {
    return RDDayBlockPlan.AllDay(
            sessions = sessions.map { it.toRDUIScheduledItemCalendarSession() },
            reminders = reminders.map { it.toRDUIScheduledItemReminder() },
            pinnedItems = pinnedItems.map { it.toRDUIScheduledItemPinnedItem() }
    )
}

fun DayBlockPlan.Block.toRDBlock(): RDDayBlockPlan.Block {
    return RDDayBlockPlan.Block(
            block = block.toRD(),
            notSegmentedSessions = notSegmentedSessions.map { it.toRDUIScheduledItemCalendarSession() },
            reminders = reminders.map { it.toRDUIScheduledItemReminder() },
            pinnedItems = pinnedItems.map { it.toRDUIScheduledItemPinnedItem() },
            segments = segments.map { it.toRD() }
    )
}

/**
 * Dispatches on the core variant and converts each child list element by element.
 */
fun DayBlockPlan.toRD(): RDDayBlockPlan {
    return when (this) {
        is DayBlockPlan.AllDay -> this.toRDAllDay()
        is DayBlockPlan.Block -> this.toRDBlock()
    }
}

/**
 * AllDay has no block, so it always yields null.
 */
val RDDayBlockPlan.blockInfoOrNull: RDUIItem.Valid? get() {
    return when (this) {
        is RDDayBlockPlan.AllDay -> null
        is RDDayBlockPlan.Block -> block.info
    }
}

/**
 * Counts sessions from every segment too, because it goes through the `sessions` extension.
 */
fun RDDayBlockPlan.isEmpty(): Boolean {
    return sessions.isEmpty() && reminders.isEmpty() && pinnedItems.isEmpty()
}

/**
 * Sessions count only when due, but a reminder with a null `completableState` still makes the plan
 * non-empty here.
 */
fun RDDayBlockPlan.isOnDueOrNotCompletableEmpty(): Boolean {
    return todayOnDueSessions.isEmpty() && todayOnDueOrNonCompletableReminders.isEmpty() && pinnedItems.isEmpty()
}

/**
 * Sessions without `aggregatedTimeSpent` are skipped, and the remaining core values are joined
 * into one total.
 */
val RDDayBlockPlan.timeSpent: RDTimeSpent get() {
    return sessions.mapNotNull { it.aggregatedTimeSpent?.toCore() }.join().toRD()
}

/**
 * Aggregates over all sessions first, then narrows the total to `date` through the core `ofDate`.
 */
fun RDDayBlockPlan.timeSpentOfDate(date: DateTimeDate): RDTimeSpent {
    return timeSpent.toCore().ofDate(date).toRD()
}

/**
 * Due sessions are listed before due reminders.
 */
val RDDayBlockPlan.todayOnDuePlannerItems: List<RDUIScheduledItem.Planner> get() {
    return todayOnDueSessions + todayOnDueReminders
}

/**
 * A session is due when its state is OnDue and `doneUpTo` is null or before today. An OnDue
 * session with `doneUpTo` set to today is excluded.
 */
val RDDayBlockPlan.todayOnDueSessions: List<RDUIScheduledItem.Planner.CalendarSession> get() {
    return sessions.filter {
        it.completableState is RDCompletableItemState.OnDue
                && (it.doneUpTo?.toCore()?.isBeforeToday ?: true)
    }
}

val RDDayBlockPlan.todayOnDueReminders: List<RDUIScheduledItem.Planner.Reminder> get() {
    return reminders.filter {
        it.completableState is RDCompletableItemState.OnDue
                && (it.doneUpTo?.toCore()?.isBeforeToday ?: true)
    }
}

/**
 * Uses the same `doneUpTo` rule as `todayOnDueReminders`, but also accepts reminders with no
 * completable state.
 */
val RDDayBlockPlan.todayOnDueOrNonCompletableReminders: List<RDUIScheduledItem.Planner.Reminder> get() {
    return reminders.filter {
        (it.completableState is RDCompletableItemState.OnDue || it.completableState == null)
                && (it.doneUpTo?.toCore()?.isBeforeToday ?: true)
    }
}

/**
 * This is every session not in the due list, which also covers non-OnDue states and sessions done
 * up to today or later. List `minus` uses data-class equality, so equal duplicates are removed
 * together.
 */
val RDDayBlockPlan.todayDoneSessions: List<RDUIScheduledItem.Planner.CalendarSession> get() {
    return sessions - todayOnDueSessions

}

val RDDayBlockPlan.shouldSuggestStartTimer: Boolean get() {
    return todayOnDueSessions.isNotEmpty()
}

/**
 * Applies `update` to every reminder and session whose entity id matches and that is a `T`. Pinned
 * items are never touched. The `filterIsInstance` after each map silently drops an updated item
 * whose new type no longer fits that list.
 */
internal inline fun <reified T : RDUIScheduledItem.Planner> RDDayBlockPlan.withUpdatedScheduledItem(item: String, update: (T) -> T): RDDayBlockPlan {
    return when (this) {
        is RDDayBlockPlan.AllDay -> {
            val newReminders = this.reminders.map { if (it.entity.id == item && it is T) update(it) else it }.filterIsInstance<RDUIScheduledItem.Planner.Reminder>()
            val newSessions = this.sessions.map { if (it.entity.id == item && it is T) update(it) else it }.filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
            this.copy(sessions = newSessions, reminders = newReminders)

        }
        is RDDayBlockPlan.Block -> {
            val newReminders = this.reminders.map { if (it.entity.id == item && it is T) update(it) else it }.filterIsInstance<RDUIScheduledItem.Planner.Reminder>()
            val newSessions = this.notSegmentedSessions.map { if (it.entity.id == item && it is T) update(it) else it }.filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
            // Every segment is copied, even when none of its sessions match.
            val newSegments = this.segments.map {
                it.copy(sessions = it.sessions.map { if (it.entity.id == item && it is T) update(it) else it }.filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>())
            }
            this.copy(notSegmentedSessions = newSessions, reminders = newReminders, segments = newSegments)
        }
    }
}

/**
 * Only `completableState` changes. Pinned items are returned as they are.
 */
internal fun RDUIScheduledItem.Planner.withState(state: RDCompletableItemState): RDUIScheduledItem.Planner {
    return when (this) {
        is RDUIScheduledItem.Planner.CalendarSession -> this.copy(completableState = state)
        is RDUIScheduledItem.Planner.Reminder.HabitRecord -> this.copy(completableState = state)
        is RDUIScheduledItem.Planner.Reminder.Regular -> this.copy(completableState = state)
        is RDUIScheduledItem.Planner.PinnedItem -> this
    }
}

/**
 * with subtask finish state
 */
internal fun RDUIScheduledItem.Planner.withSubtaskState(subtask: String, state: RDCompletableItemState): RDUIScheduledItem.Planner {
    // Each subtask with a matching id is updated. HabitRecord and other types fall to `else`, so
    // this list is discarded for them.
    val newSubtasks = this.subtasks.map {
        if (it.id == subtask) it.withState(state) else it
    }
    return when (this) {
        is RDUIScheduledItem.Planner.Reminder.Regular -> this.copy(subtasks = newSubtasks)
        is RDUIScheduledItem.Planner.CalendarSession -> this.copy(subtasks = newSubtasks)
        else -> this
    }
}

/**
 * Only sessions and regular reminders get `doneUpTo`. Setting it to today takes the item out of
 * the today-due lists.
 */
internal fun RDUIScheduledItem.Planner.withDoneUpToDate(date: DateTimeDate): RDUIScheduledItem.Planner {
    return when (this) {
        is RDUIScheduledItem.Planner.CalendarSession -> this.copy(doneUpTo = date.toRD())
        is RDUIScheduledItem.Planner.Reminder.Regular -> this.copy(doneUpTo = date.toRD())
        else -> this
    }
}

internal fun RDUIScheduledItem.Planner.withAddedSkippingDate(date: DateTimeDate): RDUIScheduledItem.Planner {
    return when (this) {
        is RDUIScheduledItem.Planner.CalendarSession -> {
            // `distinct` runs on core dates, so a repeated date is kept once. Existing order is
            // kept and a new date goes last, e.g. [d1] plus d2 gives [d1, d2], and [d1] plus d1
            // gives [d1].
            val newDates = (this.skippingDates.map { it.toCore() } + date).distinct()
            this.copy(skippingDates = newDates.map { it.toRD() })
        }
        is RDUIScheduledItem.Planner.Reminder.Regular -> {
            val newDates = (this.skippingDates.map { it.toCore() } + date).distinct()
            this.copy(skippingDates = newDates.map { it.toRD() })
        }
        is RDUIScheduledItem.Planner.Reminder.HabitRecord -> {
            val newDates = (this.skippingDates.map { it.toCore() } + date).distinct()
            this.copy(skippingDates = newDates.map { it.toRD() })
        }
        else -> this
    }
}

/**
 * Matches on `identifier.storingId`, not `entity.id`. Reminders and pinned items stay, and
 * segments emptied by the removal are kept.
 */
internal fun RDDayBlockPlan.withRemovedSession(itemId: String): RDDayBlockPlan {
    return when (this) {
        is RDDayBlockPlan.AllDay -> {
            this.copy(sessions = this.sessions.filterNot { it.identifier.storingId == itemId })
        }
        is RDDayBlockPlan.Block -> {
            this.copy(
                    notSegmentedSessions = this.notSegmentedSessions.filterNot { it.identifier.storingId == itemId },
                    segments = this.segments.map { segment ->
                        segment.copy(sessions = segment.sessions.filterNot { it.identifier.storingId == itemId })
                    }
            )
        }
    }
}

/**
 * An unknown slot id returns the record unchanged. Otherwise the first matching slot's index is
 * used.
 */
internal fun RDUIScheduledItem.Planner.Reminder.HabitRecord.withHabitSlotState(slotId: String, isDone: Boolean): RDUIScheduledItem.Planner.Reminder.HabitRecord {
    val slotIndex = slots.indexOfFirst { it.slotId == slotId }
    if (slotIndex < 0) return this

    return this.withHabitSlotState(slotIndex, isDone)
}

/**
 * The state is recomputed even when `index` matches no slot. The record becomes Completed as soon
 * as no slot is OnDue.
 */
internal fun RDUIScheduledItem.Planner.Reminder.HabitRecord.withHabitSlotState(index: Int, isDone: Boolean): RDUIScheduledItem.Planner.Reminder.HabitRecord {
    val newSlots = slots.mapIndexed { i, slot ->
        if (i == index) {
            // A Done slot gets a newly built completion log and no reminder. A Dismissed slot also
            // clears its reminder.
            if (isDone) RDHabitRecordSlotState.Done(slotId = slot.slotId, log = RDHabitRecordCompletionLog(record = RDChildEntityId.OfDate(parent = "fdf", date = DateTimeDate().toRD()), completions = 0.0, pickedSubtask = null), reminder = null)
            else RDHabitRecordSlotState.Dismissed(slotId = slot.slotId, reminder = null)
        } else slot
    }
    // For example, [OnDue, OnDue] with index 0 done becomes [Done, OnDue] and keeps its state.
    // Dismissing index 1 next gives [Done, Dismissed], which is Completed. Dismissing every slot
    // also ends Completed.
    val newState = if (newSlots.any { it is RDHabitRecordSlotState.OnDue }) {
        this.completableState
    } else {
        RDCompletableItemState.Ended.Completed
    }
    return this.copy(completableState = newState, slots = newSlots)
}

/**
 * Every item with the matching entity id is updated through `withState`, so pinned items pass
 * through unchanged.
 */
internal fun List<RDUIScheduledItem.Planner>.withItemState(item: String, state: RDCompletableItemState): List<RDUIScheduledItem.Planner> {
    return this.map { if (it.entity.id == item) it.withState(state) else it }
}

/**
 * Unlike the plan version, nothing is filtered, so the list keeps its size even if `update`
 * changes an item's subtype.
 */
internal inline fun <reified T : RDUIScheduledItem.Planner> List<RDUIScheduledItem.Planner>.withUpdatedScheduledItem(item: String, update: (T) -> T): List<RDUIScheduledItem.Planner> {
    return this.map { if (it.entity.id == item && it is T) update(it) else it }
}
