/*
 * Names a habit, a date and a slot index; equality compares all three.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.DateTimeDate

data class CheckHabitRecordSlotEvent(
        val habit: String,
        val date: DateTimeDate,
        val slotIndex: Int
) : TimelineEvent()
