/*
 * Carries a habit string, a date and a slot index, all three compared for equality.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.DateTimeDate

data class ClearHabitRecordSlotEvent(
        val habit: String,
        val date: DateTimeDate,
        val slotIndex: Int
) : TimelineEvent()
