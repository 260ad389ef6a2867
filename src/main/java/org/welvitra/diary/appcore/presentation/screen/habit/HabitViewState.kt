/*
 * Holds the habit screen's state: the habit, the records of the shown month keyed by day of month,
 * and the info for the selected date. Each got method replaces one part, raises its matching
 * Updated flag and returns this same instance, so calls can be chained. reset() lowers every flag
 * again.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.UIHabit
import org.welvitra.diary.appcore.entity.habit.UIDateHabit
import org.welvitra.diary.appcore.entity.support.UIHabitRecord
import org.welvitra.diary.core.component.DateTimeMonth

class HabitViewState(
        val id: String,
        var month: DateTimeMonth,
        var uiHabit: UIHabit? = null,
        var habitUpdated: Boolean = false,
        var dayOfMonthHabitRecordsOfMonth: Map<Int, UIHabitRecord> = emptyMap(),
        var monthInfoUpdated: Boolean = false,
        var dateInfo: UIDateHabit? = null,
        var dateInfoUpdated: Boolean = false,
        var notifyReadyToFinish: Boolean = false
) : ViewState() {

    /**
     * Throws if no habit has been loaded yet, so read it only after gotHabit.
     */
    val habit: Habit get() = uiHabit!!.entity

    fun gotHabit(uiHabit: UIHabit): HabitViewState {
        this.uiHabit = uiHabit
        habitUpdated = true
        // An ongoing habit whose percentage is 1.0 or more is flagged as ready to finish, and a
        // null percentage counts as 0. Only reset lowers this flag.
        if (uiHabit.entity.state == HabitState.OnGoing && (uiHabit.percentage ?: 0f) >= 1) {
            notifyReadyToFinish = true
        }
        return this
    }

    fun gotMonthInfo(month: DateTimeMonth, habitRecords: Map<Int, UIHabitRecord>): HabitViewState {
        this.month = month
        dayOfMonthHabitRecordsOfMonth = habitRecords
        monthInfoUpdated = true
        return this
    }

    fun gotDateInfo(uiDateHabit: UIDateHabit?): HabitViewState {
        dateInfo = uiDateHabit
        dateInfoUpdated = true
        return this
    }

    override fun reset() {
        super.reset()
        habitUpdated = false
        monthInfoUpdated = false
        dateInfoUpdated = false
        notifyReadyToFinish = false
    }

    fun checkCurrentDateWithinDaysRange(): Boolean {
        // Returns false when either the date info or the habit is missing.
        return dateInfo?.date?.let { uiHabit?.entity?.checkDateInRange(it) } == true
    }
}
