/*
 * Models the actions a user can take from a habit reminder notification, as a string that can be
 * stored in an Intent and rebuilt later. Each subclass writes its action code, habit id, ISO
 * section date and slot index through asString, and parse reads them back in that order.
 * pendingIntent packs that string into a broadcast aimed at NotificationActionReceiver, using
 * notificationId as the request code.
 */
package org.welvitra.diary.android

import android.app.PendingIntent
import android.content.Intent
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.extensionFunction.splitToElements
import org.welvitra.diary.appcore.extensionFunction.toDateTimeDate
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.putNotificationTrackingExtra
import org.joda.time.DateTime

sealed class NotificationAction(val action: Int,val notificationId: Int) {
    companion object {
        const val ACTION_MARK_HABIT_SLOT_DONE = 0
        const val ACTION_DISMISS_HABIT_SLOT = 1

        /**
         * An unknown action code returns null. A non-numeric code or slot index throws
         * NumberFormatException, and too few elements throw an index error.
         */
        fun parse(string: String): NotificationAction? {
            val elements = string.splitToElements()
            var notificationAction: NotificationAction? = null
            when (elements.first().toInt()) {
                ACTION_MARK_HABIT_SLOT_DONE -> {
                    notificationAction = MarkHabitSlotSuccess(elements[1], DateTime.parse(elements[2]).toDateTimeDate(), elements[3].toInt())
                }
                ACTION_DISMISS_HABIT_SLOT -> {
                    notificationAction = DismissHabitSlot(elements[1], DateTime.parse(elements[2]).toDateTimeDate(), elements[3].toInt())
                }

            }
            return notificationAction
        }
    }
    /**
     * The extra 100 keeps this id apart from the dismiss id for the same slot: with hash 5000 and
     * slot 2, mark gets 5102 and dismiss gets 5002.
     */
    data class MarkHabitSlotSuccess(val habitId: String, val sectionDate: DateTimeDate, val slotIndex: Int): NotificationAction(ACTION_MARK_HABIT_SLOT_DONE, habitId.hashCode() + slotIndex + 100) {
        override fun asString(): String {
            return "$action|$habitId|${sectionDate.stringISO}|$slotIndex"
        }
    }

    data class DismissHabitSlot(val habitId: String, val sectionDate: DateTimeDate, val slotIndex: Int): NotificationAction(ACTION_DISMISS_HABIT_SLOT, habitId.hashCode() + slotIndex) {
        override fun asString(): String {
            return "$action|$habitId|${sectionDate.stringISO}|$slotIndex"
        }
    }



    abstract fun asString(): String

    fun pendingIntent(reminder: Reminder): PendingIntent {
        val intent = Intent(getAppContext(), NotificationActionReceiver::class.java)
        intent.putExtra(NotificationActionReceiver.NOTIFICATION_ACTION, asString())
        intent.putNotificationTrackingExtra(reminder)
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // request code, so rebuilding an action for the same slot refreshes its payload.
        return PendingIntent.getBroadcast(getAppContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
