/*
 * A timeline event naming a habit, a DateTimeDate and an Int slot index, all compared by value.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.DateTimeDate

data class UncheckHabitRecordSlotEvent(val habit: String, val date: DateTimeDate, val slotIndex: Int) : TimelineEvent()
