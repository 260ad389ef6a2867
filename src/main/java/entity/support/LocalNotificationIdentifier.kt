package entity.support

import component.DateTimeWeek
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import serializable.getIntValue
import value.ScheduledItemType

sealed class LocalNotificationIdentifier {
    data class Tracker(
            val scheduledItem: ScheduledItemIdentifier
    ): LocalNotificationIdentifier()

    sealed class Timer: LocalNotificationIdentifier() {
        object SessionDone: Timer()
        object BreakOver: Timer()
    }

    /**
     * Regular and HabitSlot are separate data classes, so equal identifier and reminder values
     * still do not make them equal.
     */
    sealed class Reminder(
            open val identifier: ScheduledItemIdentifier,
            open val reminder: String,
    ): LocalNotificationIdentifier() {
        data class Regular(
                override val identifier: ScheduledItemIdentifier,
                override val reminder: String
        ): Reminder(identifier, reminder)
        data class HabitSlot(
                override val identifier: ScheduledItemIdentifier,
                override val reminder: String
        ): Reminder(identifier, reminder)
    }

    data class CalendarSession(
            val identifier: ScheduledItemIdentifier,
            val reminder: String
    ): LocalNotificationIdentifier()

    data class CalendarSessionsOfTheDay(
            val date: DateTimeDate
    ): LocalNotificationIdentifier()

    data class Challenge(
            val date: DateTimeDate
    ): LocalNotificationIdentifier()

    sealed class Statistics: LocalNotificationIdentifier() {
        data class Weekly(
                val week: DateTimeWeek
        ): Statistics()

        data class Monthly(
                val month: DateTimeMonth
        ): Statistics()
    }

    data class Flashback(
            val date: DateTimeDate
    ): LocalNotificationIdentifier()


    companion object {
        /**
         * Falls back to a timer case, which needs no fields.
         */
        fun defaultValue(): LocalNotificationIdentifier = Timer.BreakOver

        fun targetTagTimer(): String {
            // Both timer cases share this one tag, unlike scheduled items, which get a tag per
            // item.
            return "timer"
        }

        fun targetTagScheduledItem(type: ScheduledItemType, identifier: ScheduledItemIdentifier): String {
            // The tag joins the item type's int value and the item's storing id, so items of
            // different types sharing an id still get distinct tags.
            return "scheduledDateItem_${type.getIntValue()}_${identifier.getStoringId()}"
        }
    }
}
