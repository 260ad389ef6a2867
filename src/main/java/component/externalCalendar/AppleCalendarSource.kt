/*
 * Models a calendar source as one of six variants, each carrying the same delegate flag,
 * identifier and title.
 */
package component.externalCalendar

/**
 * Because the class is sealed, a when over a source can list all six variants without an else
 * branch.
 */
sealed class AppleCalendarSource {
    abstract val isDelegate: Boolean
    abstract val sourceIdentifier: String
    abstract val title: String

    /**
     * Data class equality also checks the variant, so a Local and a CalDAV with equal fields are
     * unequal.
     */
    data class Local(override val isDelegate: Boolean,override val sourceIdentifier: String,override val title: String ): AppleCalendarSource()
    data class CalDAV(override val isDelegate: Boolean,override val sourceIdentifier: String,override val title: String ): AppleCalendarSource()
    data class Exchange(override val isDelegate: Boolean,override val sourceIdentifier: String,override val title: String ): AppleCalendarSource()
    data class MobileMe(override val isDelegate: Boolean,override val sourceIdentifier: String,override val title: String ): AppleCalendarSource()
    data class Subscribed(override val isDelegate: Boolean,override val sourceIdentifier: String,override val title: String ): AppleCalendarSource()
    data class Birthdays(override val isDelegate: Boolean,override val sourceIdentifier: String,override val title: String ): AppleCalendarSource()
}
