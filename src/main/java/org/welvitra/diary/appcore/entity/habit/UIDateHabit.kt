package org.welvitra.diary.appcore.entity.habit

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.daysCountTo
import org.welvitra.diary.core.entity.support.UIHabit
import org.welvitra.diary.core.entity.support.UIHabitRecord

data class UIDateHabit(val date: DateTimeDate, val habit: UIHabit, val habitRecord: UIHabitRecord?){

    fun isSuccess(): Boolean{
        val slots = getSlots()
        // Unlike HabitRecord.isSuccess, every slot must succeed here; an empty slot list counts as
        // success.
        return slots.count { it.isSuccess() } == slots.size
    }

    fun getDaysFromStart(): Int = habit.entity.dateStart.daysCountTo(date)

    // Without recorded slots, fall back to empty slots sized by the record's goal or the habit's schedule
    fun getSlots(): List<SlotState> {
        // A present record's slots are used even when empty, so no fallback happens then.
        return  habitRecord?.slots ?: MutableList(habitRecord?.entity?.slotsGoal ?: habit.entity.schedule.slots.size, init = { SlotState.Nothing })

    }


}
