/*
 * Builds render data for one habit on one date, converting nested values and deriving day counts,
 * slot states and success.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.habit.HabitEndPolicy
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.habit.UIDateHabit
import org.welvitra.diary.core.daysCountTo

data class RDUIDateHabit(
    val date: RDDateTimeDate,
    val habit: RDUIHabit,
    val record: RDUIHabitRecord?,
    val daysFromStart: Int,
    val daysTotal: Int?,
    val displaySlots: List<RDSlotState>,
    val success: Boolean

)

/**
 * Without record slots, the slots fall back to the record's slotsGoal, else the schedule's slot
 * count, all as SlotState.Nothing; three scheduled slots give three. With no record, success is
 * false.
 */
fun UIDateHabit.toRD() = RDUIDateHabit(
    date.toRD(),
    habit.toRDUIHabit(),
    habitRecord?.toRDUIHabitRecord(),
    getDaysFromStart(),
    if (habit.entity.schedule.endPolicy is HabitEndPolicy.ByEndDate) {
        /**
         * Total days is set only under a ByEndDate policy, otherwise null.
         */
        daysCountTo(habit.entity.dateStart, (habit.entity.schedule.endPolicy as HabitEndPolicy.ByEndDate).endDate)
    } else null,
    habitRecord?.slots?.map { it.toRD() } ?: (0 until (habitRecord?.entity?.slotsGoal ?: habit.entity.schedule.slots.size)).map { SlotState.Nothing }.map { it.toRD() },
    success = habitRecord?.entity?.isSuccess() ?: false
)
