/*
 * Turns planner entries shown in the UI into snapshot values with read-only properties. The sealed
 * PlannerItemSnapshot hierarchy holds the fields every entry shares: id, date, title, order,
 * swatch and time of day. Pinned items, regular reminders, habit records and calendar sessions
 * each add their own payload. The conversion extension at the bottom branches on the UI item's
 * variant, copies the shared fields and converts nested values through the snapshot helpers.
 */
package entity.support.objective

import entity.Entity
import entity.HasId
import entity.Organizer
import entity.support.CompletableItemState
import entity.support.TimeSpent
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import entity.support.snapshot.SimpleEntitySnapshot
import entity.support.snapshot.TimeOfDaySnapshot
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import value.HabitRecordSlotState
import entity.support.snapshot.toSnapshot
import entity.support.snapshot.toSnapshotOrNull
import entity.support.snapshot.toSnapshotValid
import entity.support.ui.UIScheduledItem
import operation.timer.GetTimeSpentForPlannerItem
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories

/**
 * Because the hierarchy is sealed, a `when` over it can cover every variant without an `else`
 * branch.
 */
sealed class PlannerItemSnapshot : HasId {

    abstract override val id: String
    abstract val date: DateTimeDate
    abstract val title : String
    /**
     * Order is a Double, so an item can be given a value between two neighbours without
     * renumbering the others.
     */
    abstract val order: Double
    /**
     * Swatch is nullable, so an item may carry no colour.
     */
    abstract val swatch: Swatch?
    abstract val timeOfDay: TimeOfDaySnapshot


    data class PinnedItem(
        override val id: String,
        override val title: String,
        override val order: Double,
        override val swatch: Swatch?,
        override val date: DateTimeDate,
        override val timeOfDay: TimeOfDaySnapshot,
        val content: SimpleEntitySnapshot<Entity>
    ): PlannerItemSnapshot()

    /**
     * The nested sealed class groups regular reminders and habit records so that code can match
     * either one as a Reminder.
     */
    sealed class Reminder : PlannerItemSnapshot() {
        data class Regular(
            override val id: String,
            override val title: String,
            override val order: Double,
            override val swatch: Swatch?,
            override val date: DateTimeDate,
            override val timeOfDay: TimeOfDaySnapshot,
            val state: CompletableItemState?,
            val organizers: List<SimpleEntitySnapshot<Organizer>>,
            val subtasks: List<ScheduledItemSubtaskSnapshot>,
            val isOnGoogleCalendar: Boolean
        ): Reminder()

        /**
         * A habit record's state is non-null, unlike Regular's, and its slots come straight from
         * the entity.
         */
        data class HabitRecord(
            override val id: String,
            override val title: String,
            override val order: Double,
            override val swatch: Swatch?,
            override val date: DateTimeDate,
            override val timeOfDay: TimeOfDaySnapshot,
            val state: CompletableItemState,
            val slots: List<HabitRecordSlotState>
        ): Reminder()
    }

    /**
     * Of all the variants, only this one carries a TimeSpent value.
     */
    data class CalendarSession(
        override val id: String,
        override val title: String,
        override val order: Double,
        override val swatch: Swatch?,
        override val date: DateTimeDate,
        override val timeOfDay: TimeOfDaySnapshot,
        val state: CompletableItemState,
        val organizers: List<SimpleEntitySnapshot<Organizer>>,
        val subtasks: List<ScheduledItemSubtaskSnapshot>,
        val timeSpent: TimeSpent,
        val isOnGoogleCalendar: Boolean
    
    ): PlannerItemSnapshot()



}

/**
 * Returns null for any UIScheduledItem that is not one of the four planner variants. It also
 * returns null for a pinned item whose content cannot be snapshotted. Every matched branch asserts
 * date with `!!`, so an item without a date throws instead of returning null.
 */
suspend fun UIScheduledItem.toSnapshot(repositories: Repositories): PlannerItemSnapshot? {
    return when (this) {
        is UIScheduledItem.Planner.CalendarSession -> {
            // The repositories are used only here, to look up the time spent on this entity id.
            // The title falls back to the shared untitled string when customTitle is null. The
            // Google Calendar flag is true whenever any external calendar data is attached.
            PlannerItemSnapshot.CalendarSession(
                    id = entityId,
                    title = customTitle ?: DI.strings.untitled,
                    order = order,
                    swatch = swatch,
                    date = date!!,
                    timeOfDay = timeOfDay.toSnapshot(),
                    state = entity.completableState,
                    organizers = organizers.map { it.toSnapshotValid() },
                    subtasks = subtasks.map { it.toSnapshot() },
                    timeSpent = GetTimeSpentForPlannerItem(entityId, repositories).run(),
                    isOnGoogleCalendar = onExternalCalendarData != null
            )
        }
        is UIScheduledItem.Planner.Reminder.Regular -> {
            // Unlike a calendar session, a regular reminder takes displayingTitle as its title
            // rather than applying a fallback of its own.
            PlannerItemSnapshot.Reminder.Regular(
                    id = entityId,
                    title = displayingTitle,
                    order = order,
                    swatch= swatch,
                    date = date!!,
                    timeOfDay = timeOfDay.toSnapshot(),
                    state = entity.completableState,
                    organizers = organizers.map { it.toSnapshotValid() },
                    subtasks = subtasks.map { it.toSnapshot() },
                    isOnGoogleCalendar = onExternalCalendarData != null
            )
        }
        is UIScheduledItem.Planner.Reminder.HabitRecord -> {
            PlannerItemSnapshot.Reminder.HabitRecord(
                    id = entityId,
                    title = title,
                    order = order,
                    swatch = swatch,
                    date = date!!,
                    timeOfDay = timeOfDay.toSnapshot(),
                    state = entity.completableState,
                    slots = entity.slots
            )
        }
        is UIScheduledItem.Planner.PinnedItem -> {
            // When the content cannot be snapshotted, `let` is skipped and the whole branch yields
            // null, so that pinned item is dropped.
            content.toSnapshotOrNull()?.let {
                PlannerItemSnapshot.PinnedItem(
                        id = entityId,
                        title = title,
                        order = order,
                        swatch = swatch,
                        date = date!!,
                        timeOfDay = timeOfDay.toSnapshot(),
                        content = it
                )
            }
        }
        else -> null
    }
}
