package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Subclasses serialize with a type discriminator taken from their serial name, which defaults to
 * the qualified class name, so renaming or moving a subclass changes the encoded form.
 */
@Serializable
sealed class RDOnExternalCalendarData {
    /**
     * Every subtype carries these three fields, so callers can read them without matching on the
     * subtype.
     */
    abstract val calendarId: String
    abstract val itemId: String
    abstract val url: String

    /**
     * This is for items from an Apple calendar.
     */
    @Serializable
    sealed class Apple : RDOnExternalCalendarData() {
        /**
         * Reminder and Event have identical fields; only the subtype tells them apart.
         */
        @Serializable
        data class Reminder(
            override val calendarId: String,
            override val itemId: String,
            override val url: String
        ) : Apple()

        @Serializable
        data class Event(
            override val calendarId: String,
            override val itemId: String,
            override val url: String
        ) : Apple()
    }

    /**
     * This is for items from an Outlook calendar.
     */
    @Serializable
    data class OutlookEvent(
        override val calendarId: String,
        override val itemId: String,
        override val url: String
    ) : RDOnExternalCalendarData()

    /**
     * This is for items from a Google calendar.
     */
    @Serializable
    data class GoogleEvent(
        override val calendarId: String,
        override val itemId: String,
        override val url: String
    ) : RDOnExternalCalendarData()
}
