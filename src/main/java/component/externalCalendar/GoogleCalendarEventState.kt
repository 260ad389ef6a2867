/*
 * Models an event's state as a sealed hierarchy in which each object carries its string value, and
 * Effective groups the confirmed and tentative states.
 */
package component.externalCalendar

sealed class GoogleCalendarEventState(open val stringValue: String) {
    sealed class Effective(override val stringValue: String) : GoogleCalendarEventState(stringValue) {
        object Confirmed : Effective(CONFIRMED)
        object Tentative : Effective(TENTATIVE)
    }

    object Deleted : GoogleCalendarEventState(DELETED)

    companion object {
        const val CONFIRMED = "confirmed"
        const val TENTATIVE = "tentative"
        /**
         * The string "cancelled" maps to the Deleted object.
         */
        const val DELETED = "cancelled"

        /**
         * Matching is exact and case-sensitive, and any unlisted string throws
         * IllegalArgumentException.
         */
        fun fromStringValue(stringValue: String) = when (stringValue) {
            CONFIRMED -> Effective.Confirmed
            TENTATIVE -> Effective.Tentative
            DELETED -> Deleted
            else -> throw IllegalArgumentException("GoogleCalendarEventState for $stringValue")
        }
    }
}
