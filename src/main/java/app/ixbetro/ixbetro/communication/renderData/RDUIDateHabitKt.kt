/*
 * Builds an RDUIDateHabit from a UIDateHabit. It converts the date, the habit and the optional
 * record, then derives the total days, display slots and success from the habit's schedule and the
 * record.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.habit.UIDateHabit
import org.welvitra.diary.core.daysCountTo
import entity.support.habit.HabitEndPolicy

fun UIDateHabit.toRD(): RDUIDateHabit = with(this) {
    val rdDate = date.toRD()
    val rdHabit = habit.toRDUIHabit()
    val rdRecord = habitRecord?.toRDUIHabitRecord()
    val rdDaysFromStart = getDaysFromStart()
    // Only a ByEndDate end policy gives a total, counted from the habit's start date to that end
    // date; any other policy leaves it null.
    val rdDaysTotal = when (val endPolicy = habit.entity.schedule.endPolicy) {
        is HabitEndPolicy.ByEndDate -> habit.entity.dateStart.daysCountTo(endPolicy.endDate)
        else -> null
    }
    // Record slots are shown as they are. When the record or its slots are missing, it fills
    // Nothing slots, as many as the record's slotsGoal or else the schedule's slot count. With no
    // record and three scheduled slots, that gives three Nothing slots.
    val rdDisplaySlots = (habitRecord?.slots?.map { it.toRD() } ?: List(habitRecord?.entity?.slotsGoal ?: habit.entity.schedule.slots.size) { SlotState.Nothing}.map { it.toRD() })
    // A missing record counts as no success.
    val rdSuccess = habitRecord?.entity?.isSuccess() == true

    RDUIDateHabit(rdDate, rdHabit, rdRecord, rdDaysFromStart, rdDaysTotal, rdDisplaySlots, rdSuccess)
}
