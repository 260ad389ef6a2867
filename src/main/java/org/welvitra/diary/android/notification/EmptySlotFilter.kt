/*
 * Lets a habit record through only when the slot the reminder points at is still
 * SlotState.Nothing. NotificationFactory.forHabit uses it so that a notification is built only for
 * a slot that has not been filled in yet.
 */
package org.welvitra.diary.android.notification

import io.reactivex.functions.Predicate
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.habit.SlotState

internal class EmptySlotFilter(
        private val date: DateTimeDate,
        private val repositories: Repositories,
        private val photoStorage: PhotoStorage,
        private val reminder: Reminder,
        private val text: String,
        private val habit: Habit?
) : Predicate<HabitRecord> {
    override fun test(t: HabitRecord): Boolean {
        // getOrNull gives null for an index past the end of slots, and null never equals Nothing,
        // so an out-of-range slotIndex fails the test. A null slotIndex throws at the !! instead.
        return t.slots.getOrNull(reminder.slotIndex!!) == SlotState.Nothing
    }

}
