/*
 * Classifies scheduled items as trackers, day themes, or planner items, which split further into
 * calendar sessions, pinned items and two kinds of reminder. The companion builds fixed non-empty
 * lists of planner types.
 */
package value

import utils.NonEmptyList

sealed class ScheduledItemType {

    data object Tracker: ScheduledItemType()

    sealed class Planner: ScheduledItemType() {
        sealed class Reminder: Planner() {
            data object Regular: Reminder()
            data object HabitRecord: Reminder()
        }
        data object CalendarSession: Planner()
        data object PinnedItem: Planner()
    }
    data object DayTheme: ScheduledItemType()


    companion object {
        fun plannerItemTypes(): NonEmptyList<ScheduledItemType> {
            // The list order here is not declaration order: HabitRecord comes after
            // CalendarSession.
            val types = arrayOf<ScheduledItemType>(Planner.Reminder.Regular, Planner.CalendarSession, Planner.Reminder.HabitRecord, Planner.PinnedItem)
            // The array literal is never empty, so first() cannot throw; the remaining elements
            // are spread as varargs.
            return NonEmptyList.of(types.first(), *types.drop(1).toTypedArray())
        }

        fun keyPlannerItems(): NonEmptyList<ScheduledItemType> {
            // A two-item subset of plannerItemTypes that leaves out habit records and pinned
            // items.
            val types = arrayOf<ScheduledItemType>(Planner.Reminder.Regular, Planner.CalendarSession)
            return NonEmptyList.of(types.first(), *types.drop(1).toTypedArray())
        }
    }
}
