/*
 * Models an event's status as a sealed hierarchy that separates the deleted state from the
 * effective ones (tentative or confirmed), with each object carrying its wire string.
 */
package component.googleCalendar

sealed class GoogleCalendarEventState(open val stringValue: String) {

    object Deleted: GoogleCalendarEventState(DELETED)

    sealed class Effective(override val stringValue: String): GoogleCalendarEventState(stringValue) {
        object Tentative: Effective(TENTATIVE)
        object Confirmed: Effective(CONFIRMED)
    }

    companion object {
        /**
         * Any string other than the three constants below throws IllegalArgumentException.
         */
        fun fromStringValue(stringValue: String) =
            when(stringValue) {
                TENTATIVE -> Effective.Tentative
                CONFIRMED -> Effective.Confirmed
                DELETED -> Deleted
                else -> throw IllegalArgumentException("GoogleCalendarEventState for $stringValue")
            }

        const val TENTATIVE = "tentative"
        const val CONFIRMED = "confirmed"
        /**
         * The deleted state maps to the wire string "cancelled".
         */
        const val DELETED = "cancelled"
    }
}
