/*
 * Mutable state for the habit screen. Each got method stores its data, raises a matching flag and
 * returns the same instance, so the composer can return it directly. reset clears all of these
 * flags.
 */
package org.welvitra.diary.feature.habit

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.habit.UIDateHabit
import org.welvitra.diary.appcore.entity.habit.UIHabit

class HabitViewState(
        val id: String,
        var month: DateTimeMonth,
        var uiHabit: UIHabit? = null, var habitUpdated: Boolean = false,
        var dayOfMonthHabitRecordsOfMonth: Map<Int, HabitRecord> = mapOf(), var monthInfoUpdated: Boolean = false,
        var dateInfo: UIDateHabit? = null, var dateInfoUpdated: Boolean = false,
        var notifyReadyToFinish: Boolean = false
) : ViewState() {
    override fun reset() {
        super.reset()
        habitUpdated = false
        monthInfoUpdated = false
        dateInfoUpdated = false
        notifyReadyToFinish = false
    }

    fun gotHabit(uiHabit: UIHabit): HabitViewState {
        this.uiHabit = uiHabit
        habitUpdated = true

        // The flag is set only when a percentage exists, is at least 1f and the habit is OnGoing.
        // For example, 1.0 with OnGoing sets it, while 0.9 or a null percentage leaves it as it
        // was.
        uiHabit.percentage?.also {
            if (it >= 1f && uiHabit.habit.state == HabitState.OnGoing) notifyReadyToFinish = true
        }

        return this
    }

    fun gotMonthInfo(month: DateTimeMonth, habitRecords: Map<Int, HabitRecord>): HabitViewState {
        this.month = month
        dayOfMonthHabitRecordsOfMonth = habitRecords
        monthInfoUpdated = true
        return this
    }

    fun gotDateInfo(uiDateHabit: UIDateHabit?): HabitViewState {
        this.dateInfo = uiDateHabit
        dateInfoUpdated = true
        return this
    }

    /**
     * Returns false when no date is selected, no habit is loaded or the habit's range check fails.
     */
    fun checkCurrentDateWithinDaysRange(): Boolean = dateInfo?.date?.let { date -> uiHabit?.habit?.checkDateInRange(date) } ?: false
}
