/*
 * Edit-habit event carrying a reminder time for the slot at an index.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.component.LocalTime

data class SetSlotReminderTimeEvent(val slotIndex: Int, val time: LocalTime): EditHabitEvent()
