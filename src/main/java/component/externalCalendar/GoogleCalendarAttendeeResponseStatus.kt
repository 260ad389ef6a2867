/*
 * Models the four attendee response states as singleton objects, each carrying its exact wire
 * string, and maps such a string back to its object.
 */
package component.externalCalendar

/**
 * The sealed hierarchy with a private constructor keeps the set closed at these four objects, so a
 * when over them needs no else branch.
 */
sealed class GoogleCalendarAttendeeResponseStatus private constructor(open val stringValue: String) {
    object Accepted : GoogleCalendarAttendeeResponseStatus(ACCEPTED)
    object NeedAction : GoogleCalendarAttendeeResponseStatus(NEEDS_ACTION)
    object Tentative : GoogleCalendarAttendeeResponseStatus(TENTATIVE)
    object Declined : GoogleCalendarAttendeeResponseStatus(DECLINED)

    companion object {
        const val ACCEPTED: String = "accepted"
        const val NEEDS_ACTION: String = "needsAction"
        const val TENTATIVE: String = "tentative"
        const val DECLINED: String = "declined"

        /**
         * Matching is exact and case-sensitive: "needsAction" gives NeedAction, but "Accepted" or
         * any unlisted value throws IllegalArgumentException.
         */
        fun fromStringValue(stringValue: String): GoogleCalendarAttendeeResponseStatus {
            return when (stringValue) {
                ACCEPTED -> Accepted
                NEEDS_ACTION -> NeedAction
                TENTATIVE -> Tentative
                DECLINED -> Declined
                else -> throw IllegalArgumentException("GoogleCalendarAttendeeResponseStatus for $stringValue")
            }
        }
    }
}
