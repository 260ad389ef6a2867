/*
 * Edit-habit event carrying only the index of one slot.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

data class ClearSlotReminderTimeEvent(val slotIndex: Int): EditHabitEvent()
