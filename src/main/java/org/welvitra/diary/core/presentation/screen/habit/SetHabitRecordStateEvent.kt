/*
 * Habit event that pairs an integer slot index with a SlotState.
 */
package org.welvitra.diary.core.presentation.screen.habit

import org.welvitra.diary.appcore.entity.habit.SlotState

data class SetHabitRecordStateEvent(val slotIndex: Int, val state: SlotState): HabitEvent()
