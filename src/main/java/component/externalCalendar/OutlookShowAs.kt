/*
 * Converts a show-as string to the enum case-insensitively.
 */
package component.externalCalendar

enum class OutlookShowAs {
    Free,
    Tentative,
    Busy,
    Oof,
    WorkingElsewhere,
    Unknown;

    companion object {
        fun fromString(value: String): OutlookShowAs {
            // Input is lowercased so "WorkingElsewhere" matches "workingelsewhere", and anything
            // else yields Unknown instead of an exception.
            return when (value.lowercase()) {
                "free" -> Free
                "tentative" -> Tentative
                "busy" -> Busy
                "oof" -> Oof
                "workingelsewhere" -> WorkingElsewhere
                else -> Unknown
            }
        }
    }
}
