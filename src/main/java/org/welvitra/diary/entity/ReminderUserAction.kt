/*
 * Encodes the user's response to a reminder as an integer, 0 for none and 1 for a click, with a
 * decoder that throws IllegalArgumentException on any other code.
 */
package org.welvitra.diary.entity

sealed class ReminderUserAction(val intValue: Int) {
    object None: ReminderUserAction(NONE)
    object Click: ReminderUserAction(CLICK)

    companion object {
        fun fromIntValue(intValue: Int): ReminderUserAction = when(intValue) {
            NONE -> None
            CLICK -> Click
            else -> throw IllegalArgumentException("reminderUserAction = $intValue")
        }
        const val NONE = 0
        const val CLICK = 1
        const val CLICK_TRACKING_KEY = "reminderUserActionClick"

    }
}
