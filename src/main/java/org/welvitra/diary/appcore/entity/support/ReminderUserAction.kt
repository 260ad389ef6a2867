/*
 * Two user responses to a reminder, each with an integer code, which fromIntValue turns back into
 * its object.
 */
package org.welvitra.diary.appcore.entity.support

sealed class ReminderUserAction(val intValue: Int) {
    object None : ReminderUserAction(0)
    object Click : ReminderUserAction(1)

    companion object {
        const val CLICK = 1
        const val NONE =0
        const val CLICK_TRACKING_KEY = "reminderUserActionClick"
        /**
         * Any code other than 0 or 1 throws IllegalArgumentException with the value in its
         * message.
         */
        fun fromIntValue(intValue: Int): ReminderUserAction {
            return when(intValue) {
                NONE -> None
                CLICK -> Click
                else -> throw IllegalArgumentException("reminderUserAction = $intValue")
            }
        }
    }
}
