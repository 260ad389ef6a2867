/*
 * Models the external calendar sources an item can come from as singleton objects in a sealed
 * hierarchy, with Apple split into events and reminders. isReminder tells reminders apart from the
 * event kinds.
 */
package component.externalCalendar

sealed class ExternalCalendarItemType {
    sealed class Apple : ExternalCalendarItemType() {
        object Event : Apple() {
            /**
             * Any Event instance counts as equal, not only this exact reference, and the fixed
             * hash keeps equal values hashing alike.
             */
            override fun equals(other: Any?): Boolean = this === other || other is Event

            override fun hashCode(): Int = 1130190242

            override fun toString(): String = "Event"
        }

        object Reminder : Apple() {
            override fun equals(other: Any?): Boolean = this === other || other is Reminder

            override fun hashCode(): Int = 452239466

            override fun toString(): String = "Reminder"
        }
    }

    object GoogleEvent : ExternalCalendarItemType() {
        override fun equals(other: Any?): Boolean = this === other || other is GoogleEvent

        override fun hashCode(): Int = 15462045

        override fun toString(): String = "GoogleEvent"
    }

    object OutlookEvent : ExternalCalendarItemType() {
        override fun equals(other: Any?): Boolean = this === other || other is OutlookEvent

        override fun hashCode(): Int = 152025201

        override fun toString(): String = "OutlookEvent"
    }
}

/**
 * Names every leaf with no else branch, so a new subtype fails to compile here until it is
 * classified; only Apple.Reminder yields true.
 */
val ExternalCalendarItemType.isReminder get() = when (this) {
    ExternalCalendarItemType.GoogleEvent -> false
    ExternalCalendarItemType.Apple.Event -> false
    ExternalCalendarItemType.Apple.Reminder -> true
    ExternalCalendarItemType.OutlookEvent -> false
}
