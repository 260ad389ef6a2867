/*
 * Combines a habit with its record for one date, which may be null, into a today view: streak and
 * percentage come straight from the habit, while days-from-start and slots use the record first
 * and fall back to the habit itself.
 */
package org.welvitra.diary.appcore.entity.habit

import data.Percentage
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.daysCountTo
import org.welvitra.diary.core.entity.support.UIHabit
import org.welvitra.diary.core.entity.support.UIHabitRecord

data class UITodayHabit(
        val habit: UIHabit,
        val recordOfDate: UIHabitRecord?
) {
    val continuousSuccessCount: Int
        get() = habit.continuousSuccessCount
    val daysFromStart: Int
        get() = recordOfDate?.daysFromStart ?: habit.entity.dateStart.daysCountTo(DateTimeDate())
    val percentage: Percentage?
        get() = habit.percentage
    val slots: List<SlotState>
        get() {
            // Recorded slots win; otherwise there is one SlotState.Nothing per goal slot, so a
            // three-slot schedule with no record yields three Nothing entries.
            recordOfDate?.slots?.let { return it }
            val slotsGoal = recordOfDate?.entity?.slotsGoal ?: habit.entity.schedule.slots.size
            return (0 until slotsGoal).map {
                SlotState.Nothing
            }
        }
}
