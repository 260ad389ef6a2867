/*
 * Maps a response status string onto the enum, ignoring case.
 */
package component.externalCalendar

enum class OutlookResponseStatus {
    None,
    Organizer,
    TentativelyAccepted,
    Accepted,
    Declined,
    NotResponded;

    companion object {
        fun fromString(value: String): OutlookResponseStatus {
            // Lowercasing first makes "TentativelyAccepted" and "tentativelyaccepted" hit the same
            // branch, and any unrecognized text falls back to None rather than throwing.
            return when (value.lowercase()) {
                "none" -> None
                "organizer" -> Organizer
                "tentativelyaccepted" -> TentativelyAccepted
                "accepted" -> Accepted
                "declined" -> Declined
                "notresponded" -> NotResponded
                else -> None
            }
        }
    }
}
