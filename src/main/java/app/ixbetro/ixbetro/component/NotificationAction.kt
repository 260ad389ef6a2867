/*
 * Builds and decodes the actions fired from habit reminder notifications. Each subclass turns
 * itself into a string through asString, and pendingIntent stores that string under the
 * "notificationAction" extra of a broadcast aimed at NotificationActionReceiver. When the
 * broadcast arrives, parse rebuilds the subclass from the string, with the action code written
 * first choosing which one.
 */
package app.ixbetro.ixbetro.component

import android.app.PendingIntent
import android.content.Intent

import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.putNotificationTrackingExtra
import org.joda.time.DateTime

sealed class NotificationAction(val action: Int, val notificationId: Int) {
    /**
     * The added 100 keeps this request code apart from DismissHabitSlot's for the same habit and
     * slot; for example, a habitId hash of 5 with slot 2 gives 107 here and 7 for dismissal.
     */
    data class MarkHabitSlotSuccess(val habitId: String, val sectionDate: DateTimeDate, val slotIndex: Int): NotificationAction(
            ACTION_MARK_HABIT_SLOT_DONE, habitId.hashCode() + slotIndex + 100) {
        override fun asString(): String = "$action|$habitId|${sectionDate.stringISO}|$slotIndex"
    }
    data class DismissHabitSlot(val habitId: String, val sectionDate: DateTimeDate, val slotIndex: Int): NotificationAction(
            ACTION_DISMISS_HABIT_SLOT, habitId.hashCode() + slotIndex) {
        override fun asString(): String = "$action|$habitId|${sectionDate.stringISO}|$slotIndex"
    }


    /**
     * notificationId serves as the request code, so FLAG_UPDATE_CURRENT updates the extras of an
     * existing matching PendingIntent with that code rather than making a separate one.
     */
    fun pendingIntent(reminder: Reminder): PendingIntent {
        val intent = Intent(appContext, NotificationActionReceiver::class.java)
        intent.putExtra("notificationAction", asString())
        intent.putNotificationTrackingExtra(reminder)
        return PendingIntent.getBroadcast(appContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }



    // Serialized as "action|habitId|sectionDateISO|slotIndex", read back by parse()
    abstract fun asString(): String

    companion object {
        const val ACTION_MARK_HABIT_SLOT_DONE = 0
        const val ACTION_DISMISS_HABIT_SLOT = 1
        fun parse(string: String): NotificationAction? {
            val elements = string.splitToElements()
            // An unknown action code returns null, while a non-numeric code or slot, or fewer than
            // four elements, throws instead.
            when(elements.first().toInt()) {
                ACTION_MARK_HABIT_SLOT_DONE -> {

                    return MarkHabitSlotSuccess(
                            habitId = elements[1],
                            sectionDate = DateTime.parse(elements[2]).toDateTimeDate(),
                            slotIndex = elements[3].toInt()
                    )
                }
                ACTION_DISMISS_HABIT_SLOT -> {
                    return DismissHabitSlot(
                            habitId = elements[1],
                            sectionDate = DateTime.parse(elements[2]).toDateTimeDate(),
                            slotIndex = elements[3].toInt()
                    )
                }
                else -> return null
            }
        }
    }
}
