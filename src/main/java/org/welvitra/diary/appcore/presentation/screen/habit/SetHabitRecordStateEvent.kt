/*
 * Event that pairs a slot index with the SlotState to apply to it.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

import org.welvitra.diary.appcore.entity.habit.SlotState

data class SetHabitRecordStateEvent(val slotIndex: Int, val state: SlotState) : HabitEvent()
