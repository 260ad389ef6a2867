/*
 * EditHabitEvent naming, by index, the slot whose reminder time is cleared.
 */
package org.welvitra.diary.feature.editHabit

data class ClearSlotReminderTimeEvent(val slotIndex: Int): EditHabitEvent()
