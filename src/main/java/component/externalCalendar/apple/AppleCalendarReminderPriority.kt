/*
 * Maps reminder priorities to the fixed integers 0, 1, 5 and 9, and maps integers back through
 * fromInt.
 */
package component.externalCalendar.apple

sealed class AppleCalendarReminderPriority(val intValue: Int) {
    data object None : AppleCalendarReminderPriority(0)
    object High : AppleCalendarReminderPriority(1)
    object Medium : AppleCalendarReminderPriority(5)
    object Low : AppleCalendarReminderPriority(9)

    companion object {
        /**
         * Any value other than 0, 1, 5 or 9 falls back to None, so fromInt(3) and fromInt(-1) both
         * give None.
         */
        fun fromInt(intValue: Int): AppleCalendarReminderPriority {
            return when (intValue) {
                0 -> None
                1 -> High
                5 -> Medium
                9 -> Low
                else -> None
            }
        }
    }
}
