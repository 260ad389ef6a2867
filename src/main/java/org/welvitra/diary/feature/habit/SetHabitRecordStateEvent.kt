/*
 * Habit event pairing a slot index with the SlotState to apply.
 */
package org.welvitra.diary.feature.habit

import org.welvitra.diary.appcore.entity.habit.SlotState

data class SetHabitRecordStateEvent(val slotIndex: Int, val state: SlotState): HabitEvent()
