/*
 * Models the actions a reminder notification can offer, each pairing a Reminder with a fixed
 * string identifier, and parse turns an identifier back into the matching action.
 */
package org.welvitra.diary.core.component.notification

import org.welvitra.diary.core.entity.Reminder

sealed class MyNotificationAction(open val reminder: Reminder, val identifier: String) {

    companion object {
        const val DISMISS = "Dismiss"
        const val DONE = "Done"
        const val WRITE = "Write"
        /**
         * Unknown identifiers give null, so callers must handle them; for example, "Done" with
         * reminder r yields Done(r).
         */
        fun parse(identifier: String, reminder: Reminder): MyNotificationAction? {
            return when (identifier) {
                DISMISS -> Dismiss(reminder)
                DONE -> Done(reminder)
                WRITE -> Write(reminder)
                else -> null
            }
        }
    }

    data class Dismiss(override val reminder: Reminder): MyNotificationAction(reminder, DISMISS)
    data class Done(override val reminder: Reminder): MyNotificationAction(reminder, DONE)
    data class Write(override val reminder: Reminder): MyNotificationAction(reminder, WRITE)
}
