/*
 * Holds one habit's record for a date: a state per slot, the number of successful slots required,
 * and the id of the habit it belongs to; both checks read only slots and slotsGoal.
 */
package org.welvitra.diary.appcore.entity.habit

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HabitContainer
import org.welvitra.diary.core.entity.TimelineItem
import org.joda.time.DateTime

data class HabitRecord(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        var dateConsume: DateTimeDate = DateTimeDate(),
        override var habit: String? = null,
        var slots: List<SlotState> = mutableListOf(),
        var slotsGoal: Int = 1,
        var outOfFixedSchedule: Boolean = false
) : Entity, HabitContainer, Commentable, TimelineItem{
    override fun clone(): Entity = copy()
    /**
     * An empty slots list also returns true.
     */
    fun isAllSlotsNothing() = slots.all { it == SlotState.Nothing }

    /**
     * Counts the slots whose isSuccess() is true and compares that count with the goal. For
     * example, states success, nothing, success with slotsGoal 2 give 2 >= 2, which is true; a
     * goal of 0 is met even with no slots.
     */
    fun isSuccess(): Boolean = slots.count { it.isSuccess() } >= slotsGoal

}
