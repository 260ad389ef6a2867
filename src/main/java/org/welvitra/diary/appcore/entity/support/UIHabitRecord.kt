/*
 * Pairs a HabitRecord with its habit, date, days from start and comments, and hands the record to
 * UIEntity.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.core.component.DateTimeDate

data class UIHabitRecord(override val entity: HabitRecord,
                         val habit: Habit,
                         val date: DateTimeDate,
                         val daysFromStart: Int,
                         val comments: List<UIComment>
): UIEntity<HabitRecord>(entity) {
    /**
     * Slots are read from entity on each access, so they always match the wrapped record.
     */
    val slots: List<SlotState>
        get() = entity.slots
}
