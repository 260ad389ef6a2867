/*
 * Turns a habit record that passed EmptySlotFilter into a notification on the HabitTracker
 * channel. The notification shows the habit's title and the prepared text, and tapping it uses
 * NotificationFactory.openIntentFor(habit). It also carries two buttons that set the reminder's
 * slot to Success (done) or Missed (dismiss). NotificationFactory.forHabit supplies every
 * constructor value and runs this as the map step of its pipeline.
 */
package org.welvitra.diary.android.notification

import android.app.Notification
import io.reactivex.functions.Function
import org.welvitra.diary.R
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.toLaunchActivityPendingIntent

internal class HabitReminderMapper(
        private val habit: Habit,
        private val date: DateTimeDate,
        private val repositories: Repositories,
        private val photoStorage: PhotoStorage,
        private val reminder: Reminder,
        private val text: String,
        private val slotHabit: Habit
) :
        Function<HabitRecord, Notification> {
    override fun apply(t: HabitRecord): Notification {
        // Both actions take their habit id from slotHabit and their slot from reminder.slotIndex,
        // so a button press targets that slot on date. The !! throws if slotIndex is null.
        // createSlotAction returns a non-null action, so listOfNotNull keeps both buttons.
        return NotiChannel.HabitTracker.newNotification(
                R.drawable.ic_habit_no_theme,
                habit.title,
                text,
                NotificationFactory.openIntentFor(habit).toLaunchActivityPendingIntent(),
                actions = listOfNotNull(
                        NotificationFactory.createSlotAction(slotHabit, SlotState.Success,
                                getString(R.string.done), date, reminder.slotIndex!!, reminder),
                        NotificationFactory.createSlotAction(slotHabit, SlotState.Missed,
                                getString(R.string.dismiss), date, reminder.slotIndex!!,
                                reminder)
                )
        )
    }
}
