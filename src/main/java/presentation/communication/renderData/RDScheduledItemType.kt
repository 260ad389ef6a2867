/*
 * Serializable render-data mirror of the scheduled item kinds: Planner groups reminders, calendar
 * sessions and pinned items, while day themes and trackers stand at the top level.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDScheduledItemType {
  @Serializable
  sealed class Planner : RDScheduledItemType() {
    @Serializable
    sealed class Reminder : Planner() {
      /**
       * Plain objects here print a hashed class name from toString, unlike the data objects below.
       */
      @Serializable
      object Regular : Reminder()
      @Serializable
      object HabitRecord : Reminder()
    }

    @Serializable
    object CalendarSession : Planner()

    @Serializable
    object PinnedItem : Planner()
  }

  @Serializable
  data object DayTheme : RDScheduledItemType()

  @Serializable
  data object Tracker : RDScheduledItemType()
}
