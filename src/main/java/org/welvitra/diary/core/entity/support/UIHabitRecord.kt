/*
 * Pairs a habit record with its habit, date, day offset from start and comments for display.
 */
package org.welvitra.diary.core.entity.support

import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.core.component.DateTimeDate

data class UIHabitRecord(
        override val entity: HabitRecord,
        val habit: Habit,
        val date: DateTimeDate,
        val daysFromStart: Int,
        val comments: List<UIComment>
): UIEntity<HabitRecord>(entity) {
    /**
     * Computed from the record on each read, so it is left out of data-class equality and copy.
     */
    val slots: List<SlotState> get() = entity.slots
}
