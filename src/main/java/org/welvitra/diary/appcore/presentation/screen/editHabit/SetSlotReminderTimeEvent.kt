/*
 * Edit-habit event pairing a slot index, not range-checked here, with a LocalTime value.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.core.component.LocalTime

data class SetSlotReminderTimeEvent(val slotIndex: Int, val time: LocalTime): EditHabitEvent()
